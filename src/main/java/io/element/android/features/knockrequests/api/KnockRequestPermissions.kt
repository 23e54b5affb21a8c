/*
 * Three knock-request permission flags; DEFAULT, a static field for Java through @JvmField, sets
 * all three to false.
 */
package io.element.android.features.knockrequests.api

data class KnockRequestPermissions(
    val canAccept: Boolean,
    val canDecline: Boolean,
    val canBan: Boolean,
) {
    companion object {
        @JvmField
        val DEFAULT = KnockRequestPermissions(canAccept = false, canDecline = false, canBan = false)
    }
}
