package io.element.android.libraries.permissions.impl

import android.content.Context

/** Tells whether a runtime permission is granted, and remembers when it was asked for. */
class DefaultPermissionStateProvider(
    private val context: Context,
    private val permissionsStore: Any?,
)
