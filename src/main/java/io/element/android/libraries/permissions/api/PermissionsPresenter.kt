package io.element.android.libraries.permissions.api

/** One runtime permission: whether it is granted, and a way to ask for it. */
interface PermissionsPresenter {
    val permissionGranted: Boolean

    fun requestPermissions()

    interface Factory {
        fun create(permission: String): PermissionsPresenter
    }
}
