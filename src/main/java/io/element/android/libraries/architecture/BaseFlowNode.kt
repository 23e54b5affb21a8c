package io.element.android.libraries.architecture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.permanent.PermanentNavModel
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.pop
import io.element.android.libraries.architecture.overlay.Overlay

/** A flow: a parent node whose children follow its back stack, with an overlay and permanent children (none unless given). */
abstract class BaseFlowNode<T : Any>(
    val backstack: BackStack<T>,
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val overlay: Overlay<T> = Overlay(emptyMap<String, Any?>()),
    val permanentNavModel: PermanentNavModel<T> = PermanentNavModel(emptySet(), savedStateMap = null),
) : ParentNode<T>(buildContext, plugins) {
    /** Ends this flow: the flow that holds it goes back from it, or ends too where this flow is all it shows. */
    fun onFlowFinished() {
        val flow = parent as? BaseFlowNode<*> ?: return
        if (!flow.backstack.pop()) flow.onFlowFinished()
    }

    /** Shows the child of the active target. */
    @Composable
    override fun View(modifier: Modifier) {
        Children(navModel = backstack, modifier = modifier) { renderer() }
    }

    /** The active child handles the back press first; else this flow goes back a step, if it can. */
    override fun handleBackPress(): Boolean = super.handleBackPress() || backstack.pop()
}
