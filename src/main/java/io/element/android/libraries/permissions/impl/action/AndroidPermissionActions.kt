package io.element.android.libraries.permissions.impl.action

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

/** The permission actions that need the app's context: checking a grant and asking for it. */
class AndroidPermissionActions(private val context: Context) {
    fun isGranted(permission: String): Boolean = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** Only an activity can show the system's request. */
    fun request(permission: String) {
        (context as? Activity)?.requestPermissions(arrayOf(permission), 0)
    }
}
