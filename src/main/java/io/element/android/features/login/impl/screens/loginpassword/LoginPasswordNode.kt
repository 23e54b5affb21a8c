/*
 * Shows the password sign-in form. A presenter is made lazily, once per node. Each composition
 * reads username, password and their change callbacks from the presenter's state and lays out
 * labelled fields, an error line for the login action and a Continue button that calls submit.
 */
package io.element.android.features.login.impl.screens.loginpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.designsystem.components.LoginErrorText
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.R

class LoginPasswordNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: LoginPasswordPresenter.Factory,
) : Node(buildContext, plugins = plugins) {
    private val presenter by lazy { presenterFactory.create() }

    @Composable
    override fun View(modifier: Modifier) {
        val state = presenter.present()
        // Resolved once per composition and used both as visible text and as the fields'
        // descriptions.
        val usernameLabel = stringResource(R.string.screen_login_username)
        val passwordLabel = stringResource(R.string.screen_login_password)
        Column(modifier = modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(text = usernameLabel)
            // The label also becomes the field's content description, so accessibility services
            // can name the field.
            TextField(state.username, state.onUsernameChange, Modifier.semantics { contentDescription = usernameLabel })
            Text(text = passwordLabel)
            // PasswordVisualTransformation masks only what is drawn; the state still holds the
            // plain text.
            TextField(
                value = state.password,
                onValueChange = state.onPasswordChange,
                modifier = Modifier.semantics { contentDescription = passwordLabel },
                visualTransformation = PasswordVisualTransformation(),
            )
            // Gets the state's loginAction, as the account provider page's error line gets its
            // login mode.
            LoginErrorText(state.loginAction)
            // Nothing here checks for an empty username or password; the tap goes straight to
            // submit.
            Button(text = stringResource(R.string.action_continue), onClick = state.submit)
        }
    }
}
