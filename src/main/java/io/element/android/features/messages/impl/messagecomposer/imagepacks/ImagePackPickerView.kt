/*
 * Draws the picker from ImagePackPickerState. Each pack gets a row of image buttons and a row to
 * add an image or remove the pack, followed by a JSON field for importing a pack. Picks, removals,
 * consent and imports go to the state's eventSink. Adding an image instead goes through the
 * onAddImage callback with only the pack id, leaving the file choice to the caller.
 */
package io.element.android.features.messages.impl.messagecomposer.imagepacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.R

/** The image-pack picker: each pack's images to pick, an image to add, the pack to remove; a pack to import. */
@Composable
fun ImagePackPickerView(state: ImagePackPickerState, onAddImage: (packId: String) -> Unit) {
    // The draft JSON lives only in this composable and is lost if the view leaves composition.
    var content by remember { mutableStateOf("") }
    val contentLabel = stringResource(R.string.room_image_packs_json)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The destructuring takes the one component of ImagePackPickerPackState, its pack.
        state.packs.forEach { (pack) ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(pack.name, style = ElementTheme.typography.fontHeadingSmMedium)
                // Each image is labelled by its token, and tapping it sends Pick with that image.
                pack.images.forEach { image -> Button(image.token, { state.eventSink(ImagePackPickerEvent.Pick(image)) }) }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(stringResource(R.string.room_image_packs_add_image, pack.name), { onAddImage(pack.id) })
                Button(stringResource(R.string.room_image_packs_remove, pack.name), { state.eventSink(ImagePackPickerEvent.Remove(pack.id)) })
            }
        }
        // A pack is imported once the user consents to its images being sent.
        Text(contentLabel)
        // The field stays visible before consent, so a draft typed early survives giving consent.
        TextField(content, { content = it }, Modifier.semantics { contentDescription = contentLabel })
        // Before consent only the consent button shows, so the Import event cannot be sent until
        // consent is given.
        if (state.consent) {
            Button(stringResource(R.string.room_image_packs_import), {
                state.eventSink(ImagePackPickerEvent.Import(content))
                // The draft is cleared as soon as the event is sent, even if the import later
                // fails.
                content = ""
            })
        } else {
            Button(stringResource(R.string.room_image_packs_consent), { state.eventSink(ImagePackPickerEvent.GiveConsent) })
        }
        // The error line follows the presenter's failed flag, which the next successful change
        // clears.
        if (state.failed) Text(stringResource(R.string.room_image_packs_failed), color = ElementTheme.colors.textCriticalPrimary)
    }
}
