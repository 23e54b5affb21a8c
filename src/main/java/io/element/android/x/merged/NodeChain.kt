package io.element.android.x.merged

import dev.zacsweers.metro.Provider

/**
 * App classes merged under Compose's `NodeChain` name: ten dependencies kept in the order given,
 * [classId] tells them apart (6: the fetch-pending-notifications worker's dependencies).
 */
class NodeChain(
    first: Provider<*>,
    second: Provider<*>,
    third: Provider<*>,
    fourth: Provider<*>,
    fifth: Provider<*>,
    sixth: Provider<*>,
    seventh: Provider<*>,
    eighth: Provider<*>,
    ninth: Provider<*>,
    tenth: Provider<*>,
    @JvmField val classId: Int,
) {
    @JvmField
    val dependencies: List<Provider<*>> = listOf(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth)
}
