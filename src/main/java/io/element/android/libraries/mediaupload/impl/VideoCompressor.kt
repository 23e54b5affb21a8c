package io.element.android.libraries.mediaupload.impl

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

class VideoCompressor {
    /** Shared factory for several bindings built from one dependency; classId selects which. */
    class MetroFactory(
        private val context: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            25 -> DefaultPreferencesDataStoreFactory(context() as Context)
            26 -> NotificationManagerCompat.from(context() as Context)
            else -> error("No binding for class id $classId")
        }
    }
}
