package io.element.android.libraries.preferences.impl.store

import android.content.Context

/** Makes the preferences store of each session. */
class DefaultSessionPreferencesStoreFactory(
    private val context: Context,
    private val sessionObserver: Any?,
)
