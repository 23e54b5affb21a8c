/*
 * Builds Appyx nodes for settings, room details, roles and permissions, and secure backup, all
 * through one AssistedNodeFactory class whose behaviour is fixed at construction. A caller pairs
 * an integer classId with an untyped delegateFactory, and create switches on that id to decide how
 * to read the delegate. For the chosen id, create casts the delegate to the one holder type that
 * id expects, pulls each dependency out of that holder's Provider fields, null-checks most of
 * them, and passes them with the BuildContext and plugin list to the node constructor. No state
 * changes after construction, so one instance can serve repeated create calls.
 */
package io.element.android.features.preferences.impl.labs;

import io.element.android.x.merged.ComponentRegistry;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.NotLoggedInFlowNode;
import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.room.RoomFlowNode;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.session.MatrixSessionCache;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.call.impl.ui.CallScreenPresenter;
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService;
import io.element.android.features.ftue.impl.FtueFlowNode;
import io.element.android.features.invite.impl.DefaultAcceptInvite;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter;
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom;
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint;
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode;
import io.element.android.features.login.impl.login.LoginModePresenter;
import io.element.android.features.logout.impl.DefaultLogoutUseCase;
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView;
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint;
import io.element.android.features.poll.impl.history.DefaultPollHistoryEntryPoint;
import io.element.android.features.poll.impl.history.PollHistoryPresenter;
import io.element.android.features.preferences.impl.about.AboutNode;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenter;
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer;
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode;
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter;
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode;
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter;
import io.element.android.features.preferences.impl.root.PreferencesRootNode;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfilePresenter;
import io.element.android.features.rageshake.impl.bugreport.AttachmentDiagnosticsReader;
import io.element.android.features.rageshake.impl.bugreport.BugReportNode;
import io.element.android.features.rageshake.impl.bugreport.BugReportPresenter;
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter;
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint;
import io.element.android.features.reportroom.impl.ReportRoomNode;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint;
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode;
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsNode;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesPresenter;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNode;
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode;
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode;
import io.element.android.features.roomdetails.impl.RoomDetailsNode;
import io.element.android.features.roomdetails.impl.RoomDetailsPresenter;
import io.element.android.features.roomdetails.impl.di.RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1;
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode;
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode;
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsNode;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsPresenter;
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter;
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode;
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer;
import io.element.android.features.securebackup.impl.DefaultSecureBackupSetupEntryPoint;
import io.element.android.features.securebackup.impl.SecureBackupFlowNode;
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode;
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode;
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode;
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode;
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenter;
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint;
import io.element.android.features.share.impl.ShareNode;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.audio.impl.DefaultAudioFocus;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer;
import io.element.android.libraries.imagepacks.DraftImageCommitter;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.api.room.JoinedRoom;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaGalleryEntryPoint;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.network.RetrofitFactory;
import io.element.android.libraries.push.impl.push.DefaultPushHandler;
import io.element.android.libraries.roomselect.impl.RoomSelectNode;
import io.element.android.libraries.slashcommands.impl.CommandParser$MetroFactory;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.x.di.DefaultRoomGraphFactory;

import java.util.List;

import io.element.android.x.merged.CreateKCallableVisitor;

import kotlinx.coroutines.CoroutineScope;

import io.element.android.x.merged.ConnectionPool;
import io.element.android.x.merged.Dispatcher;
import io.element.android.x.merged.RouteDatabase;

/**
 * One instance stands for one node type, chosen by classId. Several ids share a delegate holder
 * class but read different fields from it, or cast the same field to different types. So an
 * instance built with the wrong holder for its id fails with a ClassCastException inside create
 * rather than at construction.
 */
public final class LabsNodeAssistedFactory$Impl implements AssistedNodeFactory {
  /**
   * Read only by the switch in create. Ids 0 to 28 have their own branches, and any other value,
   * including negatives, falls to the default branch and builds a SecureBackupSetupNode.
   */
  public final int classId;

  /**
   * Declared as Object because the expected type depends on classId. For example, id 14 needs a
   * ConnectionPool, while ids 3, 10, 13, 22 and 25 need a CreateKCallableVisitor. Neither the
   * constructor nor create checks that the two fields agree before casting.
   */
  public final Object delegateFactory;

  /**
   * Stores both values without checks. A null delegateFactory is accepted here and only fails
   * later, when create dereferences it.
   */
  public LabsNodeAssistedFactory$Impl(int classId, Object delegateFactory) {
    this.classId = classId;
    this.delegateFactory = delegateFactory;
  }

  // The class id selects which node this shared factory builds.
  @Override
  public final Node create(BuildContext buildContext, List plugins) {
    // Every branch first calls buildContext.getClass(), which throws NullPointerException on a
    // null context before any provider runs. It then resolves every dependency before calling the
    // node constructor, so a failing cast or provider leaves no partly built node. The same holder
    // type can feed different nodes: ids 0 and 28 both read a RootPresenter from the _failedRoutes
    // field of a RouteDatabase. Id 0 wraps it in a LabsNode and id 28 in a SecureBackupRootNode.
    switch(classId) {
      case 0: {
        // getClass() on a null reference throws NullPointerException. This file uses that as its
        // null check, here and for the dependencies in each branch.
        buildContext.getClass();
        RouteDatabase switchingProvider = (RouteDatabase) delegateFactory;
        // The _failedRoutes field is cast to CommandParser$MetroFactory, and its invoke() result
        // is treated as a RootPresenter. The presenter gets no getClass() check before reaching
        // LabsNode.
        RootPresenter rootPresenter = (RootPresenter) ((CommandParser$MetroFactory) switchingProvider._failedRoutes).invoke();
        return new LabsNode(buildContext,plugins,rootPresenter);
      }
      // Two providers from the same holder supply a presenter factory and a renderer. Both are
      // invoked first and checked afterwards, so a null from the first only surfaces after the
      // second provider has run.
      case 1: {
        buildContext.getClass();
        ShareNode.MetroFactory instance = (ShareNode.MetroFactory) delegateFactory;
        DeveloperSettingsPresenter.Factory.Impl presenterFactory = (DeveloperSettingsPresenter.Factory.Impl) instance.presenterFactory.invoke();
        NoopExtraDeveloperOptionsRenderer extraDeveloperOptionsRenderer = (NoopExtraDeveloperOptionsRenderer) instance.roomSelectEntryPoint.invoke();
        presenterFactory.getClass();
        extraDeveloperOptionsRenderer.getClass();
        return new DeveloperSettingsNode(buildContext,plugins,presenterFactory,extraDeveloperOptionsRenderer);
      }
      // The imageLoaderHolder and analyticsColdStartWatcher fields are used as they stand to
      // supply the presenter and renderer. Both values are null-checked before the node is built.
      case 2: {
        buildContext.getClass();
        NotLoggedInFlowNode.MetroFactory instance = (NotLoggedInFlowNode.MetroFactory) delegateFactory;
        AppDeveloperSettingsPresenter presenter = (AppDeveloperSettingsPresenter) instance.imageLoaderHolder.invoke();
        NoopExtraDeveloperOptionsRenderer extraDeveloperOptionsRenderer = (NoopExtraDeveloperOptionsRenderer) instance.analyticsColdStartWatcher.invoke();
        presenter.getClass();
        extraDeveloperOptionsRenderer.getClass();
        return new AppDeveloperSettingsNode(buildContext,plugins,presenter,extraDeveloperOptionsRenderer);
      }
      case 3: {
        buildContext.getClass();
        CreateKCallableVisitor instance = (CreateKCallableVisitor) delegateFactory;
        // Here the container field of the shared CreateKCallableVisitor is cast to
        // DefaultPushHandler.MetroFactory. Ids 10, 13, 22 and 25 cast the same field to other
        // factory types, which is why the id decides the cast.
        DefaultPushHandler.MetroFactory presenterFactory = (DefaultPushHandler.MetroFactory) instance.container;
        NotificationSettingsPresenter presenter = (NotificationSettingsPresenter) presenterFactory.invoke();
        return new NotificationSettingsNode(buildContext,plugins,presenter);
      }
      // Only the presenter factory is needed. Its null check runs after invoke() and before the
      // node constructor.
      case 4: {
        buildContext.getClass();
        SignedOutNode.MetroFactory instance = (SignedOutNode.MetroFactory) delegateFactory;
        EditDefaultNotificationSettingPresenter.Factory.Impl presenterFactory = (EditDefaultNotificationSettingPresenter.Factory.Impl) instance.presenterFactory.invoke();
        presenterFactory.getClass();
        return new EditDefaultNotificationSettingNode(buildContext,plugins,presenterFactory);
      }
      // Worked example: classId 5 with a RoomFlowNode.MetroFactory delegate. The client field
      // gives the CallScreenPresenter, analyticsService gives the DefaultDirectLogoutView, and
      // membershipObserver gives the DefaultEmojiPickerRenderer. These three values build a
      // PreferencesRootNode. Ids 7, 18 and 26 read the same three fields but cast them
      // differently.
      case 5: {
        buildContext.getClass();
        RoomFlowNode.MetroFactory instance = (RoomFlowNode.MetroFactory) delegateFactory;
        CallScreenPresenter presenter = (CallScreenPresenter) ((DefaultBugReporter.MetroFactory) instance.client).invoke();
        // The analyticsService field is cast only to Provider, so the value it yields is whatever
        // that provider supplies for this id. Here it is a logout view, not an analytics service.
        DefaultDirectLogoutView directLogoutView = (DefaultDirectLogoutView) ((Provider) instance.analyticsService).invoke();
        DefaultEmojiPickerRenderer emojiPickerRenderer = (DefaultEmojiPickerRenderer) ((Provider) instance.membershipObserver).invoke();
        directLogoutView.getClass();
        emojiPickerRenderer.getClass();
        return new PreferencesRootNode(buildContext,plugins,presenter,directLogoutView,emojiPickerRenderer);
      }
      case 6: {
        buildContext.getClass();
        ReportRoomNode.MetroFactory instance = (ReportRoomNode.MetroFactory) delegateFactory;
        EditUserProfilePresenter.Factory.Impl presenterFactory = (EditUserProfilePresenter.Factory.Impl) instance.presenterFactory.invoke();
        presenterFactory.getClass();
        return new EditUserProfileNode(buildContext,plugins,presenterFactory);
      }
      // Same holder type as id 5, but client is cast to LoginModePresenter.MetroFactory and
      // membershipObserver to DefaultLogoutUseCase.MetroFactory, producing a BugReportNode.
      case 7: {
        buildContext.getClass();
        RoomFlowNode.MetroFactory instance = (RoomFlowNode.MetroFactory) delegateFactory;
        // Of the three values, only bugReporter is null-checked below. The presenter and
        // the attachment diagnostics reader reach the BugReportNode constructor unchecked.
        BugReportPresenter presenter = (BugReportPresenter) ((LoginModePresenter.MetroFactory) instance.client).invoke();
        // The value returned through analyticsService is treated as the DefaultBugReporter in this
        // branch.
        DefaultBugReporter bugReporter = (DefaultBugReporter) ((Provider) instance.analyticsService).invoke();
        AttachmentDiagnosticsReader logoutUseCase = (AttachmentDiagnosticsReader) ((DefaultLogoutUseCase.MetroFactory) instance.membershipObserver).invoke();
        bugReporter.getClass();
        return new BugReportNode(buildContext,plugins,presenter,bugReporter,logoutUseCase);
      }
      // Same holder type as id 6. The presenterFactory field is cast to
      // ReportRoomPresenter.Factory.Impl here, so the one holder class serves both the
      // edit-profile node and the report-room node.
      case 8: {
        buildContext.getClass();
        ReportRoomNode.MetroFactory instance = (ReportRoomNode.MetroFactory) delegateFactory;
        ReportRoomPresenter.Factory.Impl presenterFactory = (ReportRoomPresenter.Factory.Impl) instance.presenterFactory.invoke();
        presenterFactory.getClass();
        return new ReportRoomNode(buildContext,plugins,presenterFactory);
      }
      // The presenterFactory field of the RoomSelectNode holder yields the JoinedRoom itself, not
      // a presenter. The flow node receives only the room, after its null check.
      case 9: {
        buildContext.getClass();
        RoomSelectNode.MetroFactory instance = (RoomSelectNode.MetroFactory) delegateFactory;
        JoinedRoom room = (JoinedRoom) instance.presenterFactory.invoke();
        room.getClass();
        return new RolesAndPermissionsFlowNode(buildContext,plugins,room);
      }
      // The container field gives a SendQueues.MetroFactory whose result is taken as a
      // PollHistoryPresenter. That value reaches ChangeRoomPermissionsNode without a getClass()
      // check.
      case 10: {
        buildContext.getClass();
        CreateKCallableVisitor instance = (CreateKCallableVisitor) delegateFactory;
        SendQueues.MetroFactory presenterFactory = (SendQueues.MetroFactory) instance.container;
        PollHistoryPresenter presenter = (PollHistoryPresenter) presenterFactory.invoke();
        return new ChangeRoomPermissionsNode(buildContext,plugins,presenter);
      }
      // Shares the SignedOutNode holder with id 4 and differs only in the presenter factory cast
      // and the node built.
      case 11: {
        buildContext.getClass();
        SignedOutNode.MetroFactory instance = (SignedOutNode.MetroFactory) delegateFactory;
        ChangeRolesPresenter.Factory.Impl presenterFactory = (ChangeRolesPresenter.Factory.Impl) instance.presenterFactory.invoke();
        presenterFactory.getClass();
        return new ChangeRolesNode(buildContext,plugins,presenterFactory);
      }
      // The PinUnlockNode holder's presenterFactory field yields a DefaultRoomGraphFactory, which
      // is passed to the root node as its entry point after a null check.
      case 12: {
        buildContext.getClass();
        PinUnlockNode.MetroFactory instance = (PinUnlockNode.MetroFactory) delegateFactory;
        DefaultRoomGraphFactory entryPoint = (DefaultRoomGraphFactory) instance.presenterFactory.invoke();
        entryPoint.getClass();
        return new ChangeRoomMemberRolesRootNode(buildContext,plugins,entryPoint);
      }
      // The ConnectionPool holder is read through its delegate field, unlike the other branches,
      // which read named provider fields.
      case 13: {
        buildContext.getClass();
        CreateKCallableVisitor instance = (CreateKCallableVisitor) delegateFactory;
        MatrixSessionCache.MetroFactory presenterFactory = (MatrixSessionCache.MetroFactory) instance.container;
        ReportRoomPresenter presenter = (ReportRoomPresenter) presenterFactory.invoke();
        return new RolesAndPermissionsNode(buildContext,plugins,presenter);
      }
      case 14: {
        buildContext.getClass();
        // The delegate field must hold a DefaultAudioFocus.MetroFactory. The DefaultKnockRoom it
        // returns is passed on without a null check.
        ConnectionPool instance = (ConnectionPool) delegateFactory;
        DefaultAudioFocus.MetroFactory client = (DefaultAudioFocus.MetroFactory) instance.delegate;
        DefaultKnockRoom joinRoom = (DefaultKnockRoom) client.invoke();
        return new RoomAliasResolverNode(buildContext,plugins,joinRoom);
      }
      // The largest branch: fourteen dependencies feed a RoomDetailsFlowNode. Twelve come from
      // providers on the holder, and the poll history and media gallery entry points are created
      // directly with new.
      case 15: {
        buildContext.getClass();
        RoomDetailsFlowNode.MetroFactory instance = (RoomDetailsFlowNode.MetroFactory) delegateFactory;
        // Created with new on each create call rather than taken from the holder, so each node
        // gets its own instance. A constructor result cannot be null, so it is left out of the
        // checks below.
        DefaultPollHistoryEntryPoint pollHistoryEntryPoint = new DefaultPollHistoryEntryPoint();
        DefaultElementCallEntryPoint elementCallEntryPoint = (DefaultElementCallEntryPoint) instance.elementCallEntryPoint.invoke();
        JoinedRoom room = (JoinedRoom) instance.room.invoke();
        AnalyticsService analyticsService = (AnalyticsService) instance.analyticsService.invoke();
        DefaultMessagesEntryPoint messagesEntryPoint = (DefaultMessagesEntryPoint) instance.messagesEntryPoint.invoke();
        DefaultKnockRequestsListEntryPoint knockRequestsListEntryPoint = (DefaultKnockRequestsListEntryPoint) instance.knockRequestsListEntryPoint.invoke();
        DefaultMediaViewerEntryPoint mediaViewerEntryPoint = (DefaultMediaViewerEntryPoint) instance.mediaViewerEntryPoint.invoke();
        // Also created with new for this node, so like the poll history entry point it has no null
        // check.
        DefaultMediaGalleryEntryPoint mediaGalleryEntryPoint = new DefaultMediaGalleryEntryPoint();
        DefaultOutgoingVerificationEntryPoint outgoingVerificationEntryPoint = (DefaultOutgoingVerificationEntryPoint) instance.outgoingVerificationEntryPoint.invoke();
        DefaultReportRoomEntryPoint reportRoomEntryPoint = (DefaultReportRoomEntryPoint) instance.reportRoomEntryPoint.invoke();
        DefaultChangeRoomMemberRolesEntyPoint changeRoomMemberRolesEntyPoint = (DefaultChangeRoomMemberRolesEntyPoint) instance.changeRoomMemberRolesEntryPoint.invoke();
        DefaultRolesAndPermissionsEntryPoint rolesAndPermissionsEntryPoint = (DefaultRolesAndPermissionsEntryPoint) instance.rolesAndPermissionsEntryPoint.invoke();
        DefaultSecurityAndPrivacyEntryPoint securityAndPrivacyEntryPoint = (DefaultSecurityAndPrivacyEntryPoint) instance.securityAndPrivacyEntryPoint.invoke();
        DefaultRoomDetailsEditEntryPoint roomDetailsEditEntryPoint = (DefaultRoomDetailsEditEntryPoint) instance.roomDetailsEditEntryPoint.invoke();
        // All twelve provider results are checked in the order they were fetched, after every
        // provider has already run. The first null stops the branch with NullPointerException, and
        // no RoomDetailsFlowNode is built.
        elementCallEntryPoint.getClass();
        room.getClass();
        analyticsService.getClass();
        messagesEntryPoint.getClass();
        knockRequestsListEntryPoint.getClass();
        mediaViewerEntryPoint.getClass();
        outgoingVerificationEntryPoint.getClass();
        reportRoomEntryPoint.getClass();
        changeRoomMemberRolesEntyPoint.getClass();
        rolesAndPermissionsEntryPoint.getClass();
        securityAndPrivacyEntryPoint.getClass();
        roomDetailsEditEntryPoint.getClass();
        return new RoomDetailsFlowNode(buildContext,plugins,pollHistoryEntryPoint,elementCallEntryPoint,room,analyticsService,messagesEntryPoint,knockRequestsListEntryPoint,mediaViewerEntryPoint,mediaGalleryEntryPoint,outgoingVerificationEntryPoint,reportRoomEntryPoint,changeRoomMemberRolesEntyPoint,rolesAndPermissionsEntryPoint,securityAndPrivacyEntryPoint,roomDetailsEditEntryPoint);
      }
      // Four providers feed RoomDetailsNode. Its room is typed BaseRoom, while the flow node in id
      // 15 takes a JoinedRoom.
      case 16: {
        buildContext.getClass();
        RoomDetailsNode.MetroFactory instance = (RoomDetailsNode.MetroFactory) delegateFactory;
        RoomDetailsPresenter.Factory.Impl roomDetailsPresenterFactory = (RoomDetailsPresenter.Factory.Impl) instance.presenterFactory.invoke();
        BaseRoom room = (BaseRoom) instance.room.invoke();
        AnalyticsService analyticsService = (AnalyticsService) instance.analyticsService.invoke();
        InternalLeaveRoomRenderer leaveRoomRenderer = (InternalLeaveRoomRenderer) instance.leaveRoomRenderer.invoke();
        roomDetailsPresenterFactory.getClass();
        room.getClass();
        analyticsService.getClass();
        leaveRoomRenderer.getClass();
        return new RoomDetailsNode(buildContext,plugins,roomDetailsPresenterFactory,room,analyticsService,leaveRoomRenderer);
      }
      // The Dispatcher holder's fields are read one by one, each cast to the provider type it
      // holds for this id. Three are Provider, and runningAsyncCalls is a Metro InstanceFactory.
      case 17: {
        buildContext.getClass();
        Dispatcher instance = (Dispatcher) delegateFactory;
        // The executorServiceOrNull field is cast to Provider, so a null field here would fail at
        // invoke() with NullPointerException before any later field is read.
        Provider analyticsServiceProvider = (Provider) instance.executorServiceOrNull;
        AnalyticsService analyticsService = (AnalyticsService) analyticsServiceProvider.invoke();
        Provider rendererProvider = (Provider) instance.readyAsyncCalls;
        DefaultInvitePeopleRenderer invitePeopleRenderer = (DefaultInvitePeopleRenderer) rendererProvider.invoke();
        // The room comes from an InstanceFactory rather than a Provider. It is still invoked the
        // same way and null-checked with the other three values below.
        InstanceFactory roomFactory = (InstanceFactory) instance.runningAsyncCalls;
        JoinedRoom room = (JoinedRoom) roomFactory.invoke();
        Provider presenterFactoryProvider = (Provider) instance.runningSyncCalls;
        DefaultInvitePeoplePresenter.Factory.Impl presenterFactory = (DefaultInvitePeoplePresenter.Factory.Impl) presenterFactoryProvider.invoke();
        analyticsService.getClass();
        invitePeopleRenderer.getClass();
        room.getClass();
        presenterFactory.getClass();
        return new RoomInviteMembersNode(buildContext,plugins,analyticsService,invitePeopleRenderer,room,presenterFactory);
      }
      // Same holder as ids 5, 7 and 26. The client field becomes a
      // DefaultAcceptInvite.MetroFactory whose result is used as the member list presenter. Only
      // the analytics service and moderation renderer get null checks.
      case 18: {
        buildContext.getClass();
        RoomFlowNode.MetroFactory instance = (RoomFlowNode.MetroFactory) delegateFactory;
        PollHistoryPresenter presenter = (PollHistoryPresenter) ((DefaultAcceptInvite.MetroFactory) instance.client).invoke();
        Provider analyticsServiceProvider = (Provider) instance.analyticsService;
        AnalyticsService analyticsService = (AnalyticsService) analyticsServiceProvider.invoke();
        Provider moderationRendererProvider = (Provider) instance.membershipObserver;
        DefaultRoomMemberModerationRenderer moderationRenderer = (DefaultRoomMemberModerationRenderer) moderationRendererProvider.invoke();
        analyticsService.getClass();
        moderationRenderer.getClass();
        return new RoomMemberListNode(buildContext,plugins,presenter,analyticsService,moderationRenderer);
      }
      // The FtueFlowNode holder's fields defaultFtueService, lockScreenEntryPoint and
      // secureBackupSetupEntryPoint supply, in that order, the analytics service, permalink
      // builder and member details presenter factory.
      case 19: {
        buildContext.getClass();
        FtueFlowNode.MetroFactory instance = (FtueFlowNode.MetroFactory) delegateFactory;
        AnalyticsService analyticsService = (AnalyticsService) instance.defaultFtueService.invoke();
        DefaultPermalinkBuilder permalinkBuilder = (DefaultPermalinkBuilder) instance.lockScreenEntryPoint.invoke();
        RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1 presenterFactory = (RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1) instance.secureBackupSetupEntryPoint.invoke();
        analyticsService.getClass();
        permalinkBuilder.getClass();
        presenterFactory.getClass();
        return new RoomMemberDetailsNode(buildContext,plugins,analyticsService,permalinkBuilder,presenterFactory);
      }
      // Same holder and fields as id 1 and the default branch, read as a notification settings
      // presenter factory and an analytics service.
      case 20: {
        buildContext.getClass();
        ShareNode.MetroFactory instance = (ShareNode.MetroFactory) delegateFactory;
        RoomNotificationSettingsPresenter.Factory.Impl presenterFactory = (RoomNotificationSettingsPresenter.Factory.Impl) instance.presenterFactory.invoke();
        AnalyticsService analyticsService = (AnalyticsService) instance.roomSelectEntryPoint.invoke();
        presenterFactory.getClass();
        analyticsService.getClass();
        return new RoomNotificationSettingsNode(buildContext,plugins,presenterFactory,analyticsService);
      }
      // The DefaultLogoutUseCase holder's sessionStore and matrixClientProvider fields supply the
      // presenter and analytics service. Only the analytics service is null-checked.
      case 21: {
        buildContext.getClass();
        DefaultLogoutUseCase instance = (DefaultLogoutUseCase) delegateFactory;
        RoomDetailsEditPresenter.MetroFactory presenterFactory = (RoomDetailsEditPresenter.MetroFactory) instance.sessionStore;
        RoomDetailsEditPresenter presenter = (RoomDetailsEditPresenter) presenterFactory.invoke();
        Provider analyticsServiceProvider = (Provider) instance.matrixClientProvider;
        AnalyticsService analyticsService = (AnalyticsService) analyticsServiceProvider.invoke();
        analyticsService.getClass();
        return new RoomDetailsEditNode(buildContext,plugins,presenter,analyticsService);
      }
      // Like id 13, the resulting value is a ReportRoomPresenter. Here it comes through
      // RetrofitFactory.MetroFactory and is handed to RoomDirectoryNode.
      case 22: {
        buildContext.getClass();
        CreateKCallableVisitor instance = (CreateKCallableVisitor) delegateFactory;
        RetrofitFactory.MetroFactory presenterFactory = (RetrofitFactory.MetroFactory) instance.container;
        ReportRoomPresenter presenter = (ReportRoomPresenter) presenterFactory.invoke();
        return new RoomDirectoryNode(buildContext,plugins,presenter);
      }
      // The AboutNode holder's updates field yields the secure backup setup entry point. Id 27
      // reads the same field as CoroutineDispatchers, so the two ids need differently built
      // holders.
      case 23: {
        buildContext.getClass();
        AboutNode.MetroFactory instance = (AboutNode.MetroFactory) delegateFactory;
        DefaultSecureBackupSetupEntryPoint setupEntryPoint = (DefaultSecureBackupSetupEntryPoint) instance.updates.invoke();
        setupEntryPoint.getClass();
        return new SecureBackupFlowNode(buildContext,plugins,setupEntryPoint);
      }
      // Same RouteDatabase holder as ids 0 and 28, but _failedRoutes is cast to
      // DefaultLogoutUseCase.MetroFactory and its result is used as a ReportRoomPresenter.
      case 24: {
        buildContext.getClass();
        RouteDatabase switchingProvider = (RouteDatabase) delegateFactory;
        DefaultLogoutUseCase.MetroFactory presenterFactory = (DefaultLogoutUseCase.MetroFactory) switchingProvider._failedRoutes;
        ReportRoomPresenter presenter = (ReportRoomPresenter) presenterFactory.invoke();
        return new SecureBackupDisableNode(buildContext,plugins,presenter);
      }
      // The container field gives DraftImageCommitter.MetroFactory, whose result is a
      // LeaveSpacePresenter handed to the recovery key node.
      case 25: {
        buildContext.getClass();
        CreateKCallableVisitor instance = (CreateKCallableVisitor) delegateFactory;
        DraftImageCommitter.MetroFactory presenterFactory = (DraftImageCommitter.MetroFactory) instance.container;
        LeaveSpacePresenter presenter = (LeaveSpacePresenter) presenterFactory.invoke();
        return new SecureBackupEnterRecoveryKeyNode(buildContext,plugins,presenter);
      }
      // Fetches a ComponentRegistry.Builder, a CoroutineScope and an enterprise service from the
      // client, analyticsService and membershipObserver fields, in that order.
      case 26: {
        buildContext.getClass();
        RoomFlowNode.MetroFactory instance = (RoomFlowNode.MetroFactory) delegateFactory;
        DefaultLogoutUseCase.MetroFactory builderFactory = (DefaultLogoutUseCase.MetroFactory) instance.client;
        ComponentRegistry.Builder builder = (ComponentRegistry.Builder) builderFactory.invoke();
        Provider scopeProvider = (Provider) instance.analyticsService;
        CoroutineScope scope = (CoroutineScope) scopeProvider.invoke();
        Provider enterpriseServiceProvider = (Provider) instance.membershipObserver;
        DefaultSessionEnterpriseService enterpriseService = (DefaultSessionEnterpriseService) enterpriseServiceProvider.invoke();
        // The scope and enterprise service are checked, and the builder goes to the node
        // constructor as returned.
        scope.getClass();
        enterpriseService.getClass();
        return new ResetIdentityFlowNode(buildContext,plugins,builder,scope,enterpriseService);
      }
      // The only dependency is a CoroutineDispatchers value, checked for null before
      // ResetIdentityPasswordNode is built.
      case 27: {
        buildContext.getClass();
        AboutNode.MetroFactory instance = (AboutNode.MetroFactory) delegateFactory;
        CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) instance.updates.invoke();
        coroutineDispatchers.getClass();
        return new ResetIdentityPasswordNode(buildContext,plugins,coroutineDispatchers);
      }
      // Matches id 0 step for step; only the node type differs.
      case 28: {
        buildContext.getClass();
        RouteDatabase switchingProvider = (RouteDatabase) delegateFactory;
        CommandParser$MetroFactory presenterFactory = (CommandParser$MetroFactory) switchingProvider._failedRoutes;
        RootPresenter presenter = (RootPresenter) presenterFactory.invoke();
        return new SecureBackupRootNode(buildContext,plugins,presenter);
      }
      // Reached for classId 29 and for any id outside 0 to 28, so an unexpected id is not
      // rejected. It still expects a ShareNode.MetroFactory delegate and otherwise fails with
      // ClassCastException.
      default: {
        buildContext.getClass();
        // The presenterFactory and roomSelectEntryPoint fields give the setup presenter factory
        // and a SnackbarDispatcher. Both are checked before the node is built.
        ShareNode.MetroFactory instance = (ShareNode.MetroFactory) delegateFactory;
        SecureBackupSetupPresenter.Factory.Impl presenterFactory = (SecureBackupSetupPresenter.Factory.Impl) instance.presenterFactory.invoke();
        SnackbarDispatcher snackbarDispatcher = (SnackbarDispatcher) instance.roomSelectEntryPoint.invoke();
        presenterFactory.getClass();
        snackbarDispatcher.getClass();
        return new SecureBackupSetupNode(buildContext,plugins,presenterFactory,snackbarDispatcher);
      }
    }
  }
}
