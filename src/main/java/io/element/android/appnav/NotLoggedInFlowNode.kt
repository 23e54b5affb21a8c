package io.element.android.appnav

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import dev.zacsweers.metro.Provider
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher

/** The app while nobody is signed in: the sign-in flow. */
class NotLoggedInFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val loginEntryPoint: DefaultLoginEntryPoint,
    private val imageLoaderHolder: DefaultImageLoaderHolder,
    private val analyticsColdStartWatcher: NoopAnalyticsColdStartWatcher,
) : BaseFlowNode<NotLoggedInFlowNode.NavTarget>(BackStack(NavTarget.LoginFlow, savedStateMap = buildContext.savedStateMap), buildContext, plugins) {
    sealed interface NavTarget {
        data object LoginFlow : NavTarget
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = loginEntryPoint.createNode(this, buildContext)

    /**
     * The pair of providers that an assisted factory reads back by field: what
     * `imageLoaderHolder` and `analyticsColdStartWatcher` yield depends on the class id of the
     * factory that receives it.
     */
    class MetroFactory(
        @JvmField val imageLoaderHolder: Provider<*>,
        @JvmField val analyticsColdStartWatcher: Provider<*>,
    )
}
