/*
 * Assisted factory whose Impl builds a LinkNewDeviceFlowNode from just the build context and
 * plugins passed to create, with no other dependencies.
 */
package io.element.android.features.linknewdevice.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

interface LinkNewDeviceFlowNodeAssistedFactory : AssistedNodeFactory<LinkNewDeviceFlowNode> {
    class Impl : LinkNewDeviceFlowNodeAssistedFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>) = LinkNewDeviceFlowNode(buildContext, plugins)
    }
}
