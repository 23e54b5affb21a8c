package io.element.android.libraries.textcomposer.model

import androidx.compose.runtime.mutableStateOf

/** What the composer edits. */
sealed interface TextEditorState {
    /** Markdown text, kept in [state]. */
    data class Markdown(val state: MarkdownTextEditorState) : TextEditorState
}

/** The markdown composer's text; what is typed or inserted goes at its end. */
class MarkdownTextEditorState(initialText: String = "") {
    val text = mutableStateOf(initialText)

    /** Where an inserted emoji goes: an empty range at the end of the text. */
    fun emojiInsertionRange(): IntRange = text.value.length..text.value.length
}
