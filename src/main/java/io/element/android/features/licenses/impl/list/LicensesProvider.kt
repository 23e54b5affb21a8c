package io.element.android.features.licenses.impl.list

import android.content.Context
import io.element.android.libraries.core.coroutine.CoroutineDispatchers

/** Provides the open-source dependencies' licenses that the licenses list shows. */
class LicensesProvider(
    private val context: Context,
    private val coroutineDispatchers: CoroutineDispatchers,
)
