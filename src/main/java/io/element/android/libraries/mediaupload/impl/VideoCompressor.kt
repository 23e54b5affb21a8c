package io.element.android.libraries.mediaupload.impl

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.contentscanner.impl.ContentScanner
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.certificates.UserCertificatesProvider
import io.element.android.libraries.matrix.impl.media.RustMediaPreviewService
import io.element.android.libraries.matrix.impl.notificationsettings.RustNotificationSettingsService
import io.element.android.libraries.matrix.impl.roomdirectory.RustRoomDirectoryService
import io.element.android.libraries.matrix.impl.search.RustMessageSearchService
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import io.element.android.libraries.mediapickers.impl.DefaultPickerProvider
import io.element.android.libraries.mediaplayer.impl.AndroidPlayer
import io.element.android.libraries.mediaviewer.impl.datasource.LiveMediaTimeline
import io.element.android.libraries.permissions.impl.action.AndroidPermissionActions
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl

class VideoCompressor {
    /** Shared factory for several bindings built from one dependency; classId selects which. */
    class MetroFactory(
        private val context: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            // The session's own bindings, from its client.
            // The room's own coroutine scope, from the room.
            1 -> (context() as JoinedRoom).roomCoroutineScope
            // The room's content scanner, from the session's client.
            2 -> ContentScanner(context() as RustMatrixClient)
            4 -> (context() as RustMatrixClient).encryptionService
            // The room's media loader, from the session's client.
            6 -> (context() as RustMatrixClient).matrixMediaLoader
            7 -> RustMediaPreviewService()
            8 -> RustMessageSearchService(context() as RustMatrixClient)
            9 -> RustNotificationSettingsService(context() as RustMatrixClient)
            10 -> RustRoomDirectoryService(context() as RustMatrixClient)
            11 -> RustRoomListService((context() as RustMatrixClient).client)
            // The room flow's membership observer.
            12 -> DefaultLogoutUseCase(context(), null)
            13 -> (context() as RustMatrixClient).sessionCoroutineScope
            14 -> (context() as RustMatrixClient).sessionId
            15 -> RustSessionVerificationService()
            16 -> RustSpaceService()
            17 -> RustSyncService()
            // The client factory's user certificates, from the app context.
            18 -> UserCertificatesProvider(context() as Context)
            // The joined room flow's account data access.
            19 -> DefaultKnockRoom(context() as RustMatrixClient)
            20 -> DefaultPickerProvider(context() as Context)
            // The media player's platform player, from the app context.
            21 -> AndroidPlayer(context() as Context)
            // The room's live media timeline.
            23 -> LiveMediaTimeline(context())
            24 -> AndroidPermissionActions(context() as Context)
            25 -> DefaultPreferencesDataStoreFactory(context() as Context)
            26 -> NotificationManagerCompat.from(context() as Context)
            27 -> PushDatabaseImpl(AndroidSqliteDriver(PushDatabaseImpl.Schema, context() as Context, "push_database.db"))
            else -> error("No binding for class id $classId")
        }
    }
}
