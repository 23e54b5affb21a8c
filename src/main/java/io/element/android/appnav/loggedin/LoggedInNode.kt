package io.element.android.appnav.loggedin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.R

/** The signed-in session's strip above the home: who is signed in, and whether it syncs. */
class LoggedInNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: LoggedInPresenter,
) : Node(buildContext, plugins) {
    @Composable
    override fun View(modifier: Modifier) {
        val state = presenter.present()
        DisposableEffect(Unit) { onDispose { state.cleanUp() } }
        Column(modifier = modifier.padding(8.dp)) {
            state.matrixUser?.let { user ->
                Text(text = user.displayName ?: user.id.value, style = ElementTheme.typography.fontHeadingSmMedium)
                Text(text = user.id.value, color = ElementTheme.colors.textSecondary)
            }
            if (state.showSyncSpinner) Text(text = stringResource(R.string.common_syncing), color = ElementTheme.colors.textSecondary)
        }
    }
}
