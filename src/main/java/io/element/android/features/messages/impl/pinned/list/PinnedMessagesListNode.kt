/*
 * Declares the navigation node for a room's pinned-messages list. It keeps the list presenter's
 * factory, the action-list presenter factory, the timeline item presenter factories, a permalink
 * parser and an emoji picker renderer.
 */
package io.element.android.features.messages.impl.pinned.list

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser

/**
 * The build context and plugins go straight to the appyx Node, and the other five are kept as
 * private properties.
 */
class PinnedMessagesListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: PinnedMessagesListPresenter.Factory,
    private val actionListPresenterFactory: DefaultActionListPresenter.Factory,
    private val timelineItemPresenterFactories: TimelineItemPresenterFactories,
    private val permalinkParser: DefaultPermalinkParser,
    private val emojiPickerRenderer: DefaultEmojiPickerRenderer,
) : Node(buildContext, plugins = plugins)
