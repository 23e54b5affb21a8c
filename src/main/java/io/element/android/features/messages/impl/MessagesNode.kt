/*
 * Shows a room as one scrolling column: the message composer at the top, then each timeline item
 * as its sender and body. The node creates its timeline and composer presenters from their
 * factories on first use and keeps them for its lifetime, while each View composition calls their
 * present() to get current state. Of the constructor's dependencies, the code here reads only
 * those two factories. MetroFactory holds one provider for each constructor dependency, exposed as
 * JvmField under the same name.
 */
package io.element.android.features.messages.impl

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.messagecomposer.MessageComposerView
import io.element.android.features.messages.impl.timeline.TimelinePresenter
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache
import io.element.android.libraries.mediaplayer.api.MediaPlayer
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.x.merged.MemoryCacheService
import kotlinx.coroutines.CoroutineScope

class MessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val context: Context,
    private val sessionCoroutineScope: CoroutineScope,
    private val room: JoinedRoom,
    private val analyticsService: AnalyticsService,
    private val messageComposerPresenterFactory: MessageComposerPresenter.Factory,
    private val timelinePresenterFactory: TimelinePresenter.Factory,
    private val presenterFactory: MessagesPresenter.Factory,
    private val actionListPresenterFactory: DefaultActionListPresenter.Factory,
    private val timelineItemPresenterFactories: TimelineItemPresenterFactories,
    private val mediaPlayer: MediaPlayer,
    private val permalinkParser: DefaultPermalinkParser,
    private val knockRequestsBannerRenderer: MemoryCacheService,
    private val roomMemberModerationRenderer: DefaultRoomMemberModerationRenderer,
    private val eventContentValidationCache: EventContentValidationCache,
    private val emojiPickerRenderer: DefaultEmojiPickerRenderer,
) : Node(buildContext, plugins) {
    /**
     * With by lazy, the factory runs on the first View composition and the same presenter then
     * serves every recomposition. The default lazy mode synchronises that first creation.
     */
    private val timelinePresenter by lazy { timelinePresenterFactory.create() }
    /**
     * Created the same way as the timeline presenter, and independently of it.
     */
    private val composerPresenter by lazy { messageComposerPresenterFactory.create() }

    /** The composer, and below it the room's messages, newest first. */
    @Composable
    override fun View(modifier: Modifier) {
        // Both present() calls are composable and remember their state by call position. They must
        // stay unconditional and in this order on every composition; moving one into a branch
        // would mix up their remembered state.
        val timeline = timelinePresenter.present()
        val composer = composerPresenter.present()
        // verticalScroll makes the composer scroll away with the messages. spacedBy puts 8dp
        // between every child, and sender and body are separate children, so each item's two lines
        // are 8dp apart as well.
        Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            MessageComposerView(composer)
            // Items are drawn in the order the timeline state lists them, with no sorting or keys
            // applied here.
            timeline.items.forEach { item ->
                Text(item.sender.value, color = ElementTheme.colors.textSecondary)
                Text(item.body)
            }
        }
    }

    /** The dependencies that the node factory reads back by these names. */
    class MetroFactory(
        @JvmField val context: Provider<*>,
        @JvmField val sessionCoroutineScope: Provider<*>,
        @JvmField val room: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val messageComposerPresenterFactory: Provider<*>,
        @JvmField val timelinePresenterFactory: Provider<*>,
        @JvmField val presenterFactory: Provider<*>,
        @JvmField val actionListPresenterFactory: Provider<*>,
        @JvmField val timelineItemPresenterFactories: Provider<*>,
        @JvmField val mediaPlayer: Provider<*>,
        @JvmField val permalinkParser: Provider<*>,
        @JvmField val knockRequestsBannerRenderer: Provider<*>,
        @JvmField val roomMemberModerationRenderer: Provider<*>,
        @JvmField val eventContentValidationCache: Provider<*>,
        @JvmField val emojiPickerRenderer: Provider<*>,
    )
}
