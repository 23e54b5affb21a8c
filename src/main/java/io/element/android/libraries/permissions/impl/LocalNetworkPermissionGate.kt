package io.element.android.libraries.permissions.impl

/** Asks for the local network permission where the advisor says it is needed. */
class LocalNetworkPermissionGate(
    private val localNetworkPermissionAdvisor: Any?,
    private val permissionsPresenterFactory: Any?,
)
