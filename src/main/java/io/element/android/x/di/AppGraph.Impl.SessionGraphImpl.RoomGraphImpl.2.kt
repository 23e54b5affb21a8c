package io.element.android.x.di

import androidx.appcompat.widget.TooltipPopup
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.ui.node.NodeChain
import androidx.room.ObservedTableVersions

import coil3.ComponentRegistry.Builder as ComponentRegistryBuilder
import coil3.ImageLoader.Builder as ImageLoaderBuilder
import coil3.memory.MemoryCacheService
import coil3.svg.internal.AndroidSvg

import com.bumble.appyx.core.node.ComposableNode
import com.google.android.gms.tasks.zzaa

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.BaseDoubleCheckKt
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.BackstackExtKt
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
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
import io.element.android.features.contentscanner.api.ContentScannerService
import io.element.android.features.contentscanner.impl.DefaultEventContentValidationCache
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.createroom.impl.CreateRoomFlowNodeAssistedFactory.Impl as CreateRoomFlowNodeAssistedFactoryImpl
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter.Factory.Impl as ConfigureRoomPresenterFactoryImpl
import io.element.android.features.forward.impl.ForwardMessagesNode
import io.element.android.features.forward.impl.ForwardMessagesPresenter.Factory.Impl as ForwardMessagesPresenterFactoryImpl
import io.element.android.features.ftue.impl.FtueFlowNode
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
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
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
import io.element.android.features.login.impl.login.LoginModePresenter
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
import io.element.android.features.logout.impl.DefaultLogoutUseCase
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
import io.element.android.features.messages.impl.messagecomposer.DefaultMessageComposerContext
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListPresenter.Factory.Impl as PinnedMessagesListPresenterFactoryImpl
import io.element.android.features.messages.impl.report.ReportMessageNode
import io.element.android.features.messages.impl.report.ReportMessagePresenter.Factory.Impl as ReportMessagePresenterFactoryImpl
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode
import io.element.android.features.messages.impl.threads.list.ThreadsListNode
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.messages.impl.timeline.debug.EventDebugInfoNode
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.migration.impl.DefaultMigrationStore.MetroFactory as DefaultMigrationStoreMetroFactory
import io.element.android.features.poll.impl.create.CreatePollNode
import io.element.android.features.poll.impl.create.CreatePollPresenter.Factory.Impl as CreatePollPresenterFactoryImpl
import io.element.android.features.poll.impl.create.CreatePollPresenter.MetroFactory as CreatePollPresenterMetroFactory
import io.element.android.features.poll.impl.data.PollRepository.Factory.Impl as PollRepositoryFactoryImpl
import io.element.android.features.poll.impl.history.PollHistoryFlowNode
import io.element.android.features.poll.impl.history.PollHistoryNode
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.PreferencesFlowNode.MetroFactory as PreferencesFlowNodeMetroFactory
import io.element.android.features.preferences.impl.about.AboutNode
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
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder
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
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.impl.RustSdkMetadata.MetroFactory as RustSdkMetadataMetroFactory
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser.MetroFactory as DefaultPermalinkParserMetroFactory
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory as VideoCompressorMetroFactory
import io.element.android.libraries.mediaviewer.impl.datasource.MediaItemsPostProcessor.MetroFactory as MediaItemsPostProcessorMetroFactory
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaGalleryDataSource
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter.Factory.Impl as FileViewerPresenterFactoryImpl
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryNode
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryPresenter.Factory.Impl as MediaGalleryPresenterFactoryImpl
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories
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

import kotlin.collections.builders.MapBuilder
import kotlin.math.MathKt
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.CreateKCallableVisitor
import kotlin.text.`HexExtensionsKt$$ExternalSyntheticOutline0`

import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.internal.connection.RouteDatabase

import okio.Path

import retrofit2.Retrofit

/**
 * Room-scoped graph that builds the map of assisted node factories. It also implements
 * SpaceFlowGraphFactory, so it can hand itself, through thisGraphInstance, to the SpaceFlowNode
 * entry. Every lateinit field below must be assigned before the map is built. Reading one that is
 * still unset throws UninitializedPropertyAccessException instead of giving null.
 */
internal class `AppGraph$Impl$SessionGraphImpl$RoomGraphImpl` : RoomGraph, SpaceFlowGraphFactory {

    /**
     * Private fields are read only inside this class. Several share one declared type: four are
     * MatrixSessionCacheMetroFactory, two are DefaultMigrationStoreMetroFactory, and many are
     * VideoCompressorMetroFactory. The type alone does not say which dependency a field carries,
     * so go by the field name at each use.
     */
    private lateinit var creatorProvider: InstanceFactory<*>

    private lateinit var defaultClearCacheUseCaseProvider: SpacePresenterMetroFactory

    private lateinit var defaultDeclineInviteProvider: MatrixSessionCacheMetroFactory

    private lateinit var defaultEndPollActionProvider: DefaultMigrationStoreMetroFactory

    private lateinit var defaultLocalNetworkPermissionAdvisorProvider: IntentResolverMetroFactory

    private lateinit var defaultMessageSummaryFormatterProvider: DefaultAudioFocusMetroFactory

    private lateinit var defaultSendPollResponseActionProvider: DefaultMigrationStoreMetroFactory

    private lateinit var defaultStartDMActionProvider: MatrixSessionCacheMetroFactory

    private lateinit var factoryProvider8: InstanceFactory<*>

    private lateinit var factoryProvider9: InstanceFactory<*>

    private lateinit var internalLeaveRoomRendererProvider: InternalLeaveRoomRendererMetroFactory

    private lateinit var leaveRoomPresenterProvider: MatrixSessionCacheMetroFactory

    private lateinit var providesRoomMemberDetailsPresenterFactoryProvider: TroubleshootTestSuiteMetroFactory

    private lateinit var providesSeenInvitesStoreProvider: SendQueuesMetroFactory

    private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCaseMetroFactory

    private lateinit var timelineItemContentFactoryProvider: HomePresenterMetroFactory

    private lateinit var videoCompressionPresetSelectorProvider: VideoCompressionPresetSelectorMetroFactory

    /**
     * Parent graph. Every app-wide provider is reached through sessionGraphImpl.appGraphImpl, so
     * nearly every entry in the map depends on this being set. It is internal rather than private,
     * so it can be assigned from elsewhere in the module.
     */
    internal lateinit var sessionGraphImpl: AppGraph.Impl.SessionGraphImpl

    /**
     * Holds the room itself, not a provider, despite the name. Each use wraps this one object in
     * InstanceFactory, so every room-bound factory built here gets the same JoinedRoom for as long
     * as the field is not reassigned.
     */
    private lateinit var joinedRoomInstanceProvider: JoinedRoom

    /**
     * Also typed JoinedRoom, and kept apart from joinedRoomInstanceProvider. Only the
     * RoomDetailsNode, ChangeRolesNode, MessagesFlowNode and MediaGalleryNode entries read this
     * one. Swapping the two fields changes which room object those screens see.
     */
    private lateinit var baseRoomInstanceProvider: JoinedRoom

    /**
     * Self-reference, used only by the SpaceFlowNode entry. It must point at this same instance
     * before the map is built.
     */
    private lateinit var thisGraphInstance: `AppGraph$Impl$SessionGraphImpl$RoomGraphImpl`

    /**
     * Distinct from providesSessionCoroutineScopeProvider2. Only the ChangeRolesNode chain reads
     * this field; every other entry that takes a session scope uses the "2" field.
     */
    private lateinit var providesSessionCoroutineScopeProvider: VideoCompressorMetroFactory

    /**
     * Internal, like the other Provider-typed fields here, so other classes in the module can read
     * or assign them. Each one must be set before the map is built.
     */
    internal lateinit var providesContentScannerServiceProvider: Provider<ContentScannerService>

    internal lateinit var defaultEventContentValidationCacheProvider: Provider<DefaultEventContentValidationCache>

    internal lateinit var providesKnockRequestsServiceProvider: Provider<KnockRequestsService>

    private lateinit var providesSyncServiceProvider: VideoCompressorMetroFactory

    internal lateinit var defaultPinnedEventsTimelineProvider: Provider<DefaultPinnedEventsTimelineProvider>

    internal lateinit var defaultMessageComposerContextProvider: Provider<DefaultMessageComposerContext>

    private lateinit var defaultPermalinkParserProvider: DefaultPermalinkParserMetroFactory

    internal lateinit var roomMemberProfilesCacheProvider: Provider<RoomMemberProfilesCache>

    internal lateinit var roomNamesCacheProvider: Provider<RoomNamesCache>

    private lateinit var defaultMentionSpanFormatterProvider: DefaultIndicatorServiceMetroFactory

    internal lateinit var defaultHtmlConverterProvider: Provider<DefaultHtmlConverterProvider>

    internal lateinit var timelineControllerProvider: Provider<TimelineController>

    /**
     * This is the session scope handed to most entries, among them messages, home, polls, sharing,
     * forwarding and preferences. Replacing it affects all of them at once.
     */
    private lateinit var providesSessionCoroutineScopeProvider2: VideoCompressorMetroFactory

    private lateinit var defaultAudioFocusProvider: DefaultAudioFocusMetroFactory

    internal lateinit var defaultMediaPlayerProvider: Provider<DefaultMediaPlayer>

    private lateinit var providesMatrixMediaLoaderProvider: VideoCompressorMetroFactory

    internal lateinit var timelineItemPresenterFactoriesProvider: Provider<TimelineItemPresenterFactories>

    private lateinit var providesMediaPreviewServiceProvider: VideoCompressorMetroFactory

    internal lateinit var timelineProtectionPresenterProvider: Provider<LoginModePresenter>

    internal lateinit var spaceSelectionStateHolderProvider: Provider<SpaceSelectionStateHolder>

    private lateinit var mediaItemsPostProcessorProvider: MediaItemsPostProcessorMetroFactory

    private lateinit var defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProviderMetroFactory

    private lateinit var androidFileSizeFormatterProvider: SendQueuesMetroFactory

    private lateinit var androidStringProvider: DefaultTestPushMetroFactory

    private lateinit var defaultDateFormatterProvider: RootPresenterMetroFactory

    private lateinit var fileExtensionExtractorWithValidationProvider: FileExtensionExtractorWithValidationMetroFactory

    private lateinit var timelineMediaItemsFactoryProvider: IntentResolverMetroFactory

    internal lateinit var timelineMediaGalleryDataSourceProvider: Provider<TimelineMediaGalleryDataSource>

    internal lateinit var mediaItemPresenterFactoriesProvider: Provider<MediaItemPresenterFactories>

    private lateinit var defaultSystemClockProvider: DefaultSystemClockMetroFactory

    private lateinit var roomMemberModerationPresenterProvider: MatrixSessionCacheMetroFactory

    private lateinit var providesEncryptionServiceProvider: VideoCompressorMetroFactory

    private lateinit var defaultRoomMemberModerationRendererProvider: DefaultRoomMemberModerationRendererMetroFactory

    private lateinit var providesSessionVerificationServiceProvider: VideoCompressorMetroFactory

    private lateinit var defaultEnterpriseServiceProvider: RetrofitFactoryMetroFactory

    private lateinit var defaultTextFileViewerProvider: DefaultTextFileViewerMetroFactory

    // Maps each node class to the assisted factory that creates it.
    private fun getMapOfKClass_out_Node_ToAssistedNodeFactory___(): Map<KClass<*>, Any> {
        // The capacity of 128 equals the number of put calls below, so the table is sized once.
        // Adding one more entry only makes the builder grow. Keys are KClass values and put
        // replaces on a repeated key. Registering the same node class twice would silently keep
        // only the later factory.
        val builder = MapBuilder<KClass<*>, Any>(128)
        // Nothing here is cached in a field. Each call of this method builds a new map and new
        // factory objects, so two calls never share factory instances.
        val factory = InstanceFactory.box_impl(joinedRoomInstanceProvider)
        val factory1 = DefaultAcceptInviteMetroFactory(factory, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, roomMemberModerationPresenterProvider, providesEncryptionServiceProvider, 5)
        val factory2 = RoomFlowNodeMetroFactory(factory1, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultRoomMemberModerationRendererProvider)
        // Wrapping an object in InstanceFactory and invoking it at once returns that same object.
        // The map value is therefore the factory itself, not a provider of it. Every entry below
        // follows this pattern.
        builder.put(RoomMemberListNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(18, factory2)).invoke())
        val factory3 = PreferencesFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider)
        builder.put(LockScreenSettingsFlowNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(29, factory3)).invoke())
        val factory4 = NotLoggedInFlowNodeMetroFactory(providesSessionVerificationServiceProvider, providesEncryptionServiceProvider)
        val factory5 = InstanceFactory.box_impl(OutgoingVerificationPresenterFactoryImpl(factory4))
        val factory6 = SignedOutNodeMetroFactory(factory5)
        builder.put(OutgoingVerificationNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(18, factory6)).invoke())
        // joinedRoomInstanceProvider is boxed afresh at each use, but each box wraps the same
        // field. The media viewer's presenter factory and its gallery source both work on one
        // room.
        val factory7 = InstanceFactory.box_impl(joinedRoomInstanceProvider)
        val factory8 = ShareNodeMetroFactory(factory7, androidLocalMediaActionsProvider)
        val factory9 = InstanceFactory.box_impl(MediaViewerPresenterFactoryImpl(factory8))
        val factory10 = InstanceFactory.box_impl(joinedRoomInstanceProvider)
        val factory11 = MatrixSessionCacheMetroFactory(factory10, timelineMediaItemsFactoryProvider, mediaItemsPostProcessorProvider, 13)
        // MediaViewerNode pulls in the content scanner and its validation cache.
        // providesContentScannerServiceProvider and defaultEventContentValidationCacheProvider
        // must both be set, or this entry fails and the whole map with it.
        val factory12 = RoomDetailsPresenterMetroFactory(factory9, timelineMediaGalleryDataSourceProvider, factory11, providesMatrixMediaLoaderProvider, androidLocalMediaFactoryProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, defaultSystemClockProvider, defaultTextFileViewerProvider, defaultAudioFocusProvider, providesSessionIdProvider, defaultEnterpriseServiceProvider, providesContentScannerServiceProvider, defaultEventContentValidationCacheProvider)
        builder.put(MediaViewerNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(25, factory12)).invoke())
        val factory13 = FtueFlowNodeMetroFactory(sessionGraphImpl.defaultFtueServiceProvider, defaultLockScreenEntryPointProvider, defaultSecureBackupSetupEntryPointProvider)
        builder.put(FtueFlowNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(12, factory13)).invoke())
        val factory14 = ShareNodeMetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider), timelineControllerProvider)
        val factory15 = InstanceFactory.box_impl(PollRepositoryFactoryImpl(factory14))
        val factory16 = CreatePollPresenterMetroFactory(sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultMessageComposerContextProvider, factory15)
        val factory17 = InstanceFactory.box_impl(CreatePollPresenterFactoryImpl(factory16))
        val factory18 = ShareNodeMetroFactory(factory17, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider)
        builder.put(CreatePollNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(22, factory18)).invoke())
        val factory19 = PinUnlockNodeMetroFactory(factoryProvider)
        builder.put(PinUnlockNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(5, factory19)).invoke())
        val factory20 = JoinedRoomLoadedFlowNodeMetroFactory(factoryProvider2, androidLocationActionsProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, defaultDateFormatterProvider, androidStringProvider, InstanceFactory.box_impl(joinedRoomInstanceProvider), sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider, defaultUserLocationStateFactoryProvider, defaultCustomMapTilerConfigProvider)
        val factory21 = InstanceFactory.box_impl(ShowLocationPresenterFactoryImpl(factory20))
        val factory22 = ShareNodeMetroFactory(factory21, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider)
        builder.put(ShowLocationNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(27, factory22)).invoke())
        val factory23 = NotLoggedInFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider)
        val factory24 = SignedOutNodeMetroFactory(InstanceFactory.box_impl(SignedOutPresenterFactoryImpl(factory23)))
        builder.put(SignedOutNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(5, factory24)).invoke())
        // This factory takes only a fixed integer and no provider, so the entry needs no field of
        // this graph to be set. The same holds for the other RootNodeAssistedFactoryImpl entries
        // with a single integer argument.
        builder.put(RootNode::class, InstanceFactory.box_impl(RootNodeAssistedFactoryImpl(0)).invoke())
        val factory25 = PinUnlockNodeMetroFactory(sessionGraphImpl.linkNewMobileHandlerProvider)
        val factory26 = SignedOutNodeMetroFactory(InstanceFactory.box_impl(EnterNumberPresenterFactoryImpl(factory25)))
        builder.put(EnterNumberNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(22, factory26)).invoke())
        // The whole dependency tree of RootFlowNode is built inline in this one statement. None of
        // its nested factories is shared with another entry, so changing an argument here affects
        // only RootFlowNode.
        val factory27 = RootFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, defaultAccountProviderAccessControlProvider, RootNavStateFlowFactoryMetroFactory(sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, sessionGraphImpl.appGraphImpl.defaultCacheServiceProvider, sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider, sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider, sessionGraphImpl.appGraphImpl.defaultSessionPreferencesStoreFactoryProvider, 0), sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider, RootPresenterMetroFactory(CommandParserMetroFactory(sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, preferencesCrashDataStoreProvider, defaultRageshakeFeatureAvailabilityProvider, 8), CommandParserMetroFactory(sessionGraphImpl.appGraphImpl.defaultScreenshotHolderProvider, sessionGraphImpl.appGraphImpl.defaultRageShakeProvider, defaultRageshakePreferencesPresenterProvider, 9), sessionGraphImpl.appGraphImpl.defaultAppErrorStateServiceProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, RustSdkMetadataMetroFactory, 0), IntentResolverMetroFactory(DefaultTestPushMetroFactory(DraftImageCommitterMetroFactory(DefaultOAuthRedirectUrlProviderMetroFactory(androidStringProvider, 0), 17), 10), defaultPermalinkParserProvider, DefaultAudioFocusMetroFactory(`HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl), 22), 0), sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultAnnouncementServiceProvider, noopAnalyticsColdStartWatcherProvider, sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider)
        builder.put(RootFlowNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(0, factory27)).invoke())
        // The same sessionGraphImpl.matrixClientInstance is passed at every use in this method.
        // All client-bound factories work against one client, even though each use wraps it
        // separately.
        val factory28 = ShareNodeMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), defaultRoomAliasHelperProvider)
        val factory29 = RoomSelectNodeMetroFactory(InstanceFactory.box_impl(JoinRoomByAddressPresenterFactoryImpl(factory28)))
        builder.put(JoinRoomByAddressNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(13, factory29)).invoke())
        val factory30 = NotLoggedInFlowNodeMetroFactory(providesNotificationSettingsServiceProvider, providesRoomListServiceProvider)
        val factory31 = InstanceFactory.box_impl(EditDefaultNotificationSettingPresenterFactoryImpl(factory30))
        val factory32 = SignedOutNodeMetroFactory(factory31)
        builder.put(EditDefaultNotificationSettingNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(4, factory32)).invoke())
        val factory33 = `HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl)
        val factory34 = DefaultLogoutUseCaseMetroFactory(providesKnockRequestsServiceProvider, providesSessionCoroutineScopeProvider2, 5)
        val factory35 = DefaultTestPushMetroFactory(factory34, 2)
        // MessagesNode and ThreadedMessagesNode below receive the same factoryProvider5 to
        // factoryProvider8, timeline presenter factories, permalink parser, moderation renderer
        // and emoji picker providers. A change to one of these shared inputs reaches both screens.
        val factory36 = MessagesNodeMetroFactory(factory33, providesSessionCoroutineScopeProvider2, InstanceFactory.box_impl(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, factoryProvider7, factoryProvider8, factoryProvider5, factoryProvider6, timelineItemPresenterFactoriesProvider, defaultMediaPlayerProvider, defaultPermalinkParserProvider, factory35, defaultRoomMemberModerationRendererProvider, defaultEventContentValidationCacheProvider, defaultEmojiPickerRendererProvider)
        builder.put(MessagesNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(16, factory36)).invoke())
        val factory37 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))
        val factory38 = LoggedInPresenterMetroFactory(factory37, providesSyncServiceProvider, sessionGraphImpl.appGraphImpl.defaultPushServiceProvider, providesSessionVerificationServiceProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, providesEncryptionServiceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, sessionGraphImpl.appGraphImpl.defaultNetworkMonitorProvider, defaultLocalNetworkPermissionAdvisorProvider, factoryProvider3)
        builder.put(LoggedInNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(4, zzaa(16, factory38))).invoke())
        val factory39 = DraftImageCommitterMetroFactory(providesSessionVerificationServiceProvider, 4)
        val factory40 = Dispatcher(providesSessionCoroutineScopeProvider2, providesSessionVerificationServiceProvider, factory39, defaultDateFormatterProvider, 3)
        val factory41 = ReportRoomNodeMetroFactory(InstanceFactory.box_impl(IncomingVerificationPresenterFactoryImpl(factory40)))
        builder.put(IncomingVerificationNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(17, factory41)).invoke())
        val factory42 = SendQueuesMetroFactory(`HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 9)
        val factory43 = VideoCompressorMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 22)
        val factory44 = InstanceFactory.box_impl(DefaultVideoMetadataExtractorFactoryImpl(RoomSelectNodeMetroFactory(`HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl))))
        val factory45 = ComponentRegistryBuilder(factory43, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, defaultMediaOptimizationConfigProvider, videoCompressionPresetSelectorProvider, factory44)
        val factory46 = InstanceFactory.box_impl(AttachmentsPreviewPresenterFactoryImpl(NodeChain(defaultMediaSenderFactoryProvider, defaultPermalinkBuilderProvider, defaultTemporaryUriDeleterProvider, factory42, InstanceFactory.box_impl(DefaultMediaOptimizationSelectorPresenterFactoryImpl(factory45)), videoCompressionPresetSelectorProvider, providesSessionCoroutineScopeProvider2, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, defaultMediaOptimizationConfigProvider, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, 5)))
        builder.put(AttachmentsPreviewNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(17, ImageLoaderBuilder(factory46, DefaultIndicatorServiceMetroFactory(defaultTextFileViewerProvider, defaultAudioFocusProvider, 11), providesSessionIdProvider, defaultEnterpriseServiceProvider))).invoke())
        val factory47 = MemoryCacheService(27, DefaultAudioFocusMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 9))
        builder.put(AccountDeactivationNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(14, factory47)).invoke())
        val factory48 = InstanceFactory.box_impl(joinedRoomInstanceProvider)
        // This local variable is the factory for ThreadedMessagesNode. It differs from the
        // MessagesNode one mainly in taking the app navigation state service instead of the media
        // player and composer-related inputs.
        val dispatcher = RememberEventDispatcher(factory48, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, factoryProvider7, factoryProvider8, factoryProvider5, factoryProvider6, timelineItemPresenterFactoriesProvider, defaultPermalinkParserProvider, sessionGraphImpl.appGraphImpl.defaultAppNavigationStateServiceProvider, defaultRoomMemberModerationRendererProvider, defaultEmojiPickerRendererProvider)
        builder.put(ThreadedMessagesNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(20, dispatcher)).invoke())
        val factory49 = DefaultInvitePeoplePresenterMetroFactory(`HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, androidFileSizeFormatterProvider, fileExtensionExtractorWithValidationProvider, androidLocalMediaActionsProvider)
        val factory50 = ShareNodeMetroFactory(InstanceFactory.box_impl(FileViewerPresenterFactoryImpl(factory49)), defaultTextFileViewerProvider)
        builder.put(FileViewerNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(22, factory50)).invoke())
        val factory51 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))
        val factory52 = VideoCompressorMetroFactory(`HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl), 29)
        val factory53 = VideoCompressorMetroFactory(`HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl), 28)
        val factory54 = DefaultPushHandlerMetroFactory(providesNotificationSettingsServiceProvider, sessionGraphImpl.appGraphImpl.defaultUserPushStoreFactoryProvider, factory51, sessionGraphImpl.appGraphImpl.defaultPushServiceProvider, sessionGraphImpl.appGraphImpl.defaultSystemNotificationsEnabledProvider, sessionGraphImpl.appGraphImpl.fullScreenIntentPermissionsPresenterProvider, defaultAppPreferencesStoreProvider, sessionGraphImpl.appGraphImpl.defaultNotificationChannelsProvider, factory52, factory53, androidStringProvider, providesSessionCoroutineScopeProvider2)
        builder.put(NotificationSettingsNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(3, CreateKCallableVisitor(5, factory54))).invoke())
        builder.put(SecureBackupSetupNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(29, ShareNodeMetroFactory(InstanceFactory.box_impl(SecureBackupSetupPresenterFactoryImpl(PreferencesFlowNodeMetroFactory(sessionGraphImpl.recoveryExportControllerProvider))), sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider))).invoke())
        val factory55 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))
        val factory56 = RoomFlowNodeMetroFactory(factory55, VideoCompressorMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 12), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider)
        builder.put(RoomFlowNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(5, factory56)).invoke())
        val factory57 = SendQueuesMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.linkNewMobileHandlerProvider, 6)
        builder.put(LinkNewDeviceRootNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(24, zzaa(20, factory57))).invoke())
        val factory58 = RootNavStateFlowFactoryMetroFactory(defaultAppPreferencesStoreProvider, providesSessionPreferencesStoreProvider, sessionGraphImpl.defaultMediaPreviewConfigStateStoreProvider, providesSessionCoroutineScopeProvider2, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, 3)
        builder.put(AdvancedSettingsNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(27, RouteDatabase(factory58))).invoke())
        val factory59 = FtueFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider, sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider, saveAccountProviderToHistoryProvider)
        val factory60 = SignedOutNodeMetroFactory(InstanceFactory.box_impl(LoginPasswordPresenterFactoryImpl(factory59)))
        builder.put(LoginPasswordNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(12, factory60)).invoke())
        val factory61 = CommandParserMetroFactory(defaultPollContentStateFactoryProvider, defaultDateFormatterProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 6)
        val factory62 = RootPresenterMetroFactory(providesSessionCoroutineScopeProvider2, defaultSendPollResponseActionProvider, defaultEndPollActionProvider, factory61, InstanceFactory.box_impl(joinedRoomInstanceProvider))
        builder.put(PollHistoryNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(24, RouteDatabase(factory62))).invoke())
        val factory63 = ReportRoomNodeMetroFactory(InstanceFactory.box_impl(ShowQrCodePresenterFactoryImpl(Path.Companion(sessionGraphImpl.linkNewMobileHandlerProvider))))
        builder.put(ShowQrCodeNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(23, factory63)).invoke())
        builder.put(EventDebugInfoNode::class, InstanceFactory.box_impl(RootNodeAssistedFactoryImpl(4)).invoke())
        val factory64 = LoginModePresenterMetroFactory(pinUnlockHelperProvider, sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider, sessionGraphImpl.appGraphImpl.deviceUnlockCallbackHolderProvider, sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider, 1)
        builder.put(DeviceUnlockNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(28, DefaultLogoutUseCase(factory64, factoryProvider))).invoke())
        val factory65 = RootFlowNodeMetroFactory(factoryProvider2, InstanceFactory.box_impl(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultMessageComposerContextProvider, androidLocationActionsProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.appGraphImpl.defaultDurationFormatterProvider, sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider, sessionGraphImpl.liveLocationStoreProvider, defaultUserLocationStateFactoryProvider, defaultCustomMapTilerConfigProvider)
        val factory66 = ShareNodeMetroFactory(InstanceFactory.box_impl(ShareLocationPresenterFactoryImpl(factory65)), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider)
        builder.put(ShareLocationNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(26, factory66)).invoke())
        val factory67 = CommandParserMetroFactory(androidStringProvider, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, defaultClearCacheUseCaseProvider, 7)
        builder.put(LabsNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(0, RouteDatabase(factory67))).invoke())
        val factory68 = LoginModePresenterMetroFactory(sessionGraphImpl.appGraphImpl.defaultBugReporterProvider, preferencesCrashDataStoreProvider, sessionGraphImpl.appGraphImpl.defaultScreenshotHolderProvider, sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider, 4)
        val factory69 = DefaultLogoutUseCaseMetroFactory(sessionGraphImpl.appGraphImpl.defaultBugReporterProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 24)
        val factory70 = RoomFlowNodeMetroFactory(factory68, sessionGraphImpl.appGraphImpl.defaultBugReporterProvider, factory69)
        builder.put(BugReportNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(7, factory70)).invoke())
        val factory71 = DefaultMigrationStoreMetroFactory(defaultRoomAliasHelperProvider, 4)
        val factory72 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))
        val chain = NodeChain(factory71, factory72, defaultPickerProvider, androidMediaPreProcessorProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, factoryProvider3, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, defaultRoomAliasHelperProvider, defaultMediaOptimizationConfigProvider, defaultSessionEnterpriseServiceProvider, 4)
        val factory73 = ShareNodeMetroFactory(InstanceFactory.box_impl(ConfigureRoomPresenterFactoryImpl(chain)), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider)
        builder.put(ConfigureRoomNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(10, factory73)).invoke())
        // No-argument factory. The entry depends on no field of this graph; the same is true for
        // the ViewFolderFlowNode, LinkNewDeviceFlowNode, LockScreenFlowNode,
        // RecoveryProtectionFlowNode, DependenciesFlowNode and CreateRoomFlowNode entries.
        builder.put(QrCodeLoginFlowNode::class, InstanceFactory.box_impl(QrCodeLoginFlowNodeAssistedFactoryImpl()).invoke())
        val factory74 = RoomDetailsPresenterMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), InstanceFactory.box_impl(joinedRoomInstanceProvider), providesNotificationSettingsServiceProvider, providesRoomMemberDetailsPresenterFactoryProvider, leaveRoomPresenterProvider, roomCallStatePresenterProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider, defaultAppPreferencesStoreProvider, providesSessionPreferencesStoreProvider, sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider, defaultSessionEnterpriseServiceProvider)
        val factory75 = RoomDetailsNodeMetroFactory(InstanceFactory.box_impl(RoomDetailsPresenterFactoryImpl(factory74)), InstanceFactory.box_impl(baseRoomInstanceProvider), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, internalLeaveRoomRendererProvider)
        builder.put(RoomDetailsNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(16, factory75)).invoke())
        val factory76 = DefaultAcceptInviteMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, sessionGraphImpl.appGraphImpl.androidClipboardHelperProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, 3)
        builder.put(BlockedUsersNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(29, zzaa(28, factory76))).invoke())
        val factory77 = DefaultMigrationStoreMetroFactory(providesKnockRequestsServiceProvider, 6)
        builder.put(KnockRequestsListNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(19, zzaa(19, factory77))).invoke())
        val factory78 = NotLoggedInFlowNodeMetroFactory(defaultDeclineInviteProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider)
        val factory79 = RoomSelectNodeMetroFactory(InstanceFactory.box_impl(DeclineAndBlockPresenterFactoryImpl(factory78)))
        builder.put(DeclineAndBlockNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(17, factory79)).invoke())
        val factory80 = FtueFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultPermalinkBuilderProvider, factoryProvider9)
        builder.put(UserProfileNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(16, factory80)).invoke())
        // The troubleshoot test set is fetched once per map build. Only the
        // TroubleshootNotificationsNode suite uses it.
        val setOfNotificationTroubleshootTestProvider = getSetOfNotificationTroubleshootTestProvider()
        val factory81 = DraftImageCommitterMetroFactory(sessionGraphImpl.appGraphImpl.defaultUserPushStoreFactoryProvider, 19)
        val factory82 = TroubleshootTestSuiteMetroFactory(providesSessionIdProvider, setOfNotificationTroubleshootTestProvider, factory81, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 0)
        val factory83 = InstanceFactory.box_impl(TroubleshootNotificationsPresenterFactoryImpl(ConnectionPool(factory82)))
        builder.put(TroubleshootNotificationsNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(27, ShareNodeMetroFactory(noopScreenTrackerProvider, factory83))).invoke())
        val factory84 = ShareNodeMetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider), providesNotificationSettingsServiceProvider)
        val factory85 = ShareNodeMetroFactory(InstanceFactory.box_impl(RoomNotificationSettingsPresenterFactoryImpl(factory84)), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider)
        builder.put(RoomNotificationSettingsNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(20, factory85)).invoke())
        builder.put(SecureBackupFlowNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(23, AboutNodeMetroFactory(defaultSecureBackupSetupEntryPointProvider))).invoke())
        val factory86 = NotLoggedInFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider, noopAnalyticsColdStartWatcherProvider)
        builder.put(NotLoggedInFlowNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(3, factory86)).invoke())
        val factory87 = RoomDetailsFlowNodeMetroFactory(defaultElementCallEntryPointProvider, InstanceFactory.box_impl(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultMessagesEntryPointProvider, defaultKnockRequestsListEntryPointProvider, defaultMediaViewerEntryPointProvider, defaultOutgoingVerificationEntryPointProvider, defaultReportRoomEntryPointProvider, defaultChangeRoomMemberRolesEntyPointProvider, DefaultRolesAndPermissionsEntryPointMetroFactory, DefaultSecurityAndPrivacyEntryPointMetroFactory, DefaultRoomDetailsEditEntryPointMetroFactory)
        builder.put(RoomDetailsFlowNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(15, factory87)).invoke())
        val factory88 = InstanceFactory.box_impl(joinedRoomInstanceProvider)
        val factory89 = SendQueuesMetroFactory(InstanceFactory.box_impl(baseRoomInstanceProvider), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 16)
        val factory90 = ImageLoaderBuilder(factory88, factory89, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, providesSessionCoroutineScopeProvider)
        builder.put(ChangeRolesNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(11, SignedOutNodeMetroFactory(InstanceFactory.box_impl(ChangeRolesPresenterFactoryImpl(factory90))))).invoke())
        builder.put(ViewFolderFlowNode::class, InstanceFactory.box_impl(ViewFolderFlowNodeAssistedFactoryImpl()).invoke())
        val factory91 = DefaultLogoutUseCaseMetroFactory(sessionGraphImpl.appGraphImpl.defaultElementClassicConnectionProvider, sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, 14)
        builder.put(ClassicFlowNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(8, zzaa(23, factory91))).invoke())
        val factory92 = LoginModePresenterMetroFactory(sessionGraphImpl.appGraphImpl.rustMatrixAuthenticationServiceProvider, sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider, defaultAccountProviderAccessControlProvider, localNetworkPermissionGateProvider, 2)
        val factory93 = ComponentRegistryBuilder(sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider, loginModePresenterProvider, factory92, defaultAppPreferencesStoreProvider, defaultEnterpriseServiceProvider)
        val factory94 = RoomSelectNodeMetroFactory(InstanceFactory.box_impl(ConfirmAccountProviderPresenterFactoryImpl(factory93)))
        builder.put(ConfirmAccountProviderNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(11, factory94)).invoke())
        val factory95 = AboutNodeMetroFactory(sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider)
        builder.put(ResetIdentityPasswordNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(27, factory95)).invoke())
        val dispatcher2 = Dispatcher(sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultInvitePeopleRendererProvider, InstanceFactory.box_impl(joinedRoomInstanceProvider), factoryProvider10, 1)
        builder.put(RoomInviteMembersNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(17, dispatcher2)).invoke())
        builder.put(LinkNewDeviceFlowNode::class, InstanceFactory.box_impl(LinkNewDeviceFlowNodeAssistedFactoryImpl()).invoke())
        val factory96 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))
        val factory97 = EditUserProfilePresenterFactoryImpl(Retrofit(factory96, defaultPickerProvider, androidMediaPreProcessorProvider, defaultTemporaryUriDeleterProvider, defaultMediaOptimizationConfigProvider, factoryProvider3))
        builder.put(EditUserProfileNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(6, ReportRoomNodeMetroFactory(InstanceFactory.box_impl(factory97)))).invoke())
        builder.put(LockScreenFlowNode::class, InstanceFactory.box_impl(LockScreenFlowNodeAssistedFactoryImpl()).invoke())
        val factory98 = VideoCompressorMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 3)
        val factory99 = TroubleshootTestSuiteMetroFactory(`HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl), InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, androidFileSizeFormatterProvider, 4)
        val factory100 = DefaultAudioFocusMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 17)
        val factory101 = DraftImageCommitterMetroFactory(sessionGraphImpl.appGraphImpl.matrixSessionCacheProvider, 10)
        val factory102 = MatrixSessionCacheMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5)
        val factory103 = RootFlowNodeMetroFactory(appDeveloperSettingsPresenterProvider, providesSessionIdProvider, factory98, factory99, defaultClearCacheUseCaseProvider, defaultEnterpriseServiceProvider, factory100, factory101, androidFileSizeFormatterProvider, factory102, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, providesNotificationSettingsServiceProvider)
        val factory104 = ShareNodeMetroFactory(InstanceFactory.box_impl(DeveloperSettingsPresenterFactoryImpl(factory103)), noopExtraDeveloperOptionsRendererProvider)
        builder.put(DeveloperSettingsNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(1, factory104)).invoke())
        val factory105 = SyncOrchestratorMetroFactory(defaultElementCallEntryPointProvider, providesSessionIdProvider, defaultMediaViewerEntryPointProvider, defaultOutgoingVerificationEntryPointProvider)
        builder.put(UserProfileFlowNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(15, factory105)).invoke())
        val factory106 = SendQueuesMetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 17)
        builder.put(ChangeRoomPermissionsNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(10, CreateKCallableVisitor(6, factory106))).invoke())
        val factory107 = MatrixSessionCacheMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), providesEncryptionServiceProvider, sessionGraphImpl.appGraphImpl.defaultWorkManagerSchedulerProvider, 3)
        builder.put(LogoutNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(0, zzaa(25, factory107))).invoke())
        val factory108 = RoomDetailsFlowNodeMetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider), creatorProvider, defaultPinnedEventsTimelineProvider, timelineProtectionPresenterProvider, linkPresenterProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, customReactionPresenterProvider, reactionSummaryPresenterProvider, providesSessionCoroutineScopeProvider2, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, defaultHtmlConverterProvider)
        val factory109 = DefaultInvitePeoplePresenterMetroFactory(InstanceFactory.box_impl(PinnedMessagesListPresenterFactoryImpl(factory108)), factoryProvider6, timelineItemPresenterFactoriesProvider, defaultPermalinkParserProvider, defaultEmojiPickerRendererProvider)
        builder.put(PinnedMessagesListNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(18, factory109)).invoke())
        val factory110 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))
        // These three wrappers of the client feed different layers of HomeFlowNode: factory110 its
        // node factory, factory111 the home presenter and factory112 the room list presenter.
        val factory111 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))
        val factory112 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))
        val factory113 = RoomListFiltersPresenterMetroFactory(0)
        val factory114 = DefaultMigrationStoreMetroFactory(factoryProvider11, 5)
        val factory115 = DraftImageCommitterMetroFactory(defaultPushDataStoreProvider, 24)
        val factory116 = `HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl)
        val factory117 = DefaultIntentProviderMetroFactory(`HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl), 10)
        val factory118 = RetrofitFactoryMetroFactory(factory116, factory117, 14)
        // The push data store provider goes into this factory twice: directly, and through
        // factory115. Both paths read the same store.
        val factory119 = IntentResolverMetroFactory(defaultPushDataStoreProvider, factory115, factory118, 12)
        val factory120 = DefaultAcceptInviteMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.appGraphImpl.defaultNotificationDrawerManagerProvider, providesSessionPreferencesStoreProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 4)
        val factory121 = DefaultAudioFocusMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 1)
        val factory122 = VideoCompressorMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 8)
        val factory123 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))
        val factory124 = HomePresenterMetroFactory(factoryProvider11, factory122, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, defaultRoomLatestEventFormatterProvider, defaultDateFormatterProvider, androidFileSizeFormatterProvider, defaultPermalinkParserProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, factory123)
        // The room list presenter is built only for HomeFlowNode. Its sixteen inputs are not
        // shared with any other entry's presenter, apart from the providers passed by field.
        val factory125 = RoomListPresenterMetroFactory(factory112, leaveRoomPresenterProvider, sessionGraphImpl.roomListDataSourceProvider, factory113, factory114, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, acceptDeclineInvitePresenterProvider, sessionGraphImpl.appGraphImpl.fullScreenIntentPermissionsPresenterProvider, factory119, factory120, providesSeenInvitesStoreProvider, defaultAnnouncementServiceProvider, noopAnalyticsColdStartWatcherProvider, factory121, factory124, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider)
        val factory126 = SendQueuesMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), providesSeenInvitesStoreProvider, 2)
        val factory127 = HomePresenterMetroFactory(factory111, providesSyncServiceProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, defaultIndicatorServiceProvider, factory125, factory126, directLogoutPresenterProvider, defaultRageshakeFeatureAvailabilityProvider, sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider)
        val factory128 = RootFlowNodeMetroFactory(factory110, sessionGraphImpl.retainedRoomTimelinesProvider, factory127, defaultInviteFriendsUseCaseProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultAcceptDeclineInviteViewProvider, defaultDirectLogoutViewProvider, defaultReportRoomEntryPointProvider, defaultDeclineAndBlockEntryPointProvider, defaultChangeRoomMemberRolesEntyPointProvider, internalLeaveRoomRendererProvider, providesSessionCoroutineScopeProvider2)
        builder.put(HomeFlowNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(16, factory128)).invoke())
        val factory129 = DefaultLogoutUseCaseMetroFactory(preferencesLockScreenStoreProvider, sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider, 7)
        builder.put(SetupBiometricNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(3, ObservedTableVersions(factory129))).invoke())
        val factory130 = InstanceFactory.box_impl(baseRoomInstanceProvider)
        val factory131 = LoginModePresenterMetroFactory(defaultMentionSpanFormatterProvider, sessionGraphImpl.mentionSpanThemeProvider, roomMemberProfilesCacheProvider, roomNamesCacheProvider, 11)
        val factory132 = DefaultAudioFocusMetroFactory(`HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl), 27)
        val factory133 = MathKt.create(providesRoomListServiceProvider, providesSessionIdProvider, defaultCreatePollEntryPointProvider, defaultElementCallEntryPointProvider, defaultMediaViewerEntryPointProvider, defaultForwardEntryPointProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultLocationServiceProvider, factory130, roomMemberProfilesCacheProvider, roomNamesCacheProvider, factory131, sessionGraphImpl.mentionSpanThemeProvider, defaultPinnedEventsTimelineProvider, timelineControllerProvider, defaultKnockRequestsListEntryPointProvider, defaultDateFormatterProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, factory132)
        builder.put(MessagesFlowNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(15, factory133)).invoke())
        // DefaultBugReportEntryPoint is created directly here rather than taken from a field. Each
        // map build gets a new instance, and this entry needs no field to be set.
        builder.put(BugReportFlowNode::class, InstanceFactory.box_impl(BugReportFlowNodeAssistedFactoryImpl(DefaultBugReportEntryPoint())).invoke())
        builder.put(RecoveryProtectionFlowNode::class, InstanceFactory.box_impl(RecoveryProtectionFlowNodeAssistedFactoryImpl()).invoke())
        val factory134 = DefaultLogoutUseCaseMetroFactory(providesEncryptionServiceProvider, providesSessionCoroutineScopeProvider2, 27)
        val factory135 = RoomFlowNodeMetroFactory(factory134, providesSessionCoroutineScopeProvider2, defaultSessionEnterpriseServiceProvider)
        builder.put(ResetIdentityFlowNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(26, factory135)).invoke())
        builder.put(DependenciesFlowNode::class, InstanceFactory.box_impl(DependenciesFlowNodeAssistedFactoryImpl()).invoke())
        val factory136 = NotLoggedInFlowNodeMetroFactory(factoryProvider10, defaultInvitePeopleRendererProvider)
        builder.put(AddPeopleNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(9, factory136)).invoke())
        builder.put(MissingKeyBackupNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(10, zzaa(24, DefaultMigrationStoreMetroFactory(sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 10)))).invoke())
        builder.put(ChangeRoomMemberRolesRootNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(12, PinUnlockNodeMetroFactory(defaultRoomGraphFactoryProvider))).invoke())
        builder.put(MediaGalleryFlowNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(24, PinUnlockNodeMetroFactory(defaultMediaViewerEntryPointProvider))).invoke())
        val popup = TooltipPopup(sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, defaultEnterpriseServiceProvider, defaultAccountProviderAccessControlProvider, defaultRageshakeFeatureAvailabilityProvider, loginModePresenterProvider, sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider, 7)
        val factory137 = RoomSelectNodeMetroFactory(InstanceFactory.box_impl(OnBoardingPresenterFactoryImpl(popup)))
        builder.put(OnBoardingNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(13, factory137)).invoke())
        val factory138 = InstanceFactory.box_impl(ForwardMessagesPresenterFactoryImpl(PreferencesFlowNodeMetroFactory(providesSessionCoroutineScopeProvider2)))
        val factory139 = ShareNodeMetroFactory(factory138, defaultRoomSelectEntryPointProvider)
        builder.put(ForwardMessagesNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(11, factory139)).invoke())
        builder.put(JoinedRoomFlowNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(6, AndroidSvg(29, VideoCompressorMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 19), sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
        val factory140 = DefaultMigrationStoreMetroFactory(providesLockScreenConfigProvider, 9)
        val factory141 = TroubleshootTestSuiteMetroFactory(providesLockScreenConfigProvider, factory140, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider, 2)
        builder.put(SetupPinNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(4, MemoryCacheService(24, factory141))).invoke())
        val factory142 = NotLoggedInFlowNodeMetroFactory(defaultOutgoingVerificationEntryPointProvider, defaultSecureBackupEntryPointProvider)
        builder.put(FtueSessionVerificationFlowNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(14, factory142)).invoke())
        builder.put(PreferencesFlowNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(25, PreferencesFlowNodeMetroFactory(defaultLockScreenEntryPointProvider))).invoke())
        val factory143 = DefaultMigrationStoreMetroFactory(sessionGraphImpl.linkNewDesktopHandlerProvider, 8)
        builder.put(ScanQrCodeNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(25, ObservedTableVersions(factory143))).invoke())
        val factory144 = DefaultTestPushMetroFactory(DefaultLogoutUseCaseMetroFactory(sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 2), 8)
        builder.put(AnalyticsSettingsNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(28, CreateKCallableVisitor(4, factory144))).invoke())
        val factory145 = DraftImageCommitterMetroFactory(sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5)
        val factory146 = MatrixSessionCacheMetroFactory(`HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 10)
        val factory147 = SendQueuesMetroFactory(`HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 20)
        val factory148 = RoomFlowNodeMetroFactory(factory145, factory146, factory147)
        builder.put(ViewFileNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(19, ReportRoomNodeMetroFactory(InstanceFactory.box_impl(ViewFilePresenterFactoryImpl(factory148))))).invoke())
        builder.put(SecurityAndPrivacyFlowNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(1, RoomSelectNodeMetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider)))).invoke())
        val factory149 = DefaultTestPushMetroFactory(SendQueuesMetroFactory(`HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 5), 3)
        builder.put(DependencyLicensesListNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(20, ObservedTableVersions(factory149))).invoke())
        val factory150 = VideoCompressorMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 10)
        val factory151 = RetrofitFactoryMetroFactory(sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, factory150, 8)
        builder.put(RoomDirectoryNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(22, CreateKCallableVisitor(8, factory151))).invoke())
        val factory152 = SyncOrchestratorMetroFactory(loginModePresenterProvider, sessionGraphImpl.appGraphImpl.defaultElementClassicConnectionProvider, sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider)
        builder.put(LoginWithClassicNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(9, ReportRoomNodeMetroFactory(InstanceFactory.box_impl(LoginWithClassicPresenterFactoryImpl(factory152))))).invoke())
        val factory153 = DraftImageCommitterMetroFactory(sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, 6)
        builder.put(AccountSelectNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(21, RouteDatabase(factory153))).invoke())
        val factory154 = ComponentRegistryBuilder(spaceSelectionStateHolderProvider, InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), InstanceFactory.box_impl(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, defaultSessionEnterpriseServiceProvider)
        builder.put(SecurityAndPrivacyNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(4, RoomSelectNodeMetroFactory(InstanceFactory.box_impl(SecurityAndPrivacyPresenterFactoryImpl(factory154))))).invoke())
        val factory155 = RootNavStateFlowFactoryMetroFactory(providesLockScreenConfigProvider, sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider, preferencesLockScreenStoreProvider, sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider, sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider, 1)
        builder.put(LockScreenSettingsNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(1, zzaa(21, factory155))).invoke())
        val factory156 = DefaultLogoutUseCaseMetroFactory(sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 1)
        builder.put(AnalyticsOptInNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(8, ObservedTableVersions(factory156))).invoke())
        val factory157 = DefaultLogoutUseCaseMetroFactory(providesEncryptionServiceProvider, directLogoutPresenterProvider, 3)
        builder.put(ChooseSelfVerificationModeNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(15, DefaultLogoutUseCase(factory157, defaultDirectLogoutViewProvider))).invoke())
        val factory158 = InstanceFactory.box_impl(joinedRoomInstanceProvider)
        val factory159 = VideoCompressorMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 16)
        // This graph passes itself to the SpaceFlowNode factory. If thisGraphInstance is still
        // unset, the method throws here and no map is returned, even though earlier entries were
        // already put.
        val factory160 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(thisGraphInstance))
        builder.put(SpaceFlowNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(6, Retrofit(factory158, factory159, factory160, defaultCreateRoomEntryPointProvider, defaultChangeRoomMemberRolesEntyPointProvider, providesSessionCoroutineScopeProvider2))).invoke())
        builder.put(ResetIdentityRootNode::class, InstanceFactory.box_impl(RootNodeAssistedFactoryImpl(5)).invoke())
        val factory161 = SyncOrchestratorMetroFactory(factoryProvider3, sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider, sessionGraphImpl.appGraphImpl.defaultPermissionStateProvider, defaultBuildVersionSdkIntProvider)
        builder.put(NotificationsOptInNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(13, SignedOutNodeMetroFactory(InstanceFactory.box_impl(NotificationsOptInPresenterFactoryImpl(factory161))))).invoke())
        val factory162 = DefaultLogoutUseCaseMetroFactory(defaultEnterpriseServiceProvider, loginModePresenterProvider, 13)
        builder.put(ChooseAccountProviderNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(7, MemoryCacheService(25, factory162))).invoke())
        val factory163 = DefaultAudioFocusMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 21)
        builder.put(RoomAliasResolverNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(14, ConnectionPool(factory163))).invoke())
        builder.put(AboutNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(26, AboutNodeMetroFactory(sessionGraphImpl.appGraphImpl.appUpdateServiceProvider))).invoke())
        builder.put(ComposableNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(21, MemoryCacheService(23, DefaultMigrationStoreMetroFactory(factoryProvider3, 7)))).invoke())
        val factory164 = ShareNodeMetroFactory(sessionGraphImpl.appGraphImpl.defaultPushServiceProvider, InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)))
        builder.put(PushHistoryNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(28, ShareNodeMetroFactory(InstanceFactory.box_impl(PushHistoryPresenterFactoryImpl(factory164)), noopScreenTrackerProvider))).invoke())
        builder.put(PollHistoryFlowNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(23, AboutNodeMetroFactory(defaultCreatePollEntryPointProvider))).invoke())
        val factory165 = ShareNodeMetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider)
        builder.put(ReportMessageNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(19, SignedOutNodeMetroFactory(InstanceFactory.box_impl(ReportMessagePresenterFactoryImpl(factory165))))).invoke())
        builder.put(CodeConfirmationNode::class, InstanceFactory.box_impl(RootNodeAssistedFactoryImpl(2)).invoke())
        builder.put(AppDeveloperSettingsNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(2, NotLoggedInFlowNodeMetroFactory(appDeveloperSettingsPresenterProvider, noopExtraDeveloperOptionsRendererProvider))).invoke())
        builder.put(CreateRoomFlowNode::class, InstanceFactory.box_impl(CreateRoomFlowNodeAssistedFactoryImpl()).invoke())
        val factory166 = InstanceFactory.box_impl(baseRoomInstanceProvider)
        val popup1 = TooltipPopup(factory166, timelineMediaGalleryDataSourceProvider, androidLocalMediaFactoryProvider, providesMatrixMediaLoaderProvider, androidLocalMediaActionsProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, providesContentScannerServiceProvider, 8)
        val factory167 = ShareNodeMetroFactory(InstanceFactory.box_impl(MediaGalleryPresenterFactoryImpl(popup1)), mediaItemPresenterFactoriesProvider)
        builder.put(MediaGalleryNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(23, factory167)).invoke())
        val factory168 = CommandParserMetroFactory(providesEncryptionServiceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, 10)
        builder.put(SecureBackupRootNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(28, RouteDatabase(factory168))).invoke())
        // This reaches up to the app graph's own thisGraphInstance. The LoggedInAppScopeFlowNode
        // entry therefore also needs the app graph to be fully set, not only this room graph.
        val factory169 = DefaultSessionGraphFactory.MetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.appGraphImpl.thisGraphInstance)))
        builder.put(LoggedInAppScopeFlowNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(1, AndroidSvg(28, factory169, sessionGraphImpl.appGraphImpl.defaultImageLoaderHolderProvider))).invoke())
        val factory170 = JoinedRoomLoadedFlowNodeMetroFactory(defaultMessagesEntryPointProvider, sessionGraphImpl.retainedRoomTimelinesProvider, defaultForwardEntryPointProvider, sessionGraphImpl.appGraphImpl.defaultAppNavigationStateServiceProvider, providesSessionCoroutineScopeProvider2, InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), sessionGraphImpl.appGraphImpl.defaultActiveRoomsHolderProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultRoomGraphFactoryProvider)
        builder.put(JoinedRoomLoadedFlowNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(7, factory170)).invoke())
        val factory171 = DefaultLogoutUseCaseMetroFactory(providesEncryptionServiceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 26)
        builder.put(SecureBackupDisableNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(24, RouteDatabase(factory171))).invoke())
        val factory172 = DefaultAcceptInviteMetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider), timelineItemContentFactoryProvider, defaultMessageSummaryFormatterProvider, defaultDateFormatterProvider, 2)
        builder.put(ThreadsListNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(21, RouteDatabase(factory172))).invoke())
        builder.put(DependenciesDetailsNode::class, InstanceFactory.box_impl(RootNodeAssistedFactoryImpl(1)).invoke())
        val factory173 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))
        val factory174 = DefaultLogoutUseCaseMetroFactory(androidStringProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 23)
        val factory175 = DefaultMigrationStoreMetroFactory(sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 25)
        val factory176 = SendQueuesMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), factoryProvider4, 15)
        val factory177 = DefaultBugReporterMetroFactory(factory173, providesSessionVerificationServiceProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, factory174, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, defaultIndicatorServiceProvider, directLogoutPresenterProvider, factory175, defaultRageshakeFeatureAvailabilityProvider, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, sessionGraphImpl.appGraphImpl.databaseSessionStoreProvider, defaultSessionEnterpriseServiceProvider, factory176)
        val factory178 = RoomFlowNodeMetroFactory(factory177, defaultDirectLogoutViewProvider, defaultEmojiPickerRendererProvider)
        builder.put(PreferencesRootNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(5, factory178)).invoke())
        builder.put(RolesAndPermissionsFlowNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(9, RoomSelectNodeMetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider)))).invoke())
        val factory179 = RoomDetailsEditPresenterMetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider), defaultPickerProvider, androidMediaPreProcessorProvider, defaultTemporaryUriDeleterProvider, factoryProvider3, defaultMediaOptimizationConfigProvider, 0)
        builder.put(RoomDetailsEditNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(21, DefaultLogoutUseCase(factory179, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider))).invoke())
        val factory180 = MatrixSessionCacheMetroFactory(InstanceFactory.box_impl(joinedRoomInstanceProvider), sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, 6)
        builder.put(RolesAndPermissionsNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(13, CreateKCallableVisitor(7, factory180))).invoke())
        val factory181 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))
        val factory182 = CommandParserMetroFactory(providesMediaPreviewServiceProvider, defaultAppPreferencesStoreProvider, providesSessionCoroutineScopeProvider2, 1)
        // The LoggedInFlowNode factory takes the most inputs of any entry here: twenty-one
        // providers, passed in the order BackstackExtKt.create declares them. Reordering them
        // would hand each provider to a different parameter.
        val factory183 = BackstackExtKt.create(defaultPreferencesEntryPointProvider, sessionGraphImpl.appGraphImpl.defaultAppNavigationStateServiceProvider, defaultSecureBackupEntryPointProvider, providesSessionCoroutineScopeProvider2, sessionGraphImpl.defaultFtueServiceProvider, factory181, sessionGraphImpl.sendQueuesProvider, factory182, defaultSessionEnterpriseServiceProvider, sessionGraphImpl.appGraphImpl.defaultNetworkMonitorProvider, sessionGraphImpl.appGraphImpl.defaultNotificationConversationServiceProvider, providesSyncServiceProvider, defaultEnterpriseServiceProvider, defaultAppPreferencesStoreProvider, sessionGraphImpl.appGraphImpl.defaultFeatureFlagServiceProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, sessionGraphImpl.appGraphImpl.providesSnackbarDispatcherProvider, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultCreateRoomEntryPointProvider, sessionGraphImpl.defaultActiveLiveLocationShareManagerProvider, defaultCustomMapTilerConfigProvider)
        builder.put(LoggedInFlowNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(2, factory183)).invoke())
        val factory184 = DraftImageCommitterMetroFactory(spaceSelectionStateHolderProvider, 2)
        builder.put(ManageAuthorizedSpacesNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(3, ConnectionPool(factory184))).invoke())
        val factory185 = RoomFlowNodeMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), InstanceFactory.box_impl(joinedRoomInstanceProvider), defaultRoomAliasHelperProvider)
        builder.put(EditRoomAddressNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(2, ReportRoomNodeMetroFactory(InstanceFactory.box_impl(EditRoomAddressPresenterFactoryImpl(factory185))))).invoke())
        val factory186 = NotLoggedInFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.defaultPinCodeManagerProvider, sessionGraphImpl.appGraphImpl.defaultBiometricAuthenticatorManagerProvider)
        builder.put(LockScreenSetupFlowNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(2, factory186)).invoke())
        val factory187 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))
        // Three separate factories are built over the same client, differing only in their
        // trailing integer. All three go into the JoinRoomFlowNode presenter as distinct
        // arguments.
        val factory188 = DefaultAudioFocusMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 4)
        val factory189 = DefaultAudioFocusMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 2)
        val factory190 = DefaultAudioFocusMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 3)
        val factory191 = SpacePresenterMetroFactory(factory187, defaultJoinRoomProvider, factory188, factory189, factory190, acceptDeclineInvitePresenterProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, providesSeenInvitesStoreProvider)
        val factory192 = RoomFlowNodeMetroFactory(factory191, defaultAcceptDeclineInviteViewProvider, defaultDeclineAndBlockEntryPointProvider)
        builder.put(JoinRoomFlowNode::class, InstanceFactory.box_impl(RootFlowNodeAssistedFactoryImpl(18, factory192)).invoke())
        val factory193 = FtueFlowNodeMetroFactory(sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultPermalinkBuilderProvider, providesRoomMemberDetailsPresenterFactoryProvider)
        builder.put(RoomMemberDetailsNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(19, factory193)).invoke())
        builder.put(ErrorNode::class, InstanceFactory.box_impl(RootNodeAssistedFactoryImpl(3)).invoke())
        builder.put(StartChatFlowNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(12, AboutNodeMetroFactory(defaultCreateRoomEntryPointProvider))).invoke())
        val factory194 = ReportRoomNodeMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)))
        val factory195 = InstanceFactory.box_impl(DefaultUserListPresenterDefaultUserListFactoryImpl(factory194))
        // matrixUserRepositoryProvider and defaultStartDMActionProvider reach only the
        // StartChatNode chain. The user list factory under it is built from the client alone.
        val factory196 = DefaultAcceptInviteMetroFactory(factory195, matrixUserRepositoryProvider, defaultStartDMActionProvider, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 6)
        val factory197 = RoomFlowNodeMetroFactory(factory196, sessionGraphImpl.appGraphImpl.noopAnalyticsServiceProvider, defaultInviteFriendsUseCaseProvider)
        builder.put(StartChatNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(14, factory197)).invoke())
        val factory198 = DefaultLogoutUseCaseMetroFactory(androidFileSizeFormatterProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider, 28)
        val factory199 = DefaultLogoutUseCase(factory198, sessionGraphImpl.appGraphImpl.providesBuildMetaProvider)
        builder.put(ViewFolderNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(20, SignedOutNodeMetroFactory(InstanceFactory.box_impl(ViewFolderPresenterFactoryImpl(factory199))))).invoke())
        val factory200 = DefaultAudioFocusMetroFactory(InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance)), 20)
        builder.put(ReportRoomNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(8, ReportRoomNodeMetroFactory(InstanceFactory.box_impl(ReportRoomPresenterFactoryImpl(zzaa(29, factory200)))))).invoke())
        val factory201 = NotLoggedInFlowNodeMetroFactory(providesRoomListServiceProvider, sessionGraphImpl.appGraphImpl.providesCoroutineDispatchersProvider)
        val factory202 = ReportRoomNodeMetroFactory(InstanceFactory.box_impl(RoomSelectSearchDataSourceFactoryImpl(factory201)))
        val factory203 = RoomSelectNodeMetroFactory(InstanceFactory.box_impl(RoomSelectPresenterFactoryImpl(factory202)))
        builder.put(RoomSelectNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(26, factory203)).invoke())
        val factory204 = InstanceFactory.box_impl(BaseDoubleCheckKt.invoke_NsuZmIE(sessionGraphImpl.matrixClientInstance))
        val factory205 = DefaultIndicatorServiceMetroFactory(androidMediaPreProcessorProvider, defaultMediaOptimizationConfigProvider, 10)
        val factory206 = SendQueuesMetroFactory(`HexExtensionsKt$$ExternalSyntheticOutline0`.m(sessionGraphImpl.appGraphImpl), sessionGraphImpl.appGraphImpl.providesBuildMetaProvider, 19)
        // The share presenter takes the active-rooms holder and media optimization config together
        // with the session scope. ShareNode is therefore tied to session-wide state, not to the
        // current room.
        val retrofit = Retrofit(providesSessionCoroutineScopeProvider2, factory204, factory205, sessionGraphImpl.appGraphImpl.defaultActiveRoomsHolderProvider, defaultMediaOptimizationConfigProvider, factory206)
        val factory207 = ShareNodeMetroFactory(InstanceFactory.box_impl(SharePresenterFactoryImpl(retrofit)), defaultRoomSelectEntryPointProvider)
        builder.put(ShareNode::class, InstanceFactory.box_impl(ShareNodeAssistedFactoryImpl(0, factory207)).invoke())
        val factory208 = DraftImageCommitterMetroFactory(providesEncryptionServiceProvider, 1)
        builder.put(SecureBackupEnterRecoveryKeyNode::class, InstanceFactory.box_impl(LabsNodeAssistedFactoryImpl(25, CreateKCallableVisitor(9, factory208))).invoke())
        val factory209 = ComponentRegistryBuilder(sessionGraphImpl.appGraphImpl.accountProviderDataSourceProvider, sessionGraphImpl.appGraphImpl.defaultOAuthActionFlowProvider, sessionGraphImpl.appGraphImpl.providesAppCoroutineScopeProvider, sessionGraphImpl.appGraphImpl.defaultElementClassicConnectionProvider, defaultPreferencesEntryPointProvider)
        builder.put(LoginFlowNode::class, InstanceFactory.box_impl(LogoutNodeAssistedFactoryImpl(6, factory209)).invoke())
        // After build(), the builder is frozen and the returned map is read-only; putting into the
        // builder afterwards throws. Values are typed Any, so a caller must cast to the expected
        // factory type. get on a node class not registered here returns null.
        return builder.build()
    }
}
