package io.element.android.features.poll.impl.history

import androidx.core.app.NotificationManagerCompat
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.services.analytics.api.AnalyticsService

/** The poll history presenter, from the session scope, the two poll actions, the history items factory and the room. */
class PollHistoryPresenter(
    private val sessionCoroutineScope: Any?,
    private val sendPollResponseAction: Any?,
    private val endPollAction: Any?,
    private val pollHistoryItemsFactory: Any?,
    private val room: Any?,
) {
    private var analyticsService: Any? = null

    /** The room permissions screen's presenter, merged under this name: the room and the analytics service. */
    constructor(room: JoinedRoom, analyticsService: AnalyticsService) : this(null, null, null, null, room) {
        this.analyticsService = analyticsService
    }

    /** The room member list's presenter, merged under this name: it keeps the room; the dispatchers, the moderation presenter and the encryption service are its other dependencies. */
    constructor(room: Any?, dispatchers: Any?, roomMemberModerationPresenter: Any?, encryptionService: Any?) : this(null, null, null, null, room)

    /** The full screen intent permissions presenter, merged under this name: the SDK version, the intent launcher, the build meta, the notification manager and the preferences data store factory. */
    constructor(
        buildVersionSdkIntProvider: Any?,
        externalIntentLauncher: Any?,
        buildMeta: BuildMeta,
        notificationManagerCompat: NotificationManagerCompat,
        preferencesDataStoreFactory: Any?,
    ) : this(null, null, null, null, null)
}
