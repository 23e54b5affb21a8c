/*
 * Shows the settings root as a scrolling column of four tappable rows: about, report a problem,
 * secure backup and notification settings, in that order. Each row is bound to one Callback
 * method. The node keeps none of its presenter, logout view or emoji picker arguments; only the
 * build context and plugins reach Node.
 */
package io.element.android.features.preferences.impl.root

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
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import ru.goga.chat.internal.debug.R

/** The settings' list: each entry opens its screen through [Callback]. */
class PreferencesRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: CallScreenPresenter,
    directLogoutView: DefaultDirectLogoutView,
    emojiPickerRenderer: DefaultEmojiPickerRenderer,
) : Node(buildContext, plugins) {
    /**
     * The parent supplies this as one of the plugins. Adding a row here means adding a method and
     * a matching Entry call below.
     */
    interface Callback : Plugin {
        fun onOpenAbout()

        fun onOpenBugReport()

        fun onSecureBackupClick()

        fun onOpenNotificationSettings()
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Looked up on each composition; single() throws unless exactly one Callback is among the
        // plugins.
        val callback = plugins.filterIsInstance<Callback>().single()
        Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Entry(stringResource(R.string.common_about), callback::onOpenAbout)
            Entry(stringResource(R.string.common_report_a_problem), callback::onOpenBugReport)
            Entry(stringResource(R.string.common_secure_backup), callback::onSecureBackupClick)
            Entry(stringResource(R.string.screen_notification_settings_title), callback::onOpenNotificationSettings)
        }
    }
}

/**
 * One row: full-width text whose tap area includes its 16 dp padding, because clickable is applied
 * before padding.
 */
@Composable
private fun Entry(title: String, onClick: () -> Unit) {
    Text(text = title, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}
