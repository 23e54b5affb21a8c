/*
 * Builds navigation nodes for many screens through one class. Each instance pairs an integer id
 * with a delegate object, and create switches on that id to pick the node type and to decide which
 * fields of the delegate to read. Every branch casts the delegate to the shape it expects, calls
 * invoke on the providers stored in its fields, and passes the results with the caller's
 * BuildContext and list into the node's constructor. Calls share no state beyond the two final
 * fields set at construction, so create can run repeatedly, and each run builds a new node. The id
 * and the delegate must be chosen together when the instance is made, because a mismatch only
 * shows up as a ClassCastException when create runs.
 */
package io.element.android.features.share.impl;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.features.space.impl.root.SpacePresenter;
import io.element.android.appnav.room.RoomFlowNode;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.session.MatrixSessionCache;
import io.element.android.appnav.session.SyncOrchestrator;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.contentscanner.api.ContentScannerService;
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint;
import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.ftue.impl.FtueFlowNode;
import io.element.android.features.invite.impl.DefaultAcceptInvite;
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode;
import io.element.android.features.preferences.impl.about.AboutNode;
import io.element.android.features.reportroom.impl.ReportRoomNode;
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.roomdetails.impl.RoomDetailsPresenter;
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint;
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint;
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode;
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode;
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressPresenter;
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesNode;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyPresenter;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.signedout.impl.SignedOutPresenter;
import io.element.android.features.space.impl.SpaceFlowNode;
import io.element.android.features.space.impl.addroom.AddRoomToSpaceNode;
import io.element.android.features.space.impl.addroom.AddRoomToSpacePresenter;
import io.element.android.features.space.impl.di.SpaceFlowGraph;
import io.element.android.features.space.impl.leave.LeaveSpaceNode;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.space.impl.root.SpaceNode;
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode;
import io.element.android.features.space.impl.settings.SpaceSettingsNode;
import io.element.android.features.startchat.impl.StartChatFlowNode;
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode;
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter;
import io.element.android.features.startchat.impl.root.StartChatNode;
import io.element.android.features.userprofile.impl.UserProfileFlowNode;
import io.element.android.features.userprofile.impl.root.UserProfileNode;
import io.element.android.features.userprofile.impl.root.UserProfilePresenter;
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode;
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode;
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter;
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer;
import io.element.android.features.viewfolder.impl.file.ViewFileNode;
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter;
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode;
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter;
import io.element.android.libraries.accountselect.impl.AccountSelectNode;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.audio.api.AudioFocus;
import io.element.android.libraries.audio.impl.DefaultAudioFocus;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase;
import io.element.android.libraries.imagepacks.DraftImageCommitter;
import io.element.android.libraries.imagepacks.ImagePackUploader;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.room.JoinedRoom;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.matrix.impl.media.RustMediaLoader;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder;
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList;
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService;
import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaGalleryDataSource;
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode;
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter;
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryNode;
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryPresenter;
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories;
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode;
import io.element.android.libraries.mediaviewer.impl.local.AndroidLocalMediaFactory;
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNode;
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPresenter;
import io.element.android.libraries.mediaviewer.impl.viewer.PagerKeysHandler;
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint;
import io.element.android.libraries.roomselect.impl.RoomSelectNode;
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter;
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode;
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter;
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode;
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.analytics.noop.NoopScreenTracker;
import io.element.android.services.toolbox.api.systemclock.SystemClock;

import java.util.List;

import kotlin.collections.EmptyList;
import io.element.android.x.merged.CreateKCallableVisitor;

import kotlinx.coroutines.CoroutineScope;

import io.element.android.x.merged.ConnectionPool;
import io.element.android.x.merged.Dispatcher;
import io.element.android.x.merged.RouteDatabase;

import io.element.android.x.merged.Retrofit;

/**
 * Implements AssistedNodeFactory by dispatching on an id rather than having one class per screen.
 * Ids 0 to 27 each map to one node, and every other id, including 28 and any negative value, falls
 * to PushHistoryNode.
 */
public final class ShareNodeAssistedFactory$Impl implements AssistedNodeFactory {
    /**
     * Chooses the branch in create. It is set once in the constructor and read once per call.
     */
    public final int $r8$classId;
    /**
     * Held as Object because its real type differs by id: ShareNode.MetroFactory for 0, 22, 23, 27
     * and the default, RoomSelectNode.MetroFactory for 1, 4, 13 and 26,
     * ReportRoomNode.MetroFactory for 2, 17 and 19, SignedOutNode.MetroFactory for 5, 18 and 20,
     * and other holders elsewhere. Because create casts it on each call, a wrong pairing fails
     * when a node is built, not here.
     */
    public final Object delegateFactory;

    /**
     * Stores both values without checking them, so nothing here confirms that delegateFactory has
     * the shape that classId will cast it to.
     */
    public ShareNodeAssistedFactory$Impl(int classId, Object delegateFactory) {
        this.$r8$classId = classId;
        this.delegateFactory = delegateFactory;
    }

    /**
     * Forwards buildContext and list untouched as the first two constructor arguments of whichever
     * node is chosen. Only the remaining arguments come from the delegate.
     */
    @Override // io.element.android.libraries.architecture.AssistedNodeFactory
    public final Node create(BuildContext buildContext, List list) {
        // Both fields are copied into locals once, so every branch works from the same pair.
        int classId = this.$r8$classId;
        Object delegateFactory = this.delegateFactory;
        // The class id selects which node is built and how the delegate factory is read.
        switch (classId) {
            // Two providers on the ShareNode factory are invoked left to right, as Java evaluates
            // arguments. presenterFactory supplies the share presenter factory and
            // roomSelectEntryPoint supplies the room picker entry point, in ShareNode's parameter
            // order.
            case 0:
                ShareNode.MetroFactory shareFactory = (ShareNode.MetroFactory) delegateFactory;
                return new ShareNode(buildContext, list, (SharePresenter.Factory.Impl) shareFactory.presenterFactory.invoke(), (DefaultRoomSelectEntryPoint) shareFactory.roomSelectEntryPoint.invoke());
            // The RoomSelectNode factory's presenterFactory is read here as a JoinedRoom. Ids 4,
            // 13 and 26 read the same field as three different presenter factories, so this
            // delegate must be filled specifically for id 1.
            case 1:
                return new SecurityAndPrivacyFlowNode(buildContext, list, (JoinedRoom) ((RoomSelectNode.MetroFactory) delegateFactory).presenterFactory.invoke());
            // Ids 2, 17 and 19 share the ReportRoomNode.MetroFactory shape, and only the cast on
            // the invoked value differs between them.
            case 2:
                return new EditRoomAddressNode(buildContext, list, (EditRoomAddressPresenter.Factory.Impl) ((ReportRoomNode.MetroFactory) delegateFactory).presenterFactory.invoke());
            case 3:
                // The delegate is reached through one more field before being invoked, and that
                // nested value must itself be a DraftImageCommitter.MetroFactory.
                return new ManageAuthorizedSpacesNode(buildContext, list, (LeaveSpacePresenter) ((DraftImageCommitter.MetroFactory) ((ConnectionPool) delegateFactory).delegate).invoke());
            case 4:
                return new SecurityAndPrivacyNode(buildContext, list, (SecurityAndPrivacyPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) delegateFactory).presenterFactory.invoke());
            // Ids 5, 18 and 20 share the SignedOutNode.MetroFactory shape. Here presenterFactory
            // must yield the signed-out presenter factory.
            case 5:
                return new SignedOutNode(buildContext, list, (SignedOutPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) delegateFactory).presenterFactory.invoke());
            // The Retrofit object serves only as a holder of six fields, each invoked once. Two
            // are cast to InstanceFactory and four to Provider, and the results reach
            // SpaceFlowNode in the order serviceMethodCache, callFactory, baseUrl,
            // converterFactories, callAdapterFactories, callbackExecutor.
            case 6:
                Retrofit retrofit = (Retrofit) delegateFactory;
                return new SpaceFlowNode(buildContext, list, (JoinedRoom) ((InstanceFactory) retrofit.serviceMethodCache).invoke(), (RustSpaceService) ((Provider) retrofit.callFactory).invoke(), (SpaceFlowGraph.Factory) ((InstanceFactory) retrofit.baseUrl).invoke(), (DefaultCreateRoomEntryPoint) ((Provider) retrofit.converterFactories).invoke(), (DefaultChangeRoomMemberRolesEntyPoint) ((Provider) retrofit.callAdapterFactories).invoke(), (CoroutineScope) ((Provider) retrofit.callbackExecutor).invoke());
            case 7:
                // The value inside _failedRoutes must be an ImagePackUploader.MetroFactory. Case
                // 21 reads the same field but expects a DraftImageCommitter.MetroFactory, so the
                // two ids need differently filled delegates.
                return new AddRoomToSpaceNode(buildContext, list, (AddRoomToSpacePresenter) ((ImagePackUploader.MetroFactory) ((RouteDatabase) delegateFactory)._failedRoutes).invoke());
            // All three RoomFlowNode factory fields are cast to InstanceFactory here. Their
            // results are passed as client, room and presenter factory, taken in the order client,
            // membershipObserver, analyticsService.
            case 8:
                RoomFlowNode.MetroFactory leaveSpaceFactory = (RoomFlowNode.MetroFactory) delegateFactory;
                return new LeaveSpaceNode(buildContext, list, (RustMatrixClient) ((InstanceFactory) leaveSpaceFactory.client).invoke(), (JoinedRoom) ((InstanceFactory) leaveSpaceFactory.membershipObserver).invoke(), (LeaveSpacePresenter.Factory.Impl) ((InstanceFactory) leaveSpaceFactory.analyticsService).invoke());
            // The Dispatcher carries four values for SpaceNode. executorServiceOrNull must be a
            // SpacePresenter.MetroFactory that yields the presenter. Two InstanceFactory fields
            // yield the client and the space room list, and runningSyncCalls is a Provider for the
            // invite view.
            case 9:
                Dispatcher dispatcher = (Dispatcher) delegateFactory;
                return new SpaceNode(buildContext, list, (SpacePresenter) ((SpacePresenter.MetroFactory) dispatcher.executorServiceOrNull).invoke(), (RustMatrixClient) ((InstanceFactory) dispatcher.readyAsyncCalls).invoke(), (RustSpaceRoomList) ((InstanceFactory) dispatcher.runningAsyncCalls).invoke(), (DefaultAcceptDeclineInviteView) ((Provider) dispatcher.runningSyncCalls).invoke());
            // The FtueFlowNode factory supplies three entry points for the settings flow, read
            // from defaultFtueService, lockScreenEntryPoint and secureBackupSetupEntryPoint in
            // that order. Id 16 reuses these same three fields for other types.
            case 10:
                FtueFlowNode.MetroFactory spaceSettingsFactory = (FtueFlowNode.MetroFactory) delegateFactory;
                return new SpaceSettingsFlowNode(buildContext, list, (DefaultSecurityAndPrivacyEntryPoint) spaceSettingsFactory.defaultFtueService.invoke(), (DefaultRolesAndPermissionsEntryPoint) spaceSettingsFactory.lockScreenEntryPoint.invoke(), (DefaultRoomDetailsEditEntryPoint) spaceSettingsFactory.secureBackupSetupEntryPoint.invoke());
            // Reaches through the container field, which must be a DefaultAudioFocus.MetroFactory.
            // Its invoke result is cast to LeaveSpacePresenter before SpaceSettingsNode receives
            // it.
            case 11:
                return new SpaceSettingsNode(buildContext, list, (LeaveSpacePresenter) ((DefaultAudioFocus.MetroFactory) ((CreateKCallableVisitor) delegateFactory).container).invoke());
            // Only the updates field of the AboutNode factory is used. Its result becomes the room
            // creation entry point that StartChatFlowNode opens.
            case 12:
                return new StartChatFlowNode(buildContext, list, (DefaultCreateRoomEntryPoint) ((AboutNode.MetroFactory) delegateFactory).updates.invoke());
            // Same RoomSelectNode.MetroFactory shape as ids 1, 4 and 26. Here presenterFactory
            // must yield the join-by-address presenter factory.
            case 13:
                return new JoinRoomByAddressNode(buildContext, list, (JoinRoomByAddressPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) delegateFactory).presenterFactory.invoke());
            case 14:
                RoomFlowNode.MetroFactory startChatFactory = (RoomFlowNode.MetroFactory) delegateFactory;
                // The client field is cast to a DefaultAcceptInvite.MetroFactory here, while case
                // 8 reads the same field as an InstanceFactory. The field's type depends on which
                // id the delegate was built for.
                return new StartChatNode(buildContext, list, (RootPresenter) ((DefaultAcceptInvite.MetroFactory) startChatFactory.client).invoke(), (AnalyticsService) ((Provider) startChatFactory.analyticsService).invoke(), (DefaultInviteFriendsUseCase) ((Provider) startChatFactory.membershipObserver).invoke());
            // networkMonitor must return a UserId, and its value is read inline. A null result
            // therefore throws NullPointerException before UserProfileFlowNode is built. Arguments
            // follow in the order call entry point, user id value, media viewer entry point,
            // verification entry point.
            case 15:
                SyncOrchestrator.MetroFactory userProfileFlowFactory = (SyncOrchestrator.MetroFactory) delegateFactory;
                return new UserProfileFlowNode(buildContext, list, (DefaultElementCallEntryPoint) userProfileFlowFactory.appForegroundStateService.invoke(), ((UserId) userProfileFlowFactory.networkMonitor.invoke()).value, (DefaultMediaViewerEntryPoint) userProfileFlowFactory.dispatchers.invoke(), (DefaultOutgoingVerificationEntryPoint) userProfileFlowFactory.analyticsService.invoke());
            // Same three FtueFlowNode factory fields as id 10, here yielding an AnalyticsService,
            // a DefaultPermalinkBuilder and the profile presenter factory, in UserProfileNode's
            // parameter order.
            case 16:
                FtueFlowNode.MetroFactory userProfileFactory = (FtueFlowNode.MetroFactory) delegateFactory;
                return new UserProfileNode(buildContext, list, (AnalyticsService) userProfileFactory.defaultFtueService.invoke(), (DefaultPermalinkBuilder) userProfileFactory.lockScreenEntryPoint.invoke(), (UserProfilePresenter.Factory.Impl) userProfileFactory.secureBackupSetupEntryPoint.invoke());
            // ReportRoomNode.MetroFactory shape again, with presenterFactory yielding the incoming
            // verification presenter factory.
            case 17:
                return new IncomingVerificationNode(buildContext, list, (IncomingVerificationPresenter.Factory.Impl) ((ReportRoomNode.MetroFactory) delegateFactory).presenterFactory.invoke());
            // SignedOutNode.MetroFactory shape again, with presenterFactory yielding the outgoing
            // verification presenter factory.
            case 18:
                return new OutgoingVerificationNode(buildContext, list, (OutgoingVerificationPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) delegateFactory).presenterFactory.invoke());
            case 19:
                return new ViewFileNode(buildContext, list, (ViewFilePresenter.Factory.Impl) ((ReportRoomNode.MetroFactory) delegateFactory).presenterFactory.invoke());
            case 20:
                return new ViewFolderNode(buildContext, list, (ViewFolderPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) delegateFactory).presenterFactory.invoke());
            case 21:
                return new AccountSelectNode(buildContext, list, (LeaveSpacePresenter) ((DraftImageCommitter.MetroFactory) ((RouteDatabase) delegateFactory)._failedRoutes).invoke());
            // Here the roomSelectEntryPoint field holds the text file viewer, so FileViewerNode
            // gets the presenter factory first and the viewer second.
            case 22:
                ShareNode.MetroFactory fileViewerFactory = (ShareNode.MetroFactory) delegateFactory;
                return new FileViewerNode(buildContext, list, (FileViewerPresenter.Factory.Impl) fileViewerFactory.presenterFactory.invoke(), (DefaultTextFileViewer) fileViewerFactory.roomSelectEntryPoint.invoke());
            // The second ShareNode factory field must yield MediaItemPresenterFactories, which
            // MediaGalleryNode takes after its presenter factory.
            case 23:
                ShareNode.MetroFactory mediaGalleryFactory = (ShareNode.MetroFactory) delegateFactory;
                return new MediaGalleryNode(buildContext, list, (MediaGalleryPresenter.Factory.Impl) mediaGalleryFactory.presenterFactory.invoke(), (MediaItemPresenterFactories) mediaGalleryFactory.roomSelectEntryPoint.invoke());
            // The PinUnlockNode factory's presenterFactory is read as the media viewer entry point
            // that the gallery flow uses to open items.
            case 24:
                return new MediaGalleryFlowNode(buildContext, list, (DefaultMediaViewerEntryPoint) ((PinUnlockNode.MetroFactory) delegateFactory).presenterFactory.invoke());
            // The RoomDetailsPresenter factory acts as a holder of fourteen fields. Together with
            // the pool built below, they fill MediaViewerNode's parameters after buildContext and
            // list.
            case 25:
                RoomDetailsPresenter.MetroFactory mediaViewerFactory = (RoomDetailsPresenter.MetroFactory) delegateFactory;
                // A new ConnectionPool is made on each call, so no two MediaViewerNode instances
                // built here receive the same holder.
                ConnectionPool pool = new ConnectionPool();
                // The holder's delegate starts as a PagerKeysHandler.Data with an empty list and
                // 0L, so the node never sees a null delegate in the holder it receives.
                pool.delegate = new PagerKeysHandler.Data(EmptyList.INSTANCE, 0L);
                // Sixteen positional arguments whose order must follow MediaViewerNode's
                // constructor. The pool goes between the SystemClock and the
                // DefaultTextFileViewer. The UserId is unwrapped as in case 15, with the same
                // failure on null. The room field is cast to a MatrixSessionCache.MetroFactory,
                // unlike the InstanceFactory and Provider casts on the other fields.
                return new MediaViewerNode(buildContext, list, (MediaViewerPresenter.Factory.Impl) ((InstanceFactory) mediaViewerFactory.client).invoke(), (TimelineMediaGalleryDataSource) ((Provider) mediaViewerFactory.notificationSettingsService).invoke(), (RoomFlowNode.MetroFactory) ((MatrixSessionCache.MetroFactory) mediaViewerFactory.room).invoke(), (RustMediaLoader) ((Provider) mediaViewerFactory.roomMembersDetailsPresenterFactory).invoke(), (AndroidLocalMediaFactory) ((Provider) mediaViewerFactory.leaveRoomPresenter).invoke(), (CoroutineDispatchers) ((Provider) mediaViewerFactory.roomCallStatePresenter).invoke(), (SystemClock) ((Provider) mediaViewerFactory.dispatchers).invoke(), pool, (DefaultTextFileViewer) ((Provider) mediaViewerFactory.analyticsService).invoke(), (AudioFocus) ((Provider) mediaViewerFactory.clipboardHelper).invoke(), ((UserId) ((Provider) mediaViewerFactory.appPreferencesStore).invoke()).value, (DefaultEnterpriseService) ((Provider) mediaViewerFactory.sessionPreferencesStore).invoke(), (ContentScannerService) ((Provider) mediaViewerFactory.notificationCleaner).invoke(), (EventContentValidationCache) ((Provider) mediaViewerFactory.sessionEnterpriseService).invoke());
            // Same RoomSelectNode.MetroFactory shape as ids 1, 4 and 13. Here presenterFactory
            // must yield the room select presenter factory.
            case 26:
                return new RoomSelectNode(buildContext, list, (RoomSelectPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) delegateFactory).presenterFactory.invoke());
            // Uses the ShareNode factory shape with its two fields in reversed roles compared with
            // the default branch below.
            case 27:
                ShareNode.MetroFactory troubleshootFactory = (ShareNode.MetroFactory) delegateFactory;
                // The graph stores the screen tracker first and the presenter factory second, in
                // the constructor's order, as for the other cases.
                return new TroubleshootNotificationsNode(buildContext, list, (NoopScreenTracker) troubleshootFactory.presenterFactory.invoke(), (TroubleshootNotificationsPresenter.Factory.Impl) troubleshootFactory.roomSelectEntryPoint.invoke());
            // Handles id 28 and any id outside 0 to 27. Unlike id 27, presenterFactory yields the
            // presenter factory and roomSelectEntryPoint yields the screen tracker, matching
            // PushHistoryNode's constructor.
            default:
                ShareNode.MetroFactory pushHistoryFactory = (ShareNode.MetroFactory) delegateFactory;
                return new PushHistoryNode(buildContext, list, (PushHistoryPresenter.Factory.Impl) pushHistoryFactory.presenterFactory.invoke(), (NoopScreenTracker) pushHistoryFactory.roomSelectEntryPoint.invoke());
        }
    }
}
