package io.element.android.libraries.matrix.ui.media.contentvalidation

/** The validation state of media content that is not scanned; [classId] is the optimiser's. */
class NoopContentValidationState(private val classId: Int)
