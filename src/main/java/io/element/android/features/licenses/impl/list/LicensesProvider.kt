package io.element.android.features.licenses.impl.list

import android.content.Context
import io.element.android.features.licenses.impl.model.DependencyLicenseItem
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.goga.chat.internal.debug.R

/** Provides the open-source dependencies' licenses that the licenses list shows. */
class LicensesProvider(
    private val context: Context,
    private val coroutineDispatchers: CoroutineDispatchers,
) {
    /** The dependencies in the data file that ships with the app (res/raw/licenses.json). */
    suspend fun provide(): List<DependencyLicenseItem> = withContext(coroutineDispatchers.io) {
        Json.decodeFromString(context.resources.openRawResource(R.raw.licenses).bufferedReader().use { it.readText() })
    }
}
