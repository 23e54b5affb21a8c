/*
 * Renders space screen content from one SpaceState. Id 0 shows ManageModeTopBar with the selected
 * count, the remove-button flag and two remembered callbacks. Any other id shows
 * LoadingMoreIndicator, wired to the state's eventSink. invoke never reads p1, takes the composer
 * from p2 and the changed flags from p3, and returns Unit.
 */
package io.element.android.features.space.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer

/**
 * Scoped composable content of the space screen; the class id selects the manage mode top bar
 * or the loading more indicator.
 */
class SpaceViewLambda4(
    @JvmField val `f$0`: SpaceState,
    @JvmField val `$r8$classId`: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val spaceState = `f$0`
        when (`$r8$classId`) {
            0 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // The skip test uses mask 0x11. For example, changed = 16 gives 16 != 16 = false,
                // so the body may be skipped, while changed = 17 or 0 gives true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val selectedCount = spaceState.selectedCount
                    val isRemoveButtonEnabled = spaceState.isRemoveButtonEnabled
                    // Each callback is rebuilt when spaceState is a different instance or its slot
                    // is still empty. The two remember steps read consecutive slots, so their
                    // order must stay fixed across recompositions, or the cached callbacks would
                    // be swapped.
                    val zChanged = composer.changedInstance(spaceState)
                    var firstCallback = composer.rememberedValue()
                    if (zChanged || firstCallback === Composer.Empty) {
                        firstCallback = SpaceViewLambda2(spaceState, 4)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val function02 = firstCallback as () -> Unit
                    val zChanged2 = composer.changedInstance(spaceState)
                    var secondCallback = composer.rememberedValue()
                    if (zChanged2 || secondCallback === Composer.Empty) {
                        // SpaceViewLambda2 with id 4 becomes ManageModeTopBar's third argument,
                        // and id 5 becomes its fourth.
                        secondCallback = SpaceViewLambda2(spaceState, 5)
                        composer.updateRememberedValue(secondCallback)
                    }
                    ManageModeTopBar(
                        selectedCount,
                        isRemoveButtonEnabled,
                        function02,
                        secondCallback as () -> Unit,
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    LoadingMoreIndicator(0, composer, null, spaceState.eventSink)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
