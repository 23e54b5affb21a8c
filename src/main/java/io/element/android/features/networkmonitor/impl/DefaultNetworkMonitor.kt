/*
 * Turns the system's default-network callbacks into a StateFlow of NetworkStatus that starts
 * eagerly in the app scope. The first value is read when the object is constructed: Connected if
 * an active network exists, otherwise Disconnected. After that, onAvailable pushes Connected and
 * onLost pushes Disconnected.
 */
package io.element.android.features.networkmonitor.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import io.element.android.features.networkmonitor.api.NetworkMonitor
import io.element.android.features.networkmonitor.api.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

/** Watches the device's connectivity for the app. */
class DefaultNetworkMonitor(
    private val context: Context,
    private val appCoroutineScope: CoroutineScope,
) : NetworkMonitor {
    /**
     * The !! throws during construction if the system returns no ConnectivityManager.
     */
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    /** Follows the system's default network: connected while there is one. */
    override val connectivity: StateFlow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(NetworkStatus.Connected)
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus.Disconnected)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Because sharing is Eagerly, the callback stays registered until appCoroutineScope is
        // cancelled, and it is unregistered only then.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.stateIn(
        appCoroutineScope,
        SharingStarted.Eagerly,
        if (connectivityManager.activeNetwork != null) NetworkStatus.Connected else NetworkStatus.Disconnected,
    )
}
