package io.element.android.libraries.architecture

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.permanent.PermanentNavModel
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.pop
import io.element.android.libraries.architecture.overlay.Overlay

/** A flow: a parent node whose children follow its back stack, with an overlay and permanent children. */
abstract class BaseFlowNode<T : Any>(
    val backstack: BackStack<T>,
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val overlay: Overlay<T>,
    val permanentNavModel: PermanentNavModel<T>,
) : ParentNode<T>(buildContext, plugins) {
    /** Ends this flow: the flow that holds it goes back from it. */
    fun onFlowFinished() {
        (parent as? BaseFlowNode<*>)?.backstack?.pop()
    }
}
