package io.element.android.libraries.pushproviders.firebase

/** Keeps the Firebase push token of this device, as Firebase hands it to the messaging service. */
class SharedPreferencesFirebaseStore(
    private val sharedPreferences: android.content.SharedPreferences,
) {
    fun getFcmToken(): String? = sharedPreferences.getString(PREFS_KEY_FCM_TOKEN, null)

    private companion object {
        const val PREFS_KEY_FCM_TOKEN = "FCM_TOKEN_PREF"
    }
}
