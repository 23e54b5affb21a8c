package io.element.android.features.messages.impl.messagecomposer.imagepacks

import android.net.Uri
import io.element.android.libraries.imagepacks.ImagePack
import io.element.android.libraries.imagepacks.PackImage

/** One pack as the picker lists it. */
data class ImagePackPickerPackState(val pack: ImagePack)

/** What the user does in the image-pack picker. */
sealed interface ImagePackPickerEvent {
    /** Inserts [image] into the composer. */
    data class Pick(val image: PackImage) : ImagePackPickerEvent

    /** Consents to the packs' images being fetched and sent. */
    data object GiveConsent : ImagePackPickerEvent

    /** Imports the pack that [content] (its JSON) describes. */
    data class Import(val content: String) : ImagePackPickerEvent

    data class Remove(val packId: String) : ImagePackPickerEvent

    /** Adds the image file [uri] to the pack [packId], under the file's name as its shortcode. */
    data class AddImage(val packId: String, val uri: Uri) : ImagePackPickerEvent
}
