package io.element.android.libraries.permissions.impl

import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.libraries.permissions.api.PermissionsPresenter
import io.element.android.libraries.permissions.impl.action.AndroidPermissionActions

/** One runtime permission of the app, checked and asked through [permissionActions]. */
class DefaultPermissionsPresenter(
    private val permission: String,
    private val permissionsStore: Any?,
    private val permissionActions: AndroidPermissionActions,
) : PermissionsPresenter {
    override val permissionGranted: Boolean
        get() = permissionActions.isGranted(permission)

    override fun requestPermissions() {
        permissionActions.request(permission)
    }

    interface Factory : PermissionsPresenter.Factory {
        /**
         * The assisted factory. The graph passes the permissions store and the permission actions in the
         * two slots of the holder.
         */
        class Impl(private val delegateFactory: NotLoggedInFlowNode.MetroFactory) : Factory {
            override fun create(permission: String): PermissionsPresenter = DefaultPermissionsPresenter(
                permission,
                delegateFactory.imageLoaderHolder(),
                delegateFactory.analyticsColdStartWatcher() as AndroidPermissionActions,
            )
        }
    }
}
