package io.element.android.libraries.pushproviders.symevik

import android.content.Context

/** Keeps the SymeVik endpoint and distributor in the shared preferences. */
class SharedPreferencesSymeVikStore(
    private val context: Context,
    private val sharedPreferences: Any?,
)
