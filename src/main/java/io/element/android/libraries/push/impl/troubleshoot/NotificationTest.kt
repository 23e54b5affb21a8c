/*
 * Checks that the app can post a notification, and hosts a factory shared by six unrelated
 * bindings. run has the displayer post a diagnostic notification with localized title and content,
 * and the displayer's boolean becomes the pass flag. MetroFactory keeps six providers and a class
 * id. The graph picks a public constructor by its argument types, and that constructor fixes the
 * id from 0 to 5. invoke then builds the matching binding, casting provider values to the types
 * its constructor wants.
 */
package io.element.android.libraries.push.impl.troubleshoot

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatter
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.imagepacks.ImagePackUploader
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.auth.OAuthConfigurationProvider
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.paths.SessionPathsFactory
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.pushproviders.symevik.DefaultRegisterSymeVikUseCase
import io.element.android.libraries.pushproviders.symevik.DefaultSymeVikDistributor
import io.element.android.libraries.pushproviders.symevik.SharedPreferencesSymeVikStore
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDisplayer
import io.element.android.libraries.pushproviders.symevik.SymeVikPushProvider
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTestResult
import io.element.android.libraries.ui.strings.R
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.x.intent.DefaultIntentProvider

/** The troubleshooter's check that the app can show a notification: it shows a test one. */
class NotificationTest(
    private val sessionId: Any?,
    private val notificationCreator: Any?,
    private val notificationDisplayer: DefaultNotificationDisplayer,
    private val notificationClickHandler: Any?,
    private val stringProvider: AndroidStringProvider,
    private val enterpriseService: Any?,
) : NotificationTroubleshootTest {
    /**
     * The title and content resource ids are turned into text through the string provider before
     * the call, because the displayer takes strings. Whatever boolean the displayer returns alone
     * decides whether the check passes.
     */
    override suspend fun run(): NotificationTroubleshootTestResult {
        val shown = notificationDisplayer.displayDiagnosticNotification(
            stringProvider.getString(R.string.troubleshoot_notifications_test_display_notification_title),
            stringProvider.getString(R.string.troubleshoot_notifications_test_display_notification_content),
        )
        // The result carries the title as a resource id, the same one used for the notification's
        // title. It picks the success or failure text by the same flag it reports as passed.
        return NotificationTroubleshootTestResult(
            title = R.string.troubleshoot_notifications_test_display_notification_title,
            description = if (shown) R.string.troubleshoot_notifications_test_display_notification_success else R.string.troubleshoot_notifications_test_display_notification_failure,
            passed = shown,
        )
    }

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
            stateContentFormatter: SendQueues.MetroFactory,
            profileChangeContentFormatter: DraftImageCommitter.MetroFactory,
            roomMembershipContentFormatter: DraftImageCommitter.MetroFactory,
            permalinkContentFormatter: SendQueues.MetroFactory,
            permalinkParser: DefaultPermalinkParser.MetroFactory,
        ) : this(2, stringProvider, stateContentFormatter, profileChangeContentFormatter, roomMembershipContentFormatter, permalinkContentFormatter, permalinkParser)

        /** Builds the media pre-processor. */
        constructor(
            context: InstanceFactory<*>,
            sdkPart: SendQueues.MetroFactory,
            imageCompressor: SendQueues.MetroFactory,
            videoCompressor: VideoCompressor.MetroFactory,
            coroutineDispatchers: Provider<*>,
            temporaryUriDeleter: DefaultAudioFocus.MetroFactory,
        ) : this(3, context, sdkPart, imageCompressor, videoCompressor, coroutineDispatchers, temporaryUriDeleter)

        /** Builds this troubleshoot test. */
        constructor(
            sessionId: VideoCompressor.MetroFactory,
            notificationCreator: LoggedInPresenter.MetroFactory,
            notificationDisplayer: IgnoredUsersTest.MetroFactory,
            notificationClickHandler: Provider<*>,
            stringProvider: DefaultTestPush.MetroFactory,
            enterpriseService: RetrofitFactory.MetroFactory,
        ) : this(4, sessionId, notificationCreator, notificationDisplayer, notificationClickHandler, stringProvider, enterpriseService)

        /** Builds the slash command service. */
        constructor(
            commandParser: CommandParser.MetroFactory,
            imagePackUploader: ImagePackUploader.MetroFactory,
            stringProvider: DefaultTestPush.MetroFactory,
            appPreferencesStore: DefaultIndicatorService.MetroFactory,
            featureFlagService: Provider<*>,
            client: VideoCompressor.MetroFactory,
        ) : this(5, commandParser, imagePackUploader, stringProvider, appPreferencesStore, featureFlagService, client)

        /**
         * The primary constructor is private, so only the six overloads set classId, and it is
         * always one of 0 to 5. For example, the overload whose first argument is a CommandParser
         * factory sets id 5, and invoke then builds the slash command service. Each call invokes
         * the providers its branch uses, so a wrong type shows up only when the binding is first
         * built, not when the graph is set up.
         */
        override fun invoke(): Any = when (classId) {
            // Id 0 casts five of the values to the authentication service's parameter types and
            // passes the sixth uncast. A provider that yields another type throws
            // ClassCastException here.
            0 -> RustMatrixAuthenticationService(first() as SessionPathsFactory, second() as CoroutineDispatchers, third() as DatabaseSessionStore, fourth() as RustMatrixClientFactory, fifth() as OAuthConfigurationProvider, sixth())
            // Id 1 builds the SymeVik push provider. The third and sixth values pass uncast, and
            // the other four are cast to the distributor, register use case, client secret and
            // store types, in that order.
            1 -> SymeVikPushProvider(
                first() as DefaultSymeVikDistributor, second() as DefaultRegisterSymeVikUseCase, third(),
                fourth() as DefaultPushClientSecret, fifth() as SharedPreferencesSymeVikStore, sixth(),
            )
            2 -> DefaultRoomLatestEventFormatter()
            3 -> AndroidMediaPreProcessor()
            // Id 4 builds this test from the six values in constructor order. Only the third and
            // fifth are cast, to the notification displayer and string provider that run relies
            // on. The session id, notification creator, click handler and enterprise service pass
            // through as they come.
            4 -> NotificationTest(first(), second(), third() as DefaultNotificationDisplayer, fourth(), fifth() as AndroidStringProvider, sixth())
            5 -> DefaultSlashCommandService()
            else -> error("No binding for class id $classId")
        }
    }
}
