package io.element.android.libraries.pushproviders.symevik

import android.content.Context
import android.content.SharedPreferences
import io.element.android.libraries.matrix.api.core.UserId

/** Keeps the SymeVik endpoint and distributor in the shared preferences. */
class SharedPreferencesSymeVikStore(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
) {
    /** The endpoint that the distributor gave the session of [clientSecret]. */
    fun getEndpoint(clientSecret: String): String? = sharedPreferences.getString(PREFS_ENDPOINT_OR_TOKEN + clientSecret, null)

    fun storeUpEndpoint(clientSecret: String, endpoint: String?) {
        sharedPreferences.edit().putString(PREFS_ENDPOINT_OR_TOKEN + clientSecret, endpoint).apply()
    }

    /** The push gateway of that endpoint. */
    fun getPushGateway(clientSecret: String): String? = sharedPreferences.getString(PREFS_PUSH_GATEWAY + clientSecret, null)

    fun storePushGateway(clientSecret: String, gateway: String?) {
        sharedPreferences.edit().putString(PREFS_PUSH_GATEWAY + clientSecret, gateway).apply()
    }

    /** The distributor that the session of [userId] registered with. */
    fun getDistributorValue(userId: UserId): String? = sharedPreferences.getString(PREFS_DISTRIBUTOR + userId.value, null)

    fun setDistributorValue(userId: UserId, value: String) {
        sharedPreferences.edit().putString(PREFS_DISTRIBUTOR + userId.value, value).apply()
    }

    private companion object {
        const val PREFS_ENDPOINT_OR_TOKEN = "SYMEVIK_ENDPOINT_"
        const val PREFS_PUSH_GATEWAY = "SYMEVIK_PUSH_GATEWAY_"
        const val PREFS_DISTRIBUTOR = "SYMEVIK_DISTRIBUTOR_"
    }
}
