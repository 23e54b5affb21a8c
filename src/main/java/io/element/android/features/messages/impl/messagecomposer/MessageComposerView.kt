/*
 * Renders the message composer from a MessageComposerState and turns every user action into a
 * MessageComposerEvent on the state's eventSink; it changes no state itself. The text field,
 * link-preview card, action buttons and image-pack picker each appear only when their part of the
 * state is set. When an image session exists, the composer's text is also observed so that session
 * stays in step with it.
 */
package io.element.android.features.messages.impl.messagecomposer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.messages.impl.messagecomposer.imagepacks.ImagePackPickerView
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.textcomposer.model.TextEditorState
import io.element.android.libraries.ui.strings.R

/** The composer: the text field, the link-preview card, the actions, and the image-pack picker when open. */
@Composable
fun MessageComposerView(state: MessageComposerState, modifier: Modifier = Modifier) {
    // Precondition: the editor must be in markdown mode, because any other TextEditorState makes
    // this cast throw.
    val markdown = (state.textEditorState as TextEditorState.Markdown).state
    state.imageSession?.let { ObserveComposerImageText(state.textEditorState, it, currentComposer, 0) }
    // The label is read here because stringResource is composable and cannot be called inside the
    // non-composable semantics block below.
    val messageLabel = stringResource(R.string.room_composer_message)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The field shows the state's text, so a keystroke appears only once the presenter handles
        // UpdateText and updates that text.
        TextField(markdown.text.value, { state.eventSink(MessageComposerEvent.UpdateText(it)) }, Modifier.semantics { contentDescription = messageLabel })
        state.linkPreview?.let { card ->
            Text(card.title, style = ElementTheme.typography.fontHeadingSmMedium)
            // The description line is left out when the preview has none, while the title and host
            // always show.
            card.description?.let { Text(it) }
            Text(card.host, color = ElementTheme.colors.textSecondary)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(stringResource(R.string.room_composer_send), { state.eventSink(MessageComposerEvent.SendMessage) })
            Button(stringResource(R.string.room_composer_attachment), { state.eventSink(MessageComposerEvent.AddAttachment) })
            Button(stringResource(R.string.room_composer_image_packs), { state.eventSink(MessageComposerEvent.ToggleImagePacks) })
        }
        // The picker reports only a pack id; AddImageToPack carries it to the composer's
        // presenter, which supplies the image file.
        state.imagePackPicker?.let { picker -> ImagePackPickerView(picker) { state.eventSink(MessageComposerEvent.AddImageToPack(it)) } }
    }
}
