/*
 * Declares the navigation node for a thread's messages. It is built with the joined room, the
 * analytics service and factories for the composer, timeline, messages and action-list presenters.
 * It also receives the timeline item presenter factories, a permalink parser, the app navigation
 * state service, and the member-moderation and emoji-picker renderers.
 */
package io.element.android.features.messages.impl.threads

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.MessagesPresenter
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.timeline.TimelinePresenter
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService

/**
 * Only the build context and plugins reach the appyx Node. The parser, navigation service and
 * renderers are typed as their Default implementations, so injection must supply those exact
 * classes.
 */
class ThreadedMessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val room: JoinedRoom,
    private val analyticsService: AnalyticsService,
    private val messageComposerPresenterFactory: MessageComposerPresenter.Factory,
    private val timelinePresenterFactory: TimelinePresenter.Factory,
    private val presenterFactory: MessagesPresenter.Factory,
    private val actionListPresenterFactory: DefaultActionListPresenter.Factory,
    private val timelineItemPresenterFactories: TimelineItemPresenterFactories,
    private val permalinkParser: DefaultPermalinkParser,
    private val appNavigationStateService: DefaultAppNavigationStateService,
    private val roomMemberModerationRenderer: DefaultRoomMemberModerationRenderer,
    private val emojiPickerRenderer: DefaultEmojiPickerRenderer,
) : Node(buildContext, plugins = plugins)
