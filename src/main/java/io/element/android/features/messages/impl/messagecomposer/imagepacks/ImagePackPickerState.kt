/*
 * Immutable snapshot of picker flags and packs, with eventSink as the callback for picker events.
 */
package io.element.android.features.messages.impl.messagecomposer.imagepacks

data class ImagePackPickerState(
    val consent: Boolean,
    val busy: Boolean,
    val failed: Boolean,
    val packs: List<ImagePackPickerPackState>,
    val eventSink: (ImagePackPickerEvent) -> Unit,
)
