package io.element.android.features.messages.impl.messagecomposer.imagepacks

import io.element.android.libraries.imagepacks.ImagePack

/** One pack as the picker lists it. */
data class ImagePackPickerPackState(val pack: ImagePack)

/** What the user does in the image-pack picker. */
sealed interface ImagePackPickerEvent
