package io.element.android.libraries.matrix.api.timeline

/** What hands out a room's live timeline. */
interface TimelineProvider
