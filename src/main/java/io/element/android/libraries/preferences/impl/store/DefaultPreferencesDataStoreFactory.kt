package io.element.android.libraries.preferences.impl.store

import android.content.Context
import android.content.SharedPreferences

class DefaultPreferencesDataStoreFactory(
    private val context: Context,
) {
    /** The preferences store named [name], kept in the app's files. */
    fun create(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
