/*
 * Shows one dependency's licence details in a padded column: its title, its
 * groupId:artifactId:version line, and each licence's name and URL. The dependency comes only from
 * the Inputs plugin that the flow passes in.
 */
package io.element.android.features.licenses.impl.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.licenses.impl.model.DependencyLicenseItem
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.designsystem.theme.components.Text

/** Screen with the licence details of one dependency. */
class DependenciesDetailsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
) : Node(buildContext, plugins) {
    data class Inputs(val license: DependencyLicenseItem) : NodeInputs

    @Composable
    override fun View(modifier: Modifier) {
        // single() throws unless exactly one Inputs plugin is present, so this node must be
        // created with one.
        val license = plugins.filterIsInstance<Inputs>().single().license
        Column(modifier = modifier.padding(16.dp)) {
            // title falls back to artifactId when name is null.
            Text(text = license.title)
            // For example, groupId org.example, artifactId lib and version 1.0 give
            // org.example:lib:1.0.
            Text(text = "${license.groupId}:${license.artifactId}:${license.version}")
            license.licenses.forEach {
                Text(text = it.name)
                Text(text = it.url)
            }
        }
    }
}
