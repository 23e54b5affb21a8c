package io.element.android.libraries.push.impl.history

import android.content.Context

/** Records the pushes received, for the push history screen. */
class DefaultPushHistoryService(
    private val pushDatabase: Any?,
    private val clock: Any?,
    private val context: Context,
)
