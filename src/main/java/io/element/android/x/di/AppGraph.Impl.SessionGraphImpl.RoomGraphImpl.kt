package io.element.android.x.di

import androidx.compose.animation.TransformScopeImpl
import coil3.ComponentRegistry.Builder
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.provider
import dev.zacsweers.metro.internal.singleton
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.contentscanner.api.ContentScannerService
import io.element.android.features.contentscanner.impl.DefaultEventContentValidationCache
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.common.permissions.DefaultPermissionsPresenter
import io.element.android.features.location.impl.common.userlocation.DefaultUserLocationStateFactory
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.MessagesPresenter
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.link.LinkPresenter
import io.element.android.features.messages.impl.messagecomposer.create
import io.element.android.features.messages.impl.messagecomposer.DefaultMessageComposerContext
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.messages.impl.timeline.groups.TimelineItemGrouper
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemVoiceContent
import io.element.android.features.messages.impl.voicemessages.composer.DefaultVoiceMessageComposerPresenter
import io.element.android.features.messages.impl.voicemessages.timeline.VoiceMessagePresenter
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.imagepacks.ImagePackUploader
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.datasource.LiveMediaTimeline
import io.element.android.libraries.mediaviewer.impl.datasource.MediaItemsPostProcessor
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaGalleryDataSource
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories
import io.element.android.libraries.mediaviewer.impl.model.MediaItem
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.libraries.voiceplayer.impl.DefaultVoiceMessageMediaRepo
import io.element.android.libraries.voicerecorder.impl.DefaultVoiceRecorder
import io.element.android.libraries.voicerecorder.impl.audio.AndroidAudioReader
import io.element.android.libraries.voicerecorder.impl.di.VoiceRecorderBindingContainer
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import kotlin.reflect.TypesJVMKt
import retrofit2.Retrofit

/**
 * Room-scoped dependency graph: wires the providers for one joined room
 * (content scanning, timeline, media, voice, composer, permissions and invites).
 */
internal class RoomGraphImpl(
    sessionGraphImpl: AppGraph.Impl.SessionGraphImpl,
    joinedRoomInstance: JoinedRoom,
    baseRoomInstance: JoinedRoom,
) : RoomGraph, SpaceFlowGraph.Factory {
    /**
     * These five lateinit fields are only read after init5() in the init block. Reading one before
     * it is assigned throws UninitializedPropertyAccessException at runtime, and the compiler does
     * not check this.
     */
    private lateinit var defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory
    private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory
    private lateinit var defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory
    private lateinit var providesSeenInvitesStoreProvider: SendQueues.MetroFactory
    private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
    val sessionGraphImpl: AppGraph.Impl.SessionGraphImpl = sessionGraphImpl
    /**
     * Both room parameters are JoinedRoom but go to different consumers. joinedRoomInstance feeds
     * knock requests, pinned events, the timeline controller, the live media timeline, moderation,
     * media sending, call state, messages and the composer.
     */
    val joinedRoomInstance: JoinedRoom = joinedRoomInstance
    /**
     * Holds the same reference as joinedRoomInstance, as a plain value rather than a Provider.
     */
    private val joinedRoomInstanceProvider: JoinedRoom = joinedRoomInstance
    /**
     * baseRoomInstance feeds the first session-scope provider, timeline protection, the media
     * gallery, the voice recorder's file store, reaction summaries, pinned-timeline items,
     * send-failure handling and the action list. Swapping the two arguments changes which room
     * object each of these gets.
     */
    val baseRoomInstance: JoinedRoom = baseRoomInstance
    /**
     * Holds the same reference as baseRoomInstance, as a plain value rather than a Provider.
     */
    private val baseRoomInstanceProvider: JoinedRoom = baseRoomInstance
    /**
     * Assigned before the init block runs. It therefore points at a graph whose later fields are
     * still unassigned while init is executing.
     */
    private val thisGraphInstance: RoomGraphImpl = this
    private val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory
    private val providesContentScannerProvider: VideoCompressor.MetroFactory
    val providesContentScannerServiceProvider: Provider<ContentScannerService>
    val defaultEventContentValidationCacheProvider: Provider<DefaultEventContentValidationCache>
    val providesKnockRequestsServiceProvider: Provider<KnockRequestsService>
    private val providesSyncServiceProvider: VideoCompressor.MetroFactory
    val defaultPinnedEventsTimelineProvider: Provider<DefaultPinnedEventsTimelineProvider>
    val defaultMessageComposerContextProvider: Provider<DefaultMessageComposerContext>
    private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
    val roomMemberProfilesCacheProvider: Provider<RoomMemberProfilesCache>
    val roomNamesCacheProvider: Provider<RoomNamesCache>
    private val defaultMentionSpanFormatterProvider: DefaultIndicatorService.MetroFactory
    private val mentionSpanProvider: IntentResolver.MetroFactory
    val defaultHtmlConverterProvider: Provider<DefaultHtmlConverterProvider>
    val timelineControllerProvider: Provider<TimelineController>
    private val providesSessionCoroutineScopeProvider2: VideoCompressor.MetroFactory
    private val defaultAudioFocusProvider: DefaultAudioFocus.MetroFactory
    val defaultMediaPlayerProvider: Provider<DefaultMediaPlayer>
    private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
    private val providesMatrixMediaLoaderProvider: VideoCompressor.MetroFactory
    private val defaultVoiceMessagePresenterFactoryProvider: TroubleshootTestSuite.MetroFactory
    val timelineItemPresenterFactoriesProvider: Provider<TimelineItemPresenterFactories>
    val timelineItemGrouperProvider: Provider<TimelineItemGrouper>
    private val providesMediaPreviewServiceProvider: VideoCompressor.MetroFactory
    val timelineProtectionPresenterProvider: Provider<LoginModePresenter>
    val spaceSelectionStateHolderProvider: Provider<SpaceSelectionStateHolder>
    private val mediaItemsPostProcessorProvider: MediaItemsPostProcessor.MetroFactory
    private val liveMediaTimelineProvider: Provider<LiveMediaTimeline>
    private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
    private val androidFileSizeFormatterProvider: SendQueues.MetroFactory
    private val localDateTimeProvider: DefaultIndicatorService.MetroFactory
    private val defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
    private val androidStringProvider: DefaultTestPush.MetroFactory
    private val defaultDateFormatterProvider: RootPresenter.MetroFactory
    private val fileExtensionExtractorWithValidationProvider: FileExtensionExtractorWithValidation.MetroFactory
    private val timelineMediaItemsFactoryProvider: IntentResolver.MetroFactory
    val timelineMediaGalleryDataSourceProvider: Provider<TimelineMediaGalleryDataSource>
    val mediaItemPresenterFactoriesProvider: Provider<MediaItemPresenterFactories>
    private val providesAudioConfigProvider: VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory
    private val providesVoiceFileConfigProvider: VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory
    val defaultVoiceRecorderProvider: Provider<DefaultVoiceRecorder>
    private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory
    private val roomMemberModerationPresenterProvider: MatrixSessionCache.MetroFactory
    private val providesEncryptionServiceProvider: VideoCompressor.MetroFactory
    private val defaultRoomMemberModerationRendererProvider: DefaultRoomMemberModerationRenderer.MetroFactory
    private val providesSessionVerificationServiceProvider: VideoCompressor.MetroFactory

    /**
     * Steps run strictly top to bottom, and each field must be assigned before a later step reads
     * it. A val read too early fails to compile. A lateinit read too early fails only at runtime.
     */
    init {
        val baseRoom = baseRoomInstance
        // This scope provider wraps baseRoomInstance, not the client. Only
        // providesContentScannerServiceProvider reads it. Every other scope consumer below reads
        // providesSessionCoroutineScopeProvider2.
        this.providesSessionCoroutineScopeProvider = VideoCompressor.MetroFactory(InstanceFactory(baseRoom), 1)
        // The raw scanner factory is shared by the scanner service and the validation cache below.
        // It must exist before both.
        this.providesContentScannerProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 2)
        val scopeFactory = this.providesSessionCoroutineScopeProvider
        // Dispatchers come from the app graph and are not built here. Every room graph therefore
        // reads the same dispatcher provider.
        val dispatchers = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        this.providesContentScannerServiceProvider = provider(
            IntentResolver.MetroFactory(this.providesContentScannerProvider as Factory<*>, scopeFactory as Provider<*>, dispatchers, 1)
        )
        val scannerFactory = this.providesContentScannerProvider
        // The cache takes the raw providesContentScannerProvider factory, not
        // providesContentScannerServiceProvider.
        this.defaultEventContentValidationCacheProvider = provider(
            DefaultMigrationStore.MetroFactory(scannerFactory, 3)
        )
        // Each InstanceFactory hands back the exact object it was given. Every joinedRoomFactoryN
        // therefore yields the same joinedRoomInstance, even though a new wrapper is made per
        // consumer.
        val joinedRoomFactory = InstanceFactory(joinedRoomInstance)
        providesKnockRequestsServiceProvider = provider(
            DefaultAudioFocus.MetroFactory(joinedRoomFactory, 5)
        )
        this.providesSyncServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 17)
        val joinedRoomFactory2 = InstanceFactory(joinedRoomInstance)
        val syncFactory = this.providesSyncServiceProvider
        val dispatchers1 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        // Besides being exposed, this provider later feeds the pinned-timeline item factory inside
        // the messages presenter.
        this.defaultPinnedEventsTimelineProvider = provider(
            MatrixSessionCache.MetroFactory(joinedRoomFactory2, syncFactory, dispatchers1, 4)
        )
        // One context provider is shared by the voice composer and the message composer.
        this.defaultMessageComposerContextProvider = provider(DefaultMessageComposerContext.MetroFactory)
        this.defaultPermalinkParserProvider = DefaultPermalinkParser.MetroFactory(0)
        // The two caches take different INSTANCE objects of RoomNamesCache.MetroFactory. The
        // fields are typed for different caches, so each must keep its own variant.
        this.roomMemberProfilesCacheProvider = provider(RoomNamesCache.MetroFactory.`INSTANCE$1`)
        roomNamesCacheProvider = provider(RoomNamesCache.MetroFactory.INSTANCE)
        val memberProfilesProvider = this.roomMemberProfilesCacheProvider
        // Reads both cache providers, so they must be assigned above this step.
        defaultMentionSpanFormatterProvider = DefaultIndicatorService.MetroFactory(memberProfilesProvider, roomNamesCacheProvider, 19)
        val permalinkParserProvider = this.defaultPermalinkParserProvider
        val mentionSpanThemeProvider = sessionGraphImpl.mentionSpanThemeProvider
        // Both the permalink parser and the mention formatter must already be assigned. This
        // provider is later reused by the HTML converter, the pillification helper and the
        // composer.
        this.mentionSpanProvider = IntentResolver.MetroFactory(
            permalinkParserProvider as Provider<*>, defaultMentionSpanFormatterProvider as Factory<*>, mentionSpanThemeProvider, 15
        )
        defaultHtmlConverterProvider = provider(DefaultTestPush.MetroFactory(this.mentionSpanProvider, 5))
        val joinedRoomFactory3 = InstanceFactory(joinedRoomInstance)
        val joinedRoomFactory4 = InstanceFactory(joinedRoomInstance)
        // This is a separate DefaultAudioFocus.MetroFactory built around the joined room. It is
        // not defaultAudioFocusProvider, which wraps the app context. Only the timeline controller
        // gets it.
        val audioFocusFactory = DefaultAudioFocus.MetroFactory(joinedRoomFactory4, 11)
        timelineControllerProvider = provider(
            RetrofitFactory.MetroFactory(joinedRoomFactory3 as Factory<*>, audioFocusFactory as Provider<*>, 5)
        )
        // This is the second session-scope provider, and it wraps matrixClientInstance. The media
        // player, voice presenters, voice recorder, voice composer, messages, composer, session
        // preferences and invite-people all read this one. Do not confuse it with
        // providesSessionCoroutineScopeProvider.
        this.providesSessionCoroutineScopeProvider2 = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 13)
        this.defaultAudioFocusProvider = DefaultAudioFocus.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 0)
        val contextFactory = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val scopeFactory2 = VideoCompressor.MetroFactory(contextFactory, 21)
        val scopeProvider2 = this.providesSessionCoroutineScopeProvider2
        val audioFocusProvider = this.defaultAudioFocusProvider
        // The media player combines a context-built factory, the second session scope and the
        // app-context audio focus. It is shared by the timeline voice presenters and the voice
        // composer.
        this.defaultMediaPlayerProvider = provider(
            IntentResolver.MetroFactory(scopeFactory2 as Factory<*>, scopeProvider2 as Provider<*>, audioFocusProvider as Provider<*>, 8)
        )
        // The cache directory comes from the app context. It is shared by the voice media repo,
        // the voice recorder's file store, the logged-in factory and the directory-based factory
        // below.
        this.providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(
            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        )
        this.providesMatrixMediaLoaderProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 6)
        val noopAnalyticsProvider = sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider
        val scopeProvider21 = this.providesSessionCoroutineScopeProvider2
        val mediaPlayerProvider = this.defaultMediaPlayerProvider
        val cacheDirectoryProvider = this.providesCacheDirectoryProvider
        val matrixMediaLoaderProvider = this.providesMatrixMediaLoaderProvider
        val notLoggedInFactory = NotLoggedInFlowNode.MetroFactory(cacheDirectoryProvider, matrixMediaLoaderProvider)
        // The repo factory is a single Impl object held by an InstanceFactory. Every consumer of
        // voiceRepoFactory gets that same Impl.
        val voiceRepoFactory = InstanceFactory(DefaultVoiceMessageMediaRepo.Factory.Impl(notLoggedInFactory))
        val ignoredUsersFactory = IgnoredUsersTest.MetroFactory(mediaPlayerProvider, voiceRepoFactory)
        val preferencesStoreProvider = sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        val redirectFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(preferencesStoreProvider, 5)
        // This presenter factory provider is shared by the timeline voice presenter and the
        // gallery voice presenter. Both pairings below read it, so it must be assigned before
        // either.
        this.defaultVoiceMessagePresenterFactoryProvider = TroubleshootTestSuite.MetroFactory(
            noopAnalyticsProvider, scopeProvider21, ignoredUsersFactory, redirectFactory, 9
        )
        val kClass = TimelineItemVoiceContent::class
        val voiceSuiteProvider = this.defaultVoiceMessagePresenterFactoryProvider
        val aboutFactory = AboutNode.MetroFactory(voiceSuiteProvider)
        // Pairs the voice presenter factory with TimelineItemVoiceContent::class. The result feeds
        // timelineItemPresenterFactoriesProvider.
        val voiceFactory = singleton(
            kClass, InstanceFactory(VoiceMessagePresenter.Factory.Impl(aboutFactory))
        )
        timelineItemPresenterFactoriesProvider = provider(DefaultMigrationStore.MetroFactory(voiceFactory, 13))
        timelineItemGrouperProvider = provider(TimelineItemGrouper.MetroFactory)
        this.providesMediaPreviewServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 7)
        val baseRoomFactory = InstanceFactory(baseRoomInstance)
        val contentScannerProvider = this.providesContentScannerServiceProvider
        // Timeline protection reads the media preview service, baseRoomInstance and the content
        // scanner service. The scanner service provider must already be assigned.
        this.timelineProtectionPresenterProvider = provider(
            IntentResolver.MetroFactory(providesMediaPreviewServiceProvider, baseRoomFactory, contentScannerProvider, 4)
        )
        // DoubleCheck keeps the first SpaceSelectionStateHolder it creates. Every caller of this
        // graph then shares one holder.
        spaceSelectionStateHolderProvider = DoubleCheck(SpaceSelectionStateHolder.MetroFactory)
        this.mediaItemsPostProcessorProvider = MediaItemsPostProcessor.MetroFactory
        val joinedRoomFactory5 = InstanceFactory(joinedRoomInstance)
        // DoubleCheck gives one live media timeline per room graph. That single timeline is what
        // the gallery data source below is built on.
        this.liveMediaTimelineProvider = DoubleCheck(VideoCompressor.MetroFactory(joinedRoomFactory5, 23))
        this.defaultBuildVersionSdkIntProvider = DefaultBuildVersionSdkIntProvider.MetroFactory
        val contextFactory2 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val sdkIntProvider = this.defaultBuildVersionSdkIntProvider
        // The file size formatter reads the SDK-int provider, so that provider must be set first.
        // It is reused by the local media factory.
        this.androidFileSizeFormatterProvider = SendQueues.MetroFactory(contextFactory2, sdkIntProvider, 21)
        val clockFactory = DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE
        val clockFactory2 = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`
        // Built from the two clock factory INSTANCE objects. It is then passed into every date
        // formatter part that follows.
        this.localDateTimeProvider = DefaultIndicatorService.MetroFactory(clockFactory, clockFactory2, 3)
        val dateFormattersProvider = sessionGraphImpl.appGraphImpl.dateFormattersProvider
        this.defaultDateFormatterDayProvider = RetrofitFactory.MetroFactory(this.localDateTimeProvider, dateFormattersProvider, 9)
        val contextFactory3 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val resourcesFactory = AppBindingContainer.ProvidesResourcesMetroFactory(contextFactory3)
        this.androidStringProvider = DefaultTestPush.MetroFactory(resourcesFactory, 14)
        val localDateTimeProvider = this.localDateTimeProvider
        val dateFormattersProvider2 = sessionGraphImpl.appGraphImpl.dateFormattersProvider
        val dayProvider = this.defaultDateFormatterDayProvider
        val loginModeFactory = LoginModePresenter.MetroFactory(this.androidStringProvider, localDateTimeProvider, dateFormattersProvider2, dayProvider, 5)
        val androidStringProvider = this.androidStringProvider
        val localDateTimeProvider1 = this.localDateTimeProvider
        val dateFormattersProvider3 = sessionGraphImpl.appGraphImpl.dateFormattersProvider
        val commandParserFactory = CommandParser.MetroFactory(androidStringProvider, localDateTimeProvider1, dateFormattersProvider3, 11)
        val dayProvider1 = this.defaultDateFormatterDayProvider
        val localDateTimeProvider2 = this.localDateTimeProvider
        val dateFormattersProvider4 = sessionGraphImpl.appGraphImpl.dateFormattersProvider
        val logoutFactory = DefaultLogoutUseCase.MetroFactory(localDateTimeProvider2, dateFormattersProvider4, 29)
        val localDateTimeProvider3 = this.localDateTimeProvider
        val dateFormattersProvider5 = sessionGraphImpl.appGraphImpl.dateFormattersProvider
        val indicatorFactory = DefaultIndicatorService.MetroFactory(localDateTimeProvider3, dateFormattersProvider5, 1)
        // The date formatter combines five sub-factories, all sharing localDateTimeProvider and
        // the app date formatters. It is reused by media items, the action list, room list search
        // and push data.
        this.defaultDateFormatterProvider = RootPresenter.MetroFactory(
            loginModeFactory, commandParserFactory, dayProvider1, logoutFactory, indicatorFactory, 2
        )
        this.fileExtensionExtractorWithValidationProvider = FileExtensionExtractorWithValidation.MetroFactory
        val dispatchers2 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val dateFormatterProvider = this.defaultDateFormatterProvider
        val draftImageFactory = DraftImageCommitter.MetroFactory(dateFormatterProvider, 12)
        val androidFileSizeFormatterProvider = this.androidFileSizeFormatterProvider
        val fileExtensionProvider = this.fileExtensionExtractorWithValidationProvider
        val dateFormatterProvider1 = this.defaultDateFormatterProvider
        val eventCacheProvider = this.defaultEventContentValidationCacheProvider
        val loginModeFactory2 = LoginModePresenter.MetroFactory(
            androidFileSizeFormatterProvider, fileExtensionProvider, dateFormatterProvider1, eventCacheProvider, 6
        )
        // The media item factory needs the date formatter, file size formatter, extension
        // extractor and content validation cache. All of them must be assigned above.
        this.timelineMediaItemsFactoryProvider = IntentResolver.MetroFactory(dispatchers2, draftImageFactory, loginModeFactory2, 10)
        val baseRoomFactory2 = InstanceFactory(baseRoomInstance)
        val liveTimelineProvider = this.liveMediaTimelineProvider
        val timelineItemsProvider = this.timelineMediaItemsFactoryProvider
        val postProcessorProvider = this.mediaItemsPostProcessorProvider
        val acceptFactory = DefaultAcceptInvite.MetroFactory(baseRoomFactory2, liveTimelineProvider, timelineItemsProvider, postProcessorProvider, 8)
        // DoubleCheck gives one gallery data source per room graph. It is built on
        // baseRoomInstance and the cached live media timeline.
        timelineMediaGalleryDataSourceProvider = DoubleCheck(acceptFactory)
        val voiceKClass = MediaItem.Voice::class
        val voiceSuiteProvider1 = this.defaultVoiceMessagePresenterFactoryProvider
        val preferencesFactory = PreferencesFlowNode.MetroFactory(voiceSuiteProvider1)
        // Fully qualified because the imported VoiceMessagePresenter is the timeline one. This
        // gallery presenter is paired with MediaItem.Voice::class.
        val voiceFactory2 = singleton(
            voiceKClass, InstanceFactory(io.element.android.libraries.mediaviewer.impl.gallery.voice.VoiceMessagePresenter.Factory.Impl(preferencesFactory))
        )
        val draftImageFactory2 = DraftImageCommitter.MetroFactory(voiceFactory2, 13)
        // DoubleCheck keeps one gallery presenter-factory set per room graph.
        mediaItemPresenterFactoriesProvider = DoubleCheck(draftImageFactory2)
        this.providesAudioConfigProvider = VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory.INSTANCE
        this.providesVoiceFileConfigProvider = VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory.`INSTANCE$1`
        val dispatchers3 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val audioReaderFactory = InstanceFactory(AndroidAudioReader.Factory)
        val audioConfigProvider = this.providesAudioConfigProvider
        val redirectFactory2 = DefaultOAuthRedirectUrlProvider.MetroFactory(audioConfigProvider, 6)
        val cacheDirectoryProvider1 = this.providesCacheDirectoryProvider
        val voiceFileConfigProvider = this.providesVoiceFileConfigProvider
        val baseRoomFactory3 = InstanceFactory(baseRoomInstance)
        // The recorder's file store reads the cache directory, the voice file config and
        // baseRoomInstance.
        val sessionCacheFactory = MatrixSessionCache.MetroFactory(cacheDirectoryProvider1, voiceFileConfigProvider, baseRoomFactory3, 18)
        val audioConfigProvider1 = this.providesAudioConfigProvider
        val voiceFileConfigProvider1 = this.providesVoiceFileConfigProvider
        val scopeProvider22 = this.providesSessionCoroutineScopeProvider2
        val roomListFactory = RoomListDataSource.MetroFactory(
            dispatchers3, audioReaderFactory, redirectFactory2, sessionCacheFactory,
            audioConfigProvider1, voiceFileConfigProvider1, scopeProvider22
        )
        // DoubleCheck gives one voice recorder per room graph. The voice composer presenters
        // created from this graph all share it.
        this.defaultVoiceRecorderProvider = DoubleCheck(roomListFactory)
        this.defaultSystemClockProvider = DefaultSystemClock.MetroFactory
        val joinedRoomFactory6 = InstanceFactory(joinedRoomInstance)
        val dispatchers4 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val analyticsProvider = sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider
        // Assigned here but only read later, when the messages presenter factory is built.
        roomMemberModerationPresenterProvider = MatrixSessionCache.MetroFactory(joinedRoomFactory6, dispatchers4, analyticsProvider, 8)
        this.providesEncryptionServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 4)
        defaultRoomMemberModerationRendererProvider = DefaultRoomMemberModerationRenderer.MetroFactory
        this.providesSessionVerificationServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 15)
        val baseDirectoryFactory = AppBindingContainer.ProvidesBaseDirectoryMetroFactory(
            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        )
        val cacheDirectoryProvider2 = this.providesCacheDirectoryProvider
        val retrofitFactory = RetrofitFactory.MetroFactory(baseDirectoryFactory as Factory<*>, cacheDirectoryProvider2 as Provider<*>, 11)
        val cacheDirectoryProvider3 = this.providesCacheDirectoryProvider
        val appScopeProvider = sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider
        val dispatchers5 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val sessionStoreProvider = sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider
        val userAgentProvider = sessionGraphImpl.appGraphImpl.defaultUserAgentProvider
        val contextFactory4 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val sdkFactory = VideoCompressor.MetroFactory(contextFactory4, 18)
        val systemClockProvider = this.defaultSystemClockProvider
        val analyticsProvider2 = sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider
        val featureFlagProvider = sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider
        val workManagerProvider = sessionGraphImpl.appGraphImpl.defaultWorkManagerSchedulerProvider
        val loggedInFactory = LoggedInPresenter.MetroFactory(
            cacheDirectoryProvider3, appScopeProvider, dispatchers5, sessionStoreProvider, userAgentProvider,
            sdkFactory, systemClockProvider, analyticsProvider2, featureFlagProvider, workManagerProvider
        )
        val enterpriseFactory = DefaultIndicatorService.MetroFactory(retrofitFactory, loggedInFactory, 6)
        val jsonProvider = sessionGraphImpl.appGraphImpl.defaultJsonProvider
        // This enterprise provider feeds both rageshake availability and account-provider access
        // control, so it must precede them.
        this.defaultEnterpriseServiceProvider = RetrofitFactory.MetroFactory(enterpriseFactory, jsonProvider, 2)
        defaultTextFileViewerProvider = DefaultTextFileViewer.MetroFactory
        this.providesSessionIdProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 14)
        val contextFactory5 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val androidFileSizeFormatterProvider1 = this.androidFileSizeFormatterProvider
        val fileExtensionProvider1 = this.fileExtensionExtractorWithValidationProvider
        this.androidLocalMediaFactoryProvider = MatrixSessionCache.MetroFactory(contextFactory5, androidFileSizeFormatterProvider1, fileExtensionProvider1, 15)
        val contextFactory6 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val dispatchers6 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val buildMetaProvider = sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
        androidLocalMediaActionsProvider = MatrixSessionCache.MetroFactory(contextFactory6, dispatchers6, buildMetaProvider, 14)
        defaultLockScreenEntryPointProvider = DefaultLockScreenEntryPoint.MetroFactory
        defaultSecureBackupSetupEntryPointProvider = DefaultSecureBackupEntryPoint.MetroFactory.`INSTANCE$1`
        val biometricProvider = sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider
        val pinCodeProvider = sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider
        this.pinUnlockHelperProvider = DefaultLogoutUseCase.MetroFactory(biometricProvider, pinCodeProvider, 9)
        val pinCodeProvider2 = sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider
        val biometricProvider2 = sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider
        val sessionStoreProvider2 = sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider
        val matrixSessionCacheProvider = sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider
        val logoutFactory2 = DefaultLogoutUseCase.MetroFactory(sessionStoreProvider2, matrixSessionCacheProvider, 0)
        val appScopeProvider2 = sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider
        val pinUnlockHelperProvider = this.pinUnlockHelperProvider
        // The PIN unlock builder reads pinUnlockHelperProvider, so that provider must be assigned
        // just above.
        val builder = Builder(pinCodeProvider2, biometricProvider2, logoutFactory2, appScopeProvider2, pinUnlockHelperProvider)
        factoryProvider = InstanceFactory(PinUnlockPresenter.Factory.Impl(builder))
        defaultCustomMapTilerConfigProvider = DefaultCustomMapTilerConfigProvider.MetroFactory
        val contextFactory7 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        androidLocationActionsProvider = DefaultAudioFocus.MetroFactory(contextFactory7, 8)
        factoryProvider2 = InstanceFactory(DefaultPermissionsPresenter.Factory.Impl())
        defaultUserLocationStateFactoryProvider = DefaultUserLocationStateFactory.MetroFactory
        val enterpriseProvider = this.defaultEnterpriseServiceProvider
        val databaseProvider = sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider
        val logoutFactory3 = DefaultLogoutUseCase.MetroFactory(enterpriseProvider, databaseProvider, 25)
        this.defaultRageshakeFeatureAvailabilityProvider = DefaultMigrationStore.MetroFactory(logoutFactory3, 26)
        val preferencesProvider = sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        preferencesCrashDataStoreProvider = DefaultMigrationStore.MetroFactory(preferencesProvider, 27)
        val rageShakeProvider = sessionGraphImpl.appGraphImpl.defaultRageShakeProvider
        val preferencesProvider2 = sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        val migrationFactory = DefaultMigrationStore.MetroFactory(preferencesProvider2, 29)
        val rageshakeAvailabilityProvider = this.defaultRageshakeFeatureAvailabilityProvider
        this.defaultRageshakePreferencesPresenterProvider = IntentResolver.MetroFactory(rageShakeProvider, migrationFactory, rageshakeAvailabilityProvider, 6)
        val preferencesProvider3 = sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        val migrationFactory2 = DefaultMigrationStore.MetroFactory(preferencesProvider3, 1)
        val migrationFactory3 = DefaultTestPush.MetroFactory(migrationFactory2, 1)
        // migrationFactory2 is passed twice, once directly and once wrapped by migrationFactory3.
        // Both reach the announcement service provider.
        defaultAnnouncementServiceProvider = RetrofitFactory.MetroFactory(migrationFactory2 as Factory<*>, migrationFactory3 as Provider<*>, 1)
        val isEnterpriseFactory = DefaultIsEnterpriseBuild.MetroFactory.INSTANCE
        val enterpriseProvider1 = this.defaultEnterpriseServiceProvider
        defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory(isEnterpriseFactory, enterpriseProvider1, 10)
        noopAnalyticsColdStartWatcherProvider = NoopAnalyticsColdStartWatcher.MetroFactory
        defaultRoomAliasHelperProvider = DefaultRoomAliasHelper.MetroFactory
        this.providesNotificationSettingsServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 9)
        this.providesRoomListServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 11)
        val joinedFactory = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val dispatchers7 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        defaultMarkAsFullyReadProvider = SendQueues.MetroFactory(joinedFactory, dispatchers7, 12)
        val sessionPreferencesProvider = sessionGraphImpl.appGraphImpl.defaultSessionPreferencesStoreFactoryProvider
        val sessionIdProvider = this.providesSessionIdProvider
        val scopeProvider23 = this.providesSessionCoroutineScopeProvider2
        // The session preferences store reads the session id provider and the second session
        // scope. It feeds media optimization config and the composer.
        this.providesSessionPreferencesStoreProvider = CommandParser.MetroFactory(sessionPreferencesProvider, sessionIdProvider, scopeProvider23, 12)
        val featureFlagProvider2 = sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider
        this.defaultMediaOptimizationConfigProvider = DefaultIndicatorService.MetroFactory(this.providesSessionPreferencesStoreProvider, featureFlagProvider2, 9)
        val contextFactory8 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        this.defaultTemporaryUriDeleterProvider = DefaultAudioFocus.MetroFactory(contextFactory8, 25)
        val contextFactory9 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val contextFactory10 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val sdkIntProvider1 = this.defaultBuildVersionSdkIntProvider
        val sdkFactory2 = SendQueues.MetroFactory(contextFactory10, sdkIntProvider1, 29)
        val contextFactory11 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val dispatchers8 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val sendQueuesFactory = SendQueues.MetroFactory(contextFactory11, dispatchers8, 28)
        val contextFactory12 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val sdkFactory3 = VideoCompressor.MetroFactory(contextFactory12, 0)
        val dispatchers9 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val tempUriProvider = this.defaultTemporaryUriDeleterProvider
        // The media preprocessor combines app context, two context-based factories, dispatchers
        // and the temporary URI deleter.
        androidMediaPreProcessorProvider = NotificationTest.MetroFactory(contextFactory9, sdkFactory2, sendQueuesFactory, sdkFactory3, dispatchers9, tempUriProvider)
        val joinedRoomFactory7 = InstanceFactory(joinedRoomInstance)
        val optimizationProvider = this.defaultMediaOptimizationConfigProvider
        // The media sender wraps the preprocessor with joinedRoomInstance and the optimization
        // config. It is shared by the voice composer and the composer.
        this.defaultMediaSenderFactoryProvider = IntentResolver.MetroFactory(androidMediaPreProcessorProvider, joinedRoomFactory7, optimizationProvider, 9)
        this.androidPermissionActionsProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 24)
        val preferencesProvider4 = sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        val draftImageFactory3 = DraftImageCommitter.MetroFactory(preferencesProvider4, 18)
        val permissionActionsProvider = this.androidPermissionActionsProvider
        val permissionsFactory = NotLoggedInFlowNode.MetroFactory(draftImageFactory3, permissionActionsProvider)
        // Fully qualified because the imported DefaultPermissionsPresenter is the location one,
        // which is held in factoryProvider2. This Impl is reused by the voice composer, the
        // composer and the local network gate.
        this.factoryProvider3 = InstanceFactory(io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter.Factory.Impl(permissionsFactory))
        this.linkPresenterProvider = LinkPresenter.MetroFactory(0)
        val emojibaseProvider = sessionGraphImpl.appGraphImpl.defaultEmojibaseProvider
        val dispatchers10 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val emojiPickerFactory = NotLoggedInFlowNode.MetroFactory(emojibaseProvider, dispatchers10)
        this.factoryProvider4 = InstanceFactory(DefaultEmojiPickerPresenter.Factory.Impl(emojiPickerFactory))
        val joinedFactory2 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val dispatchers11 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val emojibaseProvider2 = sessionGraphImpl.appGraphImpl.defaultEmojibaseProvider
        // The recent-emoji provider is shared by the custom reaction presenter and the action
        // list.
        this.defaultGetRecentEmojisProvider = MatrixSessionCache.MetroFactory(joinedFactory2, dispatchers11, emojibaseProvider2, 12)
        val emojiPresenterProvider = this.factoryProvider4
        this.customReactionPresenterProvider = RetrofitFactory.MetroFactory(emojiPresenterProvider as Provider<*>, this.defaultGetRecentEmojisProvider as Factory<*>, 6)
        val baseRoomFactory4 = InstanceFactory(baseRoomInstance)
        this.reactionSummaryPresenterProvider = DefaultAudioFocus.MetroFactory(baseRoomFactory4, 13)
        this.defaultSessionEnterpriseServiceProvider = DefaultIsEnterpriseBuild.MetroFactory.`INSTANCE$1`
        val joinedRoomFactory8 = InstanceFactory(joinedRoomInstance)
        val currentCallProvider = sessionGraphImpl.appGraphImpl.defaultCurrentCallServiceProvider
        val sessionEnterpriseProvider = this.defaultSessionEnterpriseServiceProvider
        roomCallStatePresenterProvider = MatrixSessionCache.MetroFactory(joinedRoomFactory8, currentCallProvider, sessionEnterpriseProvider, 7)
        val joinedRoomFactory9 = InstanceFactory(joinedRoomInstance)
        val scopeProvider24 = this.providesSessionCoroutineScopeProvider2
        val voiceRecorderProvider = this.defaultVoiceRecorderProvider
        val analyticsProvider3 = sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider
        val audioFocusProvider1 = this.defaultAudioFocusProvider
        val mediaSenderFactoryProvider = this.defaultMediaSenderFactoryProvider
        val mediaPlayerProvider1 = this.defaultMediaPlayerProvider
        val scopeProvider25 = this.providesSessionCoroutineScopeProvider2
        val moderationFactory = DefaultLogoutUseCase.MetroFactory(mediaPlayerProvider1, scopeProvider25, 16)
        val messageComposerProvider = this.defaultMessageComposerContextProvider
        val factoryProvider31Local = this.factoryProvider3
        // Arguments are positional. Reordering them changes which provider fills which slot.
        val impl = TransformScopeImpl(
            scopeProvider24, voiceRecorderProvider, analyticsProvider3, audioFocusProvider1,
            mediaSenderFactoryProvider, moderationFactory, messageComposerProvider, factoryProvider31Local
        )
        val voiceComposerFactory = InstanceFactory(DefaultVoiceMessageComposerPresenter.Factory.Impl(impl))
        val timelineProtectionProvider = this.timelineProtectionPresenterProvider
        val joinedRoomFactory10 = InstanceFactory(joinedRoomInstance)
        val encryptionProvider = this.providesEncryptionServiceProvider
        val encryptionSendQueues = SendQueues.MetroFactory(joinedRoomFactory10, encryptionProvider, 10)
        val linkPresenterProvider = this.linkPresenterProvider
        val customReactionProvider = this.customReactionPresenterProvider
        val reactionSummaryProvider = this.reactionSummaryPresenterProvider
        val baseRoomFactory5 = InstanceFactory(baseRoomInstance)
        val dispatchers12 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val androidStringProvider1 = this.androidStringProvider
        val permalinkParserProvider1 = this.defaultPermalinkParserProvider
        val indicatorFactory2 = DefaultIndicatorService.MetroFactory(androidStringProvider1, permalinkParserProvider1, 4)
        val dispatchersFactory = RetrofitFactory.MetroFactory(dispatchers12, indicatorFactory2, 4)
        val pinnedEventsProvider = this.defaultPinnedEventsTimelineProvider
        val timelinePinnedFactory = IntentResolver.MetroFactory(baseRoomFactory5, dispatchersFactory, pinnedEventsProvider, 3)
        val snackbarProvider = sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider
        val dispatchers13 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val clipboardProvider = sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider
        val buildMetaProvider2 = sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
        val analyticsProvider4 = sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider
        val featureFlagProvider3 = sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider
        val joinedFactory3 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val dispatchers14 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        // This long argument list is matched by position, so inserting or swapping an entry shifts
        // every later argument. One SendQueues factory is built inline from the client and
        // dispatchers. The live location share manager comes from the session graph.
        val messagesFactory = TypesJVMKt.create(
            joinedRoomFactory9, voiceComposerFactory, timelineProtectionProvider, encryptionSendQueues, linkPresenterProvider,
            customReactionProvider, reactionSummaryProvider, timelinePinnedFactory, roomCallStatePresenterProvider,
            roomMemberModerationPresenterProvider, snackbarProvider, dispatchers13, clipboardProvider, defaultHtmlConverterProvider,
            buildMetaProvider2, this.defaultPermalinkParserProvider, analyticsProvider4, this.providesEncryptionServiceProvider,
            featureFlagProvider3, SendQueues.MetroFactory(joinedFactory3, dispatchers14, 22), defaultMarkAsFullyReadProvider,
            sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
            this.providesSessionCoroutineScopeProvider2
        )
        factoryProvider5 = InstanceFactory(MessagesPresenter.Factory.Impl(messagesFactory))
        val baseRoomFactory6 = InstanceFactory(baseRoomInstance)
        this.verifiedUserSendFailureFactoryProvider = DefaultAudioFocus.MetroFactory(baseRoomFactory6, 10)
        val buildMetaProvider3 = sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
        val preferencesProvider5 = sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        this.defaultAppPreferencesStoreProvider = DefaultIndicatorService.MetroFactory(buildMetaProvider3, preferencesProvider5, 13)
        val baseRoomFactory7 = InstanceFactory(baseRoomInstance)
        val verifiedUserSendFailureProvider = this.verifiedUserSendFailureFactoryProvider
        val dateFormatterProvider2 = this.defaultDateFormatterProvider
        val featureFlagProvider4 = sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider
        val getRecentEmojisProvider = this.defaultGetRecentEmojisProvider
        // Six providers are matched by position. The app preferences store and the send-failure
        // factory must already be assigned.
        val retrofit = Retrofit(
            this.defaultAppPreferencesStoreProvider, baseRoomFactory7,
            verifiedUserSendFailureProvider, dateFormatterProvider2, featureFlagProvider4,
            getRecentEmojisProvider
        )
        factoryProvider6 = InstanceFactory(DefaultActionListPresenter.Factory.Impl(retrofit))
        this.defaultLocationServiceProvider = DefaultLocationService.MetroFactory
        val appPreferencesStoreProvider = this.defaultAppPreferencesStoreProvider
        val featureFlagProvider5 = sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider
        val androidStringProvider2 = this.androidStringProvider
        val commandParserFactory2 = CommandParser.MetroFactory(appPreferencesStoreProvider, featureFlagProvider5, androidStringProvider2, 0)
        val joinedFactory4 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val joinedRoomFactory11 = InstanceFactory(joinedRoomInstance)
        val androidStringProvider3 = this.androidStringProvider
        val imagePackUploaderFactory = ImagePackUploader.MetroFactory(joinedFactory4, joinedRoomFactory11, androidStringProvider3, 2)
        val androidStringProvider4 = this.androidStringProvider
        val appPreferencesStoreProvider1 = this.defaultAppPreferencesStoreProvider
        val featureFlagProvider6 = sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider
        val joinedFactory5 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val videoCompressorFactory = VideoCompressor.MetroFactory(joinedFactory5, 5)
        // The slash command service is passed to the composer twice: once wrapped in
        // DefaultMigrationStore and once directly.
        this.defaultSlashCommandServiceProvider = NotificationTest.MetroFactory(
            commandParserFactory2, imagePackUploaderFactory,
            androidStringProvider4, appPreferencesStoreProvider1, featureFlagProvider6, videoCompressorFactory
        )
        this.defaultPermalinkBuilderProvider = DefaultPermalinkParser.MetroFactory.INSTANCE
        val mentionSpanProvider1 = this.mentionSpanProvider
        val permalinkParserProvider2 = this.defaultPermalinkParserProvider
        // defaultPermalinkBuilderProvider must be assigned just above, because this helper reads
        // it.
        this.defaultTextPillificationHelperProvider = CommandParser.MetroFactory(
            mentionSpanProvider1, permalinkParserProvider2, this.defaultPermalinkBuilderProvider, 5
        )
        this.defaultEmojiPickerRendererProvider = DefaultEmojiPickerRenderer.MetroFactory
        val contextFactory13 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        this.defaultPickerProvider = VideoCompressor.MetroFactory(contextFactory13, 20)
        val scopeProvider26 = this.providesSessionCoroutineScopeProvider2
        val joinedRoomFactory12 = InstanceFactory(joinedRoomInstance)
        val pickerProvider = this.defaultPickerProvider
        val sessionPrefsProvider = this.providesSessionPreferencesStoreProvider
        val localMediaFactoryProvider = this.androidLocalMediaFactoryProvider
        val mediaSenderFactoryProvider1 = this.defaultMediaSenderFactoryProvider
        val snackbarProvider2 = sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider
        val analyticsProvider5 = sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider
        val locationServiceProvider = this.defaultLocationServiceProvider
        val messageComposerProvider1 = this.defaultMessageComposerContextProvider
        val roomListServiceProvider = this.providesRoomListServiceProvider
        val contentFactory = DefaultMigrationStore.MetroFactory(roomListServiceProvider, 11)
        val permalinkParserProvider3 = this.defaultPermalinkParserProvider
        val permalinkBuilderProvider = this.defaultPermalinkBuilderProvider
        val factoryProvider31 = this.factoryProvider3
        val joinedFactory6 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val audioFocusFactory2 = DefaultAudioFocus.MetroFactory(joinedFactory6, 12)
        val testPushFactory = DefaultTestPush.MetroFactory(audioFocusFactory2, 4)
        val mentionSpanProvider2 = this.mentionSpanProvider
        val pillificationProvider = this.defaultTextPillificationHelperProvider
        val slashCommandProvider = this.defaultSlashCommandServiceProvider
        val slashMigrationFactory = DefaultMigrationStore.MetroFactory(slashCommandProvider, 12)
        val optimizationProvider1 = this.defaultMediaOptimizationConfigProvider
        val notificationConversationProvider = sessionGraphImpl.appGraphImpl.defaultNotificationConversationServiceProvider
        val slashCommandProvider1 = this.defaultSlashCommandServiceProvider
        val featureFlagProvider7 = sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider
        val contentScannerProvider1 = this.providesContentScannerServiceProvider
        val eventCacheProvider1 = this.defaultEventContentValidationCacheProvider
        val emojiPickerProvider = this.factoryProvider4
        val joinedFactory7 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val draftImageBindingsProvider = sessionGraphImpl.appGraphImpl.draftImageBindingsStoreProvider
        val impl1 = sessionGraphImpl.appGraphImpl
        val emojiRendererProvider = this.defaultEmojiPickerRendererProvider
        val dispatchersProvider = impl1.providesCoroutineDispatchersProvider
        val oauthFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(dispatchersProvider, 4)
        val draftCommitterProvider = sessionGraphImpl.appGraphImpl.draftImageCommitterProvider
        val troubleshootFactory = TroubleshootTestSuite.MetroFactory(joinedFactory7, draftImageBindingsProvider, oauthFactory, draftCommitterProvider, 3)
        val imagePackLibraryProvider = sessionGraphImpl.imagePackLibraryProvider
        val contextFactory14 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val joinedFactory8 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val dispatchers15 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val imagePackUploaderFactory2 = ImagePackUploader.MetroFactory(contextFactory14, joinedFactory8, dispatchers15, 0)
        val packMediaConsentProvider = sessionGraphImpl.packMediaConsentProvider
        // The composer factory takes its arguments by position. Dependencies shared with the
        // messages presenter here include the media sender, session preferences, content scanner
        // and validation cache, emoji picker, mention span and the second session scope.
        val composerFactory = create(
            scopeProvider26, joinedRoomFactory12, pickerProvider, sessionPrefsProvider,
            localMediaFactoryProvider, mediaSenderFactoryProvider1, snackbarProvider2, analyticsProvider5,
            locationServiceProvider, messageComposerProvider1, contentFactory,
            permalinkParserProvider3, permalinkBuilderProvider, factoryProvider31, testPushFactory,
            mentionSpanProvider2, pillificationProvider, slashMigrationFactory,
            optimizationProvider1, notificationConversationProvider, slashCommandProvider1, featureFlagProvider7,
            contentScannerProvider1, eventCacheProvider1, emojiPickerProvider,
            emojiRendererProvider, troubleshootFactory,
            IntentResolver.MetroFactory(imagePackLibraryProvider, imagePackUploaderFactory2, packMediaConsentProvider, 2)
        )
        factoryProvider7 = InstanceFactory(MessageComposerPresenter.Factory.Impl(composerFactory))
        val joinedFactory9 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        defaultPollContentStateFactoryProvider = DefaultAudioFocus.MetroFactory(joinedFactory9, 16)
        val androidStringProvider5 = this.androidStringProvider
        this.profileChangeContentFormatterProvider = DraftImageCommitter.MetroFactory(androidStringProvider5, 8)
        val joinedFactory10 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val androidStringProvider6 = this.androidStringProvider
        this.roomMembershipContentFormatterProvider = SendQueues.MetroFactory(joinedFactory10, androidStringProvider6, 23)
        val androidStringProvider7 = this.androidStringProvider
        this.stateContentFormatterProvider = DraftImageCommitter.MetroFactory(androidStringProvider7, 9)
        val androidStringProvider8 = this.androidStringProvider
        val buildMetaProvider4 = sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
        val roomMembershipProvider = this.roomMembershipContentFormatterProvider
        val profileChangeProvider = this.profileChangeContentFormatterProvider
        val stateProvider = this.stateContentFormatterProvider
        // The three content formatters are built just above and reused by the room latest-event
        // formatter.
        defaultTimelineEventFormatterProvider = RootNavStateFlowFactory.MetroFactory(
            androidStringProvider8, buildMetaProvider4, roomMembershipProvider, profileChangeProvider, stateProvider, 4
        )
        // init5() must stay here. The lateinit fields read after this call
        // (defaultIsPlayServiceAvailableProvider, defaultLocalNetworkPermissionAdvisorProvider,
        // saveAccountProviderToHistoryProvider, providesSeenInvitesStoreProvider and
        // defaultDeclineInviteProvider) are not assigned anywhere in this init block. Reading one
        // that is still unassigned throws UninitializedPropertyAccessException, so no read of them
        // may move above this call.
        init5()
        val playServiceProvider = this.defaultIsPlayServiceAvailableProvider
        val draftImageFactory4 = DraftImageCommitter.MetroFactory(playServiceProvider, 28)
        val playServiceProvider1 = this.defaultIsPlayServiceAvailableProvider
        val draftImageFactory5 = DraftImageCommitter.MetroFactory(playServiceProvider1, 29)
        // Two DraftImageCommitter factories are built around the same play-service provider, which
        // must already be set by init5().
        defaultRotateFirebaseSessionProvider = RetrofitFactory.MetroFactory(draftImageFactory4 as Factory<*>, draftImageFactory5 as Provider<*>, 16)
        noopScreenTrackerProvider = NoopScreenTracker.MetroFactory
        val contextFactory15 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val activeCallProvider = sessionGraphImpl.appGraphImpl.defaultActiveCallManagerProvider
        defaultElementCallEntryPointProvider = SendQueues.MetroFactory(contextFactory15, activeCallProvider, 1)
        defaultKnockRequestsListEntryPointProvider = DefaultKnockRequestsListEntryPoint.MetroFactory
        defaultMessagesEntryPointProvider = DefaultMessagesEntryPoint.MetroFactory
        defaultReportRoomEntryPointProvider = DefaultReportRoomEntryPoint.MetroFactory
        defaultChangeRoomMemberRolesEntyPointProvider = DefaultChangeRoomMemberRolesEntyPoint.MetroFactory
        defaultOutgoingVerificationEntryPointProvider = DefaultOutgoingVerificationEntryPoint.MetroFactory
        defaultMediaViewerEntryPointProvider = DefaultMediaViewerEntryPoint.MetroFactory
        val localNetworkAdvisorProvider = this.defaultLocalNetworkPermissionAdvisorProvider
        val factoryProvider32 = this.factoryProvider3
        // Reads a lateinit advisor provider. It relies on init5() having run.
        this.localNetworkPermissionGateProvider = DefaultLogoutUseCase.MetroFactory(localNetworkAdvisorProvider, factoryProvider32, 12)
        val oauthActionFlowProvider = sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider
        val authenticationServiceProvider = sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider
        val localNetworkGateProvider = this.localNetworkPermissionGateProvider
        val saveAccountProvider = this.saveAccountProviderToHistoryProvider
        // Reads saveAccountProviderToHistoryProvider through localNetworkGateProvider and
        // saveAccountProvider. Both depend on init5() having run.
        loginModePresenterProvider = LoginModePresenter.MetroFactory(
            oauthActionFlowProvider, authenticationServiceProvider, localNetworkGateProvider, saveAccountProvider, 0
        )
        val joinedFactory11 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val joinedFactory12 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val intentProviderFactory = DefaultIntentProvider.MetroFactory(joinedFactory12, 7)
        matrixUserRepositoryProvider = RetrofitFactory.MetroFactory(joinedFactory11 as Factory<*>, intentProviderFactory as Provider<*>, 17)
        val dispatchers16 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val scopeProvider27 = this.providesSessionCoroutineScopeProvider2
        val appErrorStateProvider = sessionGraphImpl.appGraphImpl.defaultAppErrorStateServiceProvider
        val joinedFactory13 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val invitePeopleFactory = DefaultInvitePeoplePresenter.MetroFactory(
            matrixUserRepositoryProvider, dispatchers16, scopeProvider27, appErrorStateProvider, joinedFactory13
        )
        factoryProvider10 = InstanceFactory(DefaultInvitePeoplePresenter.Factory.Impl(invitePeopleFactory))
        defaultInvitePeopleRendererProvider = DefaultInvitePeopleRenderer.MetroFactory
        noopExtraDeveloperOptionsRendererProvider = NoopExtraDeveloperOptionsRenderer.MetroFactory
        val featureFlagProvider8 = sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider
        val rageshakePresenterProvider = this.defaultRageshakePreferencesPresenterProvider
        val appPreferencesStoreProvider2 = this.defaultAppPreferencesStoreProvider
        val buildMetaProvider5 = sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
        appDeveloperSettingsPresenterProvider = LoginModePresenter.MetroFactory(
            featureFlagProvider8, rageshakePresenterProvider, appPreferencesStoreProvider2, buildMetaProvider5, 3
        )
        val androidStringProvider9 = this.androidStringProvider
        val roomMembershipProvider1 = this.roomMembershipContentFormatterProvider
        val profileChangeProvider1 = this.profileChangeContentFormatterProvider
        val stateProvider1 = this.stateContentFormatterProvider
        val joinedFactory14 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val androidStringProvider10 = this.androidStringProvider
        val sendQueuesFactory2 = SendQueues.MetroFactory(joinedFactory14, androidStringProvider10, 24)
        val permalinkParserProvider4 = this.defaultPermalinkParserProvider
        this.defaultRoomLatestEventFormatterProvider = NotificationTest.MetroFactory(
            androidStringProvider9, roomMembershipProvider1, profileChangeProvider1,
            stateProvider1, sendQueuesFactory2, permalinkParserProvider4
        )
        val providesRoomListServiceProvider1 = this.providesRoomListServiceProvider
        val dispatchers17 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val dateFormatterProvider3 = this.defaultDateFormatterProvider
        val roomLatestEventProvider = this.defaultRoomLatestEventFormatterProvider
        val logoutFactory4 = DefaultLogoutUseCase.MetroFactory(dateFormatterProvider3, roomLatestEventProvider, 4)
        val ftueFactory = FtueFlowNode.MetroFactory(providesRoomListServiceProvider1, dispatchers17, logoutFactory4)
        factoryProvider11 = InstanceFactory(RoomListSearchDataSource.Factory.Impl(ftueFactory))
        val joinedFactory15 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val analyticsProvider6 = sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider
        this.defaultJoinRoomProvider = SendQueues.MetroFactory(joinedFactory15, analyticsProvider6, 26)
        val joinedFactory16 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val joinRoomProvider = this.defaultJoinRoomProvider
        val notificationDrawerProvider = sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider
        val seenInvitesProvider = this.providesSeenInvitesStoreProvider
        val acceptInviteFactory = DefaultAcceptInvite.MetroFactory(joinedFactory16, joinRoomProvider, notificationDrawerProvider, seenInvitesProvider, 0)
        val declineInviteProvider = this.defaultDeclineInviteProvider
        // Reads the lateinit seen-invites and decline-invite providers, so this step must stay
        // after init5().
        acceptDeclineInvitePresenterProvider = RetrofitFactory.MetroFactory(acceptInviteFactory as Factory<*>, declineInviteProvider as Provider<*>, 3)
        val pushDatabaseProvider = sessionGraphImpl.appGraphImpl.providesPushDatabaseProvider
        val dateFormatterProvider4 = this.defaultDateFormatterProvider
        val dispatchers18 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val preferencesProvider6 = sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        defaultPushDataStoreProvider = LoginModePresenter.MetroFactory(pushDatabaseProvider, dateFormatterProvider4, dispatchers18, preferencesProvider6, 9)
        val joinedFactory17 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val encryptionProvider1 = this.providesEncryptionServiceProvider
        directLogoutPresenterProvider = SendQueues.MetroFactory(joinedFactory17, encryptionProvider1, 8)
        val verificationProvider = this.providesSessionVerificationServiceProvider
        val encryptionProvider2 = this.providesEncryptionServiceProvider
        defaultIndicatorServiceProvider = DefaultIndicatorService.MetroFactory(verificationProvider, encryptionProvider2, 0)
        defaultAcceptDeclineInviteViewProvider = DefaultAcceptDeclineInviteView.MetroFactory
        defaultDeclineAndBlockEntryPointProvider = DefaultDeclineAndBlockEntryPoint.MetroFactory
        defaultDirectLogoutViewProvider = DefaultDirectLogoutView.MetroFactory
        val androidStringProvider11 = this.androidStringProvider
        val joinedFactory18 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val buildMetaProvider6 = sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
        val permalinkBuilderProvider1 = this.defaultPermalinkBuilderProvider
        defaultInviteFriendsUseCaseProvider = DefaultAcceptInvite.MetroFactory(androidStringProvider11, joinedFactory18, buildMetaProvider6, permalinkBuilderProvider1)
        this.providesLockScreenConfigProvider = LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
        val preferencesProvider7 = sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        val lockScreenConfigProvider = this.providesLockScreenConfigProvider
        preferencesLockScreenStoreProvider = DefaultLogoutUseCase.MetroFactory(preferencesProvider7, lockScreenConfigProvider, 8)
        defaultForwardEntryPointProvider = DefaultForwardEntryPoint.MetroFactory
        defaultCreatePollEntryPointProvider = DefaultCreatePollEntryPoint.MetroFactory
        val sessionFactory = InstanceFactory(sessionGraphImpl)
        // The room graph factory receives sessionGraphImpl, not this graph.
        defaultRoomGraphFactoryProvider = DefaultRoomGraphFactory.MetroFactory(sessionFactory)
        defaultRoomSelectEntryPointProvider = DefaultRoomSelectEntryPoint.MetroFactory
        defaultSecureBackupEntryPointProvider = DefaultSecureBackupEntryPoint.MetroFactory.INSTANCE
        defaultCreateRoomEntryPointProvider = DefaultCreateRoomEntryPoint.MetroFactory
        defaultPreferencesEntryPointProvider = DefaultCacheService.MetroFactory.`INSTANCE$1`
    }
}
