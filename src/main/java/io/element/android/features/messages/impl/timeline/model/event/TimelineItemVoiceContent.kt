package io.element.android.features.messages.impl.timeline.model.event

/** The content of a voice message in the timeline. */
class TimelineItemVoiceContent
