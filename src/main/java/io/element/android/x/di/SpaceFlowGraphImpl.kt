package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.common.userlocation.DefaultUserLocationStateFactory
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.attachments.video.VideoCompressionPresetSelector
import io.element.android.features.messages.impl.link.LinkPresenter
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

/**
 * Part of the Space flow graph implementation: this excerpt holds its provider fields.
 */
internal class SpaceFlowGraphImpl : SpaceFlowGraph {
    /**
     * These lateinit fields get no value at construction. Reading one before it is assigned throws
     * UninitializedPropertyAccessException, so nothing may use them until assignment. The declared
     * factory type, not the field name, decides what each one yields. Several fields here share
     * LoginModePresenter.MetroFactory, and others share RetrofitFactory.MetroFactory.
     */
    private lateinit var appDeveloperSettingsPresenterProvider: LoginModePresenter.MetroFactory
    private lateinit var defaultChangeRoomMemberRolesEntyPointProvider: DefaultChangeRoomMemberRolesEntyPoint.MetroFactory
    private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory
    private lateinit var defaultInvitePeopleRendererProvider: DefaultInvitePeopleRenderer.MetroFactory
    private lateinit var defaultKnockRequestsListEntryPointProvider: DefaultKnockRequestsListEntryPoint.MetroFactory
    private lateinit var defaultMediaViewerEntryPointProvider: DefaultMediaViewerEntryPoint.MetroFactory
    private lateinit var defaultMessagesEntryPointProvider: DefaultMessagesEntryPoint.MetroFactory
    private lateinit var defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory
    private lateinit var defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
    private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory
    private lateinit var defaultReportRoomEntryPointProvider: DefaultReportRoomEntryPoint.MetroFactory
    private lateinit var defaultRolesAndPermissionsEntryPointProvider: DefaultRolesAndPermissionsEntryPoint.MetroFactory
    private lateinit var defaultRoomDetailsEditEntryPointProvider: DefaultRoomDetailsEditEntryPoint.MetroFactory
    private lateinit var defaultRoomLatestEventFormatterProvider: NotificationTest.MetroFactory
    private lateinit var defaultRotateFirebaseSessionProvider: RetrofitFactory.MetroFactory
    private lateinit var defaultSecurityAndPrivacyEntryPointProvider: DefaultSecurityAndPrivacyEntryPoint.MetroFactory
    private lateinit var defaultSymeVikPushConfigProvider: DefaultIndicatorService.MetroFactory
    /**
     * With the star projection, anything this factory hands back is typed Any?. A consumer has to
     * cast it to the type it expects, and a wrong cast fails only at run time.
     */
    private lateinit var factoryProvider10: InstanceFactory<*>
    private lateinit var factoryProvider11: InstanceFactory<*>
    private lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory
    private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
    private lateinit var matrixUserRepositoryProvider: RetrofitFactory.MetroFactory
    private lateinit var noopExtraDeveloperOptionsRendererProvider: NoopExtraDeveloperOptionsRenderer.MetroFactory
    private lateinit var noopScreenTrackerProvider: NoopScreenTracker.MetroFactory
    private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
    /**
     * From here on the fields are val. Each is assigned exactly once while the object is built and
     * never reassigned, so this graph keeps the same RoomGraphImpl for its whole life. AppGraph is
     * not imported, so it resolves from this package, io.element.android.x.di.
     */
    private val roomGraphImpl: AppGraph.Impl.SessionGraphImpl.RoomGraphImpl
    /**
     * Despite the Provider suffix, this holds a RustSpaceRoomList instance itself, not a factory.
     * Every consumer reading this field shares that one object.
     */
    private val spaceRoomListInstanceProvider: RustSpaceRoomList
    private val roomMemberModerationPresenterProvider: MatrixSessionCache.MetroFactory
    /**
     * This and several nearby fields (session verification, session id, media loader, room list,
     * space service and others) are all typed VideoCompressor.MetroFactory. What they produce
     * follows that declared type, whatever the field names say.
     */
    private val providesEncryptionServiceProvider: VideoCompressor.MetroFactory
    private val defaultRoomMemberModerationRendererProvider: DefaultRoomMemberModerationRenderer.MetroFactory
    private val providesSessionVerificationServiceProvider: VideoCompressor.MetroFactory
    /**
     * Unlike the class-level factories around it, this type is nested in AppBindingContainer. That
     * container is not imported, so it resolves from this package.
     */
    private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
    private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
    private val defaultTextFileViewerProvider: DefaultTextFileViewer.MetroFactory
    private val defaultAudioFocusProvider: DefaultAudioFocus.MetroFactory
    private val providesSessionIdProvider: VideoCompressor.MetroFactory
    private val providesMatrixMediaLoaderProvider: VideoCompressor.MetroFactory
    private val androidFileSizeFormatterProvider: SendQueues.MetroFactory
    private val fileExtensionExtractorWithValidationProvider: FileExtensionExtractorWithValidation.MetroFactory
    private val androidLocalMediaFactoryProvider: MatrixSessionCache.MetroFactory
    private val localDateTimeProvider: DefaultIndicatorService.MetroFactory
    private val defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
    private val androidStringProvider: DefaultTestPush.MetroFactory
    private val defaultDateFormatterProvider: RootPresenter.MetroFactory
    private val androidLocalMediaActionsProvider: MatrixSessionCache.MetroFactory
    private val providesRoomListServiceProvider: VideoCompressor.MetroFactory
    private val providesSpaceServiceProvider: VideoCompressor.MetroFactory
    private val defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPoint.MetroFactory
    private val defaultSecureBackupSetupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
    private val pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory
    /**
     * The InstanceFactory<*> fields are told apart only by their numeric suffixes. Whatever a
     * suffix denotes is not carried by the type, so each read still needs a cast at the point of
     * use.
     */
    private val factoryProvider: InstanceFactory<*>
    private val defaultCustomMapTilerConfigProvider: DefaultCustomMapTilerConfigProvider.MetroFactory
    private val androidLocationActionsProvider: DefaultAudioFocus.MetroFactory
    private val factoryProvider2: InstanceFactory<*>
    private val defaultUserLocationStateFactoryProvider: DefaultUserLocationStateFactory.MetroFactory
    private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
    private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
    private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
    private val defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory
    private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
    private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
    private val noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcher.MetroFactory
    private val defaultRoomAliasHelperProvider: DefaultRoomAliasHelper.MetroFactory
    private val providesNotificationSettingsServiceProvider: VideoCompressor.MetroFactory
    private val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory
    private val defaultMarkAsFullyReadProvider: SendQueues.MetroFactory
    private val providesSessionPreferencesStoreProvider: CommandParser.MetroFactory
    private val defaultMediaOptimizationConfigProvider: DefaultIndicatorService.MetroFactory
    private val defaultTemporaryUriDeleterProvider: DefaultAudioFocus.MetroFactory
    private val androidMediaPreProcessorProvider: NotificationTest.MetroFactory
    private val defaultMediaSenderFactoryProvider: IntentResolver.MetroFactory
    private val androidPermissionActionsProvider: VideoCompressor.MetroFactory
    private val factoryProvider3: InstanceFactory<*>
    private val linkPresenterProvider: LinkPresenter.MetroFactory
    private val factoryProvider4: InstanceFactory<*>
    private val defaultGetRecentEmojisProvider: MatrixSessionCache.MetroFactory
    private val customReactionPresenterProvider: RetrofitFactory.MetroFactory
    private val reactionSummaryPresenterProvider: DefaultAudioFocus.MetroFactory
    private val defaultSessionEnterpriseServiceProvider: DefaultIsEnterpriseBuild.MetroFactory
    private val roomCallStatePresenterProvider: MatrixSessionCache.MetroFactory
    private val factoryProvider5: InstanceFactory<*>
    private val verifiedUserSendFailureFactoryProvider: DefaultAudioFocus.MetroFactory
    private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
    private val factoryProvider6: InstanceFactory<*>
    private val defaultLocationServiceProvider: DefaultLocationService.MetroFactory
    private val defaultSlashCommandServiceProvider: NotificationTest.MetroFactory
    private val defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory
    private val defaultMentionSpanFormatterProvider: DefaultIndicatorService.MetroFactory
    private val mentionSpanProvider: IntentResolver.MetroFactory
    private val defaultTextPillificationHelperProvider: CommandParser.MetroFactory
    private val defaultEmojiPickerRendererProvider: DefaultEmojiPickerRenderer.MetroFactory
    private val defaultPickerProvider: VideoCompressor.MetroFactory
    private val factoryProvider7: InstanceFactory<*>
    private val defaultPollContentStateFactoryProvider: DefaultAudioFocus.MetroFactory
    private val profileChangeContentFormatterProvider: DraftImageCommitter.MetroFactory
    private val roomMembershipContentFormatterProvider: SendQueues.MetroFactory
    private val stateContentFormatterProvider: DraftImageCommitter.MetroFactory
    private val defaultTimelineEventFormatterProvider: RootNavStateFlowFactory.MetroFactory
    private val timelineItemContentFactoryProvider: HomePresenter.MetroFactory
    private val defaultMessageSummaryFormatterProvider: DefaultAudioFocus.MetroFactory
    private val creatorProvider: InstanceFactory<*>
    private val defaultEndPollActionProvider: DefaultMigrationStore.MetroFactory
    private val defaultSendPollResponseActionProvider: DefaultMigrationStore.MetroFactory
    private val factoryProvider8: InstanceFactory<*>
    private val providesSyncServiceProvider: VideoCompressor.MetroFactory
    private val defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory
    private val videoCompressionPresetSelectorProvider: VideoCompressionPresetSelector.MetroFactory
    private val saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
    private val providesSeenInvitesStoreProvider: SendQueues.MetroFactory
    private val defaultClearCacheUseCaseProvider: SpacePresenter.MetroFactory
    private val defaultAcceptDeclineInviteViewProvider: DefaultAcceptDeclineInviteView.MetroFactory
    private val defaultJoinRoomProvider: SendQueues.MetroFactory
    private val defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory
    private val acceptDeclineInvitePresenterProvider: RetrofitFactory.MetroFactory
    private val internalLeaveRoomRendererProvider: InternalLeaveRoomRenderer.MetroFactory
    private val defaultStartDMActionProvider: MatrixSessionCache.MetroFactory
    private val factoryProvider9: InstanceFactory<*>
    private val providesRoomMemberDetailsPresenterFactoryProvider: TroubleshootTestSuite.MetroFactory
    private val leaveRoomPresenterProvider: MatrixSessionCache.MetroFactory
    private val defaultSymeVikDistributorProvider: DefaultIntentProvider.MetroFactory
    private val notificationActionIdsProvider: DraftImageCommitter.MetroFactory
    private val defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory
    private val sharedPreferencesSymeVikStoreProvider: IgnoredUsersTest.MetroFactory
    private val defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
    /**
     * This second lateinit block follows the same rule as the first: nothing may read these before
     * assignment. None of them has an initializer, so their place after the val fields does not
     * fix when they are assigned.
     */
    private lateinit var directLogoutPresenterProvider: SendQueues.MetroFactory
    private lateinit var defaultIndicatorServiceProvider: DefaultIndicatorService.MetroFactory
    private lateinit var defaultDeclineAndBlockEntryPointProvider: DefaultDeclineAndBlockEntryPoint.MetroFactory
    private lateinit var defaultDirectLogoutViewProvider: DefaultDirectLogoutView.MetroFactory
    private lateinit var defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory
    /**
     * This factory type is nested in LockScreenConfigBindingContainer, which is imported from the
     * lockscreen feature, rather than being a class-level MetroFactory.
     */
    private lateinit var providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
    private lateinit var preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
    private lateinit var defaultForwardEntryPointProvider: DefaultForwardEntryPoint.MetroFactory
    private lateinit var defaultCreatePollEntryPointProvider: DefaultCreatePollEntryPoint.MetroFactory
    /**
     * DefaultRoomGraphFactory is not imported, so it resolves from io.element.android.x.di. Moving
     * this file to another package would break that reference.
     */
    private lateinit var defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory
    private lateinit var defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPoint.MetroFactory
    /**
     * This field and defaultSecureBackupSetupEntryPointProvider share the type
     * DefaultSecureBackupEntryPoint.MetroFactory. This one is lateinit and the other is val, so
     * only the other one is guaranteed to be set right after construction.
     */
    private lateinit var defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
    private lateinit var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
    private lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory
}
