/*
 * Builds the provider factories of the space flow graph once per instance, and hands node lookup
 * to the room graph passed in. Each field holds one factory object. Its inputs are providers
 * reached through roomGraphImpl, its sessionGraphImpl and that graph's appGraphImpl, concrete
 * objects such as the joined room, matrix client or context wrapped in InstanceFactory, or fields
 * assigned earlier. The init block assigns fields in dependency order, calls init5 part way
 * through to assign most lateinit fields, then assigns the rest. Later steps read earlier fields,
 * so both the order of assignments and the place of the init5 call matter.
 */
package io.element.android.x.di

import com.bumble.appyx.core.node.Node
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.x.merged.TransformScopeImpl
import kotlin.reflect.KClass
import io.element.android.x.merged.ComponentRegistry.Builder as ComponentRegistryBuilder
import io.element.android.x.merged.ImageLoader.Builder as ImageLoaderBuilder
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.NotLoggedInFlowNode.MetroFactory as NotLoggedInFlowNodeMetroFactory
import io.element.android.appnav.intent.IntentResolver.MetroFactory as IntentResolverMetroFactory
import io.element.android.appnav.loggedin.LoggedInPresenter.MetroFactory as LoggedInPresenterMetroFactory
import io.element.android.appnav.loggedin.SendQueues.MetroFactory as SendQueuesMetroFactory
import io.element.android.appnav.root.RootNavStateFlowFactory.MetroFactory as RootNavStateFlowFactoryMetroFactory
import io.element.android.appnav.root.RootPresenter.MetroFactory as RootPresenterMetroFactory
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory as MatrixSessionCacheMetroFactory
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint.MetroFactory as DefaultCreateRoomEntryPointMetroFactory
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild.MetroFactory as DefaultIsEnterpriseBuildMetroFactory
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider.MetroFactory as DefaultCustomMapTilerConfigProviderMetroFactory
import io.element.android.features.forward.impl.DefaultForwardEntryPoint.MetroFactory as DefaultForwardEntryPointMetroFactory
import io.element.android.features.home.impl.HomePresenter.MetroFactory as HomePresenterMetroFactory
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter.MetroFactory as RoomListFiltersPresenterMetroFactory
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteMetroFactory
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView.MetroFactory as DefaultAcceptDeclineInviteViewMetroFactory
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint.MetroFactory as DefaultDeclineAndBlockEntryPointMetroFactory
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter.MetroFactory as DefaultInvitePeoplePresenterMetroFactory
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer.MetroFactory as InternalLeaveRoomRendererMetroFactory
import io.element.android.features.location.impl.DefaultLocationService.MetroFactory as DefaultLocationServiceMetroFactory
import io.element.android.features.location.impl.common.permissions.DefaultPermissionsPresenter.Factory.Impl as DefaultPermissionsPresenterFactoryImpl
import io.element.android.features.location.impl.common.userlocation.DefaultUserLocationStateFactory.MetroFactory as DefaultUserLocationStateFactoryMetroFactory
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint.MetroFactory as DefaultLockScreenEntryPointMetroFactory
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory as LockScreenConfigBindingContainerProvidesLockScreenConfigMetroFactory
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter.Factory.Impl as PinUnlockPresenterFactoryImpl
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterMetroFactory
import io.element.android.features.logout.impl.DefaultLogoutUseCase.MetroFactory as DefaultLogoutUseCaseMetroFactory
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView.MetroFactory as DefaultDirectLogoutViewMetroFactory
import io.element.android.features.messages.impl.MessagesPresenter
import io.element.android.features.messages.impl.MessagesPresenter.Factory.Impl as MessagesPresenterFactoryImpl
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter.Factory.Impl as DefaultActionListPresenterFactoryImpl
import io.element.android.features.messages.impl.attachments.video.VideoCompressionPresetSelector.MetroFactory as VideoCompressionPresetSelectorMetroFactory
import io.element.android.features.messages.impl.link.LinkPresenter.MetroFactory as LinkPresenterMetroFactory
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter.MetroFactory as createMessageComposer
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter.Factory.Impl as MessageComposerPresenterFactoryImpl
import io.element.android.features.messages.impl.timeline.TimelinePresenter.Factory.Impl as TimelinePresenterFactoryImpl
import io.element.android.features.messages.impl.timeline.TimelinePresenter.MetroFactory as TimelinePresenterMetroFactory
import io.element.android.features.messages.impl.timeline.factories.TimelineItemsFactory.Creator.Impl as TimelineItemsFactoryCreatorImpl
import io.element.android.features.messages.impl.timeline.factories.event.TimelineItemEventFactory.Creator.Impl as TimelineItemEventFactoryCreatorImpl
import io.element.android.features.messages.impl.voicemessages.composer.DefaultVoiceMessageComposerPresenter.Factory.Impl as DefaultVoiceMessageComposerPresenterFactoryImpl
import io.element.android.features.migration.impl.DefaultMigrationStore.MetroFactory as DefaultMigrationStoreMetroFactory
import io.element.android.features.poll.impl.create.CreatePollPresenter.MetroFactory as CreatePollPresenterMetroFactory
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint.MetroFactory as DefaultCreatePollEntryPointMetroFactory
import io.element.android.features.preferences.impl.DefaultCacheService.MetroFactory as DefaultCacheServiceMetroFactory
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer.MetroFactory as DefaultRoomMemberModerationRendererMetroFactory
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint.MetroFactory as DefaultSecureBackupEntryPointMetroFactory
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.root.SpacePresenter.MetroFactory as SpacePresenterMetroFactory
import io.element.android.features.userprofile.impl.root.UserProfilePresenter.Factory.Impl as UserProfilePresenterFactoryImpl
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer.MetroFactory as DefaultTextFileViewerMetroFactory
import io.element.android.libraries.audio.impl.DefaultAudioFocus.MetroFactory as DefaultAudioFocusMetroFactory
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer.ProvidesClockMetroFactory as DateFormatterBindingContainerProvidesClockMetroFactory
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter.Factory.Impl as DefaultEmojiPickerPresenterFactoryImpl
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer.MetroFactory as DefaultEmojiPickerRendererMetroFactory
import io.element.android.libraries.imagepacks.DraftImageCommitter.MetroFactory as DraftImageCommitterMetroFactory
import io.element.android.libraries.imagepacks.ImagePackUploader.MetroFactory as ImagePackUploaderMetroFactory
import io.element.android.libraries.indicator.impl.DefaultIndicatorService.MetroFactory as DefaultIndicatorServiceMetroFactory
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser.MetroFactory as DefaultPermalinkParserMetroFactory
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper.MetroFactory as DefaultRoomAliasHelperMetroFactory
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory as VideoCompressorMetroFactory
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation.MetroFactory as FileExtensionExtractorWithValidationMetroFactory
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter.Factory.Impl as LibraryPermissionsPresenterFactoryImpl
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory as IgnoredUsersTestMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest.MetroFactory as NotificationTestMetroFactory
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint.MetroFactory as DefaultRoomSelectEntryPointMetroFactory
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserMetroFactory
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite.MetroFactory as TroubleshootTestSuiteMetroFactory
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher.MetroFactory as NoopAnalyticsColdStartWatcherMetroFactory
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider.MetroFactory as DefaultBuildVersionSdkIntProviderMetroFactory
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock.MetroFactory as DefaultSystemClockMetroFactory
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderMetroFactory
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider.MetroFactory as DefaultOAuthRedirectUrlProviderMetroFactory
import io.element.android.x.merged.Retrofit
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
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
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
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter

/**
 * Wires the providers of the space flow graph: presenters, factories and
 * services built from the room, session and app graphs.
 *
 * Part of the Space flow graph implementation: this excerpt holds its provider fields.
 *
 */
internal class SpaceFlowGraphImpl(
    private val roomGraphImpl: RoomGraphImpl,
    private val spaceRoomListInstanceProvider: RustSpaceRoomList,
) : SpaceFlowGraph {
    /**
     * Fields declared as val with no initializer must each be assigned exactly once in the init
     * block, or the class does not compile. The compiler also rejects a direct read in init that
     * comes before the field's assignment, but that check does not reach reads made inside init5.
     */
    private val roomMemberModerationPresenterProvider: MatrixSessionCacheMetroFactory
    private val providesEncryptionServiceProvider: VideoCompressorMetroFactory
    private val defaultRoomMemberModerationRendererProvider: DefaultRoomMemberModerationRendererMetroFactory
    private val providesSessionVerificationServiceProvider: VideoCompressorMetroFactory
    private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
    private val defaultEnterpriseServiceProvider: RetrofitFactoryMetroFactory
    private val defaultTextFileViewerProvider: DefaultTextFileViewerMetroFactory
    private val defaultAudioFocusProvider: DefaultAudioFocusMetroFactory
    private val providesSessionIdProvider: VideoCompressorMetroFactory
    private val providesMatrixMediaLoaderProvider: VideoCompressorMetroFactory
    private val androidFileSizeFormatterProvider: SendQueuesMetroFactory
    private val fileExtensionExtractorWithValidationProvider: FileExtensionExtractorWithValidationMetroFactory
    private val androidLocalMediaFactoryProvider: MatrixSessionCacheMetroFactory
    private val localDateTimeProvider: DefaultIndicatorServiceMetroFactory
    private val defaultDateFormatterDayProvider: RetrofitFactoryMetroFactory
    private val androidStringProvider: DefaultTestPushMetroFactory
    private val defaultDateFormatterProvider: RootPresenterMetroFactory
    private val androidLocalMediaActionsProvider: MatrixSessionCacheMetroFactory
    private val providesRoomListServiceProvider: VideoCompressorMetroFactory
    private val providesSpaceServiceProvider: VideoCompressorMetroFactory
    private val defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPointMetroFactory
    private val defaultSecureBackupSetupEntryPointProvider: DefaultSecureBackupEntryPointMetroFactory
    private val pinUnlockHelperProvider: DefaultLogoutUseCaseMetroFactory
    /**
     * Each factoryProvider field holds an InstanceFactory around one ready-built Factory.Impl
     * object, which is why the field type is star-projected. This one wraps the PinUnlockPresenter
     * factory assembled in init.
     */
    private val factoryProvider: InstanceFactory<*>
    private val defaultCustomMapTilerConfigProvider: DefaultCustomMapTilerConfigProviderMetroFactory
    private val androidLocationActionsProvider: DefaultAudioFocusMetroFactory
    private val factoryProvider2: InstanceFactory<*>
    private val defaultUserLocationStateFactoryProvider: DefaultUserLocationStateFactoryMetroFactory
    private val defaultPermalinkParserProvider: DefaultPermalinkParserMetroFactory
    private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStoreMetroFactory
    private val preferencesCrashDataStoreProvider: DefaultMigrationStoreMetroFactory
    private val defaultRageshakePreferencesPresenterProvider: IntentResolverMetroFactory
    private val defaultAnnouncementServiceProvider: RetrofitFactoryMetroFactory
    private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCaseMetroFactory
    private val noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcherMetroFactory
    private val defaultRoomAliasHelperProvider: DefaultRoomAliasHelperMetroFactory
    private val providesNotificationSettingsServiceProvider: VideoCompressorMetroFactory
    private val providesSessionCoroutineScopeProvider: VideoCompressorMetroFactory
    private val defaultMarkAsFullyReadProvider: SendQueuesMetroFactory
    private val providesSessionPreferencesStoreProvider: CommandParserMetroFactory
    private val defaultMediaOptimizationConfigProvider: DefaultIndicatorServiceMetroFactory
    private val defaultTemporaryUriDeleterProvider: DefaultAudioFocusMetroFactory
    private val androidMediaPreProcessorProvider: NotificationTestMetroFactory
    private val defaultMediaSenderFactoryProvider: IntentResolverMetroFactory
    private val androidPermissionActionsProvider: VideoCompressorMetroFactory
    private val factoryProvider3: InstanceFactory<*>
    private val linkPresenterProvider: LinkPresenterMetroFactory
    private val factoryProvider4: InstanceFactory<*>
    private val defaultGetRecentEmojisProvider: MatrixSessionCacheMetroFactory
    private val customReactionPresenterProvider: RetrofitFactoryMetroFactory
    private val reactionSummaryPresenterProvider: DefaultAudioFocusMetroFactory
    private val defaultSessionEnterpriseServiceProvider: DefaultIsEnterpriseBuildMetroFactory
    private val roomCallStatePresenterProvider: MatrixSessionCacheMetroFactory
    private val factoryProvider5: InstanceFactory<*>
    private val factoryProvider6: InstanceFactory<*>
    /**
     * Wraps the TimelineItemsFactory creator. It must be assigned before factoryProvider8, whose
     * timeline presenter factory takes it as its first argument.
     */
    private val creatorProvider: InstanceFactory<*>

    /**
     * Every lateinit field in this first run is assigned inside init5 rather than directly in
     * init. A val can be assigned only in an initializer or init block, so these must be var, and
     * lateinit lets them keep non-null types. Reading one before init5 has run throws
     * UninitializedPropertyAccessException.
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
    private lateinit var factoryProvider10: InstanceFactory<*>
    private lateinit var factoryProvider11: InstanceFactory<*>
    private lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory
    private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
    private lateinit var matrixUserRepositoryProvider: RetrofitFactory.MetroFactory
    private lateinit var noopExtraDeveloperOptionsRendererProvider: NoopExtraDeveloperOptionsRenderer.MetroFactory
    private lateinit var noopScreenTrackerProvider: NoopScreenTracker.MetroFactory
    private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
    /**
     * These val fields are all assigned in init before init5 is called. init5 reads several of
     * them, among them defaultAppPreferencesStoreProvider,
     * defaultLocalNetworkPermissionAdvisorProvider, saveAccountProviderToHistoryProvider and the
     * three content formatter entries.
     */
    private val verifiedUserSendFailureFactoryProvider: DefaultAudioFocus.MetroFactory
    private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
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
     * These lateinit fields are assigned in init after init5 returns, and init5 reads none of
     * them, so their place after the call does not affect it. Any read before their assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var directLogoutPresenterProvider: SendQueues.MetroFactory
    private lateinit var defaultIndicatorServiceProvider: DefaultIndicatorService.MetroFactory
    private lateinit var defaultDeclineAndBlockEntryPointProvider: DefaultDeclineAndBlockEntryPoint.MetroFactory
    private lateinit var defaultDirectLogoutViewProvider: DefaultDirectLogoutView.MetroFactory
    private lateinit var defaultInviteFriendsUseCaseProvider: DefaultAcceptInvite.MetroFactory
    private lateinit var providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
    private lateinit var preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
    private lateinit var defaultForwardEntryPointProvider: DefaultForwardEntryPoint.MetroFactory
    private lateinit var defaultCreatePollEntryPointProvider: DefaultCreatePollEntryPoint.MetroFactory
    private lateinit var defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory
    private lateinit var defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPoint.MetroFactory
    private lateinit var defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
    private lateinit var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
    private lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory

    /**
     * Runs top to bottom, and each statement passes references to fields assigned above it. Moving
     * an assignment below a statement that reads it either fails to compile or, when the read
     * happens inside init5, hands a null reference to the factory.
     */
    init {
        // The space graph reaches the session and app graphs only through roomGraphImpl, so every
        // dependency here hangs off the room graph given to the constructor. This entry wraps that
        // graph's joined room and is later passed to the messages presenter in factoryProvider5.
        roomMemberModerationPresenterProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(roomGraphImpl.joinedRoomInstance),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
            8,
        )
        // VideoCompressorMetroFactory is built over the session's matrix client ten times in this
        // class, with trailing integers 4, 15, 14, 6, 11, 16, 9, 13, 5 and 17. It is built over
        // the context four times, with 18, 0, 24 and 20, and the entries differ only by that
        // integer. This one feeds the messages presenter, the room member details entry,
        // directLogoutPresenterProvider and defaultIndicatorServiceProvider.
        providesEncryptionServiceProvider = VideoCompressorMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            4,
        )
        // A bare reference to the factory object, not a constructor call, so this entry draws no
        // inputs from the graph. The other bare assignments in init, including those naming an
        // INSTANCE field, work the same way.
        defaultRoomMemberModerationRendererProvider = DefaultRoomMemberModerationRendererMetroFactory
        providesSessionVerificationServiceProvider = VideoCompressorMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            15,
        )
        // Kept in a field so the enterprise-service tree below can pass this one object twice:
        // once beside the base directory and once to LoggedInPresenterMetroFactory.
        providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
        )
        // Built inside out. A RetrofitFactoryMetroFactory over the base and cache directories (11)
        // and a LoggedInPresenterMetroFactory over ten app-level inputs feed a
        // DefaultIndicatorServiceMetroFactory (6), which with the JSON provider feeds the outer
        // RetrofitFactoryMetroFactory (2). Only the outer object is stored, and the inner ones
        // live only inside it. defaultRageshakeFeatureAvailabilityProvider and
        // defaultAccountProviderAccessControlProvider both read it, so both must come after it.
        defaultEnterpriseServiceProvider = RetrofitFactoryMetroFactory(
            DefaultIndicatorServiceMetroFactory(
                RetrofitFactoryMetroFactory(
                    AppBindingContainer.ProvidesBaseDirectoryMetroFactory(
                        InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                    ),
                    providesCacheDirectoryProvider,
                    11,
                ),
                LoggedInPresenterMetroFactory(
                    providesCacheDirectoryProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultUserAgentProvider,
                    VideoCompressorMetroFactory(
                        InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                        18,
                    ),
                    DefaultSystemClockMetroFactory.INSTANCE,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultWorkManagerSchedulerProvider,
                ),
                6,
            ),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultJsonProvider,
            2,
        )
        defaultTextFileViewerProvider = DefaultTextFileViewerMetroFactory
        // Passed later to the voice message composer factory built inside factoryProvider5.
        defaultAudioFocusProvider = DefaultAudioFocusMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            0,
        )
        // Read by providesSessionPreferencesStoreProvider and by
        // timelineItemContentFactoryProvider, so it must be assigned before both.
        providesSessionIdProvider = VideoCompressorMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            14,
        )
        providesMatrixMediaLoaderProvider = VideoCompressorMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            6,
        )
        // DefaultBuildVersionSdkIntProviderMetroFactory is passed as a value, not called. This
        // entry is read by androidLocalMediaFactoryProvider and by two inner factories of
        // timelineItemContentFactoryProvider.
        androidFileSizeFormatterProvider = SendQueuesMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            DefaultBuildVersionSdkIntProviderMetroFactory,
            21,
        )
        fileExtensionExtractorWithValidationProvider = FileExtensionExtractorWithValidationMetroFactory
        // Reads the two fields assigned just above, so it has to follow them. The result is one
        // argument of the message composer factory in factoryProvider7.
        androidLocalMediaFactoryProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            androidFileSizeFormatterProvider,
            fileExtensionExtractorWithValidationProvider,
            15,
        )
        // Built from two singleton clock entries, INSTANCE and `INSTANCE$2`. It feeds the day
        // formatter below and four of the five arguments of defaultDateFormatterProvider directly;
        // the fifth argument, the day formatter, reaches it indirectly.
        localDateTimeProvider = DefaultIndicatorServiceMetroFactory(
            DateFormatterBindingContainerProvidesClockMetroFactory.INSTANCE,
            DateFormatterBindingContainerProvidesClockMetroFactory.`INSTANCE$2`,
            3,
        )
        // Passed both directly to defaultDateFormatterProvider and inside that entry's first inner
        // LoginModePresenterMetroFactory, so the same object appears twice in that tree.
        defaultDateFormatterDayProvider = RetrofitFactoryMetroFactory(
            localDateTimeProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.dateFormattersProvider,
            9,
        )
        // Wraps a resources entry built from the context. The result is one of the most shared
        // fields here: the date formatter, the messages presenter, the slash-command entry, the
        // content formatters, the timeline item content factory, the invite friends entry and
        // init5 all read it.
        androidStringProvider = DefaultTestPushMetroFactory(
            AppBindingContainer.ProvidesResourcesMetroFactory(
                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            ),
            14,
        )
        // Combines five factories. LoginModePresenterMetroFactory (5) takes strings, local time,
        // the app's date formatters and the day formatter. CommandParserMetroFactory (11) takes
        // strings, local time and date formatters. Then come the day formatter itself and two more
        // entries over local time and date formatters (29 and 1). The result is read again by the
        // action list, the timeline item content factory, the item creator and, in init5, the
        // last-message formatter and the push data store.
        defaultDateFormatterProvider = RootPresenterMetroFactory(
            LoginModePresenterMetroFactory(
                androidStringProvider,
                localDateTimeProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.dateFormattersProvider,
                defaultDateFormatterDayProvider,
                5,
            ),
            CommandParserMetroFactory(
                androidStringProvider,
                localDateTimeProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.dateFormattersProvider,
                11,
            ),
            defaultDateFormatterDayProvider,
            DefaultLogoutUseCaseMetroFactory(
                localDateTimeProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.dateFormattersProvider,
                29,
            ),
            DefaultIndicatorServiceMetroFactory(
                localDateTimeProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.dateFormattersProvider,
                1,
            ),
            2,
        )
        androidLocalMediaActionsProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
            14,
        )
        // Read by a DefaultMigrationStoreMetroFactory (11) inside the message composer factory
        // and, in init5, by the room list search data source factory.
        providesRoomListServiceProvider = VideoCompressorMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            11,
        )
        providesSpaceServiceProvider = VideoCompressorMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            16,
        )
        defaultLockScreenEntryPointProvider = DefaultLockScreenEntryPointMetroFactory
        // Takes the `INSTANCE$1` field of the secure backup factory class.
        // defaultSecureBackupEntryPointProvider, near the end of init, takes the INSTANCE field of
        // the same class instead.
        defaultSecureBackupSetupEntryPointProvider = DefaultSecureBackupEntryPointMetroFactory.`INSTANCE$1`
        // Takes the biometric and pin code managers from the app graph. It is assigned before
        // factoryProvider, which passes it as the last input of the pin unlock builder.
        pinUnlockHelperProvider = DefaultLogoutUseCaseMetroFactory(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider,
            9,
        )
        // The pin unlock factory is built eagerly. Its ComponentRegistryBuilder gets the pin code
        // manager, the biometric manager, a DefaultLogoutUseCaseMetroFactory over the session
        // store and session cache (0), the app coroutine scope and pinUnlockHelperProvider. The
        // finished Impl is wrapped in InstanceFactory, so this entry yields that one prebuilt
        // object rather than a new one per request.
        factoryProvider = InstanceFactory(
            PinUnlockPresenterFactoryImpl(
                ComponentRegistryBuilder(
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider,
                    DefaultLogoutUseCaseMetroFactory(
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider,
                        0,
                    ),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider,
                    pinUnlockHelperProvider,
                ),
            ),
        )
        defaultCustomMapTilerConfigProvider = DefaultCustomMapTilerConfigProviderMetroFactory
        androidLocationActionsProvider = DefaultAudioFocusMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            8,
        )
        // The permissions presenter factory here takes no constructor arguments, so this wrapper
        // has no graph inputs.
        factoryProvider2 = InstanceFactory(DefaultPermissionsPresenterFactoryImpl())
        defaultUserLocationStateFactoryProvider = DefaultUserLocationStateFactoryMetroFactory
        // A constructor call taking only an integer, so it builds its own object;
        // defaultPermalinkBuilderProvider later takes the INSTANCE field of the same class
        // instead. Many entries share this parser: the messages presenter, mention spans, text
        // pillification, the message composer, the timeline content and item factories, and
        // init5's latest-event formatter.
        defaultPermalinkParserProvider = DefaultPermalinkParserMetroFactory(0)
        // Depends on defaultEnterpriseServiceProvider and the session store through an inner
        // factory (25). defaultRageshakePreferencesPresenterProvider reads it, and init5 passes
        // that presenter into appDeveloperSettingsPresenterProvider. The chain therefore runs:
        // enterprise service, this entry, preferences presenter, developer settings.
        defaultRageshakeFeatureAvailabilityProvider = DefaultMigrationStoreMetroFactory(
            DefaultLogoutUseCaseMetroFactory(
                defaultEnterpriseServiceProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider,
                25,
            ),
            26,
        )
        preferencesCrashDataStoreProvider = DefaultMigrationStoreMetroFactory(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            27,
        )
        // Takes the app graph's rageshake provider, its own DefaultMigrationStoreMetroFactory over
        // the preferences data store factory (29), and the availability entry above, which
        // therefore must be assigned first.
        defaultRageshakePreferencesPresenterProvider = IntentResolverMetroFactory(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultRageShakeProvider,
            DefaultMigrationStoreMetroFactory(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                29,
            ),
            defaultRageshakeFeatureAvailabilityProvider,
            6,
        )
        // The same store factory is shared by both arguments.
        val announcementStoreFactory = DefaultMigrationStoreMetroFactory(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            1,
        )
        // announcementStoreFactory is a local, not a field, so it exists only inside this entry's
        // tree. The trailing integer on all three calls here is 1.
        defaultAnnouncementServiceProvider = RetrofitFactoryMetroFactory(
            announcementStoreFactory,
            DefaultTestPushMetroFactory(
                announcementStoreFactory,
                1,
            ),
            1,
        )
        defaultAccountProviderAccessControlProvider = DefaultLogoutUseCaseMetroFactory(
            DefaultIsEnterpriseBuildMetroFactory.INSTANCE,
            defaultEnterpriseServiceProvider,
            10,
        )
        noopAnalyticsColdStartWatcherProvider = NoopAnalyticsColdStartWatcherMetroFactory
        defaultRoomAliasHelperProvider = DefaultRoomAliasHelperMetroFactory
        providesNotificationSettingsServiceProvider = VideoCompressorMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            9,
        )
        // Shared by many consumers: the session preferences store, the voice message composer
        // (twice), the messages presenter, the message composer, the timeline presenter and, in
        // init5, the invite people factory.
        providesSessionCoroutineScopeProvider = VideoCompressorMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            13,
        )
        // Passed to both the messages presenter factory and the timeline presenter factory, so
        // both receive this same factory object.
        defaultMarkAsFullyReadProvider = SendQueuesMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
            12,
        )
        // Reads providesSessionIdProvider and providesSessionCoroutineScopeProvider, so it must
        // follow both. It is in turn read by the media optimization config, by the message
        // composer and twice by the timeline presenter factory.
        providesSessionPreferencesStoreProvider = CommandParserMetroFactory(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
            providesSessionIdProvider,
            providesSessionCoroutineScopeProvider,
            12,
        )
        // Feeds defaultMediaSenderFactoryProvider and the message composer factory, so it must
        // precede both.
        defaultMediaOptimizationConfigProvider = DefaultIndicatorServiceMetroFactory(
            providesSessionPreferencesStoreProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
            9,
        )
        defaultTemporaryUriDeleterProvider = DefaultAudioFocusMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            25,
        )
        // Takes six inputs and no trailing integer. These are the context, three inline factories
        // over the context (SendQueues with the SDK entry and 29, SendQueues with the dispatchers
        // and 28, VideoCompressor with 0), the dispatchers, and the URI deleter assigned just
        // above.
        androidMediaPreProcessorProvider = NotificationTestMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            SendQueuesMetroFactory(
                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                DefaultBuildVersionSdkIntProviderMetroFactory,
                29,
            ),
            SendQueuesMetroFactory(
                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                28,
            ),
            VideoCompressorMetroFactory(
                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                0,
            ),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
            defaultTemporaryUriDeleterProvider,
        )
        // Binds the pre-processor and the optimization config to roomGraphImpl's joined room. The
        // voice message composer and the message composer both receive this object.
        defaultMediaSenderFactoryProvider = IntentResolverMetroFactory(
            androidMediaPreProcessorProvider,
            InstanceFactory(roomGraphImpl.joinedRoomInstance),
            defaultMediaOptimizationConfigProvider,
            9,
        )
        androidPermissionActionsProvider = VideoCompressorMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            24,
        )
        // LibraryPermissionsPresenterFactoryImpl gets a NotLoggedInFlowNodeMetroFactory over a
        // DraftImageCommitterMetroFactory (preferences data store, 18) and the permission actions
        // entry above. The wrapped Impl is passed to the voice message composer, the message
        // composer and, from init5, localNetworkPermissionGateProvider.
        factoryProvider3 = InstanceFactory(
            LibraryPermissionsPresenterFactoryImpl(
                NotLoggedInFlowNodeMetroFactory(
                    DraftImageCommitterMetroFactory(
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                        18,
                    ),
                    androidPermissionActionsProvider,
                ),
            ),
        )
        linkPresenterProvider = LinkPresenterMetroFactory(0)
        // NotLoggedInFlowNodeMetroFactory is used again here with other inputs: the emojibase
        // provider and the dispatchers. customReactionPresenterProvider and the message composer
        // factory read the wrapped emoji picker factory.
        factoryProvider4 = InstanceFactory(
            DefaultEmojiPickerPresenterFactoryImpl(
                NotLoggedInFlowNodeMetroFactory(
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultEmojibaseProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                ),
            ),
        )
        // Read by the custom reaction presenter and by the action list factory in
        // factoryProvider6.
        defaultGetRecentEmojisProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultEmojibaseProvider,
            12,
        )
        // Combines factoryProvider4 and defaultGetRecentEmojisProvider, so both must be assigned
        // first. The result goes into the messages presenter.
        customReactionPresenterProvider = RetrofitFactoryMetroFactory(
            factoryProvider4,
            defaultGetRecentEmojisProvider,
            6,
        )
        // Uses roomGraphImpl's baseRoomInstance, not joinedRoomInstance.
        // verifiedUserSendFailureFactoryProvider and the action list also take the base room.
        reactionSummaryPresenterProvider = DefaultAudioFocusMetroFactory(
            InstanceFactory(roomGraphImpl.baseRoomInstance),
            13,
        )
        // A singleton read by the room call state entry, the start DM action and the user profile
        // factory.
        defaultSessionEnterpriseServiceProvider = DefaultIsEnterpriseBuildMetroFactory.`INSTANCE$1`
        // Shared by the messages presenter and timeline presenter factories.
        roomCallStatePresenterProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(roomGraphImpl.joinedRoomInstance),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultCurrentCallServiceProvider,
            defaultSessionEnterpriseServiceProvider,
            7,
        )
        // MessagesPresenter.MetroFactory takes 23 positional arguments. In order: the joined room;
        // an InstanceFactory around a voice message composer factory built from eight inputs,
        // among them the media sender factory and factoryProvider3; timeline protection; a
        // SendQueues entry over the room and the encryption entry (10); the link, custom reaction
        // and reaction summary entries; an IntentResolver entry over the base room; call state;
        // member moderation; twelve further app-, room- and session-level inputs; and finally the
        // session scope. Arguments are matched by position.
        factoryProvider5 = InstanceFactory(
            MessagesPresenterFactoryImpl(
                MessagesPresenter.MetroFactory(
                    InstanceFactory(roomGraphImpl.joinedRoomInstance),
                    InstanceFactory(
                        DefaultVoiceMessageComposerPresenterFactoryImpl(
                            TransformScopeImpl(
                                providesSessionCoroutineScopeProvider,
                                roomGraphImpl.defaultVoiceRecorderProvider,
                                roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                                defaultAudioFocusProvider,
                                defaultMediaSenderFactoryProvider,
                                DefaultLogoutUseCaseMetroFactory(
                                    roomGraphImpl.defaultMediaPlayerProvider,
                                    providesSessionCoroutineScopeProvider,
                                    16,
                                ),
                                roomGraphImpl.defaultMessageComposerContextProvider,
                                factoryProvider3,
                            ),
                        ),
                    ),
                    roomGraphImpl.timelineProtectionPresenterProvider,
                    SendQueuesMetroFactory(
                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                        providesEncryptionServiceProvider,
                        10,
                    ),
                    linkPresenterProvider,
                    customReactionPresenterProvider,
                    reactionSummaryPresenterProvider,
                    IntentResolverMetroFactory(
                        InstanceFactory(roomGraphImpl.baseRoomInstance),
                        RetrofitFactoryMetroFactory(
                            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                            DefaultIndicatorServiceMetroFactory(
                                androidStringProvider,
                                defaultPermalinkParserProvider,
                                4,
                            ),
                            4,
                        ),
                        roomGraphImpl.defaultPinnedEventsTimelineProvider,
                        3,
                    ),
                    roomCallStatePresenterProvider,
                    roomMemberModerationPresenterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
                    roomGraphImpl.defaultHtmlConverterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
                    defaultPermalinkParserProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                    providesEncryptionServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    SendQueuesMetroFactory(
                        InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                        22,
                    ),
                    defaultMarkAsFullyReadProvider,
                    roomGraphImpl.sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                    providesSessionCoroutineScopeProvider,
                ),
            ),
        )
        // Uses the base room. Read by the action list factory and by a SendQueues entry (11)
        // inside the timeline presenter factory.
        verifiedUserSendFailureFactoryProvider = DefaultAudioFocusMetroFactory(
            InstanceFactory(roomGraphImpl.baseRoomInstance),
            10,
        )
        // Takes build meta and the preferences data store factory. Read by the action list, the
        // slash-command entry (twice), saveAccountProviderToHistoryProvider and init5's developer
        // settings entry.
        defaultAppPreferencesStoreProvider = DefaultIndicatorServiceMetroFactory(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            13,
        )
        // The action list factory wraps a Retrofit entry over six inputs, each assigned above: the
        // app preferences store, the base room, the send-failure entry, the date formatter,
        // feature flags and recent emojis.
        factoryProvider6 = InstanceFactory(
            DefaultActionListPresenterFactoryImpl(
                Retrofit(
                    defaultAppPreferencesStoreProvider,
                    InstanceFactory(roomGraphImpl.baseRoomInstance),
                    verifiedUserSendFailureFactoryProvider,
                    defaultDateFormatterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    defaultGetRecentEmojisProvider,
                ),
            ),
        )
        defaultLocationServiceProvider = DefaultLocationServiceMetroFactory
        // Takes six inputs: a CommandParser entry (0) and an ImagePackUploader entry over the
        // client and joined room (2), each also taking the strings entry, then strings, app
        // preferences, feature flags and a VideoCompressor over the client (5). The message
        // composer receives this entry twice, directly and inside a
        // DefaultMigrationStoreMetroFactory (12).
        defaultSlashCommandServiceProvider = NotificationTestMetroFactory(
            CommandParserMetroFactory(
                defaultAppPreferencesStoreProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                androidStringProvider,
                0,
            ),
            ImagePackUploaderMetroFactory(
                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                InstanceFactory(roomGraphImpl.joinedRoomInstance),
                androidStringProvider,
                2,
            ),
            androidStringProvider,
            defaultAppPreferencesStoreProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
            VideoCompressorMetroFactory(
                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                5,
            ),
        )
        // Takes the INSTANCE field rather than constructing an object. Read by text pillification,
        // the message composer and defaultInviteFriendsUseCaseProvider.
        defaultPermalinkBuilderProvider = DefaultPermalinkParserMetroFactory.INSTANCE
        // Built from two room-level caches taken from roomGraphImpl.
        defaultMentionSpanFormatterProvider = DefaultIndicatorServiceMetroFactory(
            roomGraphImpl.roomMemberProfilesCacheProvider,
            roomGraphImpl.roomNamesCacheProvider,
            19,
        )
        // Needs the parser, the formatter above and the session graph's theme provider. Read by
        // text pillification and by the message composer.
        mentionSpanProvider = IntentResolverMetroFactory(
            defaultPermalinkParserProvider,
            defaultMentionSpanFormatterProvider,
            roomGraphImpl.sessionGraphImpl.mentionSpanThemeProvider,
            15,
        )
        // Combines mentionSpanProvider with both permalink entries. Read by the message composer
        // and by the inner content factory of timelineItemContentFactoryProvider.
        defaultTextPillificationHelperProvider = CommandParserMetroFactory(
            mentionSpanProvider,
            defaultPermalinkParserProvider,
            defaultPermalinkBuilderProvider,
            5,
        )
        defaultEmojiPickerRendererProvider = DefaultEmojiPickerRendererMetroFactory
        defaultPickerProvider = VideoCompressorMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            20,
        )
        // createMessageComposer is the import alias of MessageComposerPresenter.MetroFactory. It
        // takes 28 positional arguments, mixing fields assigned above with inline factories. The
        // fields include the session scope, picker, preferences store, local media, media sender,
        // permalink entries, factoryProvider3, mention and pillification entries, slash commands
        // and factoryProvider4. The inline factories include DefaultMigrationStoreMetroFactory
        // over the room list service (11) and over slash commands (12). That is why so many
        // earlier fields must already be set.
        factoryProvider7 = InstanceFactory(
            MessageComposerPresenterFactoryImpl(
                createMessageComposer(
                    providesSessionCoroutineScopeProvider,
                    InstanceFactory(roomGraphImpl.joinedRoomInstance),
                    defaultPickerProvider,
                    providesSessionPreferencesStoreProvider,
                    androidLocalMediaFactoryProvider,
                    defaultMediaSenderFactoryProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                    defaultLocationServiceProvider,
                    roomGraphImpl.defaultMessageComposerContextProvider,
                    DefaultMigrationStoreMetroFactory(
                        providesRoomListServiceProvider,
                        11,
                    ),
                    defaultPermalinkParserProvider,
                    defaultPermalinkBuilderProvider,
                    factoryProvider3,
                    DefaultTestPushMetroFactory(
                        DefaultAudioFocusMetroFactory(
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                            12,
                        ),
                        4,
                    ),
                    mentionSpanProvider,
                    defaultTextPillificationHelperProvider,
                    DefaultMigrationStoreMetroFactory(
                        defaultSlashCommandServiceProvider,
                        12,
                    ),
                    defaultMediaOptimizationConfigProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationConversationServiceProvider,
                    defaultSlashCommandServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    roomGraphImpl.providesContentScannerServiceProvider,
                    roomGraphImpl.defaultEventContentValidationCacheProvider,
                    factoryProvider4,
                    defaultEmojiPickerRendererProvider,
                    TroubleshootTestSuiteMetroFactory(
                        InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.draftImageBindingsStoreProvider,
                        DefaultOAuthRedirectUrlProviderMetroFactory(
                            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                            4,
                        ),
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.draftImageCommitterProvider,
                        3,
                    ),
                    IntentResolverMetroFactory(
                        roomGraphImpl.sessionGraphImpl.imagePackLibraryProvider,
                        ImagePackUploaderMetroFactory(
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
                            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                            0,
                        ),
                        roomGraphImpl.sessionGraphImpl.packMediaConsentProvider,
                        2,
                    ),
                ),
            ),
        )
        // Read by timelineItemContentFactoryProvider through a DefaultMigrationStoreMetroFactory
        // (14).
        defaultPollContentStateFactoryProvider = DefaultAudioFocusMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            16,
        )
        // This entry and the next two formatter entries all take the strings entry. Each is read
        // by defaultTimelineEventFormatterProvider and again in init5 by the room latest-event
        // formatter.
        profileChangeContentFormatterProvider = DraftImageCommitterMetroFactory(
            androidStringProvider,
            8,
        )
        roomMembershipContentFormatterProvider = SendQueuesMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            androidStringProvider,
            23,
        )
        stateContentFormatterProvider = DraftImageCommitterMetroFactory(
            androidStringProvider,
            9,
        )
        // Takes strings, build meta and the three formatters just assigned, so it must follow
        // them.
        defaultTimelineEventFormatterProvider = RootNavStateFlowFactoryMetroFactory(
            androidStringProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
            roomMembershipContentFormatterProvider,
            profileChangeContentFormatterProvider,
            stateContentFormatterProvider,
            4,
        )
        // HomePresenterMetroFactory gets nine inputs. First come an inner factory over the size
        // formatter, extension extractor, HTML converter, permalink parser and pillification
        // helper (2), and another over the size formatter and extractor (15). Next are the poll
        // state entry, wrapped once (14), and the timeline event formatter, wrapped by three
        // separate DefaultMigrationStoreMetroFactory objects that differ only in 16, 15 and 17.
        // Last come the session id, date formatter and strings.
        timelineItemContentFactoryProvider = HomePresenterMetroFactory(
            RootNavStateFlowFactoryMetroFactory(
                androidFileSizeFormatterProvider,
                fileExtensionExtractorWithValidationProvider,
                roomGraphImpl.defaultHtmlConverterProvider,
                defaultPermalinkParserProvider,
                defaultTextPillificationHelperProvider,
                2,
            ),
            DefaultLogoutUseCaseMetroFactory(
                androidFileSizeFormatterProvider,
                fileExtensionExtractorWithValidationProvider,
                15,
            ),
            DefaultMigrationStoreMetroFactory(
                defaultPollContentStateFactoryProvider,
                14,
            ),
            DefaultMigrationStoreMetroFactory(
                defaultTimelineEventFormatterProvider,
                16,
            ),
            DefaultMigrationStoreMetroFactory(
                defaultTimelineEventFormatterProvider,
                15,
            ),
            DefaultMigrationStoreMetroFactory(
                defaultTimelineEventFormatterProvider,
                17,
            ),
            providesSessionIdProvider,
            defaultDateFormatterProvider,
            androidStringProvider,
        )
        // Read by the item event creator below.
        defaultMessageSummaryFormatterProvider = DefaultAudioFocusMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            14,
        )
        // Nests three levels. An event-factory creator is built over the content factory, the
        // matrix client, the date formatter, the permalink parser and the summary formatter, then
        // wrapped in InstanceFactory. It goes to ImageLoaderBuilder together with the dispatchers,
        // a DefaultTestPush entry over the date formatter and the room's timeline item grouper.
        // That builder becomes the argument of the items creator.
        creatorProvider = InstanceFactory(
            TimelineItemsFactoryCreatorImpl(
                ImageLoaderBuilder(
                    InstanceFactory(
                        TimelineItemEventFactoryCreatorImpl(
                            DefaultInvitePeoplePresenterMetroFactory(
                                timelineItemContentFactoryProvider,
                                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                                defaultDateFormatterProvider,
                                defaultPermalinkParserProvider,
                                defaultMessageSummaryFormatterProvider,
                            ),
                        ),
                    ),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    DefaultTestPushMetroFactory(
                        DefaultMigrationStoreMetroFactory(
                            defaultDateFormatterProvider,
                            18,
                        ),
                        6,
                    ),
                    roomGraphImpl.timelineItemGrouperProvider,
                ),
            ),
        )
        // This entry and the next both take only the analytics service and differ by 22 and 23.
        // The timeline presenter receives defaultSendPollResponseActionProvider before
        // defaultEndPollActionProvider.
        defaultEndPollActionProvider = DefaultMigrationStoreMetroFactory(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
            22,
        )
        defaultSendPollResponseActionProvider = DefaultMigrationStoreMetroFactory(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
            23,
        )
        // TimelinePresenterMetroFactory takes 17 positional inputs, starting with creatorProvider.
        // It reuses entries also given to the messages presenter, such as call state,
        // mark-as-read, timeline protection, live location and session scope, and adds two
        // SendQueues entries over the joined room (11 and 13).
        factoryProvider8 = InstanceFactory(
            TimelinePresenterFactoryImpl(
                TimelinePresenterMetroFactory(
                    creatorProvider,
                    InstanceFactory(roomGraphImpl.joinedRoomInstance),
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    providesSessionCoroutineScopeProvider,
                    DefaultLogoutUseCaseMetroFactory(
                        roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                        roomGraphImpl.defaultMediaPlayerProvider,
                        17,
                    ),
                    defaultSendPollResponseActionProvider,
                    defaultEndPollActionProvider,
                    providesSessionPreferencesStoreProvider,
                    SendQueuesMetroFactory(
                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                        verifiedUserSendFailureFactoryProvider,
                        11,
                    ),
                    SendQueuesMetroFactory(
                        InstanceFactory(roomGraphImpl.joinedRoomInstance),
                        providesSessionPreferencesStoreProvider,
                        13,
                    ),
                    roomCallStatePresenterProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                    roomGraphImpl.sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                    defaultMarkAsFullyReadProvider,
                    roomGraphImpl.timelineProtectionPresenterProvider,
                    roomGraphImpl.sessionGraphImpl.retainedRoomTimelinesProvider,
                ),
            ),
        )
        providesSyncServiceProvider = VideoCompressorMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            17,
        )
        // Built from an inline RoomListFiltersPresenterMetroFactory (1), the app permission state
        // and the SDK version entry. init5 reads it to build localNetworkPermissionGateProvider.
        defaultLocalNetworkPermissionAdvisorProvider = IntentResolverMetroFactory(
            RoomListFiltersPresenterMetroFactory(1),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider,
            DefaultBuildVersionSdkIntProviderMetroFactory,
            11,
        )
        videoCompressionPresetSelectorProvider = VideoCompressionPresetSelectorMetroFactory
        // Needs defaultAppPreferencesStoreProvider, so it follows it. init5 passes it into
        // loginModePresenterProvider.
        saveAccountProviderToHistoryProvider = DefaultLogoutUseCaseMetroFactory(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
            defaultAppPreferencesStoreProvider,
            11,
        )
        // Takes two inputs and no trailing integer. The clear-cache, decline-invite and
        // accept-invite entries all read it, so it precedes them.
        providesSeenInvitesStoreProvider = SendQueuesMetroFactory(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultSeenInvitesStoreFactoryProvider,
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
        )
        // Takes eight inputs: mostly app-graph providers, plus the context, the client and the
        // seen-invites entry above.
        defaultClearCacheUseCaseProvider = SpacePresenterMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultCacheServiceProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesOkHttpClientProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
            providesSeenInvitesStoreProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultActiveRoomsHolderProvider,
        )
        defaultAcceptDeclineInviteViewProvider = DefaultAcceptDeclineInviteViewMetroFactory
        // Used inside the inner DefaultAcceptInviteMetroFactory of
        // acceptDeclineInvitePresenterProvider.
        defaultJoinRoomProvider = SendQueuesMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
            26,
        )
        // Second input of acceptDeclineInvitePresenterProvider below. It shares the notification
        // drawer manager and the seen-invites entry with the accept entry built there.
        defaultDeclineInviteProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider,
            providesSeenInvitesStoreProvider,
            1,
        )
        // Pairs an inline accept entry (client, join room, notification drawer, seen invites, 0)
        // with the decline entry above, so both of those fields must be set first.
        acceptDeclineInvitePresenterProvider = RetrofitFactoryMetroFactory(
            DefaultAcceptInviteMetroFactory(
                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                defaultJoinRoomProvider,
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider,
                providesSeenInvitesStoreProvider,
                0,
            ),
            defaultDeclineInviteProvider,
            3,
        )
        internalLeaveRoomRendererProvider = InternalLeaveRoomRendererMetroFactory
        // Read by the user profile factory in factoryProvider9.
        defaultStartDMActionProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
            defaultSessionEnterpriseServiceProvider,
            9,
        )
        // The user profile factory takes a CreatePollPresenterMetroFactory over the start DM
        // action, the session enterprise singleton and the client.
        factoryProvider9 = InstanceFactory(
            UserProfilePresenterFactoryImpl(
                CreatePollPresenterMetroFactory(
                    defaultStartDMActionProvider,
                    defaultSessionEnterpriseServiceProvider,
                    InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
                ),
            ),
        )
        // Wraps factoryProvider9 in a DraftImageCommitterMetroFactory (3) and adds the joined
        // room, the encryption entry and the clipboard helper, so it must follow factoryProvider9.
        providesRoomMemberDetailsPresenterFactoryProvider = TroubleshootTestSuiteMetroFactory(
            InstanceFactory(roomGraphImpl.joinedRoomInstance),
            DraftImageCommitterMetroFactory(
                factoryProvider9,
                3,
            ),
            providesEncryptionServiceProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
            5,
        )
        leaveRoomPresenterProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultNotificationConversationServiceProvider,
            2,
        )
        defaultSymeVikDistributorProvider = DefaultIntentProviderMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            3,
        )
        notificationActionIdsProvider = DraftImageCommitterMetroFactory(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
            22,
        )
        // Read by init5, which builds two locals over it with 28 and 29 before combining them
        // (16).
        defaultIsPlayServiceAvailableProvider = DefaultIntentProviderMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            2,
        )
        // Read by init5, together with defaultPushClientSecretProvider, to build
        // defaultSymeVikPushConfigProvider.
        sharedPreferencesSymeVikStoreProvider = IgnoredUsersTestMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSharedPreferencesProvider,
            6,
        )
        // Read twice by init5: for the push config entry and for the pusher subscriber. It is the
        // last field init5 reads that is assigned before the call.
        defaultPushClientSecretProvider = DefaultTestPushMetroFactory(
            DefaultOAuthRedirectUrlProviderMetroFactory(
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                3,
            ),
            13,
        )
        // Must run after every field it reads has been assigned, from
        // providesSessionCoroutineScopeProvider and factoryProvider3 up to the two push entries
        // just above. The compiler does not check reads made from a called method, so moving the
        // call earlier would hand those factories null references instead of failing to compile.
        init5()
        // From here on, the remaining lateinit fields are assigned, and init5 reads none of them.
        directLogoutPresenterProvider = SendQueuesMetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            providesEncryptionServiceProvider,
            8,
        )
        // Combines the session verification and encryption entries assigned at the start of init.
        defaultIndicatorServiceProvider = DefaultIndicatorServiceMetroFactory(
            providesSessionVerificationServiceProvider,
            providesEncryptionServiceProvider,
            0,
        )
        defaultDeclineAndBlockEntryPointProvider = DefaultDeclineAndBlockEntryPointMetroFactory
        defaultDirectLogoutViewProvider = DefaultDirectLogoutViewMetroFactory
        // Takes four inputs and no trailing integer: strings, the client, build meta and the
        // permalink builder.
        defaultInviteFriendsUseCaseProvider = DefaultAcceptInviteMetroFactory(
            androidStringProvider,
            InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance),
            roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
            defaultPermalinkBuilderProvider,
        )
        // Assigned before preferencesLockScreenStoreProvider, which takes it as its second input.
        providesLockScreenConfigProvider = LockScreenConfigBindingContainerProvidesLockScreenConfigMetroFactory.INSTANCE
        preferencesLockScreenStoreProvider = DefaultLogoutUseCaseMetroFactory(
            roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            providesLockScreenConfigProvider,
            8,
        )
        defaultForwardEntryPointProvider = DefaultForwardEntryPointMetroFactory
        defaultCreatePollEntryPointProvider = DefaultCreatePollEntryPointMetroFactory
        // The only entry here that wraps a whole graph object, the session graph, in
        // InstanceFactory rather than a single instance or provider.
        defaultRoomGraphFactoryProvider = DefaultRoomGraphFactory.MetroFactory(
            InstanceFactory(roomGraphImpl.sessionGraphImpl),
        )
        defaultRoomSelectEntryPointProvider = DefaultRoomSelectEntryPointMetroFactory
        defaultSecureBackupEntryPointProvider = DefaultSecureBackupEntryPointMetroFactory.INSTANCE
        defaultCreateRoomEntryPointProvider = DefaultCreateRoomEntryPointMetroFactory
        defaultPreferencesEntryPointProvider = DefaultCacheServiceMetroFactory.`INSTANCE$1`
    }

    /**
     * Continues init's assignments inside a method. Each needed field is copied into a local
     * through this@SpaceFlowGraphImpl, and the locals are passed to factory constructors. A local
     * holds the same reference as its field, so the result is as if the field were passed. Fields
     * assigned here and read later in the same method, such as localNetworkPermissionGateProvider
     * and defaultRoomLatestEventFormatterProvider, are read back only after their assignment.
     */
    private fun init5() {
        val defaultPushClientSecretProvider1 =
                this@SpaceFlowGraphImpl.defaultPushClientSecretProvider
        val sharedPreferencesSymeVikStoreProvider1 =
                this@SpaceFlowGraphImpl.sharedPreferencesSymeVikStoreProvider
        // Combines the push client secret entry with the shared preferences store entry (16).
        this.defaultSymeVikPushConfigProvider =
                DefaultIndicatorService.MetroFactory(defaultPushClientSecretProvider1,
                        sharedPreferencesSymeVikStoreProvider1, 16)
        val roomGraphImpl = this@SpaceFlowGraphImpl.roomGraphImpl
        val providesBuildMetaProvider = roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
        val defaultUserPushStoreFactoryProvider =
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultUserPushStoreFactoryProvider
        // Reuses the same push client secret local as the push config entry, alongside build meta
        // and the user push store factory (13).
        this.defaultPusherSubscriberProvider = CommandParser.MetroFactory(providesBuildMetaProvider,
                        defaultPushClientSecretProvider1, defaultUserPushStoreFactoryProvider, 13)
        val providesSharedPreferencesProvider =
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesSharedPreferencesProvider
        this.sharedPreferencesFirebaseStoreProvider =
                DefaultOAuthRedirectUrlProvider.MetroFactory(providesSharedPreferencesProvider, 1)
        val defaultIsPlayServiceAvailableProvider1 =
                this@SpaceFlowGraphImpl.defaultIsPlayServiceAvailableProvider
        // This local and the next are entries of the same factory class over the same provider,
        // differing only in 28 and 29. Both feed the RetrofitFactory.MetroFactory assigned next
        // (16).
        val firebaseStoreProvider =
                DraftImageCommitter.MetroFactory(defaultIsPlayServiceAvailableProvider1, 28)
        val firebaseTokenProvider =
                DraftImageCommitter.MetroFactory(defaultIsPlayServiceAvailableProvider1, 29)
        this.defaultRotateFirebaseSessionProvider = RetrofitFactory.MetroFactory(firebaseStoreProvider,
                        firebaseTokenProvider, 16)
        // A singleton with no inputs.
        this.noopScreenTrackerProvider = NoopScreenTracker.MetroFactory.INSTANCE
        val contextInstance =
                InstanceFactory(roomGraphImpl.sessionGraphImpl.appGraphImpl.contextInstance)
        val defaultActiveCallManagerProvider =
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultActiveCallManagerProvider
        // Pairs a fresh InstanceFactory around the context with the app's active call manager (1).
        this.defaultElementCallEntryPointProvider = SendQueues.MetroFactory(contextInstance,
                        defaultActiveCallManagerProvider, 1)
        // These entry-point fields take factory objects directly, with no graph inputs.
        this.defaultKnockRequestsListEntryPointProvider = DefaultKnockRequestsListEntryPoint.MetroFactory
        this.defaultMessagesEntryPointProvider = DefaultMessagesEntryPoint.MetroFactory
        this.defaultReportRoomEntryPointProvider = DefaultReportRoomEntryPoint.MetroFactory
        this.defaultChangeRoomMemberRolesEntyPointProvider =
                DefaultChangeRoomMemberRolesEntyPoint.MetroFactory
        this.defaultRolesAndPermissionsEntryPointProvider =
                DefaultRolesAndPermissionsEntryPoint.MetroFactory
        this.defaultRoomDetailsEditEntryPointProvider = DefaultRoomDetailsEditEntryPoint.MetroFactory
        this.defaultSecurityAndPrivacyEntryPointProvider = DefaultSecurityAndPrivacyEntryPoint.MetroFactory
        this.defaultOutgoingVerificationEntryPointProvider = DefaultOutgoingVerificationEntryPoint.MetroFactory
        this.defaultMediaViewerEntryPointProvider = DefaultMediaViewerEntryPoint.MetroFactory
        val defaultLocalNetworkPermissionAdvisorProvider1 =
                this@SpaceFlowGraphImpl.defaultLocalNetworkPermissionAdvisorProvider
        // Set in init before this method is called. Passed with the advisor entry into
        // localNetworkPermissionGateProvider.
        val factoryProvider3 = this@SpaceFlowGraphImpl.factoryProvider3!!
        this.localNetworkPermissionGateProvider =
                DefaultLogoutUseCase.MetroFactory(defaultLocalNetworkPermissionAdvisorProvider1,
                        factoryProvider3, 12)
        val defaultOAuthActionFlowProvider =
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider
        val rustMatrixAuthenticationServiceProvider =
                roomGraphImpl.sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider
        // Read back from the field assigned just above, so that assignment must stay before this
        // read.
        val localNetworkPermissionGateProvider1 =
                this@SpaceFlowGraphImpl.localNetworkPermissionGateProvider
        val saveAccountProviderToHistoryProvider1 =
                this@SpaceFlowGraphImpl.saveAccountProviderToHistoryProvider
        // LoginModePresenter.MetroFactory here takes defaultOAuthActionFlowProvider,
        // rustMatrixAuthenticationServiceProvider, the permission gate and the account-history
        // entry (0). The same class is used again with other inputs for developer settings (3) and
        // the push data store (9).
        this.loginModePresenterProvider = LoginModePresenter.MetroFactory(defaultOAuthActionFlowProvider,
                        rustMatrixAuthenticationServiceProvider, localNetworkPermissionGateProvider1,
                        saveAccountProviderToHistoryProvider1, 0)
        // Two separate InstanceFactory wrappers around the same matrix client. The first goes
        // straight into the user repository entry; the second goes into the user profile service
        // entry (7), which is also passed to the repository.
        val matrixClientInstance =
                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance)
        val matrixClientInstance2 =
                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance)
        val userProfileServiceProvider =
                DefaultIntentProvider.MetroFactory(matrixClientInstance2, 7)
        // Combines the client and the user profile service entry (17). The local is kept and
        // reused for the invite people factory rather than reading the field back.
        val matrixUserRepositoryProvider1 = RetrofitFactory.MetroFactory(matrixClientInstance,
                        userProfileServiceProvider, 17)
        this.matrixUserRepositoryProvider = matrixUserRepositoryProvider1
        val providesCoroutineDispatchersProvider =
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val defaultAppErrorStateServiceProvider =
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultAppErrorStateServiceProvider
        val matrixClientInstance3 =
                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance)
        val providesSessionCoroutineScopeProvider1 =
                this@SpaceFlowGraphImpl.providesSessionCoroutineScopeProvider
        // Takes five inputs and no trailing integer: the user repository, dispatchers, session
        // scope, app error state service and a third wrapper around the matrix client. The result
        // is wrapped in DefaultInvitePeoplePresenter.Factory.Impl and then in InstanceFactory.
        val defaultInvitePeoplePresenterFactory =
                DefaultInvitePeoplePresenter.MetroFactory(matrixUserRepositoryProvider1,
                        providesCoroutineDispatchersProvider, providesSessionCoroutineScopeProvider1,
                        defaultAppErrorStateServiceProvider, matrixClientInstance3)
        this.factoryProvider10 =
                InstanceFactory(DefaultInvitePeoplePresenter.Factory.Impl(defaultInvitePeoplePresenterFactory))
        this.defaultInvitePeopleRendererProvider = DefaultInvitePeopleRenderer.MetroFactory
        this.noopExtraDeveloperOptionsRendererProvider = NoopExtraDeveloperOptionsRenderer.MetroFactory
        val defaultFeatureFlagServiceProvider =
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider
        val providesBuildMetaProvider2 = roomGraphImpl.sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
        val defaultRageshakePreferencesPresenterProvider1 =
                this@SpaceFlowGraphImpl.defaultRageshakePreferencesPresenterProvider
        val defaultAppPreferencesStoreProvider1 =
                this@SpaceFlowGraphImpl.defaultAppPreferencesStoreProvider
        // Combines feature flags, the rageshake preferences presenter and the app preferences
        // store from init, plus build meta (3).
        this.appDeveloperSettingsPresenterProvider = LoginModePresenter.MetroFactory(defaultFeatureFlagServiceProvider,
                        defaultRageshakePreferencesPresenterProvider1, defaultAppPreferencesStoreProvider1,
                        providesBuildMetaProvider2, 3)
        val matrixClientInstance4 =
                InstanceFactory(roomGraphImpl.sessionGraphImpl.matrixClientInstance)
        val androidStringProvider1 = this@SpaceFlowGraphImpl.androidStringProvider
        // A local formatter over a fourth client wrapper and the strings entry (24). It is passed
        // only into the latest-event formatter below.
        val joinedRoomLoadedFlagContentFormatterProvider =
                SendQueues.MetroFactory(matrixClientInstance4, androidStringProvider1, 24)
        val androidStringProvider2 = this@SpaceFlowGraphImpl.androidStringProvider
        val roomMembershipContentFormatterProvider1 =
                this@SpaceFlowGraphImpl.roomMembershipContentFormatterProvider
        val profileChangeContentFormatterProvider1 =
                this@SpaceFlowGraphImpl.profileChangeContentFormatterProvider
        val stateContentFormatterProvider1 =
                this@SpaceFlowGraphImpl.stateContentFormatterProvider
        val defaultPermalinkParserProvider1 = this@SpaceFlowGraphImpl.defaultPermalinkParserProvider
        // Takes six inputs and no trailing integer: strings, the three content formatters from
        // init, the local formatter above and the permalink parser.
        this.defaultRoomLatestEventFormatterProvider = NotificationTest.MetroFactory(androidStringProvider2,
                        roomMembershipContentFormatterProvider1, profileChangeContentFormatterProvider1,
                        stateContentFormatterProvider1, joinedRoomLoadedFlagContentFormatterProvider,
                        defaultPermalinkParserProvider1)
        val providesCoroutineDispatchersProvider2 =
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        // Read back from the field just assigned, so it must follow that assignment.
        val defaultRoomLatestEventFormatterProvider1 =
                this@SpaceFlowGraphImpl.defaultRoomLatestEventFormatterProvider
        val defaultDateFormatterProvider1 = this@SpaceFlowGraphImpl.defaultDateFormatterProvider
        // Combines the date formatter and the latest-event formatter (4). Used only as the third
        // input of the search data source factory.
        val defaultRoomListLastMessageFormatterProvider =
                DefaultLogoutUseCase.MetroFactory(defaultDateFormatterProvider1,
                        defaultRoomLatestEventFormatterProvider1, 4)
        val providesRoomListServiceProvider1 =
                this@SpaceFlowGraphImpl.providesRoomListServiceProvider
        // FtueFlowNode.MetroFactory here takes the room list service, the dispatchers and the
        // last-message formatter. The result is wrapped in RoomListSearchDataSource.Factory.Impl
        // and then in InstanceFactory for factoryProvider11.
        val roomListSearchDataSourceFactory = FtueFlowNode.MetroFactory(providesRoomListServiceProvider1,
                        providesCoroutineDispatchersProvider2, defaultRoomListLastMessageFormatterProvider)
        this.factoryProvider11 =
                InstanceFactory(RoomListSearchDataSource.Factory.Impl(roomListSearchDataSourceFactory))
        val providesPushDatabaseProvider =
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesPushDatabaseProvider
        val providesCoroutineDispatchersProvider3 =
                roomGraphImpl.sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val defaultPreferencesDataStoreFactoryProvider =
                roomGraphImpl.sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        val defaultDateFormatterProvider2 = this@SpaceFlowGraphImpl.defaultDateFormatterProvider
        // The last assignment in init5. It takes the push database, the date formatter, the
        // dispatchers and the preferences data store factory (9).
        this.defaultPushDataStoreProvider = LoginModePresenter.MetroFactory(providesPushDatabaseProvider,
                        defaultDateFormatterProvider2, providesCoroutineDispatchersProvider3,
                        defaultPreferencesDataStoreFactoryProvider, 9)
    }

    /**
     * No file holds the space graph's own node map, so it hands out the screens of the room graph
     * it extends.
     */
    override fun nodeFactories(): Map<KClass<out Node>, AssistedNodeFactory<*>> = roomGraphImpl.nodeFactories()
}
