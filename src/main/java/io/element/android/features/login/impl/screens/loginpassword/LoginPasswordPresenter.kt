/*
 * Keeps the password sign-in screen's state in Compose: the typed user name and password, and the
 * progress of the login call. The view gets callbacks that write back into that remembered state.
 * submit launches a coroutine that sets the action to Loading, calls the authentication service
 * with the values current at that moment, and stores Success with the session id or Failure with
 * the error. Factory.Impl builds the presenter from its delegate by two casts.
 */
package io.element.android.features.login.impl.screens.loginpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import kotlinx.coroutines.launch

/** The password page: a user name and password signed in with on the chosen homeserver. */
class LoginPasswordPresenter(private val authenticationService: RustMatrixAuthenticationService) {
    @Composable
    fun present(): LoginPasswordState {
        // Tied to the composition, so leaving it cancels a login that is still in flight.
        val scope = rememberCoroutineScope()
        var username by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }
        // Stays Uninitialized until the first submit.
        var loginAction: AsyncData<SessionId> by remember { mutableStateOf(AsyncData.Uninitialized) }
        return LoginPasswordState(
            username = username,
            password = password,
            loginAction = loginAction,
            onUsernameChange = { username = it },
            onPasswordChange = { password = it },
            submit = {
                scope.launch {
                    // Each submit launches its own coroutine, so repeated taps run logins side by
                    // side and the last one to finish sets the result.
                    loginAction = AsyncData.Loading()
                    // On success the root flow shows the signed-in session.
                    loginAction = authenticationService.login(username, password).fold({ AsyncData.Success(it) }, { AsyncData.Failure(it) })
                }
            },
        )
    }

    interface Factory {
        fun create(): LoginPasswordPresenter

        /** The assisted factory that the graph builds from the presenter's own factory. */
        class Impl(private val delegateFactory: Any) : Factory {
            override fun create() = LoginPasswordPresenter(
                (delegateFactory as FtueFlowNode.MetroFactory).defaultFtueService() as RustMatrixAuthenticationService,
            )
        }
    }
}

data class LoginPasswordState(
    val username: String,
    val password: String,
    val loginAction: AsyncData<SessionId>,
    val onUsernameChange: (String) -> Unit,
    val onPasswordChange: (String) -> Unit,
    val submit: () -> Unit,
)
