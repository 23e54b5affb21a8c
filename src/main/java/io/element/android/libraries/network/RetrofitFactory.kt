package io.element.android.libraries.network

import io.element.android.libraries.push.impl.battery.AndroidBatteryOptimization
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.invite.impl.acceptdecline.AcceptDeclineInvitePresenter
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterDay
import io.element.android.libraries.imagepacks.ImagePackLibrary
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.impl.paths.SessionPathsFactory
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.pushproviders.firebase.DefaultRotateFirebaseSession
import io.element.android.libraries.usersearch.impl.MatrixUserRepository
import java.io.File
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import io.element.android.libraries.push.impl.troubleshoot.PushProvidersTest
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Makes the Retrofit clients of the push gateway on the app's OkHttp client and JSON. */
class RetrofitFactory(
    private val okHttpClient: Lazy<OkHttpClient>,
    private val json: Any?,
) {
    /** The app's OkHttp client, made on first use. */
    fun okHttpClient(): OkHttpClient = okHttpClient.value

    /** The app graph's factory for the bindings below, picked by classId. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> RetrofitFactory(first() as Lazy<OkHttpClient>, second())
            1 -> DefaultAnnouncementService(first(), second())
            2 -> DefaultEnterpriseService(first(), second())
            // The accept / decline invite presenter: the accept and the decline use cases.
            3 -> AcceptDeclineInvitePresenter(first() as DefaultAcceptInvite, second() as DefaultDeclineInvite)
            // The messages screen's timeline controller: the joined room and its live timeline.
            5 -> TimelineController(first() as JoinedRoom, second() as Timeline)
            7 -> MigrationPresenter(first(), second() as Set<*>)
            // The room directory's presenter: the coroutine dispatchers and the directory service.
            8 -> ReportRoomPresenter(first(), second())
            9 -> DefaultDateFormatterDay(first(), second())
            10 -> ImagePackLibrary(first() as DefaultKnockRoom, second() as CoroutineDispatchers)
            11 -> SessionPathsFactory(first() as File, second() as File)
            12 -> DefaultImageLoaderHolder(first(), second())
            // The user agent and the logging interceptors, in that order.
            13 -> OkHttpClient.Builder()
                .addInterceptor(first() as Interceptor)
                .addInterceptor(second() as Interceptor)
                .build()
            // The room list's battery optimization: the context and the external intent launcher.
            14 -> AndroidBatteryOptimization(first(), second())
            // The notification troubleshooter's push providers check: the providers and the string provider.
            15 -> PushProvidersTest(first() as Set<*>, second() as AndroidStringProvider)
            // The Firebase push provider's token renewal: the two Firebase token parts.
            16 -> DefaultRotateFirebaseSession(first(), second())
            // The user search of the start-chat and invite screens: the client and the user list data source.
            17 -> MatrixUserRepository(first(), second())
            else -> throw IllegalArgumentException("No binding for classId $classId")
        }
    }
}
