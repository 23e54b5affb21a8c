package io.element.android.features.lockscreen.impl.storage

/** The lock screen's settings store, kept in the preferences data store. */
class PreferencesLockScreenStore(
    private val preferenceDataStoreFactory: Any?,
    private val lockScreenConfig: Any?,
)
