/*
 * Shows the notification settings as one scrolling column holding a single tappable title row. A
 * tap goes straight to the Callback plugin, which decides where the troubleshooter opens. The
 * presenter the constructor takes is not kept.
 */
package io.element.android.features.preferences.impl.notifications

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
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.troubleshoot.impl.R

/** The notification settings: the way to the notification troubleshooter. */
class NotificationSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: NotificationSettingsPresenter,
) : Node(buildContext, plugins) {
    /**
     * Found among the node's plugins, so the parent that builds this node must supply exactly one.
     */
    interface Callback : Plugin {
        fun onTroubleshootNotificationsClick()
    }

    @Composable
    override fun View(modifier: Modifier) {
        // single() throws when the plugins hold no Callback or more than one.
        val callback = plugins.filterIsInstance<Callback>().single()
        Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Clickable comes before padding, so the 16 dp padding is part of the tap area.
            Text(
                text = stringResource(R.string.troubleshoot_notifications_screen_title),
                modifier = Modifier.fillMaxWidth().clickable(onClick = callback::onTroubleshootNotificationsClick).padding(16.dp),
            )
        }
    }
}
