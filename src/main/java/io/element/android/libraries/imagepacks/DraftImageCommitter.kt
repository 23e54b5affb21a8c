package io.element.android.libraries.imagepacks

import io.element.android.libraries.eventformatter.impl.ProfileChangeContentFormatter
import io.element.android.libraries.eventformatter.impl.StateContentFormatter
import androidx.core.app.NotificationManagerCompat
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.mediaviewer.impl.datasource.DateItemFactory
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.interceptors.UserAgentInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider
import io.element.android.libraries.push.impl.notifications.FallbackNotificationFactory
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.push.DefaultIncrementPushDataStore
import io.element.android.libraries.push.impl.push.DefaultMutableBatteryOptimizationStore
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.merged.ConnectionPool
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import kotlinx.coroutines.sync.withLock
import kotlin.reflect.KClass
import io.element.android.libraries.pushproviders.firebase.FirebaseStore
import io.element.android.libraries.pushproviders.firebase.FirebaseTokenProvider
import io.element.android.libraries.pushproviders.firebase.FirebaseTroubleshooter

class DraftImageCommitter @Inject constructor(
    private val store: DraftImageBindingsStore,
) {
    private val mutex = Mutex()

    /**
     * Runs [commit], then clears the stored draft image for [scope] and saves [bindings] with their
     * draft text when a shortcode is given.
     *
     * Updates serialize on [mutex]. Cancellation is rethrown; any other exception returns
     * [Result.failure].
     */
    suspend fun replace(
        scope: ImageDraftScope,
        shortcode: String?,
        bindings: ComposerImageBindings?,
        commit: suspend () -> Unit,
    ): Result<Unit> = mutex.withLock {
        try {
            // The draft is cleared only after commit runs, so a failed commit keeps the stored
            // bindings beside the draft that stays; a failed save leaves it cleared.
            commit()
            store.clear(scope)
            if (shortcode != null) {
                // getOrThrow sends a failed save into the Exception catch below.
                bindings?.let { store.save(scope, it.text, it).getOrThrow() }
            }
            Result.success(Unit)
        } catch (cancellationException: CancellationException) {
            // This catch must stay above the Exception catch, since CancellationException is an
            // Exception. Rethrowing keeps coroutine cancellation from becoming a failure result.
            throw cancellationException
        } catch (exception: Exception) {
            Result.failure(IllegalStateException("Image draft replacement failed"))
        }
    }

    /** Shared factory for several bindings built from one dependency; classId selects which. */
    class MetroFactory(
        private val dependency: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> DraftImageCommitter(dependency() as DraftImageBindingsStore)
            // The recovery-key, authorized-spaces and account-select screens' presenters.
            1 -> LeaveSpacePresenter(1, dependency() as RustEncryptionService)
            2 -> LeaveSpacePresenter(2, dependency() as SpaceSelectionStateHolder)
            // The room member details presenter's hold on the user profile presenter factory.
            3 -> ConnectionPool(dependency())
            6 -> LeaveSpacePresenter(6, dependency() as DatabaseSessionStore)
            7 -> DateFormatters(dependency())
            // The gallery's date item factory, from the date formatter.
            12 -> DateItemFactory(dependency() as DefaultDateFormatter)
            // The timeline event formatter's profile change and state content formatters, from the strings.
            8 -> ProfileChangeContentFormatter(dependency())
            9 -> StateContentFormatter(dependency())
            11 -> RustTracingService(dependency() as BuildMeta)
            // The Retrofit factory's OkHttp client, made on first use.
            14 -> lazy { dependency() as OkHttpClient }
            // The OkHttp client's user-agent interceptor.
            15 -> UserAgentInterceptor(dependency() as DefaultUserAgentProvider)
            16 -> DefaultUserAgentProvider(dependency())
            // The root flow's OAuth redirect parser.
            17 -> DefaultOAuthUrlParser(dependency() as DefaultOAuthRedirectUrlProvider)
            18 -> DefaultPermissionsStore(dependency() as DefaultPreferencesDataStoreFactory)
            // The push service's current push provider getter, from the user push store factory.
            19 -> ConnectionPool(dependency())
            20 -> DefaultActiveNotificationsProvider(dependency() as NotificationManagerCompat)
            21 -> FallbackNotificationFactory(dependency() as DefaultSystemClock)
            22 -> NotificationActionIds(dependency() as BuildMeta)
            // The push handler's counter of pushes, on the push data store.
            23 -> DefaultIncrementPushDataStore(dependency())
            24 -> DefaultMutableBatteryOptimizationStore(dependency())
            // The push service's gateway API factory, on the Retrofit factory.
            25 -> DefaultPushGatewayApiFactory(dependency() as RetrofitFactory, 1)
            26 -> DefaultFirebaseGatewayProvider(dependency() as DefaultEnterpriseService)
            // The troubleshooter's Firebase token check's troubleshooter, on the session rotation.
            27 -> FirebaseTroubleshooter(dependency())
            // The two Firebase parts that the session rotation takes, from the Play services check.
            28 -> FirebaseStore(dependency())
            29 -> FirebaseTokenProvider(dependency())
            // The gallery's presenter factories by media item class.
            13 -> MediaItemPresenterFactories(dependency() as Map<KClass<*>, Any>)
            else -> error("No binding for class id $classId")
        }
    }
}
