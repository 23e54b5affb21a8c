/*
 * Declares an Appyx node built from a build context and plugins, along with a component registry
 * builder, a session coroutine scope and a session enterprise service.
 */
package io.element.android.features.securebackup.impl.reset

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.x.merged.ComponentRegistry
import kotlinx.coroutines.CoroutineScope

/**
 * Only buildContext and plugins are handed to Node; the plugin list is passed by name.
 */
class ResetIdentityFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    componentRegistryBuilder: ComponentRegistry.Builder,
    sessionCoroutineScope: CoroutineScope,
    sessionEnterpriseService: DefaultSessionEnterpriseService,
) : Node(buildContext, plugins = plugins)
