package io.element.android.features.announcement.impl

import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

/** Keeps which announcements the user has seen. */
class AnnouncementStore(
    private val preferenceDataStoreFactory: DefaultPreferencesDataStoreFactory,
)
