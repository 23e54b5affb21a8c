package io.element.android.appnav.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.libraries.eventformatter.impl.DefaultTimelineEventFormatter
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider
import io.element.android.libraries.pushproviders.firebase.DefaultIsPlayServiceAvailable
import io.element.android.libraries.pushproviders.firebase.FirebasePushProvider
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.x.merged.ImageLoader
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.troubleshoot.PushLoopbackTest
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock

/** Builds the root navigation state flow. */
class RootNavStateFlowFactory(
    private val sessionStore: DatabaseSessionStore,
    private val cacheService: DefaultCacheService,
    private val matrixSessionCache: MatrixSessionCache,
    private val imageLoaderHolder: DefaultImageLoaderHolder,
    private val sessionPreferencesStoreFactory: DefaultSessionPreferencesStoreFactory,
) {
    /**
     * The signed-in session's client whenever the latest stored session changes, or null while
     * there is none or it can't be restored (the account policy refuses it, or the server does).
     */
    fun create(): Flow<RustMatrixClient?> = sessionStore.loggedInStateFlow().map { userId ->
        userId?.let { matrixSessionCache.getOrRestore(SessionId(it)).getOrNull() }
    }

    /** Shared factory for several bindings built from five dependencies; classId selects which. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val fifth: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> RootNavStateFlowFactory(
                first() as DatabaseSessionStore,
                second() as DefaultCacheService,
                third() as MatrixSessionCache,
                fourth() as DefaultImageLoaderHolder,
                fifth() as DefaultSessionPreferencesStoreFactory,
            )
            // The lock screen settings' presenter.
            1 -> LoginModePresenter(first()!!, second()!!, third()!!, fourth()!!, fifth()!!)
            2 -> ImageLoader.Builder(first()!!, second()!!, third()!!, fourth()!!, fifth()!!)
            // The advanced settings' presenter: the app and session preferences, the media preview config, the session scope and the feature flags.
            3 -> PollHistoryPresenter(first(), second(), third(), fourth(), fifth())
            4 -> DefaultTimelineEventFormatter(first(), second(), third(), fourth(), fifth())
            // The Firebase push provider: the store, the pusher subscriber, the Play services check, the token renewal and the gateway provider.
            // The notification troubleshooter's push loop back: the session, the push service, the diagnostic push handler, the clock and the string provider.
            5 -> PushLoopbackTest(first() as UserId, second() as DefaultPushService, third() as DiagnosticPushHandler, fourth() as DefaultSystemClock, fifth() as AndroidStringProvider)
            6 -> FirebasePushProvider(
                first() as SharedPreferencesFirebaseStore, second() as DefaultPusherSubscriber,
                third() as DefaultIsPlayServiceAvailable, fourth(), fifth() as DefaultFirebaseGatewayProvider,
            )
            else -> error("No binding for class id $classId")
        }
    }
}
