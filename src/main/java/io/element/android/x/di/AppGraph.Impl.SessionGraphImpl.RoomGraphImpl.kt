/*
 * Wires the dependency graph for one joined room. The constructor builds factories for the room's
 * presenters, services and formatters from three sources: the parent session graph, that graph's
 * app graph, and the two rooms passed in. Later, nodeFactories() turns these factories into a map
 * from each node class to the assisted factory that creates it. Construction order is strict,
 * because every factory takes fields that were assigned before it: the init block runs until the
 * timeline formatters exist, calls init5() to set a further batch of lateinit fields, and then
 * finishes with bindings that read that batch. Every field typed Provider comes from a doubleCheck
 * wrapper and is handed to all its consumers as one object, while the other fields hold plain
 * factories. The public getters and create() read the finished fields, and create() passes this
 * graph to each new SpaceFlowGraphImpl.
 */
package io.element.android.x.di

import io.element.android.x.merged.TransformScopeImpl
import io.element.android.x.merged.ComponentRegistry.Builder
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.MapFactory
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
import io.element.android.x.merged.Retrofit
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.messages.impl.attachments.video.VideoCompressionPresetSelector
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.x.merged.TooltipPopup
import io.element.android.x.merged.RememberEventDispatcher
import io.element.android.x.merged.NodeChain
import io.element.android.x.merged.ObservedTableVersions
import io.element.android.x.merged.ComponentRegistry.Builder as ComponentRegistryBuilder
import io.element.android.x.merged.ImageLoader.Builder as ImageLoaderBuilder
import io.element.android.x.merged.MemoryCacheService
import io.element.android.x.merged.AndroidSvg
import io.element.android.x.merged.ComposableNode
import com.bumble.appyx.core.node.Node
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.x.merged.zzaa
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.NotLoggedInFlowNode.MetroFactory as NotLoggedInFlowNodeMetroFactory
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNode.MetroFactory as RootFlowNodeMetroFactory
import io.element.android.appnav.RootFlowNodeAssistedFactory.Impl as RootFlowNodeAssistedFactoryImpl
import io.element.android.appnav.intent.IntentResolver.MetroFactory as IntentResolverMetroFactory
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.loggedin.LoggedInPresenter.MetroFactory as LoggedInPresenterMetroFactory
import io.element.android.appnav.loggedin.SendQueues.MetroFactory as SendQueuesMetroFactory
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.room.RoomFlowNode.MetroFactory as RoomFlowNodeMetroFactory
import io.element.android.appnav.room.joined.JoinedRoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode.MetroFactory as JoinedRoomLoadedFlowNodeMetroFactory
import io.element.android.appnav.root.RootNavStateFlowFactory.MetroFactory as RootNavStateFlowFactoryMetroFactory
import io.element.android.appnav.root.RootPresenter.MetroFactory as RootPresenterMetroFactory
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory as MatrixSessionCacheMetroFactory
import io.element.android.appnav.session.SyncOrchestrator.MetroFactory as SyncOrchestratorMetroFactory
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.createroom.impl.CreateRoomFlowNodeAssistedFactory.Impl as CreateRoomFlowNodeAssistedFactoryImpl
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter.Factory.Impl as ConfigureRoomPresenterFactoryImpl
import io.element.android.features.forward.impl.ForwardMessagesNode
import io.element.android.features.forward.impl.ForwardMessagesPresenter.Factory.Impl as ForwardMessagesPresenterFactoryImpl
import io.element.android.features.ftue.impl.FtueFlowNode.MetroFactory as FtueFlowNodeMetroFactory
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter.Factory.Impl as NotificationsOptInPresenterFactoryImpl
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.HomePresenter.MetroFactory as HomePresenterMetroFactory
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter.MetroFactory as RoomListFiltersPresenterMetroFactory
import io.element.android.features.home.impl.roomlist.RoomListPresenter.MetroFactory as RoomListPresenterMetroFactory
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteMetroFactory
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter.Factory.Impl as DeclineAndBlockPresenterFactoryImpl
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter.MetroFactory as DefaultInvitePeoplePresenterMetroFactory
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.knockrequests.impl.list.KnockRequestsListNode
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer.MetroFactory as InternalLeaveRoomRendererMetroFactory
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory.Impl as DependenciesFlowNodeAssistedFactoryImpl
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNodeAssistedFactory.Impl as LinkNewDeviceFlowNodeAssistedFactoryImpl
import io.element.android.features.linknewdevice.impl.screens.confirmation.CodeConfirmationNode
import io.element.android.features.linknewdevice.impl.screens.error.ErrorNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter.Factory.Impl as EnterNumberPresenterFactoryImpl
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter.Factory.Impl as ShowQrCodePresenterFactoryImpl
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode
import io.element.android.features.location.impl.share.ShareLocationNode
import io.element.android.features.location.impl.share.ShareLocationPresenter.Factory.Impl as ShareLocationPresenterFactoryImpl
import io.element.android.features.location.impl.show.ShowLocationNode
import io.element.android.features.location.impl.show.ShowLocationPresenter.Factory.Impl as ShowLocationPresenterFactoryImpl
import io.element.android.features.lockscreen.impl.LockScreenFlowNode
import io.element.android.features.lockscreen.impl.LockScreenFlowNodeAssistedFactory.Impl as LockScreenFlowNodeAssistedFactoryImpl
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode.MetroFactory as PinUnlockNodeMetroFactory
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterMetroFactory
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNodeAssistedFactory.Impl as QrCodeLoginFlowNodeAssistedFactoryImpl
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter.Factory.Impl as LoginWithClassicPresenterFactoryImpl
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.login.impl.screens.classic.root.RootNodeAssistedFactory.Impl as RootNodeAssistedFactoryImpl
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter.Factory.Impl as ConfirmAccountProviderPresenterFactoryImpl
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter.Factory.Impl as LoginPasswordPresenterFactoryImpl
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter.Factory.Impl as OnBoardingPresenterFactoryImpl
import io.element.android.features.logout.impl.AccountDeactivationNode
import io.element.android.features.logout.impl.DefaultLogoutUseCase.MetroFactory as DefaultLogoutUseCaseMetroFactory
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory.Impl as LogoutNodeAssistedFactoryImpl
import io.element.android.features.messages.impl.MessagesFlowNode
import io.element.android.features.messages.impl.MessagesNode
import io.element.android.features.messages.impl.MessagesNode.MetroFactory as MessagesNodeMetroFactory
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewPresenter.Factory.Impl as AttachmentsPreviewPresenterFactoryImpl
import io.element.android.features.messages.impl.attachments.video.DefaultMediaOptimizationSelectorPresenter.Factory.Impl as DefaultMediaOptimizationSelectorPresenterFactoryImpl
import io.element.android.features.messages.impl.attachments.video.DefaultVideoMetadataExtractor.Factory.Impl as DefaultVideoMetadataExtractorFactoryImpl
import io.element.android.features.messages.impl.attachments.video.VideoCompressionPresetSelector.MetroFactory as VideoCompressionPresetSelectorMetroFactory
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListPresenter.Factory.Impl as PinnedMessagesListPresenterFactoryImpl
import io.element.android.features.messages.impl.report.ReportMessageNode
import io.element.android.features.messages.impl.report.ReportMessagePresenter.Factory.Impl as ReportMessagePresenterFactoryImpl
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode
import io.element.android.features.messages.impl.threads.list.ThreadsListNode
import io.element.android.features.messages.impl.timeline.debug.EventDebugInfoNode
import io.element.android.features.migration.impl.DefaultMigrationStore.MetroFactory as DefaultMigrationStoreMetroFactory
import io.element.android.features.poll.impl.create.CreatePollNode
import io.element.android.features.poll.impl.create.CreatePollPresenter.Factory.Impl as CreatePollPresenterFactoryImpl
import io.element.android.features.poll.impl.create.CreatePollPresenter.MetroFactory as CreatePollPresenterMetroFactory
import io.element.android.features.poll.impl.data.PollRepository.Factory.Impl as PollRepositoryFactoryImpl
import io.element.android.features.poll.impl.history.PollHistoryFlowNode
import io.element.android.features.poll.impl.history.PollHistoryNode
import io.element.android.features.preferences.impl.PreferencesFlowNode.MetroFactory as PreferencesFlowNodeMetroFactory
import io.element.android.features.preferences.impl.about.AboutNode.MetroFactory as AboutNodeMetroFactory
import io.element.android.features.preferences.impl.advanced.AdvancedSettingsNode
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenter.Factory.Impl as DeveloperSettingsPresenterFactoryImpl
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory.Impl as LabsNodeAssistedFactoryImpl
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter.Factory.Impl as EditDefaultNotificationSettingPresenterFactoryImpl
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfilePresenter.Factory.Impl as EditUserProfilePresenterFactoryImpl
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNodeAssistedFactory.Impl as BugReportFlowNodeAssistedFactoryImpl
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter.MetroFactory as DefaultBugReporterMetroFactory
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.reportroom.impl.ReportRoomNode.MetroFactory as ReportRoomNodeMetroFactory
import io.element.android.features.reportroom.impl.ReportRoomPresenter.Factory.Impl as ReportRoomPresenterFactoryImpl
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint.MetroFactory as DefaultRolesAndPermissionsEntryPointMetroFactory
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesPresenter.Factory.Impl as ChangeRolesPresenterFactoryImpl
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNode
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode.MetroFactory as RoomDetailsFlowNodeMetroFactory
import io.element.android.features.roomdetails.impl.RoomDetailsNode
import io.element.android.features.roomdetails.impl.RoomDetailsNode.MetroFactory as RoomDetailsNodeMetroFactory
import io.element.android.features.roomdetails.impl.RoomDetailsPresenter.Factory.Impl as RoomDetailsPresenterFactoryImpl
import io.element.android.features.roomdetails.impl.RoomDetailsPresenter.MetroFactory as RoomDetailsPresenterMetroFactory
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsNode
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsPresenter.Factory.Impl as RoomNotificationSettingsPresenterFactoryImpl
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint.MetroFactory as DefaultRoomDetailsEditEntryPointMetroFactory
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter.MetroFactory as RoomDetailsEditPresenterMetroFactory
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer.MetroFactory as DefaultRoomMemberModerationRendererMetroFactory
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootNode
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode
import io.element.android.features.securebackup.impl.setup.RecoveryProtectionFlowNode
import io.element.android.features.securebackup.impl.setup.RecoveryProtectionFlowNodeAssistedFactory.Impl as RecoveryProtectionFlowNodeAssistedFactoryImpl
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenter.Factory.Impl as SecureBackupSetupPresenterFactoryImpl
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint.MetroFactory as DefaultSecurityAndPrivacyEntryPointMetroFactory
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressPresenter.Factory.Impl as EditRoomAddressPresenterFactoryImpl
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyPresenter.Factory.Impl as SecurityAndPrivacyPresenterFactoryImpl
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNode.MetroFactory as ShareNodeMetroFactory
import io.element.android.features.share.impl.ShareNodeAssistedFactory.Impl as ShareNodeAssistedFactoryImpl
import io.element.android.features.share.impl.SharePresenter.Factory.Impl as SharePresenterFactoryImpl
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutNode.MetroFactory as SignedOutNodeMetroFactory
import io.element.android.features.signedout.impl.SignedOutPresenter.Factory.Impl as SignedOutPresenterFactoryImpl
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.di.SpaceFlowGraph.Factory as SpaceFlowGraphFactory
import io.element.android.features.space.impl.root.SpacePresenter.MetroFactory as SpacePresenterMetroFactory
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter.Factory.Impl as JoinRoomByAddressPresenterFactoryImpl
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.startchat.impl.userlist.DefaultUserListPresenter.DefaultUserListFactory.Impl as DefaultUserListPresenterDefaultUserListFactoryImpl
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter.Factory.Impl as IncomingVerificationPresenterFactoryImpl
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter.Factory.Impl as OutgoingVerificationPresenterFactoryImpl
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer.MetroFactory as DefaultTextFileViewerMetroFactory
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter.Factory.Impl as ViewFilePresenterFactoryImpl
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter.Factory.Impl as ViewFolderPresenterFactoryImpl
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory.Impl as ViewFolderFlowNodeAssistedFactoryImpl
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.audio.impl.DefaultAudioFocus.MetroFactory as DefaultAudioFocusMetroFactory
import io.element.android.libraries.imagepacks.DraftImageCommitter.MetroFactory as DraftImageCommitterMetroFactory
import io.element.android.libraries.indicator.impl.DefaultIndicatorService.MetroFactory as DefaultIndicatorServiceMetroFactory
import io.element.android.libraries.matrix.impl.RustSdkMetadata.MetroFactory as RustSdkMetadataMetroFactory
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser.MetroFactory as DefaultPermalinkParserMetroFactory
import io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory as VideoCompressorMetroFactory
import io.element.android.libraries.mediaviewer.impl.datasource.MediaItemsPostProcessor.MetroFactory as MediaItemsPostProcessorMetroFactory
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter.Factory.Impl as FileViewerPresenterFactoryImpl
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryNode
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryPresenter.Factory.Impl as MediaGalleryPresenterFactoryImpl
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation.MetroFactory as FileExtensionExtractorWithValidationMetroFactory
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPresenter.Factory.Impl as MediaViewerPresenterFactoryImpl
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.push.impl.push.DefaultPushHandler.MetroFactory as DefaultPushHandlerMetroFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushMetroFactory
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNode.MetroFactory as RoomSelectNodeMetroFactory
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter.Factory.Impl as RoomSelectPresenterFactoryImpl
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource.Factory.Impl as RoomSelectSearchDataSourceFactoryImpl
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserMetroFactory
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter.Factory.Impl as TroubleshootNotificationsPresenterFactoryImpl
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite.MetroFactory as TroubleshootTestSuiteMetroFactory
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter.Factory.Impl as PushHistoryPresenterFactoryImpl
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider.MetroFactory as DefaultBuildVersionSdkIntProviderMetroFactory
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock.MetroFactory as DefaultSystemClockMetroFactory
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderMetroFactory
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider.MetroFactory as DefaultOAuthRedirectUrlProviderMetroFactory
import kotlin.reflect.KClass
import io.element.android.x.merged.CreateKCallableVisitor
import io.element.android.x.merged.ConnectionPool
import io.element.android.x.merged.Dispatcher
import io.element.android.x.merged.RouteDatabase
import io.element.android.x.merged.Path
import io.element.android.libraries.matrix.api.timeline.TimelineProvider
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsSendMessageWatcher
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory as IgnoredUsersTestMetroFactory
import io.element.android.features.messages.impl.timeline.factories.event.TimelineItemEventFactory.Creator.Impl as TimelineItemEventFactoryCreatorImpl
import io.element.android.features.messages.impl.timeline.factories.TimelineItemsFactory.Creator.Impl as TimelineItemsFactoryCreatorImpl
import io.element.android.features.messages.impl.timeline.TimelinePresenter.Factory.Impl as TimelinePresenterFactoryImpl
import io.element.android.features.messages.impl.timeline.TimelinePresenter.MetroFactory as TimelinePresenterMetroFactory
import io.element.android.features.userprofile.impl.root.UserProfilePresenter.Factory.Impl as UserProfilePresenterFactoryImpl


/**
 * Room-scoped dependency graph: wires the providers for one joined room
 * (content scanning, timeline, media, voice, composer, permissions and invites).
 *
 * Room-scoped dependency graph: holds the providers wired for a single joined room.
 *
 * Room-scoped graph that builds the map of assisted node factories. It also implements
 * SpaceFlowGraphFactory, so it can hand itself, through thisGraphInstance, to the SpaceFlowNode
 * entry. Every lateinit field below must be assigned before the map is built. Reading one that is
 * still unset throws UninitializedPropertyAccessException instead of giving null.
 *
 * Room-scoped graph implementation, also acting as the factory for space flow graphs.
 */
internal class RoomGraphImpl(
    sessionGraphImpl: SessionGraphImpl,
    joinedRoomInstance: JoinedRoom,
    baseRoomInstance: JoinedRoom,
) : RoomGraph, SpaceFlowGraph.Factory {
    /**
     * Assigned inside init5() from three inputs: the session's matrixClientInstance, the app's
     * notification drawer manager and providesSeenInvitesStoreProvider. The init block reads it
     * only after its init5() call, to build acceptDeclineInvitePresenterProvider. The node map
     * reads it again for DeclineAndBlockNode. Reading it any earlier throws
     * UninitializedPropertyAccessException rather than giving null.
     */
    private lateinit var defaultDeclineInviteProvider: MatrixSessionCache.MetroFactory
    /**
     * Set in init5() from the app context. Right after init5() returns, the init block reads it
     * twice, wrapping it in two DraftImageCommitter.MetroFactory instances with different trailing
     * integers. A RetrofitFactory.MetroFactory then joins those two into one provider field, so
     * this value must already exist when init5() returns.
     */
    private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory
    /**
     * Built in init5() from three inputs: a RoomListFiltersPresenter factory, the app's
     * permission-state provider and the SDK-version factory object. After init5(), the init block
     * pairs it with factoryProvider3 to make localNetworkPermissionGateProvider. The node map
     * hands it to the LoggedInNode factory. Both paths therefore depend on init5() having run
     * first.
     */
    private lateinit var defaultLocalNetworkPermissionAdvisorProvider: IntentResolver.MetroFactory
    /**
     * Set in init5() before the two other init5 fields that take it,
     * defaultClearCacheUseCaseProvider and defaultDeclineInviteProvider. Moving its assignment
     * below either of them would make that constructor read an unset lateinit and throw. Later,
     * the init block's accept-invite factory and several node factories read it: the room list
     * presenter, the home chain and the space presenter behind JoinRoomFlowNode.
     */
    private lateinit var providesSeenInvitesStoreProvider: SendQueues.MetroFactory
    /**
     * Built in init5() from the app's account provider data source and
     * defaultAppPreferencesStoreProvider. The init block assigns the latter before it calls
     * init5(), which is why this read succeeds. Its consumers are loginModePresenterProvider in
     * the init block and the LoginPasswordNode factory in the map.
     */
    private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
    /**
     * Parent graph and the only route to shared state. Session-level providers are read directly
     * from it, and app-level ones through sessionGraphImpl.appGraphImpl.
     * defaultRoomGraphFactoryProvider wraps this whole object, so nodes that receive that factory
     * work against the session graph, not this room graph.
     */
    val sessionGraphImpl: SessionGraphImpl = sessionGraphImpl
    /**
     * The joined room this graph serves. The init block wraps it in a new InstanceFactory at each
     * use instead of sharing one wrapper; every one of those wrappers gives back this same object.
     */
    val joinedRoomInstance: JoinedRoom = joinedRoomInstance
    /**
     * Holds the same reference as joinedRoomInstance, whatever its name says. The node-map builder
     * reads this copy and wraps it in InstanceFactory wherever a node factory needs the room.
     */
    private val joinedRoomInstanceProvider: JoinedRoom = joinedRoomInstance
    /**
     * Second JoinedRoom from the caller. Bindings split between the two rooms: the timeline
     * protection presenter, gallery data source, reaction summary, verified-user send failures and
     * voice recorder files take this one, while pinned events, knock requests, the composer and
     * the timeline presenter take joinedRoomInstance. Nothing in this class checks whether the two
     * are the same room.
     */
    val baseRoomInstance: JoinedRoom = baseRoomInstance
    /**
     * Same reference as baseRoomInstance. The node map reads it for the RoomDetailsNode factory,
     * the ChangeRolesNode member-list factory, MessagesFlowNode and the media gallery presenter.
     */
    private val baseRoomInstanceProvider: JoinedRoom = baseRoomInstance
    /**
     * Captured while the constructor runs, but read only when the node map is built, which happens
     * after construction has finished. As a result, the SpaceFlowNode factory always receives a
     * graph whose fields are all assigned.
     */
    private val thisGraphInstance: RoomGraphImpl = this
    /**
     * Built from the base room. The same factory class built over the session's
     * matrixClientInstance becomes providesSessionCoroutineScopeProvider2. Only the content
     * scanner service and the ChangeRolesNode member-list factory take this field, so swapping the
     * two fields would change what those two receive.
     */
    private val providesSessionCoroutineScopeProvider: VideoCompressor.MetroFactory
    /**
     * Wraps the session's matrixClientInstance. It is the single input shared by
     * providesContentScannerServiceProvider and defaultEventContentValidationCacheProvider, so
     * both start from this one factory object.
     */
    private val providesContentScannerProvider: VideoCompressor.MetroFactory
    /**
     * Public, and wrapped by doubleCheck. The timeline protection presenter, the message composer,
     * the media viewer and the media gallery presenter all receive this same Provider object
     * rather than separate wrappers.
     */
    val providesContentScannerServiceProvider: Provider<ContentScannerService>
    /**
     * Public, and wrapped by doubleCheck over providesContentScannerProvider. The composer,
     * MessagesNode and MediaViewerNode factories each take it together with
     * providesContentScannerServiceProvider.
     */
    val defaultEventContentValidationCacheProvider: Provider<DefaultEventContentValidationCache>
    /**
     * Built from the joined room, not the base room. KnockRequestsListNode reads it directly.
     * MessagesNode reads it through a DefaultLogoutUseCase factory that pairs it with
     * providesSessionCoroutineScopeProvider2.
     */
    val providesKnockRequestsServiceProvider: Provider<KnockRequestsService>
    /**
     * Wraps the session's matrixClientInstance. Besides the pinned events timeline, it feeds three
     * factories in the node map: LoggedInNode, the home presenter chain and LoggedInFlowNode.
     */
    private val providesSyncServiceProvider: VideoCompressor.MetroFactory
    /**
     * Joins the joined room, providesSyncServiceProvider and the app dispatchers, so the sync
     * field has to be assigned before it. The pinnedEventsTimelineProvider getter, the
     * pinned-message factories in the init block, and MessagesFlowNode and PinnedMessagesListNode
     * in the map all read it.
     */
    val defaultPinnedEventsTimelineProvider: Provider<DefaultPinnedEventsTimelineProvider>
    /**
     * The composer context comes from one shared factory object that is wrapped once. The voice
     * composer, the composer, CreatePollNode's presenter and ShareLocationNode's presenter all
     * receive this same Provider.
     */
    val defaultMessageComposerContextProvider: Provider<DefaultMessageComposerContext>
    /**
     * Created with argument 0 and kept as a plain factory rather than wrapped by doubleCheck. Many
     * consumers take it: the mention span, HTML converter and pillification factories,
     * MessagesPresenter, the composer, the timeline content factory and many node factories.
     */
    private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
    /**
     * Comes from the RoomNamesCache.MetroFactory object named INSTANCE$1, while
     * roomNamesCacheProvider comes from the object named INSTANCE. Swapping the two would hand
     * each consumer the other cache.
     */
    val roomMemberProfilesCacheProvider: Provider<RoomMemberProfilesCache>
    /**
     * Every consumer takes it paired with roomMemberProfilesCacheProvider, always with the
     * profiles cache first: the mention span formatter, MessagesFlowNode and the
     * LoginModePresenter factory given to MessagesFlowNode.
     */
    val roomNamesCacheProvider: Provider<RoomNamesCache>
    /**
     * Reads both cache Providers, so both must be assigned above it. The node map reuses this
     * formatter, with the session's theme and both caches, in the LoginModePresenter factory that
     * it gives to MessagesFlowNode.
     */
    private val defaultMentionSpanFormatterProvider: DefaultIndicatorService.MetroFactory
    /**
     * Joins the permalink parser, the mention span formatter and the session's
     * mentionSpanThemeProvider. The HTML converter, text pillification and the composer all build
     * on it.
     */
    private val mentionSpanProvider: IntentResolver.MetroFactory
    /**
     * Wraps mentionSpanProvider through DefaultTestPush.MetroFactory, then doubleCheck.
     * MessagesPresenter, the timeline content factory in init5() and the pinned messages list read
     * this Provider.
     */
    val defaultHtmlConverterProvider: Provider<DefaultHtmlConverterProvider>
    /**
     * Joins the joined room with an audio focus factory that also wraps the joined room. The
     * timelineProvider getter returns its value, and the poll repository and MessagesFlowNode
     * factories take it.
     */
    val timelineControllerProvider: Provider<TimelineController>
    /**
     * Built from the session's matrixClientInstance. It is the scope input for most of this graph:
     * the media player, the voice recorder, session preferences, the timeline presenter, the
     * composer and most node factories.
     */
    private val providesSessionCoroutineScopeProvider2: VideoCompressor.MetroFactory
    /**
     * Audio focus built from the app context. The media player, the voice composer, the media
     * viewer and the attachments preview read this plain factory.
     */
    private val defaultAudioFocusProvider: DefaultAudioFocus.MetroFactory
    /**
     * doubleCheck over an IntentResolver factory that joins three inputs: a factory derived from
     * the app context, providesSessionCoroutineScopeProvider2 and defaultAudioFocusProvider. The
     * voice message presenters, MessagesNode and the timeline presenter share this Provider.
     */
    val defaultMediaPlayerProvider: Provider<DefaultMediaPlayer>
    /**
     * Derived from the app context. The voice media repo, the voice recorder's file factory and
     * two network-side factories in the enterprise service chain read it.
     */
    private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
    /**
     * Wraps the session's matrixClientInstance. The voice media repo, the media viewer and the
     * media gallery read it.
     */
    private val providesMatrixMediaLoaderProvider: VideoCompressor.MetroFactory
    /**
     * Built once and used twice: the timeline's voice presenter map and the gallery's voice item
     * map both wrap this same factory, through AboutNode.MetroFactory and
     * PreferencesFlowNode.MetroFactory respectively. It joins four inputs: analytics,
     * providesSessionCoroutineScopeProvider2, a player-plus-repo factory and a preferences-backed
     * factory.
     */
    private val defaultVoiceMessagePresenterFactoryProvider: TroubleshootTestSuite.MetroFactory
    /**
     * Holds a map with exactly one entry, from TimelineItemVoiceContent::class to a voice
     * presenter factory. MessagesNode, ThreadedMessagesNode and the pinned messages list read it.
     * Registering another presenter type would need another put on that MapFactory builder, whose
     * size argument is 1.
     */
    val timelineItemPresenterFactoriesProvider: Provider<TimelineItemPresenterFactories>
    /**
     * doubleCheck over the grouper's factory object. init5() passes this Provider into the
     * ImageLoader.Builder that sits inside the timeline items creator.
     */
    val timelineItemGrouperProvider: Provider<TimelineItemGrouper>
    /**
     * Wraps the session's matrixClientInstance. It feeds the timeline protection presenter and a
     * CommandParser factory in LoggedInFlowNode's chain.
     */
    private val providesMediaPreviewServiceProvider: VideoCompressor.MetroFactory
    /**
     * Joins the media preview service, the base room and providesContentScannerServiceProvider,
     * and both services are assigned above it. MessagesPresenter, the timeline presenter and the
     * pinned messages list all receive this Provider.
     */
    val timelineProtectionPresenterProvider: Provider<LoginModePresenter>
    /**
     * The SecurityAndPrivacyNode and ManageAuthorizedSpacesNode factories both receive this one
     * Provider object, so both go through the same wrapper.
     */
    val spaceSelectionStateHolderProvider: Provider<SpaceSelectionStateHolder>
    /**
     * A factory object with no inputs. The gallery data source and the media viewer's items
     * factory read it.
     */
    private val mediaItemsPostProcessorProvider: MediaItemsPostProcessor.MetroFactory
    /**
     * doubleCheck over a factory built from the joined room. Only the gallery data source reads
     * it.
     */
    private val liveMediaTimelineProvider: Provider<LiveMediaTimeline>
    private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
    /**
     * Joins the app context with the SDK-version factory. Media item metadata, local media, the
     * timeline content factory, developer settings, the file viewer and the folder viewer read it.
     */
    private val androidFileSizeFormatterProvider: SendQueues.MetroFactory
    /**
     * Built from two clock factory singletons. Every date formatter piece below starts from it,
     * and so do the poll, media and timeline factories that take defaultDateFormatterProvider.
     */
    private val localDateTimeProvider: DefaultIndicatorService.MetroFactory
    /**
     * Joins localDateTimeProvider with the app's dateFormattersProvider. It is an input to the
     * first date sub-formatter and is also passed directly to defaultDateFormatterProvider.
     */
    private val defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
    /**
     * Wraps an AppBindingContainer resources factory over the app context. Content formatters,
     * slash commands, location, the timeline content factory, the root flow and the notification
     * settings read it.
     */
    private val androidStringProvider: DefaultTestPush.MetroFactory
    /**
     * Assembled from four sub-factories built in the init block plus the day formatter. The
     * timeline, media, room list, poll, verification and thread factories read this single plain
     * factory.
     */
    private val defaultDateFormatterProvider: RootPresenter.MetroFactory
    /**
     * A factory object with no inputs. The media item, local media, timeline content and file
     * viewer factories share it.
     */
    private val fileExtensionExtractorWithValidationProvider: FileExtensionExtractorWithValidation.MetroFactory
    /**
     * Joins three inputs: the app dispatchers, a date-formatter wrapper, and a metadata factory
     * over file size, extension, date formatter and the validation cache. The gallery data source
     * and the media viewer read it.
     */
    private val timelineMediaItemsFactoryProvider: IntentResolver.MetroFactory
    /**
     * doubleCheck over a DefaultAcceptInvite.MetroFactory that takes the base room, the live media
     * timeline, the media items factory and the post processor. MediaViewerNode and
     * MediaGalleryNode share this Provider.
     */
    val timelineMediaGalleryDataSourceProvider: Provider<TimelineMediaGalleryDataSource>
    /**
     * Holds a map with exactly one entry, from MediaItem.Voice::class to the gallery's voice
     * presenter factory. Only the MediaGalleryNode factory reads it.
     */
    val mediaItemPresenterFactoriesProvider: Provider<MediaItemPresenterFactories>
    /**
     * The INSTANCE object of the audio-config factory; its INSTANCE$1 sibling fills
     * providesVoiceFileConfigProvider. The voice recorder receives both, audio config first.
     */
    private val providesAudioConfigProvider: VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory
    private val providesVoiceFileConfigProvider: VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory
    /**
     * doubleCheck over a RoomListDataSource.MetroFactory with seven inputs: dispatchers, an audio
     * reader factory, two config-derived factories, both configs and
     * providesSessionCoroutineScopeProvider2. The voice composer reads it.
     */
    val defaultVoiceRecorderProvider: Provider<DefaultVoiceRecorder>
    /**
     * Singleton factory object. LoggedInPresenter.MetroFactory in the enterprise service chain and
     * the media viewer read it.
     */
    private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory
    /**
     * Joins the joined room, dispatchers and analytics. MessagesPresenter and the
     * RoomMemberListNode factory read it.
     */
    private val roomMemberModerationPresenterProvider: MatrixSessionCache.MetroFactory
    /**
     * Wraps the session's matrixClientInstance. Encryption-related factories throughout the graph
     * read it: send queues, member details, identity reset, secure backup nodes, the indicator
     * service, direct logout and LogoutNode.
     */
    private val providesEncryptionServiceProvider: VideoCompressor.MetroFactory
    /**
     * A factory object with no inputs. MessagesNode, ThreadedMessagesNode and RoomMemberListNode
     * read it.
     */
    private val defaultRoomMemberModerationRendererProvider: DefaultRoomMemberModerationRenderer.MetroFactory
    /**
     * Wraps the session's matrixClientInstance. The verification nodes, LoggedInNode, the
     * indicator service and the preferences root read it.
     */
    private val providesSessionVerificationServiceProvider: VideoCompressor.MetroFactory

    // Fields the init block and init5() assign; declared in the room graph's field piece.
    private lateinit var creatorProvider: InstanceFactory<*>
    /**
     * Assigned in init5() after providesSeenInvitesStoreProvider, which is one of its eight
     * inputs. The others are the app context, the session's matrixClientInstance, dispatchers, the
     * cache service, the OkHttp client, the push service and the active rooms holder. LabsNode and
     * DeveloperSettingsNode read it.
     */
    private lateinit var defaultClearCacheUseCaseProvider: SpacePresenter.MetroFactory
    /**
     * Built in init5() from the app's analytics provider alone.
     * defaultSendPollResponseActionProvider is built the same way with another trailing integer.
     * The timeline presenter and PollHistoryNode take the pair in the order response action, then
     * end action.
     */
    private lateinit var defaultEndPollActionProvider: DefaultMigrationStore.MetroFactory
    /**
     * Built in init5() from the app context. It is assigned before creatorProvider because the
     * timeline event factory creator reads it. ThreadsListNode reads it as well.
     */
    private lateinit var defaultMessageSummaryFormatterProvider: DefaultAudioFocus.MetroFactory
    private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
    private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory
    private lateinit var defaultSendPollResponseActionProvider: DefaultMigrationStore.MetroFactory
    private lateinit var defaultStartDMActionProvider: MatrixSessionCache.MetroFactory
    private lateinit var defaultSymeVikDistributorProvider: DefaultIntentProvider.MetroFactory
    private lateinit var defaultSymeVikPushConfigProvider: DefaultIndicatorService.MetroFactory
    /**
     * Holds the TimelinePresenter factory that init5() builds. MessagesNode and
     * ThreadedMessagesNode take it second in the sequence factoryProvider7, factoryProvider8,
     * factoryProvider5, factoryProvider6.
     */
    private lateinit var factoryProvider8: InstanceFactory<*>
    /**
     * Holds the UserProfilePresenter factory built in init5(). The member details presenter
     * factory wraps it, and the UserProfileNode factory takes it directly.
     */
    private lateinit var factoryProvider9: InstanceFactory<*>
    /**
     * Factory object with no inputs, assigned in init5(). The RoomDetailsNode and HomeFlowNode
     * factories read it.
     */
    private lateinit var internalLeaveRoomRendererProvider: InternalLeaveRoomRenderer.MetroFactory
    /**
     * Built in init5() from three inputs: the session's matrixClientInstance, dispatchers and the
     * notification conversation service. The room details presenter and the room list presenter
     * read it.
     */
    private lateinit var leaveRoomPresenterProvider: MatrixSessionCache.MetroFactory
    private lateinit var notificationActionIdsProvider: DraftImageCommitter.MetroFactory
    private lateinit var providesRoomMemberDetailsPresenterFactoryProvider: TroubleshootTestSuite.MetroFactory
    private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
    private lateinit var sharedPreferencesSymeVikStoreProvider: IgnoredUsersTest.MetroFactory
    /**
     * Built in init5(). Among its inputs are defaultPollContentStateFactoryProvider and
     * defaultTimelineEventFormatterProvider, the two fields the init block assigns last before
     * calling init5(). The timeline items creator and ThreadsListNode read it.
     */
    private lateinit var timelineItemContentFactoryProvider: HomePresenter.MetroFactory
    /**
     * Factory object with no inputs, assigned in init5(). The attachments preview reads it twice:
     * once on its own and once inside the media optimization selector factory.
     */
    private lateinit var videoCompressionPresetSelectorProvider: VideoCompressionPresetSelector.MetroFactory
    /**
     * Built in the init block by joining a factory of network-side pieces with the app's JSON
     * provider. Rageshake availability, account-provider access control, the media viewer,
     * attachments preview, developer settings, onboarding, LoggedInFlowNode and
     * ChooseAccountProviderNode read it.
     */
    private lateinit var defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory
    private lateinit var defaultTextFileViewerProvider: DefaultTextFileViewer.MetroFactory
    /**
     * Wraps the session's matrixClientInstance. The session preferences store, the timeline
     * content factory, media viewer, attachments preview, developer settings, troubleshooting,
     * MessagesFlowNode and UserProfileFlowNode read it.
     */
    private lateinit var providesSessionIdProvider: VideoCompressor.MetroFactory
    /**
     * Joins the app context, the file size formatter and the extension extractor. The composer,
     * media viewer and media gallery read it.
     */
    private lateinit var androidLocalMediaFactoryProvider: MatrixSessionCache.MetroFactory
    /**
     * Joins the app context, dispatchers and build meta. The media viewer presenter, the file
     * viewer and the media gallery read it.
     */
    private lateinit var androidLocalMediaActionsProvider: MatrixSessionCache.MetroFactory
    private lateinit var defaultLockScreenEntryPointProvider: DefaultLockScreenEntryPoint.MetroFactory
    private lateinit var defaultSecureBackupSetupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
    /**
     * Pairs the app's biometric manager with its pin code manager. Both the PIN unlock presenter
     * builder and the DeviceUnlockNode presenter factory take it, which is why it is kept as a
     * field.
     */
    private lateinit var pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory
    /**
     * Holds PinUnlockPresenter.Factory.Impl, built around a ComponentRegistry.Builder.
     * PinUnlockNode and DeviceUnlockNode read it.
     */
    private lateinit var factoryProvider: InstanceFactory<*>
    private lateinit var defaultCustomMapTilerConfigProvider: DefaultCustomMapTilerConfigProvider.MetroFactory
    private lateinit var androidLocationActionsProvider: DefaultAudioFocus.MetroFactory
    /**
     * Holds the location module's permissions presenter factory, which has no inputs.
     * ShowLocationNode and ShareLocationNode read it. factoryProvider3 holds a different
     * permissions presenter from the libraries.permissions package.
     */
    private lateinit var factoryProvider2: InstanceFactory<*>
    private lateinit var defaultUserLocationStateFactoryProvider: DefaultUserLocationStateFactory.MetroFactory
    /**
     * Joins the enterprise service with the app's session store. The rageshake preferences
     * presenter, the root flow, the home presenter chain and the preferences root read it.
     */
    private lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
    private lateinit var preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
    private lateinit var defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory
    /**
     * Built from one DefaultMigrationStore factory passed twice: once directly, and once wrapped
     * in DefaultTestPush.MetroFactory. The root flow and the room list presenter read it.
     */
    private lateinit var defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
    /**
     * Joins the enterprise-build flag object with the enterprise service. The root flow, account
     * confirmation and onboarding read it.
     */
    private lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
    private lateinit var noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcher.MetroFactory
    private lateinit var defaultRoomAliasHelperProvider: DefaultRoomAliasHelper.MetroFactory
    private lateinit var providesNotificationSettingsServiceProvider: VideoCompressor.MetroFactory
    private lateinit var providesRoomListServiceProvider: VideoCompressor.MetroFactory
    /**
     * Built from the session's matrixClientInstance and dispatchers; its local in the init block
     * is named joinedFactory. MessagesPresenter and the timeline presenter read it.
     */
    private lateinit var defaultMarkAsFullyReadProvider: SendQueues.MetroFactory
    /**
     * Joins three inputs: the app's session preferences store factory, providesSessionIdProvider
     * and the session scope. Media optimization, the composer, the timeline presenter, room
     * details, the room list and advanced settings read it.
     */
    private lateinit var providesSessionPreferencesStoreProvider: CommandParser.MetroFactory
    /**
     * Joins the session preferences store with the feature flag service. Media sending,
     * attachments preview, room creation, profile and room edits, and sharing read it.
     */
    private lateinit var defaultMediaOptimizationConfigProvider: DefaultIndicatorService.MetroFactory
    private lateinit var defaultTemporaryUriDeleterProvider: DefaultAudioFocus.MetroFactory
    /**
     * Takes six inputs, all derived from the app context, dispatchers, the SDK version or the
     * temporary URI deleter. Media sending, profile and room editing, and room configuration read
     * it.
     */
    private lateinit var androidMediaPreProcessorProvider: NotificationTest.MetroFactory
    /**
     * Joins the pre-processor, the joined room and the optimization config. The voice composer,
     * the composer and the attachments preview read it.
     */
    private lateinit var defaultMediaSenderFactoryProvider: IntentResolver.MetroFactory
    private lateinit var androidPermissionActionsProvider: VideoCompressor.MetroFactory
    /**
     * Holds the libraries.permissions presenter factory, built over a preferences-backed factory
     * and the permission actions. The composers, LoggedInNode, the local network gate, room
     * configuration, profile and room edits, notifications opt-in and ComposableNode take it.
     */
    private lateinit var factoryProvider3: InstanceFactory<*>
    private lateinit var linkPresenterProvider: LinkPresenter.MetroFactory
    /**
     * Holds the emoji picker presenter factory. Custom reactions, the composer and, through a
     * SendQueues factory, the preferences root read it.
     */
    private lateinit var factoryProvider4: InstanceFactory<*>
    private lateinit var defaultGetRecentEmojisProvider: MatrixSessionCache.MetroFactory
    private lateinit var customReactionPresenterProvider: RetrofitFactory.MetroFactory
    private lateinit var reactionSummaryPresenterProvider: DefaultAudioFocus.MetroFactory
    private lateinit var defaultSessionEnterpriseServiceProvider: DefaultIsEnterpriseBuild.MetroFactory
    private lateinit var roomCallStatePresenterProvider: MatrixSessionCache.MetroFactory
    /**
     * Holds MessagesPresenter.Factory.Impl. MessagesNode and ThreadedMessagesNode read it, third
     * in their sequence of four presenter factories.
     */
    private lateinit var factoryProvider5: InstanceFactory<*>
    private lateinit var verifiedUserSendFailureFactoryProvider: DefaultAudioFocus.MetroFactory
    private lateinit var defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
    /**
     * Holds the action list presenter factory. MessagesNode, ThreadedMessagesNode and the pinned
     * messages list read it.
     */
    private lateinit var factoryProvider6: InstanceFactory<*>
    private lateinit var defaultLocationServiceProvider: DefaultLocationService.MetroFactory
    private lateinit var defaultSlashCommandServiceProvider: NotificationTest.MetroFactory
    private lateinit var defaultPermalinkBuilderProvider: DefaultPermalinkParser.MetroFactory
    private lateinit var defaultTextPillificationHelperProvider: CommandParser.MetroFactory
    private lateinit var defaultEmojiPickerRendererProvider: DefaultEmojiPickerRenderer.MetroFactory
    private lateinit var defaultPickerProvider: VideoCompressor.MetroFactory
    /**
     * Holds the message composer presenter factory. MessagesNode and ThreadedMessagesNode take it
     * first among their four presenter factories.
     */
    private lateinit var factoryProvider7: InstanceFactory<*>
    private lateinit var defaultPollContentStateFactoryProvider: DefaultAudioFocus.MetroFactory
    private lateinit var profileChangeContentFormatterProvider: DraftImageCommitter.MetroFactory
    private lateinit var roomMembershipContentFormatterProvider: SendQueues.MetroFactory
    private lateinit var stateContentFormatterProvider: DraftImageCommitter.MetroFactory
    /**
     * The last field the init block assigns before calling init5(), which reads it three times.
     * Moving init5() above this assignment would throw UninitializedPropertyAccessException on the
     * first of those reads.
     */
    private lateinit var defaultTimelineEventFormatterProvider: RootNavStateFlowFactory.MetroFactory
    private lateinit var defaultRotateFirebaseSessionProvider: RetrofitFactory.MetroFactory
    private lateinit var noopScreenTrackerProvider: NoopScreenTracker.MetroFactory
    private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory
    private lateinit var defaultKnockRequestsListEntryPointProvider: DefaultKnockRequestsListEntryPoint.MetroFactory
    private lateinit var defaultMessagesEntryPointProvider: DefaultMessagesEntryPoint.MetroFactory
    private lateinit var defaultReportRoomEntryPointProvider: DefaultReportRoomEntryPoint.MetroFactory
    private lateinit var defaultChangeRoomMemberRolesEntyPointProvider: DefaultChangeRoomMemberRolesEntyPoint.MetroFactory
    private lateinit var defaultOutgoingVerificationEntryPointProvider: DefaultOutgoingVerificationEntryPoint.MetroFactory
    private lateinit var defaultMediaViewerEntryPointProvider: DefaultMediaViewerEntryPoint.MetroFactory
    private lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory
    private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
    private lateinit var matrixUserRepositoryProvider: RetrofitFactory.MetroFactory
    /**
     * Holds the invite people presenter factory. RoomInviteMembersNode and AddPeopleNode read it.
     */
    private lateinit var factoryProvider10: InstanceFactory<*>
    private lateinit var defaultInvitePeopleRendererProvider: DefaultInvitePeopleRenderer.MetroFactory
    private lateinit var noopExtraDeveloperOptionsRendererProvider: NoopExtraDeveloperOptionsRenderer.MetroFactory
    private lateinit var appDeveloperSettingsPresenterProvider: LoginModePresenter.MetroFactory
    private lateinit var defaultRoomLatestEventFormatterProvider: NotificationTest.MetroFactory
    /**
     * Holds the room list search data source factory. The room list presenter chain and the home
     * presenter chain both read it.
     */
    private lateinit var factoryProvider11: InstanceFactory<*>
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
     * Singleton factory object. The lock screen store, SetupPinNode and LockScreenSettingsNode
     * read it.
     */
    private lateinit var providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
    private lateinit var preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
    private lateinit var defaultForwardEntryPointProvider: DefaultForwardEntryPoint.MetroFactory
    private lateinit var defaultCreatePollEntryPointProvider: DefaultCreatePollEntryPoint.MetroFactory
    /**
     * Wraps the parent session graph itself, not this room graph. ChangeRoomMemberRolesRootNode
     * and JoinedRoomLoadedFlowNode read it.
     */
    private lateinit var defaultRoomGraphFactoryProvider: DefaultRoomGraphFactory.MetroFactory
    private lateinit var defaultRoomSelectEntryPointProvider: DefaultRoomSelectEntryPoint.MetroFactory
    private lateinit var defaultSecureBackupEntryPointProvider: DefaultSecureBackupEntryPoint.MetroFactory
    private lateinit var defaultCreateRoomEntryPointProvider: DefaultCreateRoomEntryPoint.MetroFactory
    /**
     * Taken from the INSTANCE$1 object of DefaultCacheService.MetroFactory. LoggedInFlowNode and
     * LoginFlowNode read it.
     */
    private lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory

    /**
     * Assigns each val that has no initializer exactly once, as Kotlin requires, and most lateinit
     * fields, strictly in dependency order: each statement may only read fields assigned above it
     * or inside init5(). Here sessionGraphImpl, joinedRoomInstance and baseRoomInstance resolve to
     * the constructor parameters, which hold the same references as the properties with those
     * names. Most locals just copy a field or parent provider ahead of a long constructor call.
     */
    init {
        val baseRoom = baseRoomInstance
        // The base room drives this scope factory. The same factory class built over the session's
        // matrixClientInstance appears later as providesSessionCoroutineScopeProvider2.
        this.providesSessionCoroutineScopeProvider = VideoCompressor.MetroFactory(InstanceFactory(baseRoom), 1)
        this.providesContentScannerProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 2)
        val scopeFactory = this.providesSessionCoroutineScopeProvider
        val dispatchers = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        // The service joins the scanner factory, the base-room scope factory and the app
        // dispatchers. The casts pick the parameter types passed to IntentResolver.MetroFactory. A
        // value that did not implement the target interface would throw ClassCastException here
        // and abort construction of the whole graph.
        this.providesContentScannerServiceProvider = doubleCheck(
            IntentResolver.MetroFactory(this.providesContentScannerProvider as Factory<*>, scopeFactory as Provider<*>, dispatchers, 1)
        )
        val scannerFactory = this.providesContentScannerProvider
        // Reuses the scanner factory assigned above instead of building another, so the cache and
        // the service start from the same factory object.
        this.defaultEventContentValidationCacheProvider = doubleCheck(
            DefaultMigrationStore.MetroFactory(scannerFactory, 3)
        )
        val joinedRoomFactory = InstanceFactory(joinedRoomInstance)
        // Knock requests take the joined room; the content scanner scope above took the base room.
        providesKnockRequestsServiceProvider = doubleCheck(
            DefaultAudioFocus.MetroFactory(joinedRoomFactory, 5)
        )
        this.providesSyncServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 17)
        val joinedRoomFactory2 = InstanceFactory(joinedRoomInstance)
        val syncFactory = this.providesSyncServiceProvider
        val dispatchers1 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        // The pinned-events timeline needs the sync service factory assigned just above, which is
        // why that assignment comes first.
        this.defaultPinnedEventsTimelineProvider = doubleCheck(
            MatrixSessionCache.MetroFactory(joinedRoomFactory2, syncFactory, dispatchers1, 4)
        )
        // The composer context factory is a shared object. Wrapping it once here means every
        // consumer below reads the same Provider.
        this.defaultMessageComposerContextProvider = doubleCheck(DefaultMessageComposerContext.MetroFactory)
        this.defaultPermalinkParserProvider = DefaultPermalinkParser.MetroFactory(0)
        // The two caches come from two distinct objects of RoomNamesCache.MetroFactory, INSTANCE$1
        // and INSTANCE, and each is wrapped by doubleCheck separately.
        this.roomMemberProfilesCacheProvider = doubleCheck(RoomNamesCache.MetroFactory.`INSTANCE$1`)
        roomNamesCacheProvider = doubleCheck(RoomNamesCache.MetroFactory.INSTANCE)
        val memberProfilesProvider = this.roomMemberProfilesCacheProvider
        // The formatter reads both cache Providers, so they must be assigned before it, as they
        // are.
        defaultMentionSpanFormatterProvider = DefaultIndicatorService.MetroFactory(memberProfilesProvider, roomNamesCacheProvider, 19)
        val permalinkParserProvider = this.defaultPermalinkParserProvider
        val mentionSpanThemeProvider = sessionGraphImpl.mentionSpanThemeProvider
        // Joins a plain parser factory, the formatter factory and the session graph's theme
        // provider. The casts select the constructor's declared parameter types.
        this.mentionSpanProvider = IntentResolver.MetroFactory(
            permalinkParserProvider as Provider<*>, defaultMentionSpanFormatterProvider as Factory<*>, mentionSpanThemeProvider, 15
        )
        defaultHtmlConverterProvider = doubleCheck(DefaultTestPush.MetroFactory(this.mentionSpanProvider, 5))
        val joinedRoomFactory3 = InstanceFactory(joinedRoomInstance)
        val joinedRoomFactory4 = InstanceFactory(joinedRoomInstance)
        // This audio focus factory wraps the joined room. defaultAudioFocusProvider, assigned
        // below, uses the same class over the app context with another trailing integer.
        val audioFocusFactory = DefaultAudioFocus.MetroFactory(joinedRoomFactory4, 11)
        timelineControllerProvider = doubleCheck(
            RetrofitFactory.MetroFactory(joinedRoomFactory3 as Factory<*>, audioFocusFactory as Provider<*>, 5)
        )
        this.providesSessionCoroutineScopeProvider2 = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 13)
        this.defaultAudioFocusProvider = DefaultAudioFocus.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 0)
        val contextFactory = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        // The player needs a context-based factory, the session scope and the audio focus, and
        // each of these is assigned before this call.
        val scopeFactory2 = VideoCompressor.MetroFactory(contextFactory, 21)
        val scopeProvider2 = this.providesSessionCoroutineScopeProvider2
        val audioFocusProvider = this.defaultAudioFocusProvider
        this.defaultMediaPlayerProvider = doubleCheck(
            IntentResolver.MetroFactory(scopeFactory2 as Factory<*>, scopeProvider2 as Provider<*>, audioFocusProvider as Provider<*>, 8)
        )
        this.providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(
            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        )
        this.providesMatrixMediaLoaderProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 6)
        val noopAnalyticsProvider = sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider
        val scopeProvider21 = this.providesSessionCoroutineScopeProvider2
        val mediaPlayerProvider = this.defaultMediaPlayerProvider
        val cacheDirectoryProvider = this.providesCacheDirectoryProvider
        val matrixMediaLoaderProvider = this.providesMatrixMediaLoaderProvider
        // The voice media repo is built in three layers. A NotLoggedInFlowNode.MetroFactory joins
        // the cache directory and the media loader, DefaultVoiceMessageMediaRepo.Factory.Impl
        // wraps it, and InstanceFactory hands that factory object on unchanged.
        val notLoggedInFactory = NotLoggedInFlowNode.MetroFactory(cacheDirectoryProvider, matrixMediaLoaderProvider)
        val voiceRepoFactory = InstanceFactory(DefaultVoiceMessageMediaRepo.Factory.Impl(notLoggedInFactory))
        // Pairs the shared media player with the voice repo. Both the timeline voice presenter and
        // the gallery voice presenter then reach the same player Provider.
        val ignoredUsersFactory = IgnoredUsersTest.MetroFactory(mediaPlayerProvider, voiceRepoFactory)
        val preferencesStoreProvider = sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        val redirectFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(preferencesStoreProvider, 5)
        // Joins analytics, the session scope, the player-plus-repo factory and a
        // preferences-backed factory. The result is stored unwrapped and used twice below.
        this.defaultVoiceMessagePresenterFactoryProvider = TroubleshootTestSuite.MetroFactory(
            noopAnalyticsProvider, scopeProvider21, ignoredUsersFactory, redirectFactory, 9
        )
        val kClass = TimelineItemVoiceContent::class
        val voiceSuiteProvider = this.defaultVoiceMessagePresenterFactoryProvider
        val aboutFactory = AboutNode.MetroFactory(voiceSuiteProvider)
        // Builds a map with one entry, from TimelineItemVoiceContent::class to the timeline voice
        // presenter factory. The builder's size argument 1 matches that single put.
        val voiceFactory = MapFactory.builder<KClass<*>, Any>(1).put(
            kClass, InstanceFactory(VoiceMessagePresenter.Factory.Impl(aboutFactory))
        ).build()
        timelineItemPresenterFactoriesProvider = doubleCheck(DefaultMigrationStore.MetroFactory(voiceFactory, 13))
        timelineItemGrouperProvider = doubleCheck(TimelineItemGrouper.MetroFactory)
        this.providesMediaPreviewServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 7)
        val baseRoomFactory = InstanceFactory(baseRoomInstance)
        val contentScannerProvider = this.providesContentScannerServiceProvider
        // Timeline protection needs providesContentScannerServiceProvider, assigned near the top
        // of this block, and the media preview service, assigned just above.
        this.timelineProtectionPresenterProvider = doubleCheck(
            IntentResolver.MetroFactory(providesMediaPreviewServiceProvider, baseRoomFactory, contentScannerProvider, 4)
        )
        spaceSelectionStateHolderProvider = doubleCheck(SpaceSelectionStateHolder.MetroFactory)
        this.mediaItemsPostProcessorProvider = MediaItemsPostProcessor.MetroFactory
        val joinedRoomFactory5 = InstanceFactory(joinedRoomInstance)
        this.liveMediaTimelineProvider = doubleCheck(VideoCompressor.MetroFactory(joinedRoomFactory5, 23))
        this.defaultBuildVersionSdkIntProvider = DefaultBuildVersionSdkIntProvider.MetroFactory
        val contextFactory2 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val sdkIntProvider = this.defaultBuildVersionSdkIntProvider
        this.androidFileSizeFormatterProvider = SendQueues.MetroFactory(contextFactory2, sdkIntProvider, 21)
        val clockFactory = DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE
        val clockFactory2 = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`
        // Two clock factory singletons, INSTANCE and INSTANCE$2 of
        // DateFormatterBindingContainer.ProvidesClockMetroFactory, feed the local date-time
        // factory. Every date piece below reads that factory.
        this.localDateTimeProvider = DefaultIndicatorService.MetroFactory(clockFactory, clockFactory2, 3)
        val dateFormattersProvider = sessionGraphImpl.appGraphImpl.dateFormattersProvider
        this.defaultDateFormatterDayProvider = RetrofitFactory.MetroFactory(this.localDateTimeProvider, dateFormattersProvider, 9)
        val contextFactory3 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val resourcesFactory = AppBindingContainer.ProvidesResourcesMetroFactory(contextFactory3)
        this.androidStringProvider = DefaultTestPush.MetroFactory(resourcesFactory, 14)
        val localDateTimeProvider = this.localDateTimeProvider
        val dateFormattersProvider2 = sessionGraphImpl.appGraphImpl.dateFormattersProvider
        val dayProvider = this.defaultDateFormatterDayProvider
        // The date formatter is assembled from four pieces built here, each from
        // localDateTimeProvider and the app's dateFormattersProvider, some also using the string
        // or day provider. RootPresenter.MetroFactory receives them as loginModeFactory,
        // commandParserFactory, then the day formatter itself, logoutFactory and indicatorFactory.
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
        this.defaultDateFormatterProvider = RootPresenter.MetroFactory(
            loginModeFactory, commandParserFactory, dayProvider1, logoutFactory, indicatorFactory, 2
        )
        this.fileExtensionExtractorWithValidationProvider = FileExtensionExtractorWithValidation.MetroFactory
        val dispatchers2 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val dateFormatterProvider = this.defaultDateFormatterProvider
        // Timeline media items need dispatchers, a date-formatter wrapper, and a metadata factory
        // that joins file size, extension, the date formatter and the validation cache.
        val draftImageFactory = DraftImageCommitter.MetroFactory(dateFormatterProvider, 12)
        val androidFileSizeFormatterProvider = this.androidFileSizeFormatterProvider
        val fileExtensionProvider = this.fileExtensionExtractorWithValidationProvider
        val dateFormatterProvider1 = this.defaultDateFormatterProvider
        val eventCacheProvider = this.defaultEventContentValidationCacheProvider
        val loginModeFactory2 = LoginModePresenter.MetroFactory(
            androidFileSizeFormatterProvider, fileExtensionProvider, dateFormatterProvider1, eventCacheProvider, 6
        )
        this.timelineMediaItemsFactoryProvider = IntentResolver.MetroFactory(dispatchers2, draftImageFactory, loginModeFactory2, 10)
        val baseRoomFactory2 = InstanceFactory(baseRoomInstance)
        val liveTimelineProvider = this.liveMediaTimelineProvider
        val timelineItemsProvider = this.timelineMediaItemsFactoryProvider
        val postProcessorProvider = this.mediaItemsPostProcessorProvider
        // The gallery data source reads the base room rather than the joined room, together with
        // the live timeline, the items factory and the post processor.
        val acceptFactory = DefaultAcceptInvite.MetroFactory(baseRoomFactory2, liveTimelineProvider, timelineItemsProvider, postProcessorProvider, 8)
        timelineMediaGalleryDataSourceProvider = doubleCheck(acceptFactory)
        val voiceKClass = MediaItem.Voice::class
        val voiceSuiteProvider1 = this.defaultVoiceMessagePresenterFactoryProvider
        val preferencesFactory = PreferencesFlowNode.MetroFactory(voiceSuiteProvider1)
        // The fully qualified name selects the gallery's VoiceMessagePresenter, because the
        // imported simple name refers to the timeline one used above. The two maps therefore hold
        // different presenter factories built over the same voice suite provider.
        val voiceFactory2 = MapFactory.builder<KClass<*>, Any>(1).put(
            voiceKClass, InstanceFactory(io.element.android.libraries.mediaviewer.impl.gallery.voice.VoiceMessagePresenter.Factory.Impl(preferencesFactory))
        ).build()
        val draftImageFactory2 = DraftImageCommitter.MetroFactory(voiceFactory2, 13)
        mediaItemPresenterFactoriesProvider = doubleCheck(draftImageFactory2)
        this.providesAudioConfigProvider = VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory.INSTANCE
        // The INSTANCE$1 object of the same factory class as the audio config. The two fields hold
        // distinct objects, and the voice recorder takes both.
        this.providesVoiceFileConfigProvider = VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory.`INSTANCE$1`
        val dispatchers3 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val audioReaderFactory = InstanceFactory(AndroidAudioReader.Factory)
        val audioConfigProvider = this.providesAudioConfigProvider
        val redirectFactory2 = DefaultOAuthRedirectUrlProvider.MetroFactory(audioConfigProvider, 6)
        val cacheDirectoryProvider1 = this.providesCacheDirectoryProvider
        val voiceFileConfigProvider = this.providesVoiceFileConfigProvider
        val baseRoomFactory3 = InstanceFactory(baseRoomInstance)
        // Joins the cache directory, the voice file config and the base room into the recorder's
        // file factory.
        val sessionCacheFactory = MatrixSessionCache.MetroFactory(cacheDirectoryProvider1, voiceFileConfigProvider, baseRoomFactory3, 18)
        val audioConfigProvider1 = this.providesAudioConfigProvider
        val voiceFileConfigProvider1 = this.providesVoiceFileConfigProvider
        val scopeProvider22 = this.providesSessionCoroutineScopeProvider2
        // The voice recorder takes seven inputs. The audio reader factory object is wrapped by
        // InstanceFactory, and the audio config enters twice: once directly and once through a
        // DefaultOAuthRedirectUrlProvider.MetroFactory.
        val roomListFactory = RoomListDataSource.MetroFactory(
            dispatchers3, audioReaderFactory, redirectFactory2, sessionCacheFactory,
            audioConfigProvider1, voiceFileConfigProvider1, scopeProvider22
        )
        this.defaultVoiceRecorderProvider = doubleCheck(roomListFactory)
        this.defaultSystemClockProvider = DefaultSystemClock.MetroFactory.INSTANCE
        val joinedRoomFactory6 = InstanceFactory(joinedRoomInstance)
        val dispatchers4 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val analyticsProvider = sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider
        roomMemberModerationPresenterProvider = MatrixSessionCache.MetroFactory(joinedRoomFactory6, dispatchers4, analyticsProvider, 8)
        this.providesEncryptionServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 4)
        defaultRoomMemberModerationRendererProvider = DefaultRoomMemberModerationRenderer.MetroFactory
        this.providesSessionVerificationServiceProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 15)
        // The enterprise service chain starts here. A base-directory factory built from the app
        // context is joined with the cache directory by RetrofitFactory.MetroFactory, and the
        // casts pick that constructor's parameter types.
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
        // Ten inputs: the cache directory, app scope, dispatchers, session store, user agent, a
        // context factory, the system clock, analytics, feature flags and the work manager
        // scheduler. defaultSystemClockProvider is assigned above, so it is ready here.
        val loggedInFactory = LoggedInPresenter.MetroFactory(
            cacheDirectoryProvider3, appScopeProvider, dispatchers5, sessionStoreProvider, userAgentProvider,
            sdkFactory, systemClockProvider, analyticsProvider2, featureFlagProvider, workManagerProvider
        )
        // The two network-side factories are combined here, and the result is joined with the
        // app's JSON provider into defaultEnterpriseServiceProvider. Rageshake availability and
        // access control, further down this block, read that field.
        val enterpriseFactory = DefaultIndicatorService.MetroFactory(retrofitFactory, loggedInFactory, 6)
        val jsonProvider = sessionGraphImpl.appGraphImpl.defaultJsonProvider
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
        // The helper pairs the biometric and pin managers. It is kept as a field because the
        // DeviceUnlockNode presenter factory reads it again later.
        this.pinUnlockHelperProvider = DefaultLogoutUseCase.MetroFactory(biometricProvider, pinCodeProvider, 9)
        val pinCodeProvider2 = sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider
        val biometricProvider2 = sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider
        val sessionStoreProvider2 = sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider
        val matrixSessionCacheProvider = sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider
        // A logout factory built from the session store and the app's session cache, handed to the
        // PIN unlock builder.
        val logoutFactory2 = DefaultLogoutUseCase.MetroFactory(sessionStoreProvider2, matrixSessionCacheProvider, 0)
        val appScopeProvider2 = sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider
        val pinUnlockHelperProvider = this.pinUnlockHelperProvider
        // Builder here is ComponentRegistry.Builder from the merged package, the same class the
        // node map imports as ComponentRegistryBuilder. It gathers the pin and biometric managers,
        // logout, the app scope and the unlock helper for PinUnlockPresenter's factory.
        val builder = Builder(pinCodeProvider2, biometricProvider2, logoutFactory2, appScopeProvider2, pinUnlockHelperProvider)
        factoryProvider = InstanceFactory(PinUnlockPresenter.Factory.Impl(builder))
        defaultCustomMapTilerConfigProvider = DefaultCustomMapTilerConfigProvider.MetroFactory
        val contextFactory7 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        androidLocationActionsProvider = DefaultAudioFocus.MetroFactory(contextFactory7, 8)
        // Takes no inputs; this is the location module's permissions presenter factory.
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
        // Joins the app's rage shake provider, a preferences-backed store and rageshake
        // availability. The app developer settings presenter and the root flow read it.
        this.defaultRageshakePreferencesPresenterProvider = IntentResolver.MetroFactory(rageShakeProvider, migrationFactory, rageshakeAvailabilityProvider, 6)
        val preferencesProvider3 = sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        val migrationFactory2 = DefaultMigrationStore.MetroFactory(preferencesProvider3, 1)
        val migrationFactory3 = DefaultTestPush.MetroFactory(migrationFactory2, 1)
        // The same migrationFactory2 is passed twice: once as the Factory, and once inside
        // DefaultTestPush.MetroFactory as the Provider. The casts select those parameter types.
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
        // The local is named joinedFactory, but it wraps the session's matrixClientInstance, not
        // the joined room.
        defaultMarkAsFullyReadProvider = SendQueues.MetroFactory(joinedFactory, dispatchers7, 12)
        val sessionPreferencesProvider = sessionGraphImpl.appGraphImpl.defaultSessionPreferencesStoreFactoryProvider
        val sessionIdProvider = this.providesSessionIdProvider
        val scopeProvider23 = this.providesSessionCoroutineScopeProvider2
        // Reads providesSessionIdProvider, which is assigned earlier in this block. Placed before
        // that assignment, this lateinit read would throw.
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
        // Six inputs, in this order: a context factory, a SendQueues factory over context and SDK
        // version, a SendQueues factory over context and dispatchers, a VideoCompressor factory
        // over context, dispatchers, and the temporary URI deleter.
        androidMediaPreProcessorProvider = NotificationTest.MetroFactory(contextFactory9, sdkFactory2, sendQueuesFactory, sdkFactory3, dispatchers9, tempUriProvider)
        val joinedRoomFactory7 = InstanceFactory(joinedRoomInstance)
        val optimizationProvider = this.defaultMediaOptimizationConfigProvider
        // Joins the pre-processor, the joined room and the optimization config into the media
        // sender factory, which is read by the voice composer, the composer and the attachments
        // preview.
        this.defaultMediaSenderFactoryProvider = IntentResolver.MetroFactory(androidMediaPreProcessorProvider, joinedRoomFactory7, optimizationProvider, 9)
        this.androidPermissionActionsProvider = VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 24)
        val preferencesProvider4 = sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        val draftImageFactory3 = DraftImageCommitter.MetroFactory(preferencesProvider4, 18)
        val permissionActionsProvider = this.androidPermissionActionsProvider
        val permissionsFactory = NotLoggedInFlowNode.MetroFactory(draftImageFactory3, permissionActionsProvider)
        // The fully qualified name picks the libraries.permissions presenter. The imported
        // DefaultPermissionsPresenter is the location one, held in factoryProvider2.
        this.factoryProvider3 = InstanceFactory(io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter.Factory.Impl(permissionsFactory))
        // Link presenter built with argument 0. MessagesPresenter and the pinned messages list
        // read it.
        this.linkPresenterProvider = LinkPresenter.MetroFactory(0)
        val emojibaseProvider = sessionGraphImpl.appGraphImpl.defaultEmojibaseProvider
        val dispatchers10 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val emojiPickerFactory = NotLoggedInFlowNode.MetroFactory(emojibaseProvider, dispatchers10)
        this.factoryProvider4 = InstanceFactory(DefaultEmojiPickerPresenter.Factory.Impl(emojiPickerFactory))
        val joinedFactory2 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val dispatchers11 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val emojibaseProvider2 = sessionGraphImpl.appGraphImpl.defaultEmojibaseProvider
        // Built from the session's matrixClientInstance, dispatchers and the app's emoji base.
        // Custom reactions and the action list read it.
        this.defaultGetRecentEmojisProvider = MatrixSessionCache.MetroFactory(joinedFactory2, dispatchers11, emojibaseProvider2, 12)
        val emojiPresenterProvider = this.factoryProvider4
        // The picker presenter goes in as the Provider and the recent-emoji factory as the
        // Factory, which is what the casts enforce.
        this.customReactionPresenterProvider = RetrofitFactory.MetroFactory(emojiPresenterProvider as Provider<*>, this.defaultGetRecentEmojisProvider as Factory<*>, 6)
        val baseRoomFactory4 = InstanceFactory(baseRoomInstance)
        this.reactionSummaryPresenterProvider = DefaultAudioFocus.MetroFactory(baseRoomFactory4, 13)
        this.defaultSessionEnterpriseServiceProvider = DefaultIsEnterpriseBuild.MetroFactory.`INSTANCE$1`
        val joinedRoomFactory8 = InstanceFactory(joinedRoomInstance)
        val currentCallProvider = sessionGraphImpl.appGraphImpl.defaultCurrentCallServiceProvider
        val sessionEnterpriseProvider = this.defaultSessionEnterpriseServiceProvider
        // Call state joins the joined room, the app's current call service and the session
        // enterprise service. MessagesPresenter, the timeline presenter and room details read it.
        roomCallStatePresenterProvider = MatrixSessionCache.MetroFactory(joinedRoomFactory8, currentCallProvider, sessionEnterpriseProvider, 7)
        val joinedRoomFactory9 = InstanceFactory(joinedRoomInstance)
        val scopeProvider24 = this.providesSessionCoroutineScopeProvider2
        val voiceRecorderProvider = this.defaultVoiceRecorderProvider
        val analyticsProvider3 = sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider
        val audioFocusProvider1 = this.defaultAudioFocusProvider
        val mediaSenderFactoryProvider = this.defaultMediaSenderFactoryProvider
        val mediaPlayerProvider1 = this.defaultMediaPlayerProvider
        val scopeProvider25 = this.providesSessionCoroutineScopeProvider2
        // Whatever its local name, this joins the media player and the session scope, and it is
        // handed to the voice composer.
        val moderationFactory = DefaultLogoutUseCase.MetroFactory(mediaPlayerProvider1, scopeProvider25, 16)
        val messageComposerProvider = this.defaultMessageComposerContextProvider
        val factoryProvider31Local = this.factoryProvider3
        // TransformScopeImpl from the merged package gathers eight inputs for the voice composer
        // presenter factory. These include the scope, the recorder, analytics, audio focus, the
        // media sender, the composer context and factoryProvider3.
        val impl = TransformScopeImpl(
            scopeProvider24, voiceRecorderProvider, analyticsProvider3, audioFocusProvider1,
            mediaSenderFactoryProvider, moderationFactory, messageComposerProvider, factoryProvider31Local
        )
        val voiceComposerFactory = InstanceFactory(DefaultVoiceMessageComposerPresenter.Factory.Impl(impl))
        val timelineProtectionProvider = this.timelineProtectionPresenterProvider
        val joinedRoomFactory10 = InstanceFactory(joinedRoomInstance)
        val encryptionProvider = this.providesEncryptionServiceProvider
        // Joins the joined room and the encryption service; MessagesPresenter reads it.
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
        // A factory over the base room, a dispatcher-plus-formatter factory and the pinned events
        // timeline, handed to MessagesPresenter.
        val timelinePinnedFactory = IntentResolver.MetroFactory(baseRoomFactory5, dispatchersFactory, pinnedEventsProvider, 3)
        val snackbarProvider = sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider
        val dispatchers13 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val clipboardProvider = sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider
        val buildMetaProvider2 = sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
        val analyticsProvider4 = sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider
        val featureFlagProvider3 = sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider
        val joinedFactory3 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val dispatchers14 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        // MessagesPresenter.MetroFactory takes 23 positional inputs, mixing plain factories,
        // Provider fields and session- and app-graph providers. Every field it names is assigned
        // above, and the argument order must follow the factory's constructor.
        val messagesFactory = MessagesPresenter.MetroFactory(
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
        // App preferences store built from build meta and the preferences data store factory. Many
        // later bindings and node factories read it, including
        // saveAccountProviderToHistoryProvider inside init5().
        this.defaultAppPreferencesStoreProvider = DefaultIndicatorService.MetroFactory(buildMetaProvider3, preferencesProvider5, 13)
        val baseRoomFactory7 = InstanceFactory(baseRoomInstance)
        val verifiedUserSendFailureProvider = this.verifiedUserSendFailureFactoryProvider
        val dateFormatterProvider2 = this.defaultDateFormatterProvider
        val featureFlagProvider4 = sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider
        val getRecentEmojisProvider = this.defaultGetRecentEmojisProvider
        // Retrofit here is the class from the merged package. It gathers six inputs for the action
        // list presenter factory.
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
        // Three factories feed the slash command service: slash command parsing, image pack upload
        // and a factory derived from the session client. The composer takes the service twice,
        // once directly and once wrapped in DefaultMigrationStore.MetroFactory.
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
        this.defaultSlashCommandServiceProvider = NotificationTest.MetroFactory(
            commandParserFactory2, imagePackUploaderFactory,
            androidStringProvider4, appPreferencesStoreProvider1, featureFlagProvider6, videoCompressorFactory
        )
        this.defaultPermalinkBuilderProvider = DefaultPermalinkParser.MetroFactory.INSTANCE
        val mentionSpanProvider1 = this.mentionSpanProvider
        val permalinkParserProvider2 = this.defaultPermalinkParserProvider
        // Pillification joins mention spans, the permalink parser and the permalink builder. Both
        // the composer and the timeline content factory in init5() read it.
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
        // A factory over the room list service, passed to the composer.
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
        // Joins the session's matrixClientInstance, the app's draft image bindings store, a
        // dispatcher factory and the app's draft image committer, for the composer.
        val troubleshootFactory = TroubleshootTestSuite.MetroFactory(joinedFactory7, draftImageBindingsProvider, oauthFactory, draftCommitterProvider, 3)
        val imagePackLibraryProvider = sessionGraphImpl.imagePackLibraryProvider
        val contextFactory14 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val joinedFactory8 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val dispatchers15 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val imagePackUploaderFactory2 = ImagePackUploader.MetroFactory(contextFactory14, joinedFactory8, dispatchers15, 0)
        val packMediaConsentProvider = sessionGraphImpl.packMediaConsentProvider
        // MessageComposerPresenter.MetroFactory takes 28 positional inputs. The last is an
        // IntentResolver factory that joins the session's image pack library, an uploader and the
        // session's pack media consent provider.
        val composerFactory = MessageComposerPresenter.MetroFactory(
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
        // Poll content state built from the session's matrixClientInstance. init5() and the
        // PollHistoryNode factory read it.
        defaultPollContentStateFactoryProvider = DefaultAudioFocus.MetroFactory(joinedFactory9, 16)
        val androidStringProvider5 = this.androidStringProvider
        // Three content formatters built over the string provider; the membership formatter also
        // takes the session's matrixClientInstance. The event formatter below and the room
        // latest-event formatter each take all three.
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
        defaultTimelineEventFormatterProvider = RootNavStateFlowFactory.MetroFactory(
            androidStringProvider8, buildMetaProvider4, roomMembershipProvider, profileChangeProvider, stateProvider, 4
        )
        // init5() runs at this point because it needs fields this block has just set, such as
        // defaultTimelineEventFormatterProvider, and it sets fields the statements below read,
        // such as defaultIsPlayServiceAvailableProvider. Called earlier, its lateinit reads would
        // throw, and non-lateinit vals such as androidFileSizeFormatterProvider would read as null
        // on the JVM. Called later, the first read of defaultIsPlayServiceAvailableProvider would
        // throw.
        init5()
        val playServiceProvider = this.defaultIsPlayServiceAvailableProvider
        val draftImageFactory4 = DraftImageCommitter.MetroFactory(playServiceProvider, 28)
        val playServiceProvider1 = this.defaultIsPlayServiceAvailableProvider
        val draftImageFactory5 = DraftImageCommitter.MetroFactory(playServiceProvider1, 29)
        // The two wrappers over the play-service provider become one provider through
        // RetrofitFactory.MetroFactory. The casts choose its Factory and Provider parameters.
        defaultRotateFirebaseSessionProvider = RetrofitFactory.MetroFactory(draftImageFactory4 as Factory<*>, draftImageFactory5 as Provider<*>, 16)
        noopScreenTrackerProvider = NoopScreenTracker.MetroFactory.INSTANCE
        val contextFactory15 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val activeCallProvider = sessionGraphImpl.appGraphImpl.defaultActiveCallManagerProvider
        // Entry point built from the app context and the app's active call manager. The room
        // details flow, the user profile flow and MessagesFlowNode read it.
        defaultElementCallEntryPointProvider = SendQueues.MetroFactory(contextFactory15, activeCallProvider, 1)
        // Entry point factory objects with no inputs; factories in the node map read them.
        defaultKnockRequestsListEntryPointProvider = DefaultKnockRequestsListEntryPoint.MetroFactory
        defaultMessagesEntryPointProvider = DefaultMessagesEntryPoint.MetroFactory
        defaultReportRoomEntryPointProvider = DefaultReportRoomEntryPoint.MetroFactory
        defaultChangeRoomMemberRolesEntyPointProvider = DefaultChangeRoomMemberRolesEntyPoint.MetroFactory
        defaultOutgoingVerificationEntryPointProvider = DefaultOutgoingVerificationEntryPoint.MetroFactory
        defaultMediaViewerEntryPointProvider = DefaultMediaViewerEntryPoint.MetroFactory
        val localNetworkAdvisorProvider = this.defaultLocalNetworkPermissionAdvisorProvider
        val factoryProvider32 = this.factoryProvider3
        // Reads defaultLocalNetworkPermissionAdvisorProvider, which only init5() sets, together
        // with factoryProvider3.
        this.localNetworkPermissionGateProvider = DefaultLogoutUseCase.MetroFactory(localNetworkAdvisorProvider, factoryProvider32, 12)
        val oauthActionFlowProvider = sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider
        val authenticationServiceProvider = sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider
        val localNetworkGateProvider = this.localNetworkPermissionGateProvider
        val saveAccountProvider = this.saveAccountProviderToHistoryProvider
        // Joins the app's OAuth action flow, its authentication service, the gate above and
        // saveAccountProviderToHistoryProvider from init5(). Account confirmation, account choice,
        // classic login and onboarding read it.
        loginModePresenterProvider = LoginModePresenter.MetroFactory(
            oauthActionFlowProvider, authenticationServiceProvider, localNetworkGateProvider, saveAccountProvider, 0
        )
        val joinedFactory11 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val joinedFactory12 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val intentProviderFactory = DefaultIntentProvider.MetroFactory(joinedFactory12, 7)
        // User repository built from two wrappers over the session's matrixClientInstance. Invite
        // people and StartChatNode read it.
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
        // Joins feature flags, the rageshake preferences presenter, app preferences and build
        // meta. DeveloperSettingsNode and AppDeveloperSettingsNode read it.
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
        // Takes the three content formatters again, plus a membership factory and the permalink
        // parser. The room list search data source and the home presenter chain read it.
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
        // The room list search data source factory joins the room list service, dispatchers, and a
        // factory built from the date formatter and the latest-event formatter.
        factoryProvider11 = InstanceFactory(RoomListSearchDataSource.Factory.Impl(ftueFactory))
        val joinedFactory15 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val analyticsProvider6 = sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider
        // Join action built from the session's matrixClientInstance and analytics. The
        // accept-invite factory and JoinRoomFlowNode's space presenter read it.
        this.defaultJoinRoomProvider = SendQueues.MetroFactory(joinedFactory15, analyticsProvider6, 26)
        val joinedFactory16 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val joinRoomProvider = this.defaultJoinRoomProvider
        val notificationDrawerProvider = sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider
        val seenInvitesProvider = this.providesSeenInvitesStoreProvider
        val acceptInviteFactory = DefaultAcceptInvite.MetroFactory(joinedFactory16, joinRoomProvider, notificationDrawerProvider, seenInvitesProvider, 0)
        val declineInviteProvider = this.defaultDeclineInviteProvider
        // Accept and decline are joined here. The accept factory needs the join action and
        // providesSeenInvitesStoreProvider, and the decline side is defaultDeclineInviteProvider;
        // both of those come from init5(). The casts fix the parameter types.
        acceptDeclineInvitePresenterProvider = RetrofitFactory.MetroFactory(acceptInviteFactory as Factory<*>, declineInviteProvider as Provider<*>, 3)
        val pushDatabaseProvider = sessionGraphImpl.appGraphImpl.providesPushDatabaseProvider
        val dateFormatterProvider4 = this.defaultDateFormatterProvider
        val dispatchers18 = sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider
        val preferencesProvider6 = sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        // Push data store built from the app's push database, the date formatter, dispatchers and
        // preferences. The room list presenter chain reads it twice.
        defaultPushDataStoreProvider = LoginModePresenter.MetroFactory(pushDatabaseProvider, dateFormatterProvider4, dispatchers18, preferencesProvider6, 9)
        val joinedFactory17 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val encryptionProvider1 = this.providesEncryptionServiceProvider
        directLogoutPresenterProvider = SendQueues.MetroFactory(joinedFactory17, encryptionProvider1, 8)
        val verificationProvider = this.providesSessionVerificationServiceProvider
        val encryptionProvider2 = this.providesEncryptionServiceProvider
        // Indicator service built from session verification and encryption. The home presenter and
        // the preferences root read it.
        defaultIndicatorServiceProvider = DefaultIndicatorService.MetroFactory(verificationProvider, encryptionProvider2, 0)
        defaultAcceptDeclineInviteViewProvider = DefaultAcceptDeclineInviteView.MetroFactory
        defaultDeclineAndBlockEntryPointProvider = DefaultDeclineAndBlockEntryPoint.MetroFactory
        defaultDirectLogoutViewProvider = DefaultDirectLogoutView.MetroFactory
        val androidStringProvider11 = this.androidStringProvider
        val joinedFactory18 = InstanceFactory(sessionGraphImpl.matrixClientInstance)
        val buildMetaProvider6 = sessionGraphImpl.appGraphImpl.providesBuildMetaProvider
        val permalinkBuilderProvider1 = this.defaultPermalinkBuilderProvider
        // Joins strings, the session's matrixClientInstance, build meta and the permalink builder.
        // The home flow and StartChatNode read it.
        defaultInviteFriendsUseCaseProvider = DefaultAcceptInvite.MetroFactory(androidStringProvider11, joinedFactory18, buildMetaProvider6, permalinkBuilderProvider1)
        this.providesLockScreenConfigProvider = LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory.INSTANCE
        val preferencesProvider7 = sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider
        val lockScreenConfigProvider = this.providesLockScreenConfigProvider
        // Lock screen store built from preferences and the lock-screen config object. Biometric
        // setup and lock-screen settings read it.
        preferencesLockScreenStoreProvider = DefaultLogoutUseCase.MetroFactory(preferencesProvider7, lockScreenConfigProvider, 8)
        defaultForwardEntryPointProvider = DefaultForwardEntryPoint.MetroFactory
        defaultCreatePollEntryPointProvider = DefaultCreatePollEntryPoint.MetroFactory
        val sessionFactory = InstanceFactory(sessionGraphImpl)
        // Wraps the parent session graph, not this room graph.
        defaultRoomGraphFactoryProvider = DefaultRoomGraphFactory.MetroFactory(sessionFactory)
        defaultRoomSelectEntryPointProvider = DefaultRoomSelectEntryPoint.MetroFactory
        defaultSecureBackupEntryPointProvider = DefaultSecureBackupEntryPoint.MetroFactory.INSTANCE
        defaultCreateRoomEntryPointProvider = DefaultCreateRoomEntryPoint.MetroFactory
        defaultPreferencesEntryPointProvider = DefaultCacheService.MetroFactory.`INSTANCE$1`
    }

    /**
     * The wiring that the init block hands off between the timeline event formatter and the
     * play-service check, as the space-flow graph builds the same bindings; the init block calls
     * it before it reads the fields set here.
     */
    private fun init5() {
        // The content factory joins nine inputs. They are: a RootNavStateFlowFactory factory over
        // file size, extension, HTML converter, permalink parser and pillification; a
        // file-metadata factory; a poll-content wrapper; three DefaultMigrationStore wrappers of
        // the same event formatter, with integers 16, 15 and 17; and the session id, date
        // formatter and string providers.
        timelineItemContentFactoryProvider = HomePresenterMetroFactory(
            RootNavStateFlowFactoryMetroFactory(
                androidFileSizeFormatterProvider,
                fileExtensionExtractorWithValidationProvider,
                defaultHtmlConverterProvider,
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
        // Summary formatter built from the app context. It must be assigned before
        // creatorProvider, which reads it.
        defaultMessageSummaryFormatterProvider = DefaultAudioFocusMetroFactory(
            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
            14,
        )
        // Builds the timeline items creator from the inside out. An event factory creator takes
        // the content factory, the session's matrixClientInstance, the date formatter, the
        // permalink parser and the summary formatter. ImageLoader.Builder adds dispatchers, a
        // date-formatter wrapper and the grouper. TimelineItemsFactory.Creator.Impl wraps that
        // builder, and InstanceFactory hands the result on.
        creatorProvider = InstanceFactory(
            TimelineItemsFactoryCreatorImpl(
                ImageLoaderBuilder(
                    InstanceFactory(
                        TimelineItemEventFactoryCreatorImpl(
                            DefaultInvitePeoplePresenterMetroFactory(
                                timelineItemContentFactoryProvider,
                                InstanceFactory(sessionGraphImpl.matrixClientInstance),
                                defaultDateFormatterProvider,
                                defaultPermalinkParserProvider,
                                defaultMessageSummaryFormatterProvider,
                            ),
                        ),
                    ),
                    sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    DefaultTestPushMetroFactory(
                        DefaultMigrationStoreMetroFactory(
                            defaultDateFormatterProvider,
                            18,
                        ),
                        6,
                    ),
                    timelineItemGrouperProvider,
                ),
            ),
        )
        // Both poll actions take only the app's analytics provider and differ only in their
        // trailing integer.
        defaultEndPollActionProvider = DefaultMigrationStoreMetroFactory(
            sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
            22,
        )
        defaultSendPollResponseActionProvider = DefaultMigrationStoreMetroFactory(
            sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
            23,
        )
        // The timeline presenter factory reads creatorProvider and both poll actions, so all three
        // are assigned above it. Its other inputs come from the init block and the session graph,
        // including the session's retained room timelines.
        factoryProvider8 = InstanceFactory(
            TimelinePresenterFactoryImpl(
                TimelinePresenterMetroFactory(
                    creatorProvider,
                    InstanceFactory(joinedRoomInstance),
                    sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                    providesSessionCoroutineScopeProvider2,
                    DefaultLogoutUseCaseMetroFactory(
                        sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
                        defaultMediaPlayerProvider,
                        17,
                    ),
                    defaultSendPollResponseActionProvider,
                    defaultEndPollActionProvider,
                    providesSessionPreferencesStoreProvider,
                    SendQueuesMetroFactory(
                        InstanceFactory(joinedRoomInstance),
                        verifiedUserSendFailureFactoryProvider,
                        11,
                    ),
                    SendQueuesMetroFactory(
                        InstanceFactory(joinedRoomInstance),
                        providesSessionPreferencesStoreProvider,
                        13,
                    ),
                    roomCallStatePresenterProvider,
                    sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider,
                    sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
                    sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider,
                    defaultMarkAsFullyReadProvider,
                    timelineProtectionPresenterProvider,
                    sessionGraphImpl.retainedRoomTimelinesProvider,
                ),
            ),
        )
        // Joins a RoomListFiltersPresenter factory built with 1, the app's permission state and
        // the SDK-version factory object.
        defaultLocalNetworkPermissionAdvisorProvider = IntentResolverMetroFactory(
            RoomListFiltersPresenterMetroFactory(1),
            sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider,
            DefaultBuildVersionSdkIntProviderMetroFactory,
            11,
        )
        videoCompressionPresetSelectorProvider = VideoCompressionPresetSelectorMetroFactory
        saveAccountProviderToHistoryProvider = DefaultLogoutUseCaseMetroFactory(
            sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider,
            defaultAppPreferencesStoreProvider,
            11,
        )
        // Joins the app's seen-invites store factory with the session's matrixClientInstance. It
        // has to come before the clear-cache and decline-invite assignments below, because both
        // take it.
        providesSeenInvitesStoreProvider = SendQueuesMetroFactory(
            sessionGraphImpl.appGraphImpl.defaultSeenInvitesStoreFactoryProvider,
            InstanceFactory(sessionGraphImpl.matrixClientInstance),
        )
        defaultClearCacheUseCaseProvider = SpacePresenterMetroFactory(
            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
            InstanceFactory(sessionGraphImpl.matrixClientInstance),
            sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
            sessionGraphImpl.appGraphImpl.defaultCacheServiceProvider,
            sessionGraphImpl.appGraphImpl.providesOkHttpClientProvider,
            sessionGraphImpl.appGraphImpl.defaultPushServiceProvider,
            providesSeenInvitesStoreProvider,
            sessionGraphImpl.appGraphImpl.defaultActiveRoomsHolderProvider,
        )
        defaultDeclineInviteProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(sessionGraphImpl.matrixClientInstance),
            sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider,
            providesSeenInvitesStoreProvider,
            1,
        )
        internalLeaveRoomRendererProvider = InternalLeaveRoomRendererMetroFactory
        // Start-DM action built from the session's matrixClientInstance, analytics and the session
        // enterprise service. factoryProvider9 and StartChatNode read it.
        defaultStartDMActionProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(sessionGraphImpl.matrixClientInstance),
            sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider,
            defaultSessionEnterpriseServiceProvider,
            9,
        )
        // The user profile presenter factory is built over the start-DM action, the session
        // enterprise service and the session's matrixClientInstance, so the start-DM action must
        // be assigned first.
        factoryProvider9 = InstanceFactory(
            UserProfilePresenterFactoryImpl(
                CreatePollPresenterMetroFactory(
                    defaultStartDMActionProvider,
                    defaultSessionEnterpriseServiceProvider,
                    InstanceFactory(sessionGraphImpl.matrixClientInstance),
                ),
            ),
        )
        // Member details presenter factory built from the joined room, a wrapper over
        // factoryProvider9, encryption and the clipboard. Room details and RoomMemberDetailsNode
        // read it.
        providesRoomMemberDetailsPresenterFactoryProvider = TroubleshootTestSuiteMetroFactory(
            InstanceFactory(joinedRoomInstance),
            DraftImageCommitterMetroFactory(
                factoryProvider9,
                3,
            ),
            providesEncryptionServiceProvider,
            sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider,
            5,
        )
        leaveRoomPresenterProvider = MatrixSessionCacheMetroFactory(
            InstanceFactory(sessionGraphImpl.matrixClientInstance),
            sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider,
            sessionGraphImpl.appGraphImpl.defaultNotificationConversationServiceProvider,
            2,
        )
        // Both this field and defaultIsPlayServiceAvailableProvider wrap the app context in
        // DefaultIntentProvider.MetroFactory, with trailing integers 3 and 2 respectively.
        defaultSymeVikDistributorProvider = DefaultIntentProviderMetroFactory(
            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
            3,
        )
        notificationActionIdsProvider = DraftImageCommitterMetroFactory(
            sessionGraphImpl.appGraphImpl.providesBuildMetaProvider,
            22,
        )
        defaultIsPlayServiceAvailableProvider = DefaultIntentProviderMetroFactory(
            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
            2,
        )
        sharedPreferencesSymeVikStoreProvider = IgnoredUsersTestMetroFactory(
            InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance),
            sessionGraphImpl.appGraphImpl.providesSharedPreferencesProvider,
            6,
        )
        defaultPushClientSecretProvider = DefaultTestPushMetroFactory(
            DefaultOAuthRedirectUrlProviderMetroFactory(
                sessionGraphImpl.appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
                3,
            ),
            13,
        )
    }

    /**
     * Each call constructs a new SpaceFlowGraphImpl bound to this graph and the given list.
     * Nothing is cached, so two calls give two separate graphs.
     */
    override fun create(list: RustSpaceRoomList): SpaceFlowGraph {
        return SpaceFlowGraphImpl(this, list)
    }

    // A new watcher is created on every access.
    override val analyticsSendMessageWatcher: NoopAnalyticsSendMessageWatcher
        get() = NoopAnalyticsSendMessageWatcher()

    /**
     * Invokes the Provider on every access. Whether repeated reads return the same object depends
     * on the doubleCheck wrapper, not on this getter.
     */
    override val pinnedEventsTimelineProvider: DefaultPinnedEventsTimelineProvider
        get() = defaultPinnedEventsTimelineProvider()

    /**
     * Returns the timeline controller through its Provider, exposed as the TimelineProvider
     * interface.
     */
    override val timelineProvider: TimelineProvider
        get() = timelineControllerProvider()

    /**
     * The cast is unchecked. Generics are erased, so nothing here verifies that the keys are Node
     * classes or the values AssistedNodeFactory instances; a wrong value would only fail with
     * ClassCastException where a caller uses it. Each call builds a new map with new factory
     * objects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun nodeFactories(): Map<KClass<out Node>, AssistedNodeFactory<*>> =
        getMapOfKClass_out_Node_ToAssistedNodeFactory___() as Map<KClass<out Node>, AssistedNodeFactory<*>>

    // Maps each node class to the assisted factory that creates it.
    private fun getMapOfKClass_out_Node_ToAssistedNodeFactory___(): Map<KClass<*>, Any> {
        // An initial capacity of 128 with LinkedHashMap's default load factor of 0.75 gives a
        // resize threshold of 96. With the 128 puts below, the table therefore grows once, on the
        // 97th put. Iteration follows insertion order, and putting an existing key again would
        // replace its value but keep its first position.
        val builder = LinkedHashMap<KClass<*>, Any>(128)
        // Every entry follows one pattern: a node-specific factory chain is wrapped in an
        // assisted-factory Impl, that Impl in InstanceFactory, and invoke() unwraps it at once, so
        // the value stored is the Impl itself.
        val factory = InstanceFactory(joinedRoomInstanceProvider)
        val factory1 = DefaultAcceptInviteMetroFactory(factory, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, roomMemberModerationPresenterProvider, providesEncryptionServiceProvider, 5)
        val factory2 = RoomFlowNodeMetroFactory(factory1, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultRoomMemberModerationRendererProvider)
        // The member list factory joins the joined room, dispatchers, the moderation presenter and
        // encryption. It is then combined with analytics and the moderation renderer.
        builder.put(RoomMemberListNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(18, factory2)).invoke())
        val factory3 = PreferencesFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider)
        // This lock-screen flow takes only the app's pin code manager.
        builder.put(LockScreenSettingsFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(29, factory3)).invoke())
        val factory4 = NotLoggedInFlowNodeMetroFactory(providesSessionVerificationServiceProvider, providesEncryptionServiceProvider)
        val factory5 = InstanceFactory(OutgoingVerificationPresenterFactoryImpl(factory4))
        val factory6 = SignedOutNodeMetroFactory(factory5)
        // Session verification and encryption feed the outgoing verification presenter factory.
        builder.put(OutgoingVerificationNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(18, factory6)).invoke())
        val factory7 = InstanceFactory(joinedRoomInstanceProvider)
        val factory8 = ShareNodeMetroFactory(factory7, androidLocalMediaActionsProvider)
        val factory9 = InstanceFactory(MediaViewerPresenterFactoryImpl(factory8))
        val factory10 = InstanceFactory(joinedRoomInstanceProvider)
        val factory11 = MatrixSessionCacheMetroFactory(factory10, timelineMediaItemsFactoryProvider, mediaItemsPostProcessorProvider, 13)
        val factory12 = RoomDetailsPresenterMetroFactory(factory9, timelineMediaGalleryDataSourceProvider, factory11, providesMatrixMediaLoaderProvider, androidLocalMediaFactoryProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, defaultSystemClockProvider, defaultTextFileViewerProvider, defaultAudioFocusProvider, providesSessionIdProvider, defaultEnterpriseServiceProvider, providesContentScannerServiceProvider, defaultEventContentValidationCacheProvider)
        // The media viewer factory takes 13 inputs: a presenter factory over the joined room and
        // local media actions, the gallery data source, an items factory, the media loader, local
        // media, dispatchers, the clock, the text viewer, audio focus, the session id, the
        // enterprise service, the content scanner service and the validation cache.
        builder.put(MediaViewerNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(25, factory12)).invoke())
        val factory13 = FtueFlowNodeMetroFactory(sessionGraphImpl.defaultFtueServiceProvider, defaultLockScreenEntryPointProvider, defaultSecureBackupSetupEntryPointProvider)
        // Joins the session's defaultFtueServiceProvider with the lock screen and secure backup
        // setup entry points.
        builder.put(FtueFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(12, factory13)).invoke())
        val factory14 = ShareNodeMetroFactory(InstanceFactory(joinedRoomInstanceProvider), timelineControllerProvider)
        val factory15 = InstanceFactory(PollRepositoryFactoryImpl(factory14))
        val factory16 = CreatePollPresenterMetroFactory(sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultMessageComposerContextProvider, factory15)
        val factory17 = InstanceFactory(CreatePollPresenterFactoryImpl(factory16))
        val factory18 = ShareNodeMetroFactory(factory17, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider)
        // A poll repository over the joined room and the timeline controller feeds the create-poll
        // presenter, together with analytics and the composer context.
        builder.put(CreatePollNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(22, factory18)).invoke())
        val factory19 = PinUnlockNodeMetroFactory(factoryProvider)
        // Built over factoryProvider, the PIN unlock presenter factory.
        builder.put(PinUnlockNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(5, factory19)).invoke())
        val factory20 = JoinedRoomLoadedFlowNodeMetroFactory(factoryProvider2, androidLocationActionsProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, defaultDateFormatterProvider, androidStringProvider, InstanceFactory(joinedRoomInstanceProvider), sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider, defaultUserLocationStateFactoryProvider, defaultCustomMapTilerConfigProvider)
        val factory21 = InstanceFactory(ShowLocationPresenterFactoryImpl(factory20))
        val factory22 = ShareNodeMetroFactory(factory21, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider)
        // The show-location presenter factory has nine inputs, starting with factoryProvider2, the
        // location permissions factory, and including the live location share manager and the map
        // config.
        builder.put(ShowLocationNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(27, factory22)).invoke())
        val factory23 = NotLoggedInFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider)
        val factory24 = SignedOutNodeMetroFactory(InstanceFactory(SignedOutPresenterFactoryImpl(factory23)))
        builder.put(SignedOutNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(5, factory24)).invoke())
        // Some entries wrap an Impl that takes only an integer and no dependencies.
        builder.put(RootNode::class, InstanceFactory(RootNodeAssistedFactoryImpl(0)).invoke())
        val factory25 = PinUnlockNodeMetroFactory(sessionGraphImpl.linkNewMobileHandlerProvider)
        val factory26 = SignedOutNodeMetroFactory(InstanceFactory(EnterNumberPresenterFactoryImpl(factory25)))
        builder.put(EnterNumberNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(22, factory26)).invoke())
        val factory27 = RootFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, defaultAccountProviderAccessControlProvider, RootNavStateFlowFactoryMetroFactory(sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, sessionGraphImpl.appGraphImpl.defaultCacheServiceProvider, sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider, sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider, sessionGraphImpl.appGraphImpl.defaultSessionPreferencesStoreFactoryProvider, 0), sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider, RootPresenterMetroFactory(CommandParserMetroFactory(sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, preferencesCrashDataStoreProvider, defaultRageshakeFeatureAvailabilityProvider, 8), CommandParserMetroFactory(sessionGraphImpl.appGraphImpl.defaultScreenshotHolderProvider, sessionGraphImpl.appGraphImpl.defaultRageShakeProvider, defaultRageshakePreferencesPresenterProvider, 9), sessionGraphImpl.appGraphImpl.defaultAppErrorStateServiceProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, RustSdkMetadataMetroFactory.INSTANCE, 0), IntentResolverMetroFactory(DefaultTestPushMetroFactory(DraftImageCommitterMetroFactory(DefaultOAuthRedirectUrlProviderMetroFactory(androidStringProvider, 0), 17), 10), defaultPermalinkParserProvider, DefaultAudioFocusMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 22), 0), sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, defaultAnnouncementServiceProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, noopAnalyticsColdStartWatcherProvider, sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider)
        // The root flow factory has 12 inputs. Among them are the session store, account provider
        // access control, a navigation-state factory, the session cache, a root presenter built
        // from crash data, rageshake and error state, an intent resolver, OAuth actions,
        // announcements and the cold-start watcher.
        builder.put(RootFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(0, factory27)).invoke())
        val factory28 = ShareNodeMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), defaultRoomAliasHelperProvider)
        val factory29 = RoomSelectNodeMetroFactory(InstanceFactory(JoinRoomByAddressPresenterFactoryImpl(factory28)))
        // The join-by-address presenter factory needs the session's matrixClientInstance and the
        // room alias helper.
        builder.put(JoinRoomByAddressNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(13, factory29)).invoke())
        val factory30 = NotLoggedInFlowNodeMetroFactory(providesNotificationSettingsServiceProvider, providesRoomListServiceProvider)
        val factory31 = InstanceFactory(EditDefaultNotificationSettingPresenterFactoryImpl(factory30))
        val factory32 = SignedOutNodeMetroFactory(factory31)
        // The presenter factory reads the notification settings and room list services.
        builder.put(EditDefaultNotificationSettingNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(4, factory32)).invoke())
        val factory33 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val factory34 = DefaultLogoutUseCaseMetroFactory(providesKnockRequestsServiceProvider, providesSessionCoroutineScopeProvider2, 5)
        val factory35 = DefaultTestPushMetroFactory(factory34, 2)
        val factory36 = MessagesNodeMetroFactory(factory33, providesSessionCoroutineScopeProvider2, InstanceFactory(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, factoryProvider7, factoryProvider8, factoryProvider5, factoryProvider6, timelineItemPresenterFactoriesProvider, defaultMediaPlayerProvider, defaultPermalinkParserProvider, factory35, defaultRoomMemberModerationRendererProvider, defaultEventContentValidationCacheProvider, defaultEmojiPickerRendererProvider)
        // MessagesNode takes the four presenter factories in the order factoryProvider7, 8, 5, 6,
        // plus the voice presenter map, the media player, a knock-request factory, the validation
        // cache and the emoji renderer. factoryProvider8 exists only because init5() ran.
        builder.put(MessagesNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(16, factory36)).invoke())
        val factory37 = InstanceFactory((sessionGraphImpl.matrixClientInstance))
        val factory38 = LoggedInPresenterMetroFactory(factory37, providesSyncServiceProvider, sessionGraphImpl.appGraphImpl.defaultPushServiceProvider, providesSessionVerificationServiceProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, providesEncryptionServiceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, sessionGraphImpl.appGraphImpl.defaultNetworkMonitorProvider, defaultLocalNetworkPermissionAdvisorProvider, factoryProvider3)
        // LoggedInNode's factory has ten inputs: sync, push, verification, encryption, build meta,
        // the network monitor, the local network advisor from init5() and factoryProvider3.
        builder.put(LoggedInNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(4, zzaa(16, factory38))).invoke())
        val factory39 = DraftImageCommitterMetroFactory(providesSessionVerificationServiceProvider, 4)
        val factory40 = Dispatcher(providesSessionCoroutineScopeProvider2, providesSessionVerificationServiceProvider, factory39, defaultDateFormatterProvider, 3)
        val factory41 = ReportRoomNodeMetroFactory(InstanceFactory(IncomingVerificationPresenterFactoryImpl(factory40)))
        // Dispatcher from the merged package joins the session scope, verification, a verification
        // wrapper and the date formatter for the incoming verification presenter.
        builder.put(IncomingVerificationNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(17, factory41)).invoke())
        val factory42 = SendQueuesMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 9)
        val factory43 = VideoCompressorMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 22)
        val factory44 = InstanceFactory(DefaultVideoMetadataExtractorFactoryImpl(RoomSelectNodeMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance))))
        val factory45 = ComponentRegistryBuilder(factory43, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, defaultMediaOptimizationConfigProvider, videoCompressionPresetSelectorProvider, factory44)
        val factory46 = InstanceFactory(AttachmentsPreviewPresenterFactoryImpl(NodeChain(defaultMediaSenderFactoryProvider, defaultPermalinkBuilderProvider, defaultTemporaryUriDeleterProvider, factory42, InstanceFactory(DefaultMediaOptimizationSelectorPresenterFactoryImpl(factory45)), videoCompressionPresetSelectorProvider, providesSessionCoroutineScopeProvider2, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, defaultMediaOptimizationConfigProvider, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, 5)))
        // NodeChain gathers 11 inputs for the attachments preview presenter, including the media
        // sender, the URI deleter, the optimization selector and the preset selector. The outer
        // builder adds the text viewer, audio focus, the session id and the enterprise service.
        builder.put(AttachmentsPreviewNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(17, ImageLoaderBuilder(factory46, DefaultIndicatorServiceMetroFactory(defaultTextFileViewerProvider, defaultAudioFocusProvider, 11), providesSessionIdProvider, defaultEnterpriseServiceProvider))).invoke())
        val factory47 = MemoryCacheService(27, DefaultAudioFocusMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 9))
        // Built from a single factory over the session's matrixClientInstance.
        builder.put(AccountDeactivationNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(14, factory47)).invoke())
        val factory48 = InstanceFactory(joinedRoomInstanceProvider)
        val dispatcher = RememberEventDispatcher(factory48, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, factoryProvider7, factoryProvider8, factoryProvider5, factoryProvider6, timelineItemPresenterFactoriesProvider, defaultPermalinkParserProvider, sessionGraphImpl.appGraphImpl.defaultAppNavigationStateServiceProvider, defaultRoomMemberModerationRendererProvider, defaultEmojiPickerRendererProvider)
        // ThreadedMessagesNode takes the same four presenter factories in the same order as
        // MessagesNode. It omits the context, scope, media player, knock-request factory and
        // validation cache, and adds the app's navigation state service.
        builder.put(ThreadedMessagesNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(20, dispatcher)).invoke())
        val factory49 = DefaultInvitePeoplePresenterMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, androidFileSizeFormatterProvider, fileExtensionExtractorWithValidationProvider, androidLocalMediaActionsProvider)
        val factory50 = ShareNodeMetroFactory(InstanceFactory(FileViewerPresenterFactoryImpl(factory49)), defaultTextFileViewerProvider)
        // The file viewer presenter joins the context, dispatchers, file size, extension and local
        // media actions, and the text file viewer is added beside it.
        builder.put(FileViewerNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(22, factory50)).invoke())
        val factory51 = InstanceFactory((sessionGraphImpl.matrixClientInstance))
        val factory52 = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 29)
        val factory53 = VideoCompressorMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 28)
        val factory54 = DefaultPushHandlerMetroFactory(providesNotificationSettingsServiceProvider, sessionGraphImpl.appGraphImpl.defaultUserPushStoreFactoryProvider, factory51, sessionGraphImpl.appGraphImpl.defaultPushServiceProvider, sessionGraphImpl.appGraphImpl.defaultSystemNotificationsEnabledProvider, sessionGraphImpl.appGraphImpl.fullScreenIntentPermissionsPresenterProvider, defaultAppPreferencesStoreProvider, sessionGraphImpl.appGraphImpl.defaultNotificationChannelsProvider, factory52, factory53, androidStringProvider, providesSessionCoroutineScopeProvider2)
        // The notification settings presenter factory has 12 inputs, mixing push,
        // notification-channel and permission providers from the app graph with the app
        // preferences store and the session scope.
        builder.put(NotificationSettingsNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(3, CreateKCallableVisitor(5, factory54))).invoke())
        // The secure backup setup presenter needs the session's recovery export controller and the
        // snackbar dispatcher.
        builder.put(SecureBackupSetupNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(29, ShareNodeMetroFactory(InstanceFactory(SecureBackupSetupPresenterFactoryImpl(PreferencesFlowNodeMetroFactory(sessionGraphImpl.recoveryExportControllerProvider))), sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider))).invoke())
        val factory55 = InstanceFactory((sessionGraphImpl.matrixClientInstance))
        val factory56 = RoomFlowNodeMetroFactory(factory55, VideoCompressorMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 12), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider)
        // The room flow factory reads the session's matrixClientInstance twice, once directly and
        // once wrapped, plus analytics.
        builder.put(RoomFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(5, factory56)).invoke())
        val factory57 = SendQueuesMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.linkNewMobileHandlerProvider, 6)
        // Built over the session's matrixClientInstance and the session's
        // linkNewMobileHandlerProvider.
        builder.put(LinkNewDeviceRootNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(24, zzaa(20, factory57))).invoke())
        val factory58 = RootNavStateFlowFactoryMetroFactory(defaultAppPreferencesStoreProvider, providesSessionPreferencesStoreProvider, sessionGraphImpl.defaultMediaPreviewConfigStateStoreProvider, providesSessionCoroutineScopeProvider2, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, 3)
        // RouteDatabase from the merged package wraps a settings factory over app and session
        // preferences, the media preview config, the scope and feature flags.
        builder.put(AdvancedSettingsNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(27, RouteDatabase(factory58))).invoke())
        val factory59 = FtueFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider, sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider, saveAccountProviderToHistoryProvider)
        val factory60 = SignedOutNodeMetroFactory(InstanceFactory(LoginPasswordPresenterFactoryImpl(factory59)))
        // Uses saveAccountProviderToHistoryProvider, so this entry relies on init5() having run.
        builder.put(LoginPasswordNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(12, factory60)).invoke())
        val factory61 = CommandParserMetroFactory(defaultPollContentStateFactoryProvider, defaultDateFormatterProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 6)
        val factory62 = RootPresenterMetroFactory(providesSessionCoroutineScopeProvider2, defaultSendPollResponseActionProvider, defaultEndPollActionProvider, factory61, InstanceFactory(joinedRoomInstanceProvider))
        // Poll history reads both poll actions from init5() and a factory over poll content state,
        // the date formatter and dispatchers.
        builder.put(PollHistoryNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(24, RouteDatabase(factory62))).invoke())
        val factory63 = ReportRoomNodeMetroFactory(InstanceFactory(ShowQrCodePresenterFactoryImpl(Path.Companion(sessionGraphImpl.linkNewMobileHandlerProvider))))
        // Path.Companion wraps the session's linkNewMobileHandlerProvider for the QR code
        // presenter.
        builder.put(ShowQrCodeNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(23, factory63)).invoke())
        builder.put(EventDebugInfoNode::class, InstanceFactory(RootNodeAssistedFactoryImpl(4)).invoke())
        val factory64 = LoginModePresenterMetroFactory(pinUnlockHelperProvider, sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider, sessionGraphImpl.appGraphImpl.deviceUnlockCallbackHolderProvider, sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider, 1)
        // Pairs a presenter factory over the unlock helper, the biometric and pin managers and the
        // device unlock callback holder with factoryProvider.
        builder.put(DeviceUnlockNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(28, DefaultLogoutUseCase(factory64, factoryProvider))).invoke())
        val factory65 = RootFlowNodeMetroFactory(factoryProvider2, InstanceFactory(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultMessageComposerContextProvider, androidLocationActionsProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, InstanceFactory((sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.appGraphImpl.defaultDurationFormatterProvider, sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider, sessionGraphImpl.liveLocationStoreProvider, defaultUserLocationStateFactoryProvider, defaultCustomMapTilerConfigProvider)
        val factory66 = ShareNodeMetroFactory(InstanceFactory(ShareLocationPresenterFactoryImpl(factory65)), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider)
        // The share-location presenter factory has 12 inputs, including factoryProvider2, the
        // composer context, the duration formatter, the live location store and the map config.
        builder.put(ShareLocationNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(26, factory66)).invoke())
        val factory67 = CommandParserMetroFactory(androidStringProvider, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, defaultClearCacheUseCaseProvider, 7)
        // Labs reads defaultClearCacheUseCaseProvider from init5() along with strings and feature
        // flags.
        builder.put(LabsNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(0, RouteDatabase(factory67))).invoke())
        val factory68 = LoginModePresenterMetroFactory(sessionGraphImpl.appGraphImpl.defaultBugReporterProvider, preferencesCrashDataStoreProvider, sessionGraphImpl.appGraphImpl.defaultScreenshotHolderProvider, sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider, 4)
        val factory69 = DefaultLogoutUseCaseMetroFactory(sessionGraphImpl.appGraphImpl.defaultBugReporterProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 24)
        val factory70 = RoomFlowNodeMetroFactory(factory68, sessionGraphImpl.appGraphImpl.defaultBugReporterProvider, factory69)
        // Three factories over the app's bug reporter, crash data, screenshots, scope and
        // dispatchers feed the bug report node.
        builder.put(BugReportNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(7, factory70)).invoke())
        val factory71 = DefaultMigrationStoreMetroFactory(defaultRoomAliasHelperProvider, 4)
        val factory72 = InstanceFactory((sessionGraphImpl.matrixClientInstance))
        val chain = NodeChain(factory71, factory72, defaultPickerProvider, androidMediaPreProcessorProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, factoryProvider3, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, defaultRoomAliasHelperProvider, defaultMediaOptimizationConfigProvider, defaultSessionEnterpriseServiceProvider, 4)
        val factory73 = ShareNodeMetroFactory(InstanceFactory(ConfigureRoomPresenterFactoryImpl(chain)), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider)
        // NodeChain gathers the room-alias, picker, media, permission, feature-flag and enterprise
        // inputs for the room configuration presenter.
        builder.put(ConfigureRoomNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(10, factory73)).invoke())
        builder.put(QrCodeLoginFlowNode::class, InstanceFactory(QrCodeLoginFlowNodeAssistedFactoryImpl()).invoke())
        val factory74 = RoomDetailsPresenterMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), InstanceFactory(joinedRoomInstanceProvider), providesNotificationSettingsServiceProvider, providesRoomMemberDetailsPresenterFactoryProvider, leaveRoomPresenterProvider, roomCallStatePresenterProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider, defaultAppPreferencesStoreProvider, providesSessionPreferencesStoreProvider, sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider, defaultSessionEnterpriseServiceProvider)
        val factory75 = RoomDetailsNodeMetroFactory(InstanceFactory(RoomDetailsPresenterFactoryImpl(factory74)), InstanceFactory(baseRoomInstanceProvider), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, internalLeaveRoomRendererProvider)
        // The presenter factory uses the joined room, while the node factory around it takes the
        // base room and the leave-room renderer.
        builder.put(RoomDetailsNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(16, factory75)).invoke())
        val factory76 = DefaultAcceptInviteMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, 3)
        // Combines the session's matrixClientInstance, feature flags, clipboard and snackbar for
        // the blocked users node.
        builder.put(BlockedUsersNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(29, zzaa(28, factory76))).invoke())
        val factory77 = DefaultMigrationStoreMetroFactory(providesKnockRequestsServiceProvider, 6)
        // A factory over the knock requests service from the joined room.
        builder.put(KnockRequestsListNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(19, zzaa(19, factory77))).invoke())
        val factory78 = NotLoggedInFlowNodeMetroFactory(defaultDeclineInviteProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider)
        val factory79 = RoomSelectNodeMetroFactory(InstanceFactory(DeclineAndBlockPresenterFactoryImpl(factory78)))
        // Reads defaultDeclineInviteProvider from init5().
        builder.put(DeclineAndBlockNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(17, factory79)).invoke())
        val factory80 = FtueFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultPermalinkBuilderProvider, factoryProvider9)
        // Reads factoryProvider9 from init5() together with analytics and the permalink builder.
        builder.put(UserProfileNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(16, factory80)).invoke())
        val setOfNotificationTroubleshootTestProvider = sessionGraphImpl.getSetOfNotificationTroubleshootTestProvider()
        val factory81 = DraftImageCommitterMetroFactory(sessionGraphImpl.appGraphImpl.defaultUserPushStoreFactoryProvider, 19)
        val factory82 = TroubleshootTestSuiteMetroFactory(providesSessionIdProvider, setOfNotificationTroubleshootTestProvider, factory81, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 0)
        val factory83 = InstanceFactory(TroubleshootNotificationsPresenterFactoryImpl(ConnectionPool(factory82)))
        // Calls getSetOfNotificationTroubleshootTestProvider() on the session graph each time the
        // map is built, then combines it with the session id, the user push store and analytics.
        builder.put(TroubleshootNotificationsNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(27, ShareNodeMetroFactory(noopScreenTrackerProvider, factory83))).invoke())
        val factory84 = ShareNodeMetroFactory(InstanceFactory(joinedRoomInstanceProvider), providesNotificationSettingsServiceProvider)
        val factory85 = ShareNodeMetroFactory(InstanceFactory(RoomNotificationSettingsPresenterFactoryImpl(factory84)), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider)
        // The room notification presenter pairs the joined room with the notification settings
        // service.
        builder.put(RoomNotificationSettingsNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(20, factory85)).invoke())
        builder.put(SecureBackupFlowNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(23, AboutNodeMetroFactory(defaultSecureBackupSetupEntryPointProvider))).invoke())
        val factory86 = NotLoggedInFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider, noopAnalyticsColdStartWatcherProvider)
        builder.put(NotLoggedInFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(3, factory86)).invoke())
        val factory87 = RoomDetailsFlowNodeMetroFactory(defaultElementCallEntryPointProvider, InstanceFactory(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultMessagesEntryPointProvider, defaultKnockRequestsListEntryPointProvider, defaultMediaViewerEntryPointProvider, defaultOutgoingVerificationEntryPointProvider, defaultReportRoomEntryPointProvider, defaultChangeRoomMemberRolesEntyPointProvider, DefaultRolesAndPermissionsEntryPointMetroFactory, DefaultSecurityAndPrivacyEntryPointMetroFactory, DefaultRoomDetailsEditEntryPointMetroFactory)
        // The room details flow takes the call, messages, knock, media viewer, verification,
        // report and role entry points, and three entry-point factory objects referenced by name.
        builder.put(RoomDetailsFlowNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(15, factory87)).invoke())
        val factory88 = InstanceFactory(joinedRoomInstanceProvider)
        val factory89 = SendQueuesMetroFactory(InstanceFactory(baseRoomInstanceProvider), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 16)
        val factory90 = ImageLoaderBuilder(factory88, factory89, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, providesSessionCoroutineScopeProvider)
        // The member-list factory here reads providesSessionCoroutineScopeProvider, the base-room
        // scope, not the session scope used elsewhere in the map.
        builder.put(ChangeRolesNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(11, SignedOutNodeMetroFactory(InstanceFactory(ChangeRolesPresenterFactoryImpl(factory90))))).invoke())
        builder.put(ViewFolderFlowNode::class, InstanceFactory(ViewFolderFlowNodeAssistedFactoryImpl()).invoke())
        val factory91 = DefaultLogoutUseCaseMetroFactory(sessionGraphImpl.appGraphImpl.defaultElementClassicConnectionProvider, sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, 14)
        builder.put(ClassicFlowNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(8, zzaa(23, factory91))).invoke())
        val factory92 = LoginModePresenterMetroFactory(sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider, sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider, defaultAccountProviderAccessControlProvider, localNetworkPermissionGateProvider, 2)
        // ComponentRegistryBuilder joins the account provider source, login mode, a presenter
        // factory, app preferences and the enterprise service.
        val factory93 = ComponentRegistryBuilder(sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider, loginModePresenterProvider, factory92, defaultAppPreferencesStoreProvider, defaultEnterpriseServiceProvider)
        val factory94 = RoomSelectNodeMetroFactory(InstanceFactory(ConfirmAccountProviderPresenterFactoryImpl(factory93)))
        builder.put(ConfirmAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(11, factory94)).invoke())
        val factory95 = AboutNodeMetroFactory(sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider)
        builder.put(ResetIdentityPasswordNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(27, factory95)).invoke())
        val dispatcher2 = Dispatcher(sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultInvitePeopleRendererProvider, InstanceFactory(joinedRoomInstanceProvider), factoryProvider10, 1)
        // Dispatcher joins analytics, the invite renderer, the joined room and factoryProvider10.
        builder.put(RoomInviteMembersNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(17, dispatcher2)).invoke())
        builder.put(LinkNewDeviceFlowNode::class, InstanceFactory(LinkNewDeviceFlowNodeAssistedFactoryImpl()).invoke())
        val factory96 = InstanceFactory((sessionGraphImpl.matrixClientInstance))
        val factory97 = EditUserProfilePresenterFactoryImpl(Retrofit(factory96, defaultPickerProvider, androidMediaPreProcessorProvider, defaultTemporaryUriDeleterProvider, defaultMediaOptimizationConfigProvider, factoryProvider3))
        // Retrofit gathers six media and permission inputs for the profile editor presenter.
        builder.put(EditUserProfileNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(6, ReportRoomNodeMetroFactory(InstanceFactory(factory97)))).invoke())
        builder.put(LockScreenFlowNode::class, InstanceFactory(LockScreenFlowNodeAssistedFactoryImpl()).invoke())
        val factory98 = VideoCompressorMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 3)
        val factory99 = TroubleshootTestSuiteMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), InstanceFactory((sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, androidFileSizeFormatterProvider, 4)
        val factory100 = DefaultAudioFocusMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 17)
        val factory101 = DraftImageCommitterMetroFactory(sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider, 10)
        val factory102 = MatrixSessionCacheMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5)
        val factory103 = RootFlowNodeMetroFactory(appDeveloperSettingsPresenterProvider, providesSessionIdProvider, factory98, factory99, defaultClearCacheUseCaseProvider, defaultEnterpriseServiceProvider, factory100, factory101, androidFileSizeFormatterProvider, factory102, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, providesNotificationSettingsServiceProvider)
        val factory104 = ShareNodeMetroFactory(InstanceFactory(DeveloperSettingsPresenterFactoryImpl(factory103)), noopExtraDeveloperOptionsRendererProvider)
        // The developer settings presenter has 12 inputs, including clear cache from init5(), the
        // enterprise service, file size and the notification settings service.
        builder.put(DeveloperSettingsNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(1, factory104)).invoke())
        val factory105 = SyncOrchestratorMetroFactory(defaultElementCallEntryPointProvider, providesSessionIdProvider, defaultMediaViewerEntryPointProvider, defaultOutgoingVerificationEntryPointProvider)
        // The user profile flow takes the call, media viewer and verification entry points plus
        // the session id.
        builder.put(UserProfileFlowNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(15, factory105)).invoke())
        val factory106 = SendQueuesMetroFactory(InstanceFactory(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 17)
        builder.put(ChangeRoomPermissionsNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(10, CreateKCallableVisitor(6, factory106))).invoke())
        val factory107 = MatrixSessionCacheMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), providesEncryptionServiceProvider, sessionGraphImpl.appGraphImpl.defaultWorkManagerSchedulerProvider, 3)
        // Joins the session's matrixClientInstance, encryption and the work manager scheduler.
        builder.put(LogoutNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(0, zzaa(25, factory107))).invoke())
        val factory108 = RoomDetailsFlowNodeMetroFactory(InstanceFactory(joinedRoomInstanceProvider), creatorProvider, defaultPinnedEventsTimelineProvider, timelineProtectionPresenterProvider, linkPresenterProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, customReactionPresenterProvider, reactionSummaryPresenterProvider, providesSessionCoroutineScopeProvider2, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, defaultHtmlConverterProvider)
        val factory109 = DefaultInvitePeoplePresenterMetroFactory(InstanceFactory(PinnedMessagesListPresenterFactoryImpl(factory108)), factoryProvider6, timelineItemPresenterFactoriesProvider, defaultPermalinkParserProvider, defaultEmojiPickerRendererProvider)
        // The pinned list presenter takes creatorProvider from init5() and 11 further timeline
        // inputs, and the outer factory adds the action list factory and the voice presenter map.
        builder.put(PinnedMessagesListNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(18, factory109)).invoke())
        val factory110 = InstanceFactory((sessionGraphImpl.matrixClientInstance))
        val factory111 = InstanceFactory((sessionGraphImpl.matrixClientInstance))
        val factory112 = InstanceFactory((sessionGraphImpl.matrixClientInstance))
        val factory113 = RoomListFiltersPresenterMetroFactory(0)
        val factory114 = DefaultMigrationStoreMetroFactory(factoryProvider11, 5)
        val factory115 = DraftImageCommitterMetroFactory(defaultPushDataStoreProvider, 24)
        val factory116 = InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance)
        val factory117 = DefaultIntentProviderMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 10)
        val factory118 = RetrofitFactoryMetroFactory(factory116, factory117, 14)
        val factory119 = IntentResolverMetroFactory(defaultPushDataStoreProvider, factory115, factory118, 12)
        val factory120 = DefaultAcceptInviteMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider, providesSessionPreferencesStoreProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 4)
        val factory121 = DefaultAudioFocusMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 1)
        val factory122 = VideoCompressorMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 8)
        val factory123 = InstanceFactory((sessionGraphImpl.matrixClientInstance))
        // The home room list presenter chain is built in three levels: this factory, then the room
        // list presenter with 16 inputs, then the home presenter.
        val factory124 = HomePresenterMetroFactory(factoryProvider11, factory122, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, defaultRoomLatestEventFormatterProvider, defaultDateFormatterProvider, androidFileSizeFormatterProvider, defaultPermalinkParserProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, factory123)
        val factory125 = RoomListPresenterMetroFactory(factory112, leaveRoomPresenterProvider, sessionGraphImpl.roomListDataSourceProvider, factory113, factory114, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, acceptDeclineInvitePresenterProvider, sessionGraphImpl.appGraphImpl.fullScreenIntentPermissionsPresenterProvider, factory119, factory120, providesSeenInvitesStoreProvider, defaultAnnouncementServiceProvider, noopAnalyticsColdStartWatcherProvider, factory121, factory124, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider)
        val factory126 = SendQueuesMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), providesSeenInvitesStoreProvider, 2)
        val factory127 = HomePresenterMetroFactory(factory111, providesSyncServiceProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, defaultIndicatorServiceProvider, factory125, factory126, directLogoutPresenterProvider, defaultRageshakeFeatureAvailabilityProvider, sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider)
        val factory128 = RootFlowNodeMetroFactory(factory110, sessionGraphImpl.retainedRoomTimelinesProvider, factory127, defaultInviteFriendsUseCaseProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultAcceptDeclineInviteViewProvider, defaultDirectLogoutViewProvider, defaultReportRoomEntryPointProvider, defaultDeclineAndBlockEntryPointProvider, defaultChangeRoomMemberRolesEntyPointProvider, internalLeaveRoomRendererProvider, providesSessionCoroutineScopeProvider2)
        // The home flow takes the home presenter chain plus invite, logout, report, decline, role
        // and leave renderers and entry points.
        builder.put(HomeFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(16, factory128)).invoke())
        val factory129 = DefaultLogoutUseCaseMetroFactory(preferencesLockScreenStoreProvider, sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider, 7)
        // ObservedTableVersions wraps a factory over the lock screen store and the biometric
        // manager.
        builder.put(SetupBiometricNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(3, ObservedTableVersions(factory129))).invoke())
        val factory130 = InstanceFactory(baseRoomInstanceProvider)
        val factory131 = LoginModePresenterMetroFactory(defaultMentionSpanFormatterProvider, sessionGraphImpl.mentionSpanThemeProvider, roomMemberProfilesCacheProvider, roomNamesCacheProvider, 11)
        val factory132 = DefaultAudioFocusMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 27)
        val factory133 = MessagesFlowNode.MetroFactory(providesRoomListServiceProvider, providesSessionIdProvider, defaultCreatePollEntryPointProvider, defaultElementCallEntryPointProvider, defaultMediaViewerEntryPointProvider, defaultForwardEntryPointProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultLocationServiceProvider, factory130, roomMemberProfilesCacheProvider, roomNamesCacheProvider, factory131, sessionGraphImpl.mentionSpanThemeProvider, defaultPinnedEventsTimelineProvider, timelineControllerProvider, defaultKnockRequestsListEntryPointProvider, defaultDateFormatterProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, factory132)
        // MessagesFlowNode's factory has 19 inputs, covering entry points, both room caches and
        // the base room.
        builder.put(MessagesFlowNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(15, factory133)).invoke())
        builder.put(BugReportFlowNode::class, InstanceFactory(BugReportFlowNodeAssistedFactoryImpl(DefaultBugReportEntryPoint())).invoke())
        builder.put(RecoveryProtectionFlowNode::class, InstanceFactory(RecoveryProtectionFlowNodeAssistedFactoryImpl()).invoke())
        val factory134 = DefaultLogoutUseCaseMetroFactory(providesEncryptionServiceProvider, providesSessionCoroutineScopeProvider2, 27)
        val factory135 = RoomFlowNodeMetroFactory(factory134, providesSessionCoroutineScopeProvider2, defaultSessionEnterpriseServiceProvider)
        // Identity reset reads encryption, the session scope and the session enterprise service.
        builder.put(ResetIdentityFlowNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(26, factory135)).invoke())
        builder.put(DependenciesFlowNode::class, InstanceFactory(DependenciesFlowNodeAssistedFactoryImpl()).invoke())
        val factory136 = NotLoggedInFlowNodeMetroFactory(factoryProvider10, defaultInvitePeopleRendererProvider)
        builder.put(AddPeopleNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(9, factory136)).invoke())
        builder.put(MissingKeyBackupNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(10, zzaa(24, DefaultMigrationStoreMetroFactory(sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 10)))).invoke())
        // Reads defaultRoomGraphFactoryProvider, which wraps the session graph.
        builder.put(ChangeRoomMemberRolesRootNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(12, PinUnlockNodeMetroFactory(defaultRoomGraphFactoryProvider))).invoke())
        builder.put(MediaGalleryFlowNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(24, PinUnlockNodeMetroFactory(defaultMediaViewerEntryPointProvider))).invoke())
        val popup = TooltipPopup(sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, defaultEnterpriseServiceProvider, defaultAccountProviderAccessControlProvider, defaultRageshakeFeatureAvailabilityProvider, loginModePresenterProvider, sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider, 7)
        val factory137 = RoomSelectNodeMetroFactory(InstanceFactory(OnBoardingPresenterFactoryImpl(popup)))
        // TooltipPopup gathers seven login-related inputs for the onboarding presenter, including
        // loginModePresenterProvider.
        builder.put(OnBoardingNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(13, factory137)).invoke())
        val factory138 = InstanceFactory(ForwardMessagesPresenterFactoryImpl(PreferencesFlowNodeMetroFactory(providesSessionCoroutineScopeProvider2)))
        val factory139 = ShareNodeMetroFactory(factory138, defaultRoomSelectEntryPointProvider)
        // The forward presenter factory takes only the session scope and is paired with the room
        // select entry point.
        builder.put(ForwardMessagesNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(11, factory139)).invoke())
        // AndroidSvg wraps a factory over the session's matrixClientInstance, plus analytics.
        builder.put(JoinedRoomFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(6, AndroidSvg(29, VideoCompressorMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 19), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
        val factory140 = DefaultMigrationStoreMetroFactory(providesLockScreenConfigProvider, 9)
        val factory141 = TroubleshootTestSuiteMetroFactory(providesLockScreenConfigProvider, factory140, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider, 2)
        // Lock-screen config, build meta and the pin code manager feed the PIN setup node.
        builder.put(SetupPinNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(4, MemoryCacheService(24, factory141))).invoke())
        val factory142 = NotLoggedInFlowNodeMetroFactory(defaultOutgoingVerificationEntryPointProvider, defaultSecureBackupEntryPointProvider)
        builder.put(FtueSessionVerificationFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(14, factory142)).invoke())
        builder.put(PreferencesFlowNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(25, PreferencesFlowNodeMetroFactory(defaultLockScreenEntryPointProvider))).invoke())
        val factory143 = DefaultMigrationStoreMetroFactory(sessionGraphImpl.linkNewDesktopHandlerProvider, 8)
        builder.put(ScanQrCodeNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(25, ObservedTableVersions(factory143))).invoke())
        val factory144 = DefaultTestPushMetroFactory(DefaultLogoutUseCaseMetroFactory(sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 2), 8)
        // Joins analytics and build meta for the analytics settings node.
        builder.put(AnalyticsSettingsNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(28, CreateKCallableVisitor(4, factory144))).invoke())
        val factory145 = DraftImageCommitterMetroFactory(sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5)
        val factory146 = MatrixSessionCacheMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 10)
        val factory147 = SendQueuesMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 20)
        val factory148 = RoomFlowNodeMetroFactory(factory145, factory146, factory147)
        // Three factories over dispatchers, context and build meta feed the file view presenter.
        builder.put(ViewFileNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(19, ReportRoomNodeMetroFactory(InstanceFactory(ViewFilePresenterFactoryImpl(factory148))))).invoke())
        builder.put(SecurityAndPrivacyFlowNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(1, RoomSelectNodeMetroFactory(InstanceFactory(joinedRoomInstanceProvider)))).invoke())
        val factory149 = DefaultTestPushMetroFactory(SendQueuesMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5), 3)
        builder.put(DependencyLicensesListNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(20, ObservedTableVersions(factory149))).invoke())
        val factory150 = VideoCompressorMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 10)
        val factory151 = RetrofitFactoryMetroFactory(sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, factory150, 8)
        // Joins dispatchers with a factory over the session's matrixClientInstance.
        builder.put(RoomDirectoryNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(22, CreateKCallableVisitor(8, factory151))).invoke())
        val factory152 = SyncOrchestratorMetroFactory(loginModePresenterProvider, sessionGraphImpl.appGraphImpl.defaultElementClassicConnectionProvider, sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider)
        builder.put(LoginWithClassicNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(9, ReportRoomNodeMetroFactory(InstanceFactory(LoginWithClassicPresenterFactoryImpl(factory152))))).invoke())
        val factory153 = DraftImageCommitterMetroFactory(sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, 6)
        builder.put(AccountSelectNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(21, RouteDatabase(factory153))).invoke())
        val factory154 = ComponentRegistryBuilder(spaceSelectionStateHolderProvider, InstanceFactory((sessionGraphImpl.matrixClientInstance)), InstanceFactory(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, defaultSessionEnterpriseServiceProvider)
        // The security and privacy presenter shares spaceSelectionStateHolderProvider with
        // ManageAuthorizedSpacesNode.
        builder.put(SecurityAndPrivacyNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(4, RoomSelectNodeMetroFactory(InstanceFactory(SecurityAndPrivacyPresenterFactoryImpl(factory154))))).invoke())
        val factory155 = RootNavStateFlowFactoryMetroFactory(providesLockScreenConfigProvider, sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider, preferencesLockScreenStoreProvider, sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider, sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider, 1)
        // Lock screen settings read the config, the pin manager, the lock screen store, the
        // biometric manager and the app scope.
        builder.put(LockScreenSettingsNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(1, zzaa(21, factory155))).invoke())
        val factory156 = DefaultLogoutUseCaseMetroFactory(sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 1)
        builder.put(AnalyticsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(8, ObservedTableVersions(factory156))).invoke())
        val factory157 = DefaultLogoutUseCaseMetroFactory(providesEncryptionServiceProvider, directLogoutPresenterProvider, 3)
        // Pairs an encryption-plus-direct-logout factory with the direct logout view.
        builder.put(ChooseSelfVerificationModeNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(15, DefaultLogoutUseCase(factory157, defaultDirectLogoutViewProvider))).invoke())
        val factory158 = InstanceFactory(joinedRoomInstanceProvider)
        val factory159 = VideoCompressorMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 16)
        val factory160 = InstanceFactory((thisGraphInstance))
        // InstanceFactory over thisGraphInstance passes this whole graph into the SpaceFlowNode
        // chain, next to the joined room, the create-room and role entry points, and the session
        // scope.
        builder.put(SpaceFlowNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(6, Retrofit(factory158, factory159, factory160, defaultCreateRoomEntryPointProvider, defaultChangeRoomMemberRolesEntyPointProvider, providesSessionCoroutineScopeProvider2))).invoke())
        builder.put(ResetIdentityRootNode::class, InstanceFactory(RootNodeAssistedFactoryImpl(5)).invoke())
        val factory161 = SyncOrchestratorMetroFactory(factoryProvider3, sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider, sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider, defaultBuildVersionSdkIntProvider)
        // The notifications opt-in presenter needs factoryProvider3, the app scope, the permission
        // state and the SDK version.
        builder.put(NotificationsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(13, SignedOutNodeMetroFactory(InstanceFactory(NotificationsOptInPresenterFactoryImpl(factory161))))).invoke())
        val factory162 = DefaultLogoutUseCaseMetroFactory(defaultEnterpriseServiceProvider, loginModePresenterProvider, 13)
        // Reads the enterprise service and the login mode presenter factory.
        builder.put(ChooseAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(7, MemoryCacheService(25, factory162))).invoke())
        val factory163 = DefaultAudioFocusMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 21)
        builder.put(RoomAliasResolverNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(14, ConnectionPool(factory163))).invoke())
        builder.put(AboutNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(26, AboutNodeMetroFactory(sessionGraphImpl.appGraphImpl.appUpdateServiceProvider))).invoke())
        builder.put(ComposableNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(21, MemoryCacheService(23, DefaultMigrationStoreMetroFactory(factoryProvider3, 7)))).invoke())
        val factory164 = ShareNodeMetroFactory(sessionGraphImpl.appGraphImpl.defaultPushServiceProvider, InstanceFactory((sessionGraphImpl.matrixClientInstance)))
        builder.put(PushHistoryNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(28, ShareNodeMetroFactory(InstanceFactory(PushHistoryPresenterFactoryImpl(factory164)), noopScreenTrackerProvider))).invoke())
        builder.put(PollHistoryFlowNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(23, AboutNodeMetroFactory(defaultCreatePollEntryPointProvider))).invoke())
        val factory165 = ShareNodeMetroFactory(InstanceFactory(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider)
        builder.put(ReportMessageNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(19, SignedOutNodeMetroFactory(InstanceFactory(ReportMessagePresenterFactoryImpl(factory165))))).invoke())
        builder.put(CodeConfirmationNode::class, InstanceFactory(RootNodeAssistedFactoryImpl(2)).invoke())
        builder.put(AppDeveloperSettingsNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(2, NotLoggedInFlowNodeMetroFactory(appDeveloperSettingsPresenterProvider, noopExtraDeveloperOptionsRendererProvider))).invoke())
        builder.put(CreateRoomFlowNode::class, InstanceFactory(CreateRoomFlowNodeAssistedFactoryImpl()).invoke())
        val factory166 = InstanceFactory(baseRoomInstanceProvider)
        // TooltipPopup gathers the base room, gallery data source, local media, the loader, the
        // snackbar and the content scanner service for the gallery presenter.
        val popup1 = TooltipPopup(factory166, timelineMediaGalleryDataSourceProvider, androidLocalMediaFactoryProvider, providesMatrixMediaLoaderProvider, androidLocalMediaActionsProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, providesContentScannerServiceProvider, 8)
        val factory167 = ShareNodeMetroFactory(InstanceFactory(MediaGalleryPresenterFactoryImpl(popup1)), mediaItemPresenterFactoriesProvider)
        builder.put(MediaGalleryNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(23, factory167)).invoke())
        val factory168 = CommandParserMetroFactory(providesEncryptionServiceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, 10)
        builder.put(SecureBackupRootNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(28, RouteDatabase(factory168))).invoke())
        val factory169 = DefaultSessionGraphFactory.MetroFactory(InstanceFactory((sessionGraphImpl.appGraphImpl.thisGraphInstance)))
        // Wraps the app graph's thisGraphInstance in DefaultSessionGraphFactory, so this node's
        // factory targets the app graph rather than this room graph.
        builder.put(LoggedInAppScopeFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(1, AndroidSvg(28, factory169, sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider))).invoke())
        val factory170 = JoinedRoomLoadedFlowNodeMetroFactory(defaultMessagesEntryPointProvider, sessionGraphImpl.retainedRoomTimelinesProvider, defaultForwardEntryPointProvider, sessionGraphImpl.appGraphImpl.defaultAppNavigationStateServiceProvider, providesSessionCoroutineScopeProvider2, InstanceFactory((sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.appGraphImpl.defaultActiveRoomsHolderProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultRoomGraphFactoryProvider)
        // The loaded-room flow takes defaultRoomGraphFactoryProvider, the retained room timelines
        // and the active rooms holder, among nine inputs.
        builder.put(JoinedRoomLoadedFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(7, factory170)).invoke())
        val factory171 = DefaultLogoutUseCaseMetroFactory(providesEncryptionServiceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 26)
        builder.put(SecureBackupDisableNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(24, RouteDatabase(factory171))).invoke())
        val factory172 = DefaultAcceptInviteMetroFactory(InstanceFactory(joinedRoomInstanceProvider), timelineItemContentFactoryProvider, defaultMessageSummaryFormatterProvider, defaultDateFormatterProvider, 2)
        // Reads timelineItemContentFactoryProvider and defaultMessageSummaryFormatterProvider,
        // both set only in init5().
        builder.put(ThreadsListNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(21, RouteDatabase(factory172))).invoke())
        builder.put(DependenciesDetailsNode::class, InstanceFactory(RootNodeAssistedFactoryImpl(1)).invoke())
        val factory173 = InstanceFactory((sessionGraphImpl.matrixClientInstance))
        val factory174 = DefaultLogoutUseCaseMetroFactory(androidStringProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 23)
        val factory175 = DefaultMigrationStoreMetroFactory(sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 25)
        val factory176 = SendQueuesMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), factoryProvider4, 15)
        val factory177 = DefaultBugReporterMetroFactory(factory173, providesSessionVerificationServiceProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, factory174, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, defaultIndicatorServiceProvider, directLogoutPresenterProvider, factory175, defaultRageshakeFeatureAvailabilityProvider, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, defaultSessionEnterpriseServiceProvider, factory176)
        val factory178 = RoomFlowNodeMetroFactory(factory177, defaultDirectLogoutViewProvider, defaultEmojiPickerRendererProvider)
        // The preferences root presenter factory takes 13 inputs, including verification, the
        // indicator service, direct logout, rageshake availability and an emoji picker factory.
        builder.put(PreferencesRootNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(5, factory178)).invoke())
        builder.put(RolesAndPermissionsFlowNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(9, RoomSelectNodeMetroFactory(InstanceFactory(joinedRoomInstanceProvider)))).invoke())
        val factory179 = RoomDetailsEditPresenterMetroFactory(InstanceFactory(joinedRoomInstanceProvider), defaultPickerProvider, androidMediaPreProcessorProvider, defaultTemporaryUriDeleterProvider, factoryProvider3, defaultMediaOptimizationConfigProvider, 0)
        // The room edit presenter reads the joined room, picker, media, the permission presenter
        // and the optimization config.
        builder.put(RoomDetailsEditNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(21, DefaultLogoutUseCase(factory179, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
        val factory180 = MatrixSessionCacheMetroFactory(InstanceFactory(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 6)
        builder.put(RolesAndPermissionsNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(13, CreateKCallableVisitor(7, factory180))).invoke())
        val factory181 = InstanceFactory((sessionGraphImpl.matrixClientInstance))
        val factory182 = CommandParserMetroFactory(providesMediaPreviewServiceProvider, defaultAppPreferencesStoreProvider, providesSessionCoroutineScopeProvider2, 1)
        val factory183 = LoggedInFlowNode.MetroFactory(defaultPreferencesEntryPointProvider, sessionGraphImpl.appGraphImpl.defaultAppNavigationStateServiceProvider, defaultSecureBackupEntryPointProvider, providesSessionCoroutineScopeProvider2, sessionGraphImpl.defaultFtueServiceProvider, factory181, sessionGraphImpl.sendQueuesProvider, factory182, defaultSessionEnterpriseServiceProvider, sessionGraphImpl.appGraphImpl.defaultNetworkMonitorProvider, sessionGraphImpl.appGraphImpl.defaultNotificationConversationServiceProvider, providesSyncServiceProvider, defaultEnterpriseServiceProvider, defaultAppPreferencesStoreProvider, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultCreateRoomEntryPointProvider, sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider, defaultCustomMapTilerConfigProvider)
        // LoggedInFlowNode's factory has 21 inputs spanning entry points, sync, the network
        // monitor, the enterprise service, preferences and the live location share manager.
        builder.put(LoggedInFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(2, factory183)).invoke())
        val factory184 = DraftImageCommitterMetroFactory(spaceSelectionStateHolderProvider, 2)
        builder.put(ManageAuthorizedSpacesNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(3, ConnectionPool(factory184))).invoke())
        val factory185 = RoomFlowNodeMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), InstanceFactory(joinedRoomInstanceProvider), defaultRoomAliasHelperProvider)
        builder.put(EditRoomAddressNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(2, ReportRoomNodeMetroFactory(InstanceFactory(EditRoomAddressPresenterFactoryImpl(factory185))))).invoke())
        val factory186 = NotLoggedInFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider, sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider)
        builder.put(LockScreenSetupFlowNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(2, factory186)).invoke())
        val factory187 = InstanceFactory((sessionGraphImpl.matrixClientInstance))
        val factory188 = DefaultAudioFocusMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 4)
        val factory189 = DefaultAudioFocusMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 2)
        val factory190 = DefaultAudioFocusMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 3)
        // The space presenter reads the join action, three client-based factories, accept/decline
        // and providesSeenInvitesStoreProvider.
        val factory191 = SpacePresenterMetroFactory(factory187, defaultJoinRoomProvider, factory188, factory189, factory190, acceptDeclineInvitePresenterProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, providesSeenInvitesStoreProvider)
        val factory192 = RoomFlowNodeMetroFactory(factory191, defaultAcceptDeclineInviteViewProvider, defaultDeclineAndBlockEntryPointProvider)
        builder.put(JoinRoomFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactoryImpl(18, factory192)).invoke())
        val factory193 = FtueFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultPermalinkBuilderProvider, providesRoomMemberDetailsPresenterFactoryProvider)
        builder.put(RoomMemberDetailsNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(19, factory193)).invoke())
        builder.put(ErrorNode::class, InstanceFactory(RootNodeAssistedFactoryImpl(3)).invoke())
        builder.put(StartChatFlowNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(12, AboutNodeMetroFactory(defaultCreateRoomEntryPointProvider))).invoke())
        val factory194 = ReportRoomNodeMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)))
        val factory195 = InstanceFactory(DefaultUserListPresenterDefaultUserListFactoryImpl(factory194))
        // Joins a user list factory, the user repository, the start-DM action and build meta.
        val factory196 = DefaultAcceptInviteMetroFactory(factory195, matrixUserRepositoryProvider, defaultStartDMActionProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 6)
        val factory197 = RoomFlowNodeMetroFactory(factory196, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultInviteFriendsUseCaseProvider)
        builder.put(StartChatNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(14, factory197)).invoke())
        val factory198 = DefaultLogoutUseCaseMetroFactory(androidFileSizeFormatterProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 28)
        val factory199 = DefaultLogoutUseCase(factory198, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider)
        builder.put(ViewFolderNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(20, SignedOutNodeMetroFactory(InstanceFactory(ViewFolderPresenterFactoryImpl(factory199))))).invoke())
        val factory200 = DefaultAudioFocusMetroFactory(InstanceFactory((sessionGraphImpl.matrixClientInstance)), 20)
        builder.put(ReportRoomNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(8, ReportRoomNodeMetroFactory(InstanceFactory(ReportRoomPresenterFactoryImpl(zzaa(29, factory200)))))).invoke())
        val factory201 = NotLoggedInFlowNodeMetroFactory(providesRoomListServiceProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider)
        val factory202 = ReportRoomNodeMetroFactory(InstanceFactory(RoomSelectSearchDataSourceFactoryImpl(factory201)))
        val factory203 = RoomSelectNodeMetroFactory(InstanceFactory(RoomSelectPresenterFactoryImpl(factory202)))
        builder.put(RoomSelectNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(26, factory203)).invoke())
        val factory204 = InstanceFactory((sessionGraphImpl.matrixClientInstance))
        val factory205 = DefaultIndicatorServiceMetroFactory(androidMediaPreProcessorProvider, defaultMediaOptimizationConfigProvider, 10)
        val factory206 = SendQueuesMetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 19)
        // Retrofit gathers the scope, the session's matrixClientInstance, media and optimization
        // factories and the active rooms holder for the share presenter.
        val retrofit = Retrofit(providesSessionCoroutineScopeProvider2, factory204, factory205, sessionGraphImpl.appGraphImpl.defaultActiveRoomsHolderProvider, defaultMediaOptimizationConfigProvider, factory206)
        val factory207 = ShareNodeMetroFactory(InstanceFactory(SharePresenterFactoryImpl(retrofit)), defaultRoomSelectEntryPointProvider)
        builder.put(ShareNode::class, InstanceFactory(ShareNodeAssistedFactoryImpl(0, factory207)).invoke())
        val factory208 = DraftImageCommitterMetroFactory(providesEncryptionServiceProvider, 1)
        builder.put(SecureBackupEnterRecoveryKeyNode::class, InstanceFactory(LabsNodeAssistedFactoryImpl(25, CreateKCallableVisitor(9, factory208))).invoke())
        val factory209 = ComponentRegistryBuilder(sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider, sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider, sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider, sessionGraphImpl.appGraphImpl.defaultElementClassicConnectionProvider, defaultPreferencesEntryPointProvider)
        // The login flow takes the account provider source, OAuth actions, the app scope, the
        // classic connection and the preferences entry point.
        builder.put(LoginFlowNode::class, InstanceFactory(LogoutNodeAssistedFactoryImpl(6, factory209)).invoke())
        // Returns the mutable LinkedHashMap itself. nodeFactories() only recasts it, so callers
        // iterate in the insertion order above.
        return builder
    }
}
