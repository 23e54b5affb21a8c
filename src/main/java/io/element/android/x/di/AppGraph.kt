package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.messages.impl.messagecomposer.imagepacks.PackMediaConsent
import io.element.android.features.messages.impl.timeline.retention.RetainedRoomTimelines
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.advanced.DefaultMediaPreviewConfigStateStore
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securebackup.impl.setup.RecoveryExportController
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.imagepacks.ImagePackLibrary
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

/**
 * Being internal keeps AppGraph and its nested Impl visible only inside this module. That
 * visibility in turn caps the effective visibility of the public lateinit fields declared below.
 */
internal interface AppGraph {
    class Impl {
        // The session graph's provider fields, which hold the factories and
        // providers used to build the objects of one logged-in session.
        private class SessionGraphImpl(
            val appGraphImpl: Impl,
        ) : SessionGraph {
            /**
             * Every field below is lateinit, so reading one before it is assigned throws
             * UninitializedPropertyAccessException instead of yielding null. Each field must
             * therefore be set before anything that reads it. This one holds a reference to this
             * same graph object, and appGraphImpl keeps the link back to the enclosing Impl.
             */
            private lateinit var thisGraphInstance: SessionGraphImpl
            /**
             * This is public, unlike the private field of the same type below. Code elsewhere in
             * Impl can read the session's client here, but only after it has been assigned.
             */
            lateinit var matrixClientInstance: RustMatrixClient

            /**
             * This is a separate RustMatrixClient slot kept private to this class. Assigning it
             * does not set matrixClientInstance, and assigning matrixClientInstance does not set
             * it.
             */
            private lateinit var matrixClientInstanceProvider: RustMatrixClient
            /**
             * The Provider fields from here down are public and typed by the class they produce,
             * so other code in Impl can call get() on them directly. Whether get() returns the
             * same object each time depends on how each provider was built, not on this
             * declaration.
             */
            lateinit var sendQueuesProvider: Provider<SendQueues>
            lateinit var imagePackLibraryProvider: Provider<ImagePackLibrary>
            lateinit var packMediaConsentProvider: Provider<PackMediaConsent>
            lateinit var retainedRoomTimelinesProvider: Provider<RetainedRoomTimelines>
            lateinit var mentionSpanThemeProvider: Provider<MentionSpanTheme>
            lateinit var linkNewMobileHandlerProvider: Provider<LinkNewMobileHandler>
            lateinit var recoveryExportControllerProvider: Provider<RecoveryExportController>
            lateinit var liveLocationStoreProvider: Provider<LiveLocationStore>
            lateinit var defaultActiveLiveLocationShareManagerProvider: Provider<DefaultActiveLiveLocationShareManager>
            lateinit var defaultMediaPreviewConfigStateStoreProvider: Provider<DefaultMediaPreviewConfigStateStore>
            lateinit var roomListDataSourceProvider: Provider<RoomListDataSource>
            lateinit var defaultFtueServiceProvider: Provider<DefaultFtueService>
            lateinit var linkNewDesktopHandlerProvider: Provider<LinkNewDesktopHandler>

            /**
             * The factory fields from here down are private, so only code inside SessionGraphImpl
             * can reach them. Many share one factory type, such as VideoCompressor.MetroFactory or
             * DefaultLogoutUseCase.MetroFactory. Because of that, assigning one of them to a
             * sibling still compiles, and the field name is the only thing that tells them apart.
             */
            private lateinit var providesSyncServiceProvider: VideoCompressor.MetroFactory
            private lateinit var providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory
            private lateinit var providesSessionVerificationServiceProvider: VideoCompressor.MetroFactory
            private lateinit var providesSessionIdProvider: VideoCompressor.MetroFactory
            private lateinit var providesSessionPreferencesStoreProvider: CommandParser.MetroFactory
            private lateinit var defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
            private lateinit var localDateTimeProvider: DefaultIndicatorService.MetroFactory
            private lateinit var defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
            private lateinit var androidStringProvider: DefaultTestPush.MetroFactory
            private lateinit var defaultDateFormatterProvider: RootPresenter.MetroFactory
            private lateinit var defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
            private lateinit var defaultRoomLatestEventFormatterProvider: NotificationTest.MetroFactory
            private lateinit var roomListRoomSummaryFactoryProvider: DefaultLogoutUseCase.MetroFactory
            private lateinit var providesNotificationSettingsServiceProvider: VideoCompressor.MetroFactory
            private lateinit var providesRoomListServiceProvider: VideoCompressor.MetroFactory
            private lateinit var defaultSystemClockProvider: DefaultSystemClock.MetroFactory
            private lateinit var providesMediaPreviewServiceProvider: VideoCompressor.MetroFactory
            private lateinit var providesEncryptionServiceProvider: VideoCompressor.MetroFactory
            private lateinit var defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPoint.MetroFactory
            private lateinit var defaultSecureBackupSetupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
            private lateinit var pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory
            /**
             * The star projection means this declaration does not fix the instance type. A read
             * through get() is typed as Any? and must be cast by the caller.
             */
            private lateinit var factoryProvider: InstanceFactory<*>
            /**
             * This factory type is nested in AppBindingContainer rather than being a per-class
             * MetroFactory. It is still held per session graph instance, so each SessionGraphImpl
             * has its own slot.
             */
            private lateinit var providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
            private lateinit var defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
            private lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
            private lateinit var preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
            private lateinit var defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory
            private lateinit var defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
            private lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
            private lateinit var noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcher.MetroFactory
            private lateinit var defaultRoomAliasHelperProvider: DefaultRoomAliasHelper.MetroFactory
            private lateinit var androidPermissionActionsProvider: VideoCompressor.MetroFactory
            /**
             * This has the same star-projected InstanceFactory type as factoryProvider. The two
             * are independent slots, and neither is assigned from the other here.
             */
            private lateinit var factoryProvider2: InstanceFactory<*>
            private lateinit var defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory
            private lateinit var androidFileSizeFormatterProvider: SendQueues.MetroFactory
            private lateinit var defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
            private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
            private lateinit var providesSeenInvitesStoreProvider: SendQueues.MetroFactory
            private lateinit var defaultClearCacheUseCaseProvider: SpacePresenter.MetroFactory
            private lateinit var defaultSessionEnterpriseServiceProvider: DefaultIsEnterpriseBuild.MetroFactory
            private lateinit var defaultPickerProvider: VideoCompressor.MetroFactory
            private lateinit var defaultMediaOptimizationConfigProvider: DefaultIndicatorService.MetroFactory
            private lateinit var defaultTemporaryUriDeleterProvider: DefaultAudioFocus.MetroFactory
            private lateinit var androidMediaPreProcessorProvider: NotificationTest.MetroFactory
            private lateinit var defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory
            private lateinit var defaultStartDMActionProvider: MatrixSessionCache.MetroFactory
            private lateinit var defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory
            private lateinit var defaultSymeVikDistributorProvider: DefaultIntentProvider.MetroFactory
            private lateinit var notificationActionIdsProvider: DraftImageCommitter.MetroFactory
            private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory
            private lateinit var sharedPreferencesSymeVikStoreProvider: IgnoredUsersTest.MetroFactory
            private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
            private lateinit var defaultSymeVikPushConfigProvider: DefaultIndicatorService.MetroFactory
            private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory
            private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
            private lateinit var defaultRotateFirebaseSessionProvider: RetrofitFactory.MetroFactory
            private lateinit var noopScreenTrackerProvider: NoopScreenTracker.MetroFactory
            private lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory
            private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
            private lateinit var noopExtraDeveloperOptionsRendererProvider: NoopExtraDeveloperOptionsRenderer.MetroFactory
            private lateinit var appDeveloperSettingsPresenterProvider: LoginModePresenter.MetroFactory
            private lateinit var defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory
            /**
             * This is a third star-projected InstanceFactory slot, separate from factoryProvider
             * and factoryProvider2, and under the same cast rule when read.
             */
            private lateinit var factoryProvider3: InstanceFactory<*>
            private lateinit var defaultJoinRoomProvider: SendQueues.MetroFactory
            private lateinit var acceptDeclineInvitePresenterProvider: RetrofitFactory.MetroFactory
            private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
            private lateinit var directLogoutPresenterProvider: SendQueues.MetroFactory
            private lateinit var defaultIndicatorServiceProvider: DefaultIndicatorService.MetroFactory
            private lateinit var defaultAcceptDeclineInviteViewProvider: DefaultAcceptDeclineInviteView.MetroFactory
            private lateinit var defaultDeclineAndBlockEntryPointProvider: DefaultDeclineAndBlockEntryPoint.MetroFactory
            private lateinit var defaultDirectLogoutViewProvider: DefaultDirectLogoutView.MetroFactory
            private lateinit var defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory
            /**
             * This is a nested factory of LockScreenConfigBindingContainer. Like the other
             * binding-container factories, it is a private per-session slot that must be assigned
             * before any read.
             */
            private lateinit var providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
            private lateinit var preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
            private lateinit var matrixUserRepositoryProvider: RetrofitFactory.MetroFactory
            /**
             * This factory slot belongs to the session graph. A session that never assigns it will
             * throw on first access rather than fall back to anything in Impl.
             */
            private lateinit var defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory
            private lateinit var defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPoint.MetroFactory
            private lateinit var defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
            private lateinit var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
            private lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory
        }
    }
}
