package io.element.android.features.messages.impl.timeline

class TimelineController : io.element.android.libraries.matrix.api.timeline.TimelineProvider
