package io.element.android.features.migration.impl

import androidx.core.app.NotificationManagerCompat
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter
import io.element.android.features.announcement.impl.AnnouncementStore
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.poll.impl.actions.DefaultEndPollAction
import io.element.android.features.poll.impl.actions.DefaultSendPollResponseAction
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.logs.DefaultLogFilesRemover
import io.element.android.features.rageshake.impl.rageshake.PreferencesRageshakeDataStore
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.x.merged.RouteDatabase
import io.element.android.x.merged.zzaa
import kotlin.reflect.KClass
import io.element.android.features.contentscanner.impl.DefaultEventContentValidationCache
import io.element.android.x.merged.CreateKCallableVisitor

/** Remembers which app migrations have run. */
class DefaultMigrationStore(
    private val preferenceDataStoreFactory: DefaultPreferencesDataStoreFactory,
) {
    /** Shared factory for several bindings built from one dependency; classId selects which. */
    class MetroFactory(
        private val dependency: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> DefaultMigrationStore(dependency() as DefaultPreferencesDataStoreFactory)
            1 -> AnnouncementStore(dependency() as DefaultPreferencesDataStoreFactory)
            2 -> WidgetMessageSerializer(dependency())
            // The room's event content validation cache, from the content scanner.
            3 -> DefaultEventContentValidationCache(dependency())
            // The room list's search presenter, from the search data source factory.
            5 -> LeaveSpacePresenter(classId, dependency())
            // The knock requests list presenter, from the knock requests service.
            6 -> LeaveSpacePresenter(classId, dependency())
            // The permissions screen's presenter, from the permissions presenter factory.
            7 -> ReportRoomPresenter(classId, dependency())
            // The link-new-device scan presenter, from the desktop link handler.
            8 -> LeaveSpacePresenter(classId, dependency())
            // The pin validator, from the lock screen config.
            9 -> zzaa(classId, dependency())
            // The missing key backup presenter, from the build meta.
            10 -> AnalyticsOptInPresenter(dependency() as BuildMeta)
            // The timeline's item presenter factories, from the map of them by content class.
            13 -> TimelineItemPresenterFactories(@Suppress("UNCHECKED_CAST") (dependency() as Map<KClass<*>, Any>))
            // The timeline's poll content factory, from the poll content state factory.
            14 -> CreateKCallableVisitor(classId, dependency())
            // The timeline item content factory's profile change, room membership and state parts, from the timeline event formatter.
            15 -> zzaa(classId, dependency())
            16 -> RouteDatabase(dependency())
            17 -> CreateKCallableVisitor(classId, dependency())
            22 -> DefaultEndPollAction(dependency() as AnalyticsService)
            23 -> DefaultSendPollResponseAction(dependency() as AnalyticsService)
            24 -> DefaultSystemNotificationsEnabledProvider(dependency() as NotificationManagerCompat)
            // The preferences root screen's build-meta part: the build meta itself.
            25 -> dependency() as BuildMeta
            26 -> DefaultRageshakeFeatureAvailability(dependency())
            27 -> PreferencesCrashDataStore(dependency() as DefaultPreferencesDataStoreFactory)
            28 -> DefaultLogFilesRemover(dependency())
            29 -> PreferencesRageshakeDataStore(dependency() as DefaultPreferencesDataStoreFactory)
            else -> error("No binding for class id $classId")
        }
    }
}
