/*
 * Plain data for a directory entry: ids and texts are raw strings, and every optional text field
 * may be null.
 */
package io.element.android.libraries.matrix.api.roomdirectory

/**
 * A room as the room directory lists it.
 */
data class RoomDescription(
    val roomId: String,
    val name: String?,
    val topic: String?,
    val alias: String?,
    val avatarUrl: String?,
    val joinRule: JoinRule,
    val isWorldReadable: Boolean,
    val numberOfMembers: Long,
) {
    enum class JoinRule {
        PUBLIC,
        KNOCK,
        RESTRICTED,
        KNOCK_RESTRICTED,
        INVITE,
        UNKNOWN,
    }
}
