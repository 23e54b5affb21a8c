/*
 * Builds the account provider page's state from the fixed provider URL and a LoginModePresenter.
 * present keeps the login mode as Compose state, starting at Uninitialized. submit sets it to
 * Loading and then to Success or Failure with the result of choosing the homeserver. A non-null
 * browser answer also sets Loading and runs the OAuth sign-in, recording only a failure. The
 * factory takes both dependencies from its delegate by casting.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import dev.zacsweers.metro.Provider
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.login.impl.login.LoginModePresenter.LoginMode
import io.element.android.libraries.architecture.AsyncData
import io.element.android.x.merged.ComponentRegistry
import java.net.URI
import kotlinx.coroutines.launch

/** The fixed account provider's page: its server, and the ways to sign in to it. */
class ConfirmAccountProviderPresenter(
    private val accountProviderDataSource: AccountProviderDataSource,
    private val loginModePresenter: LoginModePresenter,
) {
    @Composable
    fun present(): ConfirmAccountProviderState {
        val scope = rememberCoroutineScope()
        // remember keeps the mode across recompositions; when present leaves composition and comes
        // back, it starts again at Uninitialized.
        var loginMode: AsyncData<LoginMode> by remember { mutableStateOf(AsyncData.Uninitialized) }
        val oAuthAction by loginModePresenter.oAuthActions.collectAsState()
        LaunchedEffect(oAuthAction) {
            // Null means the browser has not answered yet, so the effect stops here.
            val action = oAuthAction ?: return@LaunchedEffect
            // Set first so the page reflects the sign-in while it runs.
            loginMode = AsyncData.Loading()
            // On success the root flow shows the signed-in session; a failure stays on this page.
            loginModePresenter.loginWithOAuth(action).onFailure { loginMode = AsyncData.Failure(it) }
        }
        return ConfirmAccountProviderState(
            serverName = URI(accountProviderDataSource.url).host,
            loginMode = loginMode,
            submit = { passwordLogin ->
                scope.launch {
                    // Each tap launches in the remembered scope, which is cancelled when present
                    // leaves composition; two quick taps start two jobs, and whichever finishes
                    // last sets the mode.
                    loginMode = AsyncData.Loading()
                    // fold maps the Result into AsyncData: success keeps the LoginMode, failure
                    // keeps the throwable.
                    loginMode = loginModePresenter.submit(accountProviderDataSource.url, passwordLogin)
                        .fold({ AsyncData.Success(it) }, { AsyncData.Failure(it) })
                }
            },
        )
    }

    interface Factory {
        fun create(): ConfirmAccountProviderPresenter

        /** The assisted factory that the graph builds from the presenter's own factory. */
        class Impl(private val delegateFactory: Any) : Factory {
            override fun create(): ConfirmAccountProviderPresenter {
                // The delegate must be a ComponentRegistry.Builder whose interceptors and mappers
                // are providers of the data source and the login mode presenter, or a
                // ClassCastException is thrown here, at create time.
                val dependencies = delegateFactory as ComponentRegistry.Builder
                return ConfirmAccountProviderPresenter(
                    (dependencies.interceptors as Provider<*>)() as AccountProviderDataSource,
                    (dependencies.mappers as Provider<*>)() as LoginModePresenter,
                )
            }
        }
    }
}

/** [submit] signs in with a password (true) or through the browser (false). */
data class ConfirmAccountProviderState(
    val serverName: String,
    val loginMode: AsyncData<LoginMode>,
    val submit: (Boolean) -> Unit,
)
