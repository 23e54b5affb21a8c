package io.element.android.features.signedout.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider

/** Screen shown when the session was signed out. */
class SignedOutNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: SignedOutPresenter.Factory,
) : Node(buildContext, plugins = plugins) {
    /** Holds the presenter factory that the node factories hand to the node they create. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
    )
}
