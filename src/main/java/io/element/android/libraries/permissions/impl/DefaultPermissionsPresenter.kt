package io.element.android.libraries.permissions.impl

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.libraries.permissions.api.PermissionsPresenter

/** One runtime permission of the app, checked against [context]. */
class DefaultPermissionsPresenter(
    private val permission: String,
    private val permissionsStore: Any?,
    private val context: Context,
) : PermissionsPresenter {
    override val permissionGranted: Boolean
        get() = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** Asks for the permission; only an activity can show the system's request. */
    override fun requestPermissions() {
        (context as? Activity)?.requestPermissions(arrayOf(permission), 0)
    }

    interface Factory : PermissionsPresenter.Factory {
        /**
         * The assisted factory. The graph passes the permissions store and the context in the two
         * slots of the holder.
         */
        class Impl(private val delegateFactory: NotLoggedInFlowNode.MetroFactory) : Factory {
            override fun create(permission: String): PermissionsPresenter = DefaultPermissionsPresenter(
                permission,
                delegateFactory.imageLoaderHolder(),
                delegateFactory.analyticsColdStartWatcher() as Context,
            )
        }
    }
}
