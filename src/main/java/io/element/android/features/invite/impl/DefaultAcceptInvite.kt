package io.element.android.features.invite.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.call.impl.utils.RingingCallNotificationCreator
import io.element.android.features.home.impl.roomlist.DefaultMarkAsRead
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaGalleryDataSource
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest

/** Joins a room the user is invited to, and clears the invite's notification. */
class DefaultAcceptInvite(
    private val client: Any?,
    private val joinRoom: Any?,
    private val notificationDrawerManager: Any?,
    private val seenInvitesStore: Any?,
) {
    /** The graphs' factory for the bindings below, picked by classId. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        /** The part of the notification result processor that has no class id of its own (id 2). */
        constructor(
            first: DraftImageCommitter.MetroFactory,
            second: IgnoredUsersTest.MetroFactory,
            third: InstanceFactory<*>,
            fourth: DefaultTestPush.MetroFactory,
        ) : this(first, second, third, fourth, 2)

        /** The invite-friends use case (no class id of its own: -1), from the strings, the client, the build meta and the permalink builder. */
        constructor(
            stringProvider: DefaultTestPush.MetroFactory,
            client: InstanceFactory<*>,
            buildMeta: Provider<*>,
            permalinkBuilder: DefaultPermalinkParser.MetroFactory,
        ) : this(stringProvider, client, buildMeta, permalinkBuilder, -1)

        override fun invoke(): Any = when (classId) {
            0 -> DefaultAcceptInvite(first(), second(), third(), fourth())
            -1 -> DefaultInviteFriendsUseCase()
            // The active call manager's ringing call notification creator: the context, the client provider, the image loader holder and the bitmap loader.
            1 -> RingingCallNotificationCreator(first(), second(), third(), fourth())
            // The threads list's and blocked users' presenters.
            2, 3 -> LoginModePresenter(first()!!, second()!!, third()!!, fourth()!!)
            // The room list's mark-as-read: the client, the notification drawer, the session preferences and the dispatchers.
            4 -> DefaultMarkAsRead(first(), second(), third(), fourth())
            // The room member list's presenter.
            5 -> PollHistoryPresenter(first(), second(), third(), fourth())
            // The start-chat screen's presenter.
            6 -> RootPresenter(first()!!, second()!!, third()!!, fourth()!!)
            // The gallery's data source: the room, its live media timeline, the items factory and the post-processor.
            8 -> TimelineMediaGalleryDataSource(first(), second(), third(), fourth())
            // The notification creator's five parts: the context, the intent provider or action ids, the strings and the clock.
            9, 10, 11, 12, 13 -> LoginModePresenter(first(), second(), third(), fourth(), classId)
            else -> throw IllegalArgumentException("No binding for classId $classId")
        }
    }
}
