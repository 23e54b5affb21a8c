package io.element.android.features.cachecleaner.impl

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Clears the app's cache directory; the app graph builds one on each request. */
class DefaultCacheCleaner(
    private val scope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val cacheDir: File,
)
