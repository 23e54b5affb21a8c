package io.element.android.libraries.architecture

import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.Multibinds
import kotlin.reflect.KClass

/**
 * A bindings container for [AssistedNodeFactory].
 * Having such bindings allows to dig into every existing [io.element.android.libraries.architecture.AssistedNodeFactory].
 */
interface NodeFactoriesBindings {
    /**
     * Declares the multibinding so the map resolves, possibly empty, even when no factory is
     * contributed.
     */
    @Multibinds
    fun nodeFactories(): Map<KClass<out Node>, AssistedNodeFactory<*>>
}
