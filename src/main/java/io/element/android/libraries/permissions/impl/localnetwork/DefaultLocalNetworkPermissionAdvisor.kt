package io.element.android.libraries.permissions.impl.localnetwork

/** Tells whether the local network permission is needed on this device and not yet granted. */
class DefaultLocalNetworkPermissionAdvisor(
    private val localNetworkAccess: Any?,
    private val permissionStateProvider: Any?,
    private val buildVersionSdkIntProvider: Any?,
) {
    /** Ends the advice for the session. It watches nothing in the background, so nothing is left running. */
    fun stop() = Unit
}
