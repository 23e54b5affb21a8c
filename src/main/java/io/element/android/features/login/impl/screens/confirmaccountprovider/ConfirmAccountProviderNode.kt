/*
 * Shows the account provider page and turns the presenter's login mode into navigation. Each
 * composition reads the state and the one Callback plugin. When the login mode becomes a success,
 * an OAuth mode opens its authorization URL with an ACTION_VIEW intent and a password mode calls
 * onLoginPasswordNeeded. The buttons submit browser sign-in (false) or password sign-in (true), or
 * call the callback to go to the QR code or classic pages.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.login.impl.login.LoginModePresenter.LoginMode
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.components.LoginErrorText
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.R

class ConfirmAccountProviderNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: ConfirmAccountProviderPresenter.Factory,
) : Node(buildContext, plugins) {
    /** Where the page leads besides the browser. */
    interface Callback : Plugin {
        fun onLoginPasswordNeeded()

        fun onSignInWithQrCode()

        fun onSignInWithClassic()
    }

    private val presenter by lazy { presenterFactory.create() }

    @Composable
    override fun View(modifier: Modifier) {
        val state = presenter.present()
        // single throws unless there is exactly one Callback among the plugins; LoginFlowNode
        // supplies exactly one.
        val callback = plugins.filterIsInstance<Callback>().single()
        val context = LocalContext.current
        // Keyed on loginMode, so the effect restarts when that value changes, not on every
        // recomposition.
        LaunchedEffect(state.loginMode) {
            // Only a success has data; Uninitialized, Loading and Failure give null, which does
            // nothing.
            when (val mode = (state.loginMode as? AsyncData.Success)?.data) {
                is LoginMode.OAuth -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mode.url)))
                LoginMode.PasswordLogin -> callback.onLoginPasswordNeeded()
                null -> Unit
            }
        }
        Column(modifier = modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(text = state.serverName, style = ElementTheme.typography.fontHeadingSmMedium)
            // Gets the same loginMode that drives the effect above.
            LoginErrorText(state.loginMode)
            // Continue passes false, which asks for browser sign-in; the password button below
            // passes true.
            Button(text = stringResource(R.string.action_continue), onClick = { state.submit(false) })
            Button(text = stringResource(R.string.screen_login_with_password), onClick = { state.submit(true) })
            Button(text = stringResource(R.string.screen_login_with_qr_code), onClick = callback::onSignInWithQrCode)
            Button(text = stringResource(R.string.screen_login_with_classic), onClick = callback::onSignInWithClassic)
        }
    }
}
