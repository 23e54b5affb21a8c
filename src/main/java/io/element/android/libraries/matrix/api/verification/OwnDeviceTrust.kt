package io.element.android.libraries.matrix.api.verification

/** One of the user's own devices in a trust snapshot. */
data class OwnDeviceTrust(
    val isCurrent: Boolean,
    val isVerified: Boolean,
)
