// Stand-in for the chat SDK's room-directory entry (org.gallarel.rustcomponents.sdk), which can't be had.
package org.gallarel.rustcomponents.sdk

data class RoomDescription(
    val roomId: String,
    val name: String?,
    val topic: String?,
    val alias: String?,
    val avatarUrl: String?,
    val joinRule: PublicRoomJoinRule?,
    val isWorldReadable: Boolean,
    val joinedMembers: ULong,
)

enum class PublicRoomJoinRule {
    PUBLIC,
    KNOCK,
    RESTRICTED,
    KNOCK_RESTRICTED,
    INVITE,
}
