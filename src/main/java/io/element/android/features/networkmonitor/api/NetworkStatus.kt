/*
 * These are the two states that the network monitor's connectivity flow emits.
 */
package io.element.android.features.networkmonitor.api

enum class NetworkStatus {
    Connected,
    Disconnected,
}
