package io.element.android.features.call.impl

import android.content.Context

/** Starts Element Call screens; the call manager tracks the active call. */
class DefaultElementCallEntryPoint(
    private val context: Context,
    private val activeCallManager: Any?,
)
