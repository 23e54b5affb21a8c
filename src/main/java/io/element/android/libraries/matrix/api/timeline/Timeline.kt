package io.element.android.libraries.matrix.api.timeline

/** A room's timeline of events. */
interface Timeline
