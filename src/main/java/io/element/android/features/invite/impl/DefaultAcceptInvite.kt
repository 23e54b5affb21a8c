package io.element.android.features.invite.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest

/** Joins a room the user is invited to, and clears the invite's notification. */
class DefaultAcceptInvite(
    private val client: Any?,
    private val joinRoom: Any?,
    private val notificationDrawerManager: Any?,
    private val seenInvitesStore: Any?,
) {
    /**
     * The graphs' factory for the bindings below, picked by classId. Ids 1 and 9 to 13 are parts
     * of the notifications whose classes the code does not name; they come with those.
     */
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

        /** Builds the invite-friends use case (id 3). */
        constructor(
            stringProvider: DefaultTestPush.MetroFactory,
            matrixClient: InstanceFactory<*>,
            buildMeta: Provider<*>,
            permalinkBuilder: DefaultPermalinkParser.MetroFactory,
        ) : this(stringProvider, matrixClient, buildMeta, permalinkBuilder, 3)

        override fun invoke(): Any = when (classId) {
            0 -> DefaultAcceptInvite(first(), second(), third(), fourth())
            3 -> DefaultInviteFriendsUseCase()
            else -> throw IllegalArgumentException("No binding for classId $classId")
        }
    }
}
