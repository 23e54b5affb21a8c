package io.element.android.features.networkmonitor.api

import kotlinx.coroutines.flow.StateFlow

interface NetworkMonitor {
    /** Whether the device has a network, as it changes. */
    val connectivity: StateFlow<NetworkStatus>
}
