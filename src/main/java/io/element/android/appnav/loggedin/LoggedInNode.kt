/*
 * Shows the session strip from the presenter's state: an optional forced-migration warning, the
 * user's display name (or id) and id, and a syncing line. View also hides the syncing line after a
 * fixed wait by sending the timeout event to the presenter. It calls the state's cleanUp when it
 * leaves composition, and it asks the presenter once whether the client must migrate.
 */
package io.element.android.appnav.loggedin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.matrix.api.MatrixClient
import kotlinx.coroutines.delay
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.R

/** The signed-in session's strip above the home: who is signed in, whether it syncs, and whether the session must migrate. */
class LoggedInNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: LoggedInPresenter,
) : Node(buildContext, plugins) {
    /**
     * This must be among the plugins exactly once, since View reads it with single().
     */
    data class Inputs(val matrixClient: MatrixClient) : NodeInputs

    @Composable
    override fun View(modifier: Modifier) {
        val state = presenter.present()
        DisposableEffect(Unit) { onDispose { state.cleanUp() } }
        // This is keyed on showSyncSpinner. Each time the spinner turns true the 5 s wait
        // restarts, and a change before it ends cancels the wait, so the timeout event only
        // follows a spinner shown for the whole 5 s.
        LaunchedEffect(state.showSyncSpinner) {
            if (state.showSyncSpinner) {
                delay(SYNC_INDICATOR_TIMEOUT_MS)
                state.eventSink(LoggedInEvents.SyncIndicatorTimeoutReached)
            }
        }
        // The value starts false and is asked once per entry into composition; a failed result
        // counts as no migration.
        val needsForcedMigration by produceState(false) {
            value = presenter.needsForcedNativeSlidingSyncMigration(plugins.filterIsInstance<Inputs>().single().matrixClient).getOrDefault(false)
        }
        Column(modifier = modifier.padding(8.dp)) {
            if (needsForcedMigration) Text(text = stringResource(R.string.screen_home_forced_migration), color = ElementTheme.colors.textCriticalPrimary)
            state.matrixUser?.let { user ->
                Text(text = user.displayName ?: user.id.value, style = ElementTheme.typography.fontHeadingSmMedium)
                Text(text = user.id.value, color = ElementTheme.colors.textSecondary)
            }
            if (state.showSyncSpinner) Text(text = stringResource(R.string.common_syncing), color = ElementTheme.colors.textSecondary)
        }
    }

    private companion object {
        /** How long the sync indicator shows before the strip hides it. */
        const val SYNC_INDICATOR_TIMEOUT_MS = 5_000L
    }
}
