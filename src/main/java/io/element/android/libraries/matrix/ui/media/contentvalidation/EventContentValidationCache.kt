package io.element.android.libraries.matrix.ui.media.contentvalidation

/** Remembers the validation state of events' content. */
class EventContentValidationCache
