/*
 * Builds the image-pack picker's state and routes its events: a pick goes straight to the composer
 * callback, and import, removal and added images run through one coroutine helper. That helper
 * marks the picker busy, runs the change and records whether it failed. It then always reloads the
 * personal packs, so the list reflects the library after each attempt. Consent is read from the
 * shared PackMediaConsent and passed to each import.
 */
package io.element.android.features.messages.impl.messagecomposer.imagepacks

import android.provider.OpenableColumns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import io.element.android.libraries.imagepacks.ImagePack
import io.element.android.libraries.imagepacks.ImagePackLibrary
import io.element.android.libraries.imagepacks.ImagePackUploader
import io.element.android.libraries.imagepacks.PackImage
import kotlinx.coroutines.launch

/** The image-pack picker: the session's own packs, listed again after each change. */
class ImagePackPickerPresenter(
    private val library: ImagePackLibrary,
    private val uploader: ImagePackUploader,
    private val consent: PackMediaConsent,
) {
    /** [onPick] inserts a picked image into the composer. */
    @Composable
    fun present(onPick: (PackImage) -> Unit): ImagePackPickerState {
        // Changes run in a scope tied to this composition and are cancelled when the presenter
        // leaves it.
        val scope = rememberCoroutineScope()
        val resolver = LocalContext.current.contentResolver
        // The list starts empty and is filled by the first load below.
        var packs by remember { mutableStateOf(emptyList<ImagePack>()) }
        var busy by remember { mutableStateOf(false) }
        var failed by remember { mutableStateOf(false) }
        // Failure is set from the action, and a failed reload also sets it. For example, an import
        // that succeeds followed by a failed reload still shows failed and leaves the previous
        // list in place.
        fun change(action: suspend () -> Result<*>) = scope.launch {
            busy = true
            failed = action().isFailure
            library.personal().onSuccess { packs = it }.onFailure { failed = true }
            busy = false
        }
        // An action that always succeeds makes the first run a pure load, which also clears any
        // failure.
        LaunchedEffect(Unit) { change { Result.success(Unit) } }
        return ImagePackPickerState(
            consent = consent.given,
            busy = busy,
            failed = failed,
            packs = packs.map(::ImagePackPickerPackState),
        ) { event ->
            when (event) {
                is ImagePackPickerEvent.Pick -> onPick(event.image)
                // Setting the flag writes Compose state, so the picker recomposes with consent
                // shown, and no reload is needed.
                ImagePackPickerEvent.GiveConsent -> consent.given = true
                is ImagePackPickerEvent.Import -> change { library.importPersonal(event.content, consent.given) }
                is ImagePackPickerEvent.Remove -> change { library.removePersonal(event.packId) }
                is ImagePackPickerEvent.AddImage -> change {
                    // A picker's content URI may end in a document id; the file's name is its display name.
                    val name = resolver.query(event.uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
                    // Example: the display name "My Cat.png" becomes "My Cat" and then "My_Cat". A
                    // name without a dot is kept whole, and with no name and no path segment the
                    // shortcode is empty.
                    val shortcode = (name ?: event.uri.lastPathSegment).orEmpty().substringBeforeLast('.').replace(Regex("[^A-Za-z0-9_-]"), "_")
                    // runCatching turns an upload exception into a failed Result for the helper.
                    // The shortcode doubles as the description.
                    runCatching { uploader.fromUri(event.uri, event.packId, shortcode, description = shortcode, sticker = false) }
                }
            }
        }
    }
}
