package io.element.android.libraries.androidutils.network

/**
 * Where the host of a URL lives: on a local network, on the public internet, or nowhere that
 * resolves.
 */
enum class LocalNetworkClassification {
    LocalIp,
    PublicIp,
    Unresolvable,
}
