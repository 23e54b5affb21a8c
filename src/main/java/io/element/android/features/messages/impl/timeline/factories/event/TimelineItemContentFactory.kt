/*
 * Declares the factory that builds timeline item content. It holds one factory per kind of content
 * (redacted, message, poll, sticker, membership, profile change, state and the two parse
 * failures), plus the session id, a date formatter and a string provider.
 */
package io.element.android.features.messages.impl.timeline.factories.event

/**
 * The redacted, sticker and both parse-failure factories share the type
 * TimelineItemContentUTDFactory and are told apart by its classId. The message and profile-change
 * factories share zzaa, and the poll and state factories share CreateKCallableVisitor.
 */
class TimelineItemContentFactory(
    private val imageLoaderBuilder: io.element.android.x.merged.ImageLoader.Builder,
    private val redactedContentFactory: io.element.android.features.messages.impl.timeline.factories.event.TimelineItemContentUTDFactory,
    private val messageContentFactory: io.element.android.x.merged.zzaa,
    private val pollContentFactory: io.element.android.x.merged.CreateKCallableVisitor,
    private val stickerContentFactory: io.element.android.features.messages.impl.timeline.factories.event.TimelineItemContentUTDFactory,
    private val roomMembershipContentFactory: io.element.android.x.merged.RouteDatabase,
    private val profileChangeContentFactory: io.element.android.x.merged.zzaa,
    private val stateContentFactory: io.element.android.x.merged.CreateKCallableVisitor,
    private val failedToParseMessageFactory: io.element.android.features.messages.impl.timeline.factories.event.TimelineItemContentUTDFactory,
    private val failedToParseStateFactory: io.element.android.features.messages.impl.timeline.factories.event.TimelineItemContentUTDFactory,
    private val sessionId: String,
    private val dateFormatter: io.element.android.libraries.dateformatter.impl.DefaultDateFormatter,
    private val stringProvider: io.element.android.services.toolbox.impl.strings.AndroidStringProvider,
)
