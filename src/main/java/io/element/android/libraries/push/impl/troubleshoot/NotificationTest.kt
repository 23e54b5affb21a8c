package io.element.android.libraries.push.impl.troubleshoot

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatter
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.pushproviders.symevik.SymeVikPushProvider
import io.element.android.x.intent.DefaultIntentProvider

class NotificationTest {
    /**
     * Shared factory of six dependencies; the constructor that the graph calls, chosen by the
     * argument types, decides which binding [invoke] builds.
     */
    class MetroFactory private constructor(
        private val classId: Int,
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val fifth: Provider<*>,
        private val sixth: Provider<*>,
    ) : Factory<Any> {
        /** Builds RustMatrixAuthenticationService. */
        constructor(
            sessionPathsFactory: RetrofitFactory.MetroFactory,
            coroutineDispatchers: Provider<*>,
            sessionStore: Provider<*>,
            rustMatrixClientFactory: Provider<*>,
            oAuthConfigurationProvider: DefaultIndicatorService.MetroFactory,
            featureFlagService: Provider<*>,
        ) : this(0, sessionPathsFactory, coroutineDispatchers, sessionStore, rustMatrixClientFactory, oAuthConfigurationProvider, featureFlagService)

        /** Builds the SymeVik push provider. */
        constructor(
            symeVikDistributor: DefaultIntentProvider.MetroFactory,
            registerSymeVikUseCase: IgnoredUsersTest.MetroFactory,
            unregisterSymeVikUseCase: Provider<*>,
            pushClientSecret: Provider<*>,
            symeVikStore: Provider<*>,
            symeVikPushConfigProvider: DefaultIndicatorService.MetroFactory,
        ) : this(1, symeVikDistributor, registerSymeVikUseCase, unregisterSymeVikUseCase, pushClientSecret, symeVikStore, symeVikPushConfigProvider)

        /** Builds the room list's latest-event formatter. */
        constructor(
            stringProvider: DefaultTestPush.MetroFactory,
            roomMembershipContentFormatter: SendQueues.MetroFactory,
            profileChangeContentFormatter: DraftImageCommitter.MetroFactory,
            stateContentFormatter: DraftImageCommitter.MetroFactory,
            joinedRoomLoadedFlagContentFormatter: SendQueues.MetroFactory,
            permalinkParser: DefaultPermalinkParser.MetroFactory,
        ) : this(2, stringProvider, roomMembershipContentFormatter, profileChangeContentFormatter, stateContentFormatter, joinedRoomLoadedFlagContentFormatter, permalinkParser)

        override fun invoke(): Any = when (classId) {
            0 -> RustMatrixAuthenticationService(first(), second(), third(), fourth(), fifth(), sixth())
            2 -> DefaultRoomLatestEventFormatter()
            else -> SymeVikPushProvider(first(), second(), third(), fourth(), fifth(), sixth())
        }
    }
}
