/*
 * Builds a recovery protection flow node from nothing but a build context and plugins. It creates
 * a back stack opened at Setup, an overlay and an empty permanent nav model, each tied to the
 * build context's saved state map so they restore together.
 */
package io.element.android.features.securebackup.impl.setup

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.permanent.PermanentNavModel
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.overlay.Overlay

interface RecoveryProtectionFlowNodeAssistedFactory : AssistedNodeFactory<RecoveryProtectionFlowNode> {
    /** Builds the flow starting at its setup step. */
    class Impl : RecoveryProtectionFlowNodeAssistedFactory {
        /**
         * Each call makes new navigation models, so two nodes built here never share a back stack
         * or overlay.
         */
        override fun create(buildContext: BuildContext, plugins: List<Plugin>) = RecoveryProtectionFlowNode(
            backstack = BackStack(RecoveryProtectionFlowNode.Target.Setup, buildContext.savedStateMap),
            buildContext = buildContext,
            plugins = plugins,
            overlay = Overlay(buildContext.savedStateMap),
            permanentNavModel = PermanentNavModel(emptySet(), buildContext.savedStateMap),
        )
    }
}
