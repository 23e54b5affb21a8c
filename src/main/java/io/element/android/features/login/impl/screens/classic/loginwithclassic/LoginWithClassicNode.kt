/*
 * Shows the page for signing in with the classic app's session. Each composition calls the
 * presenter's present, which returns the connection state and a requestSession action. The page
 * lays out a heading, a status line chosen from that state, and a Continue button that calls
 * requestSession.
 */
package io.element.android.features.login.impl.screens.classic.loginwithclassic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.login.impl.classic.ElementClassicConnectionState
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.R

class LoginWithClassicNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: LoginWithClassicPresenter.Factory,
) : Node(buildContext, plugins = plugins) {
    /**
     * lazy makes the factory run once per node, on first use, so every recomposition reuses the
     * same presenter.
     */
    private val presenter by lazy { presenterFactory.create() }

    @Composable
    override fun View(modifier: Modifier) {
        val state = presenter.present()
        Column(modifier = modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(text = stringResource(R.string.screen_login_with_classic), style = ElementTheme.typography.fontHeadingSmMedium)
            Text(
                text = when (val connection = state.connectionState) {
                    // Exhaustive over the sealed state: Idle shows the searching text,
                    // ElementClassicNotFound the not-found text, and Error its own message as
                    // given.
                    ElementClassicConnectionState.Idle -> stringResource(R.string.screen_login_classic_searching)
                    ElementClassicConnectionState.ElementClassicNotFound -> stringResource(R.string.screen_login_classic_not_found)
                    is ElementClassicConnectionState.Error -> connection.message
                },
            )
            // No state guards the tap: requestSession is passed in whatever the connection state
            // is.
            Button(text = stringResource(R.string.action_continue), onClick = state.requestSession)
        }
    }
}
