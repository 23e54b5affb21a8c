/*
 * Shows the notification troubleshooter, with a lazily created presenter supplying the test
 * results and a runTests callback. The view renders a heading, then a title and description for
 * each finished result. Below them come a summary line for the overall state and a button that
 * starts or reruns the tests. Failed results are drawn in the critical colour.
 */
package io.element.android.libraries.troubleshoot.impl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.components.LoginErrorText
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.services.analytics.noop.NoopScreenTracker

/** Notification troubleshooting screen: runs the tests and shows each one's result. */
class TroubleshootNotificationsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    screenTracker: NoopScreenTracker,
    presenterFactory: TroubleshootNotificationsPresenter.Factory,
) : Node(buildContext, plugins = plugins) {
    /**
     * Created on first access, once per node, not on each recomposition.
     */
    private val presenter by lazy { presenterFactory.create() }

    @Composable
    override fun View(modifier: Modifier) {
        val state = presenter.present()
        val results = state.results
        Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = stringResource(R.string.troubleshoot_notifications_screen_title), style = ElementTheme.typography.fontHeadingSmMedium)
            Text(text = stringResource(R.string.troubleshoot_notifications_screen_notice))
            (results as? AsyncData.Success)?.data?.forEach { result ->
                Text(text = stringResource(result.title))
                // The detail fills the description's %1$s placeholder; a null detail becomes an
                // empty string so formatting still gets an argument.
                Text(
                    text = stringResource(result.description, result.detail.orEmpty()),
                    color = if (result.passed) ElementTheme.colors.textSecondary else ElementTheme.colors.textCriticalPrimary,
                )
            }
            // Covers all four AsyncData states: waiting text while loading, an all-passed or
            // some-failed summary on success, the error text on failure, and nothing when
            // uninitialized. An empty success list counts as all passed, since all is true for no
            // items.
            when (results) {
                is AsyncData.Loading -> Text(text = stringResource(R.string.troubleshoot_notifications_screen_waiting))
                is AsyncData.Success -> Text(
                    text = stringResource(
                        if (results.data.all { it.passed }) R.string.troubleshoot_notifications_screen_success else R.string.troubleshoot_notifications_screen_failure,
                    ),
                )
                is AsyncData.Failure -> LoginErrorText(results)
                AsyncData.Uninitialized -> Unit
            }
            // The button is hidden while loading, so this screen offers no second start during a
            // run. Its label is the first-run text only in the Uninitialized state.
            if (results !is AsyncData.Loading) {
                Button(
                    text = stringResource(
                        if (results is AsyncData.Uninitialized) R.string.troubleshoot_notifications_screen_action else R.string.troubleshoot_notifications_screen_action_again,
                    ),
                    onClick = state.runTests,
                )
            }
        }
    }
}
