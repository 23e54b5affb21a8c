package io.element.android.libraries.pushstore.impl

import android.content.SharedPreferences

/** What one user's session keeps about its push: the push provider it uses and the push key of its pusher. */
class UserPushStore(private val store: SharedPreferences) {
    fun getPushProviderName(): String? = store.getString(PUSH_PROVIDER_NAME, null)

    fun setPushProviderName(value: String) {
        store.edit().putString(PUSH_PROVIDER_NAME, value).apply()
    }

    fun getCurrentRegisteredPushKey(): String? = store.getString(CURRENT_PUSH_KEY, null)

    fun setCurrentRegisteredPushKey(value: String?) {
        store.edit().putString(CURRENT_PUSH_KEY, value).apply()
    }

    private companion object {
        const val PUSH_PROVIDER_NAME = "pushProviderName"
        const val CURRENT_PUSH_KEY = "currentPushKey"
    }
}
