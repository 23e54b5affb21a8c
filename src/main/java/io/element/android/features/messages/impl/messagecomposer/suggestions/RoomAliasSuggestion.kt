/*
 * Alias and room id are required, while name and avatar URL may be null.
 */
package io.element.android.features.messages.impl.messagecomposer.suggestions

data class RoomAliasSuggestion(
    val roomAlias: String,
    val roomId: String,
    val roomName: String?,
    val roomAvatarUrl: String?,
)
