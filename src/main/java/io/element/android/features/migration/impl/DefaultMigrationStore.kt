package io.element.android.features.migration.impl

import androidx.core.app.NotificationManagerCompat
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.announcement.impl.AnnouncementStore
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.logs.DefaultLogFilesRemover
import io.element.android.features.rageshake.impl.rageshake.PreferencesRageshakeDataStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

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
            24 -> DefaultSystemNotificationsEnabledProvider(dependency() as NotificationManagerCompat)
            26 -> DefaultRageshakeFeatureAvailability(dependency())
            27 -> PreferencesCrashDataStore(dependency() as DefaultPreferencesDataStoreFactory)
            28 -> DefaultLogFilesRemover(dependency())
            29 -> PreferencesRageshakeDataStore(dependency() as DefaultPreferencesDataStoreFactory)
            else -> error("No binding for class id $classId")
        }
    }
}
