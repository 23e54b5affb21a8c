/*
 * Shows a scrollable list of dependencies under a heading, each as a clickable row with its title
 * and its licence names. The rows come from the injected presenter's present(). A tap hands that
 * row's item to the Callback plugin, which the flow uses to push the details screen.
 */
package io.element.android.features.licenses.impl.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.licenses.impl.model.DependencyLicenseItem
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.R

/** The app's open-source dependencies, each with its licences; a tap opens one's details. */
class DependencyLicensesListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: LeaveSpacePresenter,
) : Node(buildContext, plugins) {
    /**
     * Plugin that the parent passes in so that it is told which dependency was tapped.
     */
    interface Callback : Plugin {
        fun onOpenLicense(license: DependencyLicenseItem)
    }

    @Composable
    override fun View(modifier: Modifier) {
        // single() throws unless exactly one Callback plugin is given.
        val callback = plugins.filterIsInstance<Callback>().single()
        // verticalScroll comes before padding, so the 16 dp padding lies inside the scrolled
        // content and scrolls with it.
        Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(text = stringResource(R.string.common_open_source_licenses))
            // present() is called directly inside the composable, so it runs again on each
            // recomposition.
            presenter.present().forEach { license ->
                Column(modifier = Modifier.fillMaxWidth().clickable { callback.onOpenLicense(license) }.padding(8.dp)) {
                    Text(text = license.title)
                    // joinToString separates names with ", " by default, so MIT and Apache-2.0
                    // show as "MIT, Apache-2.0"; an empty licence list gives an empty line.
                    Text(text = license.licenses.joinToString { it.name })
                }
            }
        }
    }
}
