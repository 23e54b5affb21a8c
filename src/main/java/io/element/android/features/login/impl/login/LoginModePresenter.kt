package io.element.android.features.login.impl.login

import dev.zacsweers.metro.Provider
import io.element.android.libraries.matrix.api.auth.AuthenticationException
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.OAuthAction
import kotlinx.coroutines.flow.StateFlow
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter
import io.element.android.features.rageshake.impl.bugreport.BugReportPresenter
import io.element.android.libraries.mediaviewer.impl.datasource.EventItemFactory
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.x.merged.Printer
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater
import io.element.android.libraries.permissions.impl.action.AndroidPermissionActions
import io.element.android.libraries.push.impl.troubleshoot.NotificationPermissionTest
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Presenters that the optimiser merged into one class; [classId] tells them apart. */
class LoginModePresenter {
    private var first: Any? = null
    private var second: Any? = null

    /**
     * The login mode presenter (class id 0): the OAuth action flow, authentication service, local network
     * permission gate and account provider history; the date formatter's first formatter (class id 5): the
     * string provider, local date time provider, date formatters and day formatter; the notification creator's
     * parts (class ids 11 to 13).
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, classId: Int) {
        this.first = first
        this.second = second
    }

    /** How the user signs in: on the password page, or in the browser at the OAuth authorization [url]. */
    sealed interface LoginMode {
        data object PasswordLogin : LoginMode

        data class OAuth(val url: String) : LoginMode
    }

    private val oAuthActionFlow get() = first as DefaultOAuthActionFlow
    private val authenticationService get() = second as RustMatrixAuthenticationService

    /** Class id 0: the browser's answers to the authorization opened last. */
    val oAuthActions: StateFlow<OAuthAction?> get() = oAuthActionFlow.flow

    /** Class id 0: chooses the account provider [homeserver] (after its preflight) and starts the sign-in in the mode asked. */
    suspend fun submit(homeserver: String, passwordLogin: Boolean): Result<LoginMode> =
        authenticationService.setHomeserver(homeserver).mapCatching {
            if (passwordLogin) LoginMode.PasswordLogin else LoginMode.OAuth(authenticationService.getOAuthUrl(null).getOrThrow())
        }

    /** Class id 0: signs in with the browser's [action], which is used up once the sign-in has ended. */
    suspend fun loginWithOAuth(action: OAuthAction): Result<SessionId> = when (action) {
        is OAuthAction.Success -> authenticationService.loginWithOAuth(action.url)
        OAuthAction.Error -> Result.failure(AuthenticationException.OAuth(null))
    }.also { oAuthActionFlow.reset() }

    /** The threads list's (the room, the item content factory, the summary and date formatters) or the blocked users' (the client, the feature flags, the clipboard and the snackbar dispatcher). */
    constructor(first: Any, second: Any, third: Any, fourth: Any)

    /** The lock screen settings': the config, the pin code manager, the lock screen store, the biometric manager and the app scope. */
    constructor(lockScreenConfig: Any, pinCodeManager: Any, lockScreenStore: Any, biometricAuthenticatorManager: Any, appCoroutineScope: Any)

    /** Shared factory for several bindings built from four dependencies; classId selects which. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0, 5 -> LoginModePresenter(first(), second(), third(), fourth(), classId)
            // The bug report screen's presenter.
            4 -> BugReportPresenter(first(), second(), third(), fourth())
            1 -> RootPresenter(first(), second(), third(), fourth(), classId)
            3 -> AppDeveloperSettingsPresenter(first(), second(), third(), fourth())
            // The notification troubleshooter's permission check: the permission state, the SDK version, the permission actions and the string provider.
            7 -> NotificationPermissionTest(first(), second() as DefaultBuildVersionSdkIntProvider, third() as AndroidPermissionActions, fourth() as AndroidStringProvider)
            // The messages flow's mention span updater: the formatter, the theme and the member and room name caches.
            11 -> MentionSpanUpdater(first(), second(), third(), fourth())
            // The gallery's event item factory: the file size formatter, the extension extractor, the date formatter and the validation cache.
            6 -> EventItemFactory(first(), second(), third(), fourth())
            // The push data store: the push database, the date formatter, the dispatchers and the preferences data store factory.
            9 -> DefaultPushDataStore(first(), second(), third(), fourth())
            // The push service's worker: the enterprise service, the notification creator and displayer and the session store.
            10 -> Printer(first(), second(), third(), fourth())
            else -> error("No binding for class id $classId")
        }
    }
}
