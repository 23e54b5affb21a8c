/*
 * Assisted factory whose Impl builds a LockScreenFlowNode from only the build context and plugins
 * passed to create.
 */
package io.element.android.features.lockscreen.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

interface LockScreenFlowNodeAssistedFactory : AssistedNodeFactory<LockScreenFlowNode> {
    class Impl : LockScreenFlowNodeAssistedFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>) = LockScreenFlowNode(buildContext, plugins)
    }
}
