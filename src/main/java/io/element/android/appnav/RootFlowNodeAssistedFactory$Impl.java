/*
 * Builds app navigation nodes through one factory class: the int given at construction picks one
 * of 29 numbered cases or a fallback, and the Object given with it is the delegate factory that
 * case expects. Each create call casts the delegate to that type and reads dependencies from its
 * fields, usually by calling invoke on a provider or a MetroFactory. Dependencies that need
 * nothing are made with new, and buildContext and list go unchanged to the node's constructor.
 * Both fields are final, so one instance builds the same node class on every call. A mismatch
 * between id and delegate type shows up as a ClassCastException on the first create call, not at
 * construction.
 */
package io.element.android.appnav;

import io.element.android.x.merged.TransformScopeImpl;
import io.element.android.x.merged.ObservedTableVersions;

import io.element.android.x.merged.MemoryCacheService;
import io.element.android.x.merged.AndroidSvg;

import com.bumble.appyx.core.modality.BuildContext;
import io.element.android.x.merged.ComposableNode;
import com.bumble.appyx.core.node.Node;
import io.element.android.x.merged.zzaa;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.intent.IntentResolver;
import io.element.android.appnav.loggedin.LoggedInNode;
import io.element.android.appnav.loggedin.LoggedInPresenter;
import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.room.RoomFlowNode;
import io.element.android.appnav.room.joined.JoinedRoomFlowNode;
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode;
import io.element.android.appnav.root.RootNavStateFlowFactory;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.session.MatrixSessionCache;
import io.element.android.features.analytics.impl.AnalyticsOptInNode;
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter;
import io.element.android.features.announcement.impl.DefaultAnnouncementService;
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint;
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode;
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode;
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter;
import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService;
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider;
import io.element.android.features.forward.impl.DefaultForwardEntryPoint;
import io.element.android.features.forward.impl.ForwardMessagesNode;
import io.element.android.features.forward.impl.ForwardMessagesPresenter;
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint;
import io.element.android.features.ftue.impl.FtueFlowNode;
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode;
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter;
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode;
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode;
import io.element.android.features.ftue.impl.state.DefaultFtueService;
import io.element.android.features.home.impl.DefaultHomeEntryPoint;
import io.element.android.features.home.impl.HomeFlowNode;
import io.element.android.features.home.impl.HomePresenter;
import io.element.android.features.home.impl.HomePresenterMetroFactory;
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView;
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode;
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter;
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter;
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer;
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint;
import io.element.android.features.joinroom.impl.JoinRoomFlowNode;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom;
import io.element.android.features.knockrequests.impl.list.KnockRequestsListNode;
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer;
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode;
import io.element.android.features.linknewdevice.impl.DefaultLinkNewDeviceEntryPoint;
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode;
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter;
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode;
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter;
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode;
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode;
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager;
import io.element.android.features.location.impl.share.ShareLocationNode;
import io.element.android.features.location.impl.share.ShareLocationPresenter;
import io.element.android.features.location.impl.show.ShowLocationNode;
import io.element.android.features.location.impl.show.ShowLocationPresenter;
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint;
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode;
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager;
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter;
import io.element.android.features.login.impl.DefaultLoginEntryPoint;
import io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl;
import io.element.android.features.login.impl.login.LoginModePresenter;
import io.element.android.features.logout.impl.DefaultLogoutUseCase;
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView;
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint;
import io.element.android.features.messages.impl.timeline.retention.RetainedRoomTimelines;
import io.element.android.features.migration.impl.DefaultMigrationStore;
import io.element.android.features.networkmonitor.api.NetworkMonitor;
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint;
import io.element.android.features.preferences.impl.PreferencesFlowNode;
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint;
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint;
import io.element.android.features.reportroom.impl.ReportRoomNode;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint;
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint;
import io.element.android.features.securebackup.impl.DefaultSecureBackupSetupEntryPoint;
import io.element.android.features.share.impl.ShareNode;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.space.impl.DefaultSpaceEntryPoint;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.space.impl.root.SpacePresenter;
import io.element.android.features.startchat.impl.DefaultStartChatEntryPoint;
import io.element.android.features.userprofile.impl.DefaultUserProfileEntryPoint;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.architecture.NodeInputs;
import io.element.android.libraries.architecture.Presenter;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher;
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.matrix.impl.sync.RustSyncService;
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder;
import io.element.android.libraries.mediaupload.impl.VideoCompressor;
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow;
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore;
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService;
import io.element.android.libraries.push.impl.test.DefaultTestPush;
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint;
import io.element.android.libraries.roomselect.impl.RoomSelectNode;
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher;
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsSendMessageWatcher;
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder;
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService;
import io.element.android.x.di.DefaultRoomGraphFactory;
import io.element.android.x.di.DefaultSessionGraphFactory;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;
import io.element.android.x.merged.NioMover;

import io.element.android.x.merged.ByteString;
import io.element.android.x.merged.Path;

/**
 * One class serves every node kind in the switch. Instances differ only in classId and
 * delegateFactory, and create reads both of them on each call.
 */
public final class RootFlowNodeAssistedFactory$Impl implements AssistedNodeFactory {
    /**
     * Picks the switch branch in create. It is final, so the node class an instance builds is
     * fixed when the instance is constructed.
     */
    public final int classId;
    /**
     * Typed as Object because each case needs a different delegate class. Several delegate classes
     * are shared by more than one case, with the same field read as different types in each, so
     * the id and the delegate must be paired by whoever constructs this object.
     */
    public final Object delegateFactory;

    /**
     * Neither value is checked or changed. Ids 0 to 28 have their own cases. Any other id,
     * including a negative one, takes the default branch and expects a
     * PreferencesFlowNode.MetroFactory delegate.
     */
    public RootFlowNodeAssistedFactory$Impl(int i, Object obj) {
        this.classId = i;
        this.delegateFactory = obj;
    }

    // classId selects which node this factory builds from its delegate factory.
    @Override
    public final Node create(BuildContext buildContext, List list) {
        // Each branch returns or throws directly, so no case falls through into the next. In each
        // branch buildContext and list are the first two constructor arguments, and the remaining
        // arguments are gathered just before the call.
        switch (this.classId) {
            case 0: {
                // Builds the RootFlowNode. Each provider is invoked once per create call, and this
                // code keeps no cache, so every value passed on is whatever the provider returns
                // at that moment.
                RootFlowNode.MetroFactory factory = (RootFlowNode.MetroFactory) this.delegateFactory;
                DatabaseSessionStore sessionStore = (DatabaseSessionStore) ((Provider) factory.sessionStore).invoke();
                DefaultAccountProviderAccessControl accessControl = (DefaultAccountProviderAccessControl) ((Provider) factory.accountProviderAccessControl).invoke();
                // navStateFlowFactory, presenter and intentResolver are cast to their own
                // MetroFactory types rather than to Provider. They are still invoked, and only
                // their results reach the node.
                RootNavStateFlowFactory navStateFlowFactory = (RootNavStateFlowFactory) ((RootNavStateFlowFactory.MetroFactory) factory.navStateFlowFactory).invoke();
                MatrixSessionCache matrixSessionCache = (MatrixSessionCache) ((Provider) factory.matrixSessionCache).invoke();
                RootPresenter presenter = (RootPresenter) ((RootPresenter.MetroFactory) factory.presenter).invoke();
                // The bug report entry point, the NioMover and the Path.Companion are made here,
                // not taken from the delegate, so each RootFlowNode gets its own. The integer
                // arguments 0 and 7 are passed on without being read by this class.
                DefaultBugReportEntryPoint bugReportEntryPoint = new DefaultBugReportEntryPoint(0);
                NioMover mover = new NioMover();
                Path.Companion pathCompanion = new Path.Companion(7);
                IntentResolver intentResolver = (IntentResolver) ((IntentResolver.MetroFactory) factory.intentResolver).invoke();
                DefaultOAuthActionFlow oAuthActionFlow = (DefaultOAuthActionFlow) ((Provider) factory.oAuthActionFlow).invoke();
                DefaultFeatureFlagService featureFlagService = (DefaultFeatureFlagService) ((Provider) factory.featureFlagService).invoke();
                DefaultAnnouncementService announcementService = (DefaultAnnouncementService) ((Provider) factory.announcementService).invoke();
                AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.analyticsService).invoke();
                NoopAnalyticsColdStartWatcher coldStartWatcher = (NoopAnalyticsColdStartWatcher) ((Provider) factory.analyticsColdStartWatcher).invoke();
                CoroutineScope appCoroutineScope = (CoroutineScope) ((Provider) factory.appCoroutineScope).invoke();
                return new RootFlowNode(buildContext, list, sessionStore, accessControl, navStateFlowFactory, matrixSessionCache, presenter, bugReportEntryPoint, mover, pathCompanion, intentResolver, oAuthActionFlow, featureFlagService, announcementService, analyticsService, coldStartWatcher, appCoroutineScope);
            }
            case 1: {
                // AndroidSvg is the delegate for cases 1 and 6. Here its svg field gives the
                // session graph factory through a DefaultSessionGraphFactory.MetroFactory, and
                // renderOptions gives the image loader holder.
                AndroidSvg factory = (AndroidSvg) this.delegateFactory;
                DefaultSessionGraphFactory sessionGraphFactory = (DefaultSessionGraphFactory) ((DefaultSessionGraphFactory.MetroFactory) factory.svg).invoke();
                DefaultImageLoaderHolder imageLoaderHolder = (DefaultImageLoaderHolder) ((Provider) factory.renderOptions).invoke();
                return new LoggedInAppScopeFlowNode(buildContext, list, sessionGraphFactory, imageLoaderHolder);
            }
            case 2: {
                // Unlike case 0, the delegate's fields are called with invoke() directly, with no
                // cast to Provider first. Five of the entry points below are made with new: home,
                // start chat, user profile, FTUE and link new device.
                LoggedInFlowNode.MetroFactory factory = (LoggedInFlowNode.MetroFactory) this.delegateFactory;
                DefaultHomeEntryPoint homeEntryPoint = new DefaultHomeEntryPoint();
                DefaultPreferencesEntryPoint preferencesEntryPoint = (DefaultPreferencesEntryPoint) factory.preferencesEntryPoint.invoke();
                DefaultStartChatEntryPoint startChatEntryPoint = new DefaultStartChatEntryPoint();
                DefaultAppNavigationStateService appNavigationStateService = (DefaultAppNavigationStateService) factory.appNavigationStateService.invoke();
                DefaultSecureBackupEntryPoint secureBackupEntryPoint = (DefaultSecureBackupEntryPoint) factory.secureBackupEntryPoint.invoke();
                DefaultUserProfileEntryPoint userProfileEntryPoint = new DefaultUserProfileEntryPoint();
                DefaultFtueEntryPoint ftueEntryPoint = new DefaultFtueEntryPoint();
                DefaultLinkNewDeviceEntryPoint linkNewDeviceEntryPoint = new DefaultLinkNewDeviceEntryPoint();
                // The session coroutine scope comes from the delegate, so the node's work follows
                // that scope's lifetime rather than a scope this class makes.
                CoroutineScope sessionCoroutineScope = (CoroutineScope) factory.sessionCoroutineScope.invoke();
                DefaultFtueService ftueService = (DefaultFtueService) factory.ftueService.invoke();
                // Two separate ByteString.Companion objects are created and passed in two
                // different parameter slots. Sharing one object would change what both slots
                // receive.
                ByteString.Companion byteStringCompanion = new ByteString.Companion();
                // Path.Companion gets 6 here, while case 0 passes 7, so the two nodes get objects
                // built from different arguments.
                Path.Companion pathCompanion = new Path.Companion(6);
                RustMatrixClient matrixClient = (RustMatrixClient) factory.matrixClient.invoke();
                SendQueues sendQueues = (SendQueues) factory.sendingQueue.invoke();
                ByteString.Companion byteStringCompanion2 = new ByteString.Companion();
                // The provider's result here is itself a RoomFlowNode.MetroFactory. It is passed
                // to the node as it is, without being invoked further.
                RoomFlowNode.MetroFactory mediaPreviewConfigMigration = (RoomFlowNode.MetroFactory) factory.mediaPreviewConfigMigration.invoke();
                DefaultSessionEnterpriseService sessionEnterpriseService = (DefaultSessionEnterpriseService) factory.sessionEnterpriseService.invoke();
                NetworkMonitor networkMonitor = (NetworkMonitor) factory.networkMonitor.invoke();
                DefaultNotificationConversationService notificationConversationService = (DefaultNotificationConversationService) factory.notificationConversationService.invoke();
                RustSyncService syncService = (RustSyncService) factory.syncService.invoke();
                DefaultEnterpriseService enterpriseService = (DefaultEnterpriseService) factory.enterpriseService.invoke();
                DefaultAppPreferencesStore appPreferencesStore = (DefaultAppPreferencesStore) factory.appPreferencesStore.invoke();
                DefaultFeatureFlagService featureFlagService = (DefaultFeatureFlagService) factory.featureFlagService.invoke();
                BuildMeta buildMeta = (BuildMeta) factory.buildMeta.invoke();
                SnackbarDispatcher snackbarDispatcher = (SnackbarDispatcher) factory.snackbarDispatcher.invoke();
                AnalyticsService analyticsService = (AnalyticsService) factory.analyticsService.invoke();
                // The send-message watcher is a no-op instance made on the spot. Only the
                // cold-start watcher in cases 0 and 3 comes from a delegate.
                NoopAnalyticsSendMessageWatcher sendMessageWatcher = new NoopAnalyticsSendMessageWatcher();
                DefaultCreateRoomEntryPoint createRoomEntryPoint = (DefaultCreateRoomEntryPoint) factory.createRoomEntryPoint.invoke();
                DefaultActiveLiveLocationShareManager liveLocationShareManager = (DefaultActiveLiveLocationShareManager) factory.activeLiveLocationShareManager.invoke();
                DefaultCustomMapTilerConfigProvider mapTilerConfigProvider = (DefaultCustomMapTilerConfigProvider) factory.customMapTilerConfigProvider.invoke();
                // The 30 values after buildContext and list are passed in the order they were
                // gathered above. For example, the twelfth argument is pathCompanion and the
                // thirteenth is matrixClient. Adding a dependency means placing it at the matching
                // position both here and in the constructor.
                return new LoggedInFlowNode(buildContext, list, homeEntryPoint, preferencesEntryPoint, startChatEntryPoint, appNavigationStateService, secureBackupEntryPoint, userProfileEntryPoint, ftueEntryPoint, linkNewDeviceEntryPoint, sessionCoroutineScope, ftueService, byteStringCompanion, pathCompanion, matrixClient, sendQueues, byteStringCompanion2, mediaPreviewConfigMigration, sessionEnterpriseService, networkMonitor, notificationConversationService, syncService, enterpriseService, appPreferencesStore, featureFlagService, buildMeta, snackbarDispatcher, analyticsService, sendMessageWatcher, createRoomEntryPoint, liveLocationShareManager, mapTilerConfigProvider);
            }
            case 3: {
                // NotLoggedInFlowNode.MetroFactory is the delegate for cases 3, 9 and 14. Only
                // this case reads imageLoaderHolder and analyticsColdStartWatcher as an image
                // loader holder and a cold-start watcher, and the login entry point is made new.
                NotLoggedInFlowNode.MetroFactory factory = (NotLoggedInFlowNode.MetroFactory) this.delegateFactory;
                DefaultLoginEntryPoint loginEntryPoint = new DefaultLoginEntryPoint();
                DefaultImageLoaderHolder imageLoaderHolder = (DefaultImageLoaderHolder) factory.imageLoaderHolder.invoke();
                NoopAnalyticsColdStartWatcher coldStartWatcher = (NoopAnalyticsColdStartWatcher) factory.analyticsColdStartWatcher.invoke();
                return new NotLoggedInFlowNode(buildContext, list, loginEntryPoint, imageLoaderHolder, coldStartWatcher);
            }
            case 4: {
                // The delegate is a zzaa whose zza field holds the presenter factory. Cases 19 and
                // 24 also take a zzaa, each casting zza to a different MetroFactory.
                LoggedInPresenter presenter = (LoggedInPresenter) ((LoggedInPresenter.MetroFactory) ((zzaa) this.delegateFactory).zza).invoke();
                return new LoggedInNode(buildContext, list, presenter);
            }
            case 5: {
                // Here the Matrix client comes through an InstanceFactory rather than a Provider.
                // The join-room entry point and the NioMover are made new for each node.
                RoomFlowNode.MetroFactory factory = (RoomFlowNode.MetroFactory) this.delegateFactory;
                RustMatrixClient client = (RustMatrixClient) ((InstanceFactory) factory.client).invoke();
                DefaultJoinRoomEntryPoint joinRoomEntryPoint = new DefaultJoinRoomEntryPoint();
                NioMover mover = new NioMover();
                // The room graph hands the logout use case second and the analytics third, as the
                // other users of this factory class (cases 14 and 18 of the node factories) read them.
                DefaultLogoutUseCase membershipObserver = (DefaultLogoutUseCase) ((VideoCompressor.MetroFactory) factory.analyticsService).invoke();
                AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.membershipObserver).invoke();
                return new RoomFlowNode(buildContext, list, client, joinRoomEntryPoint, mover, membershipObserver, analyticsService);
            }
            case 6: {
                // Same AndroidSvg delegate class as case 1, with other meanings. Here svg yields a
                // DefaultKnockRoom through a VideoCompressor.MetroFactory, and renderOptions
                // yields the analytics service.
                AndroidSvg factory = (AndroidSvg) this.delegateFactory;
                DefaultKnockRoom knockRoom = (DefaultKnockRoom) ((VideoCompressor.MetroFactory) factory.svg).invoke();
                AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.renderOptions).invoke();
                return new JoinedRoomFlowNode(buildContext, list, knockRoom, analyticsService);
            }
            case 7: {
                // Of the eleven values passed after buildContext and list, only the room details
                // and space entry points are made with new. The other nine are invoked from the
                // delegate's fields, in the order the constructor takes them.
                JoinedRoomLoadedFlowNode.MetroFactory factory = (JoinedRoomLoadedFlowNode.MetroFactory) this.delegateFactory;
                DefaultMessagesEntryPoint messagesEntryPoint = (DefaultMessagesEntryPoint) factory.messagesEntryPoint.invoke();
                RetainedRoomTimelines roomTimelines = (RetainedRoomTimelines) factory.roomPresentationRetention.invoke();
                DefaultRoomDetailsEntryPoint roomDetailsEntryPoint = new DefaultRoomDetailsEntryPoint();
                DefaultSpaceEntryPoint spaceEntryPoint = new DefaultSpaceEntryPoint();
                DefaultForwardEntryPoint forwardEntryPoint = (DefaultForwardEntryPoint) factory.forwardEntryPoint.invoke();
                DefaultAppNavigationStateService appNavigationStateService = (DefaultAppNavigationStateService) factory.appNavigationStateService.invoke();
                CoroutineScope sessionCoroutineScope = (CoroutineScope) factory.sessionCoroutineScope.invoke();
                RustMatrixClient matrixClient = (RustMatrixClient) factory.matrixClient.invoke();
                DefaultActiveRoomsHolder activeRoomsHolder = (DefaultActiveRoomsHolder) factory.activeRoomsHolder.invoke();
                AnalyticsService analyticsService = (AnalyticsService) factory.analyticsService.invoke();
                DefaultRoomGraphFactory roomGraphFactory = (DefaultRoomGraphFactory) factory.roomGraphFactory.invoke();
                return new JoinedRoomLoadedFlowNode(buildContext, list, messagesEntryPoint, roomTimelines, roomDetailsEntryPoint, spaceEntryPoint, forwardEntryPoint, appNavigationStateService, sessionCoroutineScope, matrixClient, activeRoomsHolder, analyticsService, roomGraphFactory);
            }
            case 8: {
                // ObservedTableVersions is the delegate for cases 8, 20 and 25, and its versions
                // field is cast to a different MetroFactory each time. Here it is a
                // DefaultLogoutUseCase.MetroFactory whose result must be an
                // AnalyticsOptInPresenter.
                AnalyticsOptInPresenter presenter = (AnalyticsOptInPresenter) ((DefaultLogoutUseCase.MetroFactory) ((ObservedTableVersions) this.delegateFactory).versions).invoke();
                return new AnalyticsOptInNode(buildContext, list, presenter);
            }
            case 9: {
                NotLoggedInFlowNode.MetroFactory factory = (NotLoggedInFlowNode.MetroFactory) this.delegateFactory;
                // Here imageLoaderHolder yields the invite-people presenter factory and
                // analyticsColdStartWatcher yields the renderer, so the field names do not match
                // what these slots hold in case 3.
                DefaultInvitePeoplePresenter.Factory.Impl presenterFactory = (DefaultInvitePeoplePresenter.Factory.Impl) factory.imageLoaderHolder.invoke();
                DefaultInvitePeopleRenderer renderer = (DefaultInvitePeopleRenderer) factory.analyticsColdStartWatcher.invoke();
                return new AddPeopleNode(buildContext, list, presenterFactory, renderer);
            }
            case 10: {
                // ShareNode.MetroFactory backs cases 10, 11, 26 and 27. Each case reads
                // presenterFactory and roomSelectEntryPoint as a different pair of types, so the
                // delegate passed with each id must have been built for that node.
                ShareNode.MetroFactory factory = (ShareNode.MetroFactory) this.delegateFactory;
                ConfigureRoomPresenter.Factory.Impl presenterFactory = (ConfigureRoomPresenter.Factory.Impl) factory.presenterFactory.invoke();
                // In this case roomSelectEntryPoint yields the analytics service, as it also does
                // in cases 26 and 27. Only case 11 reads it as a DefaultRoomSelectEntryPoint.
                AnalyticsService analyticsService = (AnalyticsService) factory.roomSelectEntryPoint.invoke();
                return new ConfigureRoomNode(buildContext, list, presenterFactory, analyticsService);
            }
            case 11: {
                ShareNode.MetroFactory factory = (ShareNode.MetroFactory) this.delegateFactory;
                // Both values go to ForwardMessagesNode unchanged, the presenter factory first and
                // the room select entry point second.
                ForwardMessagesPresenter.Factory.Impl presenterFactory = (ForwardMessagesPresenter.Factory.Impl) factory.presenterFactory.invoke();
                DefaultRoomSelectEntryPoint roomSelectEntryPoint = (DefaultRoomSelectEntryPoint) factory.roomSelectEntryPoint.invoke();
                return new ForwardMessagesNode(buildContext, list, presenterFactory, roomSelectEntryPoint);
            }
            case 12: {
                FtueFlowNode.MetroFactory factory = (FtueFlowNode.MetroFactory) this.delegateFactory;
                // The FTUE service comes from the delegate's defaultFtueService provider. The
                // NioMover is made new, as in cases 0 and 5.
                DefaultFtueService ftueService = (DefaultFtueService) factory.defaultFtueService.invoke();
                NioMover mover = new NioMover();
                DefaultLockScreenEntryPoint lockScreenEntryPoint = (DefaultLockScreenEntryPoint) factory.lockScreenEntryPoint.invoke();
                DefaultSecureBackupSetupEntryPoint secureBackupSetupEntryPoint = (DefaultSecureBackupSetupEntryPoint) factory.secureBackupSetupEntryPoint.invoke();
                return new FtueFlowNode(buildContext, list, ftueService, mover, lockScreenEntryPoint, secureBackupSetupEntryPoint);
            }
            case 13: {
                // Cases 13 and 22 both read presenterFactory from a SignedOutNode.MetroFactory
                // delegate. Only the result cast tells which presenter factory is expected.
                NotificationsOptInPresenter.Factory.Impl presenterFactory = (NotificationsOptInPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                return new NotificationsOptInNode(buildContext, list, presenterFactory);
            }
            case 14: {
                NotLoggedInFlowNode.MetroFactory factory = (NotLoggedInFlowNode.MetroFactory) this.delegateFactory;
                // Third reading of NotLoggedInFlowNode.MetroFactory. imageLoaderHolder gives the
                // outgoing verification entry point, and analyticsColdStartWatcher gives the
                // secure backup entry point.
                DefaultOutgoingVerificationEntryPoint outgoingVerificationEntryPoint = (DefaultOutgoingVerificationEntryPoint) factory.imageLoaderHolder.invoke();
                DefaultSecureBackupEntryPoint secureBackupEntryPoint = (DefaultSecureBackupEntryPoint) factory.analyticsColdStartWatcher.invoke();
                return new FtueSessionVerificationFlowNode(buildContext, list, outgoingVerificationEntryPoint, secureBackupEntryPoint);
            }
            case 15: {
                DefaultLogoutUseCase factory = (DefaultLogoutUseCase) this.delegateFactory;
                // DefaultLogoutUseCase is the delegate here and in case 28. Here sessionStore
                // holds a DefaultLogoutUseCase.MetroFactory whose result is taken only as a
                // generic Presenter, and matrixClientProvider yields the direct logout view.
                Presenter presenter = (Presenter) ((DefaultLogoutUseCase.MetroFactory) factory.sessionStore).invoke();
                DefaultDirectLogoutView directLogoutView = (DefaultDirectLogoutView) ((Provider) factory.matrixClientProvider).invoke();
                return new ChooseSelfVerificationModeNode(buildContext, list, presenter, directLogoutView);
            }
            case 16: {
                RootFlowNode.MetroFactory factory = (RootFlowNode.MetroFactory) this.delegateFactory;
                // Case 16 uses the same RootFlowNode.MetroFactory class as case 0, but every slot
                // is read as a HomeFlowNode dependency. Here a field name does not tell what the
                // slot holds; the cast does. Keep each cast paired with the slot it reads, because
                // moving one shifts which value reaches which constructor parameter.
                RustMatrixClient matrixClient = (RustMatrixClient) ((InstanceFactory) factory.navStateFlowFactory).invoke();
                // The values are read in the same order the HomeFlowNode constructor takes them.
                // For example, navStateFlowFactory is read first and becomes the Matrix client,
                // the constructor's first argument after list.
                RetainedRoomTimelines roomTimelines = (RetainedRoomTimelines) ((Provider) factory.sessionStore).invoke();
                // The presenter slot is cast to HomePresenterMetroFactory here, where case 0 casts
                // the same field to RootPresenter.MetroFactory.
                HomePresenter presenter = (HomePresenter) ((HomePresenterMetroFactory) factory.presenter).invoke();
                DefaultInviteFriendsUseCase inviteFriendsUseCase = (DefaultInviteFriendsUseCase) ((Provider) factory.accountProviderAccessControl).invoke();
                AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.matrixSessionCache).invoke();
                DefaultAcceptDeclineInviteView acceptDeclineInviteView = (DefaultAcceptDeclineInviteView) ((Provider) factory.oAuthActionFlow).invoke();
                DefaultDirectLogoutView directLogoutView = (DefaultDirectLogoutView) ((Provider) factory.featureFlagService).invoke();
                DefaultReportRoomEntryPoint reportRoomEntryPoint = (DefaultReportRoomEntryPoint) ((Provider) factory.announcementService).invoke();
                DefaultDeclineAndBlockEntryPoint declineAndBlockEntryPoint = (DefaultDeclineAndBlockEntryPoint) ((Provider) factory.analyticsService).invoke();
                DefaultChangeRoomMemberRolesEntyPoint changeRoomMemberRolesEntryPoint = (DefaultChangeRoomMemberRolesEntyPoint) ((Provider) factory.analyticsColdStartWatcher).invoke();
                InternalLeaveRoomRenderer leaveRoomRenderer = (InternalLeaveRoomRenderer) ((Provider) factory.appCoroutineScope).invoke();
                // The intentResolver slot holds the coroutine scope here, while appCoroutineScope
                // holds the leave-room renderer. Both are invoked through Provider casts, unlike
                // case 0, where intentResolver goes through IntentResolver.MetroFactory.
                CoroutineScope coroutineScope = (CoroutineScope) ((Provider) factory.intentResolver).invoke();
                return new HomeFlowNode(buildContext, list, matrixClient, roomTimelines, presenter, inviteFriendsUseCase, analyticsService, acceptDeclineInviteView, directLogoutView, reportRoomEntryPoint, declineAndBlockEntryPoint, changeRoomMemberRolesEntryPoint, leaveRoomRenderer, coroutineScope);
            }
            case 17: {
                // The presenterFactory of a RoomSelectNode.MetroFactory yields the
                // decline-and-block presenter factory, and it is handed to the node as it is.
                DeclineAndBlockPresenter.Factory.Impl presenterFactory = (DeclineAndBlockPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                return new DeclineAndBlockNode(buildContext, list, presenterFactory);
            }
            case 18: {
                RoomFlowNode.MetroFactory factory = (RoomFlowNode.MetroFactory) this.delegateFactory;
                // Case 18 uses the RoomFlowNode.MetroFactory class from case 5 with other
                // meanings. client goes through a SpacePresenter.MetroFactory here, and the
                // analyticsService and membershipObserver slots give the two invite-handling
                // dependencies.
                TransformScopeImpl client = (TransformScopeImpl) ((SpacePresenter.MetroFactory) factory.client).invoke();
                DefaultAcceptDeclineInviteView acceptDeclineInviteView = (DefaultAcceptDeclineInviteView) ((Provider) factory.analyticsService).invoke();
                DefaultDeclineAndBlockEntryPoint declineAndBlockEntryPoint = (DefaultDeclineAndBlockEntryPoint) ((Provider) factory.membershipObserver).invoke();
                return new JoinRoomFlowNode(buildContext, list, client, acceptDeclineInviteView, declineAndBlockEntryPoint);
            }
            case 19: {
                // Here zza is cast to DefaultMigrationStore.MetroFactory, and its result is used
                // as the LeaveSpacePresenter for KnockRequestsListNode.
                LeaveSpacePresenter presenter = (LeaveSpacePresenter) ((DefaultMigrationStore.MetroFactory) ((zzaa) this.delegateFactory).zza).invoke();
                return new KnockRequestsListNode(buildContext, list, presenter);
            }
            case 20: {
                // LeaveSpacePresenter is the presenter type in cases 19, 20 and 25. Each reaches
                // it through a different path, and this one goes through
                // DefaultTestPush.MetroFactory on ObservedTableVersions.versions.
                LeaveSpacePresenter presenter = (LeaveSpacePresenter) ((DefaultTestPush.MetroFactory) ((ObservedTableVersions) this.delegateFactory).versions).invoke();
                return new DependencyLicensesListNode(buildContext, list, presenter);
            }
            case 21: {
                // MemoryCacheService is the delegate only in this case. Its imageLoader field is
                // cast to DefaultMigrationStore.MetroFactory, and the result is used as a
                // ReportRoomPresenter for a ComposableNode.
                ReportRoomPresenter presenter = (ReportRoomPresenter) ((DefaultMigrationStore.MetroFactory) ((MemoryCacheService) this.delegateFactory).imageLoader).invoke();
                return new ComposableNode(buildContext, list, presenter);
            }
            case 22: {
                // Same path as case 13: presenterFactory of a SignedOutNode.MetroFactory, here
                // cast to the enter-number presenter factory.
                EnterNumberPresenter.Factory.Impl presenterFactory = (EnterNumberPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                return new EnterNumberNode(buildContext, list, presenterFactory);
            }
            case 23: {
                // The presenterFactory of a ReportRoomNode.MetroFactory yields the QR code
                // presenter factory.
                ShowQrCodePresenter.Factory.Impl presenterFactory = (ShowQrCodePresenter.Factory.Impl) ((ReportRoomNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                ShowQrCodeNode node = new ShowQrCodeNode(buildContext, list, presenterFactory);
                // Only this case checks the node after building it. It keeps the plugins that are
                // ShowQrCodeNode.Inputs and takes the first one, or null when there are none. The
                // node is returned only when such a plugin exists.
                Object inputsPlugin = CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance(node.plugins, ShowQrCodeNode.Inputs.class));
                if (inputsPlugin != null) {
                    NodeInputs nodeInputs = (NodeInputs) inputsPlugin;
                    return node;
                }
                // Reached when the node has no Inputs plugin. The node already built is dropped,
                // and the caller gets an IllegalArgumentException instead of a node.
                throw new IllegalArgumentException("Make sure to actually pass NodeInputs plugin to your node");
            }
            case 24: {
                // Here zza is cast to SendQueues.MetroFactory, and its result is used as an
                // EnterNumberPresenter for the link-new-device root node. Case 22 instead builds
                // EnterNumberNode from a presenter factory.
                EnterNumberPresenter presenter = (EnterNumberPresenter) ((SendQueues.MetroFactory) ((zzaa) this.delegateFactory).zza).invoke();
                return new LinkNewDeviceRootNode(buildContext, list, presenter);
            }
            case 25: {
                // Same MetroFactory class as case 19, DefaultMigrationStore.MetroFactory, but
                // reached through ObservedTableVersions.versions rather than zzaa.zza.
                LeaveSpacePresenter presenter = (LeaveSpacePresenter) ((DefaultMigrationStore.MetroFactory) ((ObservedTableVersions) this.delegateFactory).versions).invoke();
                return new ScanQrCodeNode(buildContext, list, presenter);
            }
            case 26: {
                ShareNode.MetroFactory factory = (ShareNode.MetroFactory) this.delegateFactory;
                // Cases 26 and 27 share case 10's layout: a presenter factory from
                // presenterFactory and the analytics service from roomSelectEntryPoint. They
                // differ only in the presenter factory type and the node built.
                ShareLocationPresenter.Factory.Impl presenterFactory = (ShareLocationPresenter.Factory.Impl) factory.presenterFactory.invoke();
                AnalyticsService analyticsService = (AnalyticsService) factory.roomSelectEntryPoint.invoke();
                return new ShareLocationNode(buildContext, list, presenterFactory, analyticsService);
            }
            case 27: {
                ShareNode.MetroFactory factory = (ShareNode.MetroFactory) this.delegateFactory;
                ShowLocationPresenter.Factory.Impl presenterFactory = (ShowLocationPresenter.Factory.Impl) factory.presenterFactory.invoke();
                AnalyticsService analyticsService = (AnalyticsService) factory.roomSelectEntryPoint.invoke();
                return new ShowLocationNode(buildContext, list, presenterFactory, analyticsService);
            }
            case 28: {
                DefaultLogoutUseCase factory = (DefaultLogoutUseCase) this.delegateFactory;
                // Same delegate class as case 15, read as other types. sessionStore holds a
                // LoginModePresenter.MetroFactory whose result is used as a RootPresenter, and
                // matrixClientProvider yields the PIN unlock presenter factory.
                RootPresenter presenter = (RootPresenter) ((LoginModePresenter.MetroFactory) factory.sessionStore).invoke();
                PinUnlockPresenter.Factory.Impl pinUnlockPresenterFactory = (PinUnlockPresenter.Factory.Impl) ((Provider) factory.matrixClientProvider).invoke();
                return new DeviceUnlockNode(buildContext, list, presenter, pinUnlockPresenterFactory);
            }
            default: {
                // Only the lockScreenEntryPoint field is read here, and its provider must return a
                // DefaultPinCodeManager, so that field name does not describe what this slot
                // holds.
                DefaultPinCodeManager pinCodeManager = (DefaultPinCodeManager) ((PreferencesFlowNode.MetroFactory) this.delegateFactory).lockScreenEntryPoint.invoke();
                return new LockScreenSettingsFlowNode(buildContext, list, pinCodeManager);
            }
        }
    }
}
