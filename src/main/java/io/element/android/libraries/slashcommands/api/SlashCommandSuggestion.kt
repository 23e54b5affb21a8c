/*
 * Holds a command string, optional parameters text and a description.
 */
package io.element.android.libraries.slashcommands.api

data class SlashCommandSuggestion(
    val command: String,
    val parameters: String?,
    val description: String,
)
