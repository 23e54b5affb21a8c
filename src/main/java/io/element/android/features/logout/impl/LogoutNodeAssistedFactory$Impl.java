/*
 * Builds one of 30 navigation node types for an Appyx BuildContext and plugin list, choosing the
 * type by an integer id fixed at construction. The constructor stores that id with a delegate
 * object. create switches on the id, casts the delegate to the holder type that branch expects,
 * and invokes the providers or factories held in the holder's fields. It then passes the results,
 * with buildContext and plugins, to the chosen node's constructor. The id and delegate must be
 * paired to match, because a delegate of another type makes the casts throw ClassCastException
 * inside create before any node exists.
 */
package io.element.android.features.logout.impl;

import android.content.Context;

import io.element.android.x.merged.RememberEventDispatcher;
import io.element.android.x.merged.ObservedTableVersions;
import io.element.android.x.merged.AssetHelper;

import io.element.android.x.merged.ComponentRegistry;
import io.element.android.x.merged.ImageLoader;
import io.element.android.x.merged.MemoryCacheService;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;
import io.element.android.x.merged.zzaa;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.NotLoggedInFlowNode;
import io.element.android.appnav.root.RootNavStateFlowFactory;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.session.MatrixSessionCache;
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.forward.impl.DefaultForwardEntryPoint;
import io.element.android.features.invite.impl.DefaultAcceptInvite;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter;
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint;
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint;
import io.element.android.features.location.impl.DefaultLocationService;
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint;
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager;
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager;
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode;
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode;
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode;
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter;
import io.element.android.features.login.impl.LoginFlowNode;
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource;
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection;
import io.element.android.features.login.impl.login.LoginModePresenter;
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode;
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode;
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode;
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter;
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter;
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode;
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter;
import io.element.android.features.messages.impl.MessagesFlowNode;
import io.element.android.features.messages.impl.MessagesNode;
import io.element.android.features.messages.impl.MessagesPresenter;
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter;
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode;
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewPresenter;
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter;
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider;
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode;
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListPresenter;
import io.element.android.features.messages.impl.report.ReportMessageNode;
import io.element.android.features.messages.impl.report.ReportMessagePresenter;
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode;
import io.element.android.features.messages.impl.threads.list.ThreadsListNode;
import io.element.android.features.messages.impl.timeline.TimelineController;
import io.element.android.features.messages.impl.timeline.TimelinePresenter;
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories;
import io.element.android.features.migration.impl.DefaultMigrationStore;
import io.element.android.features.poll.impl.create.CreatePollNode;
import io.element.android.features.poll.impl.create.CreatePollPresenter;
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint;
import io.element.android.features.poll.impl.history.PollHistoryFlowNode;
import io.element.android.features.poll.impl.history.PollHistoryNode;
import io.element.android.features.poll.impl.history.PollHistoryPresenter;
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint;
import io.element.android.features.preferences.impl.PreferencesFlowNode;
import io.element.android.features.preferences.impl.about.AboutNode;
import io.element.android.features.preferences.impl.about.AboutPresenter;
import io.element.android.features.preferences.impl.advanced.AdvancedSettingsNode;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter;
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode;
import io.element.android.features.reportroom.impl.ReportRoomNode;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer;
import io.element.android.features.share.impl.ShareNode;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.libraries.appupdate.AppUpdateService;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.audio.impl.DefaultAudioFocus;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer;
import io.element.android.libraries.indicator.impl.DefaultIndicatorService;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.api.room.JoinedRoom;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser;
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService;
import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache;
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache;
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache;
import io.element.android.libraries.mediaplayer.api.MediaPlayer;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow;
import io.element.android.libraries.push.impl.test.DefaultTestPush;
import io.element.android.libraries.roomselect.impl.RoomSelectNode;
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme;
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater;
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite$MetroFactory;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService;

import java.util.List;

import io.element.android.x.merged.CreateKCallableVisitor;

import kotlinx.coroutines.CoroutineScope;
import io.element.android.x.merged.NioMover;

import io.element.android.x.merged.RouteDatabase;

import io.element.android.x.merged.ByteString;
import io.element.android.x.merged.Path;

/**
 * One instance serves exactly one node type. The pairing of $r8$classId and delegateFactory set in
 * the constructor decides which branch of create runs, and it runs the same branch on every call
 * for the life of the object.
 */
public final class LogoutNodeAssistedFactory$Impl implements AssistedNodeFactory {

    // Selects which kind of node this factory builds.
    public final int $r8$classId;

    /**
     * Holds the dependency source for the chosen node, typed Object because its real type differs
     * by id. It is a zzaa for ids 0, 1, 8, 10 and the default, a MemoryCacheService for 4, 7 and
     * 14, and a RouteDatabase for 21, 24 and 27. For the other ids it is a node's own MetroFactory
     * or one of the holder types named in those branches.
     */
    public final Object delegateFactory;

    /**
     * Stores both values without any check. A delegate of the wrong type for the id is only
     * detected later, when a cast in create fails. An id outside 0 to 28, including a negative
     * one, does not fail at all and quietly selects the default branch.
     */
    public LogoutNodeAssistedFactory$Impl(int classId, Object delegateFactory) {
        this.$r8$classId = classId;
        this.delegateFactory = delegateFactory;
    }

    /**
     * Each branch fetches its dependencies, builds one node and returns it directly, so no branch
     * falls through and none returns null. A node's constructor runs only after every dependency
     * call in its branch has returned, so a throwing provider means no node is built. The holder's
     * fields are invoked again on every call, so repeated calls go back through the providers each
     * time.
     */
    @Override
    public final Node create(BuildContext buildContext, List plugins) {
        // Read once into a local so every branch casts the same reference. If the field holds
        // null, the cast itself succeeds, and the first field read on the cast value throws
        // NullPointerException instead.
        Object delegateFactory = this.delegateFactory;
        // The id fixes both the delegate type expected and the node built. For example, id 12
        // casts the delegate to SignedOutNode.MetroFactory and returns a LoginPasswordNode, while
        // id 19 casts to the same type and returns a ReportMessageNode.
        switch (this.$r8$classId) {
            case 0:
                // The zzaa holder's zza field must hold a MatrixSessionCache.MetroFactory. Its
                // result is cast to RootPresenter and becomes the only dependency given to
                // LogoutNode.
                RootPresenter logoutPresenter = (RootPresenter) ((MatrixSessionCache.MetroFactory) ((zzaa) delegateFactory).zza).invoke();
                return new LogoutNode(buildContext, plugins, logoutPresenter);
            case 1:
                // Same zzaa holder shape as id 0, but with a RootNavStateFlowFactory.MetroFactory
                // expected in zza. Ids 0, 1, 8, 10 and the default all read zza and differ only in
                // the factory type and result cast, so a holder built for one of those ids fails
                // the casts in another.
                LoginModePresenter lockScreenSettingsPresenter = (LoginModePresenter) ((RootNavStateFlowFactory.MetroFactory) ((zzaa) delegateFactory).zza).invoke();
                return new LockScreenSettingsNode(buildContext, plugins, lockScreenSettingsPresenter);
            case 2:
                NotLoggedInFlowNode.MetroFactory notLoggedInFlowNode$MetroFactory = (NotLoggedInFlowNode.MetroFactory) delegateFactory;
                // The pin code manager is fetched before the biometric manager, and the two go to
                // the LockScreenSetupFlowNode constructor in that order. Both fields are invoked
                // without a Provider cast, so their declared types already expose invoke.
                DefaultPinCodeManager pinCodeManager = (DefaultPinCodeManager) notLoggedInFlowNode$MetroFactory.imageLoaderHolder.invoke();
                DefaultBiometricAuthenticatorManager biometricAuthenticatorManager = (DefaultBiometricAuthenticatorManager) notLoggedInFlowNode$MetroFactory.analyticsColdStartWatcher.invoke();
                return new LockScreenSetupFlowNode(buildContext, plugins, pinCodeManager, biometricAuthenticatorManager);
            case 3:
                // Two casts deep: ObservedTableVersions.versions must hold a
                // DefaultLogoutUseCase.MetroFactory, or this throws before the node exists.
                ReportRoomPresenter setupBiometricPresenter = (ReportRoomPresenter) ((DefaultLogoutUseCase.MetroFactory) ((ObservedTableVersions) delegateFactory).versions).invoke();
                return new SetupBiometricNode(buildContext, plugins, setupBiometricPresenter);
            case 4:
                // The MemoryCacheService holder's imageLoader field must hold a
                // TroubleshootTestSuite$MetroFactory for this id. Ids 7 and 14 read the same field
                // but cast it to DefaultLogoutUseCase.MetroFactory and
                // DefaultAudioFocus.MetroFactory, so the holder's contents must match the id it is
                // paired with.
                RootPresenter setupPinPresenter = (RootPresenter) ((TroubleshootTestSuite$MetroFactory) ((MemoryCacheService) delegateFactory).imageLoader).invoke();
                return new SetupPinNode(buildContext, plugins, setupPinPresenter);
            case 5:
                // presenterFactory yields a PinUnlockPresenter.Factory.Impl, and the node receives
                // that factory itself rather than a presenter already built from it.
                PinUnlockPresenter.Factory.Impl pinUnlockPresenterFactory = (PinUnlockPresenter.Factory.Impl) ((PinUnlockNode.MetroFactory) delegateFactory).presenterFactory.invoke();
                return new PinUnlockNode(buildContext, plugins, pinUnlockPresenterFactory);
            case 6:
                // Five Builder fields are each cast to Provider and invoked in the order of the
                // LoginFlowNode constructor parameters. A field holding anything other than a
                // Provider throws ClassCastException before the node exists, and the providers
                // invoked before it have already run.
                ComponentRegistry.Builder componentRegistry$Builder = (ComponentRegistry.Builder) delegateFactory;
                AccountProviderDataSource accountProviderDataSource = (AccountProviderDataSource) ((Provider) componentRegistry$Builder.interceptors).invoke();
                DefaultOAuthActionFlow oAuthActionFlow = (DefaultOAuthActionFlow) ((Provider) componentRegistry$Builder.mappers).invoke();
                CoroutineScope loginScope = (CoroutineScope) ((Provider) componentRegistry$Builder.keyers).invoke();
                DefaultElementClassicConnection elementClassicConnection = (DefaultElementClassicConnection) ((Provider) componentRegistry$Builder.lazyFetcherFactories).invoke();
                DefaultPreferencesEntryPoint preferencesEntryPoint = (DefaultPreferencesEntryPoint) ((Provider) componentRegistry$Builder.lazyDecoderFactories).invoke();
                return new LoginFlowNode(buildContext, plugins, accountProviderDataSource, oAuthActionFlow, loginScope, elementClassicConnection, preferencesEntryPoint);
            case 7:
                // Reads the same imageLoader field as ids 4 and 14, here expecting a
                // DefaultLogoutUseCase.MetroFactory whose result is cast to
                // AnalyticsSettingsPresenter for ChooseAccountProviderNode.
                AnalyticsSettingsPresenter chooseAccountProviderPresenter = (AnalyticsSettingsPresenter) ((DefaultLogoutUseCase.MetroFactory) ((MemoryCacheService) delegateFactory).imageLoader).invoke();
                return new ChooseAccountProviderNode(buildContext, plugins, chooseAccountProviderPresenter);
            case 8:
                // The factory's result is cast to ObservedTableVersions and passed to
                // ClassicFlowNode as its only dependency besides buildContext and plugins.
                ObservedTableVersions classicFlowDependency = (ObservedTableVersions) ((DefaultLogoutUseCase.MetroFactory) ((zzaa) delegateFactory).zza).invoke();
                return new ClassicFlowNode(buildContext, plugins, classicFlowDependency);
            case 9:
                // A ReportRoomNode.MetroFactory supplies the presenter factory here. Only the cast
                // of presenterFactory's result ties the value to
                // LoginWithClassicPresenter.Factory.Impl.
                LoginWithClassicPresenter.Factory.Impl loginWithClassicPresenterFactory = (LoginWithClassicPresenter.Factory.Impl) ((ReportRoomNode.MetroFactory) delegateFactory).presenterFactory.invoke();
                return new LoginWithClassicNode(buildContext, plugins, loginWithClassicPresenterFactory);
            case 10:
                // Another zzaa branch, with a DefaultMigrationStore.MetroFactory expected in zza
                // and its result cast to AnalyticsOptInPresenter for MissingKeyBackupNode.
                AnalyticsOptInPresenter missingKeyBackupPresenter = (AnalyticsOptInPresenter) ((DefaultMigrationStore.MetroFactory) ((zzaa) delegateFactory).zza).invoke();
                return new MissingKeyBackupNode(buildContext, plugins, missingKeyBackupPresenter);
            case 11:
                // Ids 11 and 13 both expect a RoomSelectNode.MetroFactory but cast
                // presenterFactory's result to different factory types. Each id therefore needs an
                // instance whose presenterFactory yields its own type.
                ConfirmAccountProviderPresenter.Factory.Impl confirmAccountProviderPresenterFactory = (ConfirmAccountProviderPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) delegateFactory).presenterFactory.invoke();
                return new ConfirmAccountProviderNode(buildContext, plugins, confirmAccountProviderPresenterFactory);
            case 12:
                // Like ids 11 and 13, ids 12 and 19 share SignedOutNode.MetroFactory and differ
                // only in the cast applied to presenterFactory's result.
                LoginPasswordPresenter.Factory.Impl loginPasswordPresenterFactory = (LoginPasswordPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) delegateFactory).presenterFactory.invoke();
                return new LoginPasswordNode(buildContext, plugins, loginPasswordPresenterFactory);
            case 13:
                OnBoardingPresenter.Factory.Impl onBoardingPresenterFactory = (OnBoardingPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) delegateFactory).presenterFactory.invoke();
                return new OnBoardingNode(buildContext, plugins, onBoardingPresenterFactory);
            case 14:
                // Third reader of MemoryCacheService.imageLoader, which here must be a
                // DefaultAudioFocus.MetroFactory whose result is cast to
                // AccountDeactivationPresenter.
                AccountDeactivationPresenter accountDeactivationPresenter = (AccountDeactivationPresenter) ((DefaultAudioFocus.MetroFactory) ((MemoryCacheService) delegateFactory).imageLoader).invoke();
                return new AccountDeactivationNode(buildContext, plugins, accountDeactivationPresenter);
            case 15:
                MessagesFlowNode.MetroFactory messagesFlowNode$MetroFactory = (MessagesFlowNode.MetroFactory) delegateFactory;
                // Dependencies are fetched in the same order as the MessagesFlowNode constructor
                // parameters. Each one is read through a cast of a holder field, and most of those
                // casts are to Provider.
                RustRoomListService rustRoomListService = (RustRoomListService) ((Provider) messagesFlowNode$MetroFactory.roomListService).invoke();
                // The provider yields a UserId, and only its String value is kept. The node
                // therefore receives the plain identifier, not the wrapper.
                String sessionId = ((UserId) ((Provider) messagesFlowNode$MetroFactory.sessionId).invoke()).value;
                // NioMover and ByteString.Companion are created fresh on each call instead of
                // coming from the holder, so every MessagesFlowNode gets its own pair of
                // instances.
                NioMover flowNioMover = new NioMover();
                ByteString.Companion flowByteStringCompanion = new ByteString.Companion();
                DefaultCreatePollEntryPoint createPollEntryPoint = (DefaultCreatePollEntryPoint) ((Provider) messagesFlowNode$MetroFactory.createPollEntryPoint).invoke();
                DefaultElementCallEntryPoint elementCallEntryPoint = (DefaultElementCallEntryPoint) ((Provider) messagesFlowNode$MetroFactory.elementCallEntryPoint).invoke();
                DefaultMediaViewerEntryPoint mediaViewerEntryPoint = (DefaultMediaViewerEntryPoint) ((Provider) messagesFlowNode$MetroFactory.mediaViewerEntryPoint).invoke();
                DefaultForwardEntryPoint forwardEntryPoint = (DefaultForwardEntryPoint) ((Provider) messagesFlowNode$MetroFactory.forwardEntryPoint).invoke();
                AnalyticsService flowAnalyticsService = (AnalyticsService) ((Provider) messagesFlowNode$MetroFactory.analyticsService).invoke();
                DefaultLocationService locationService = (DefaultLocationService) ((Provider) messagesFlowNode$MetroFactory.locationService).invoke();
                // room is read through InstanceFactory rather than Provider, so the holder must
                // have been given an InstanceFactory for it. The result is cast to BaseRoom here,
                // but ids 16 and 20 cast their room to JoinedRoom.
                BaseRoom baseRoom = (BaseRoom) ((InstanceFactory) messagesFlowNode$MetroFactory.room).invoke();
                RoomMemberProfilesCache roomMemberProfilesCache = (RoomMemberProfilesCache) ((Provider) messagesFlowNode$MetroFactory.roomMemberProfilesCache).invoke();
                RoomNamesCache roomNamesCache = (RoomNamesCache) ((Provider) messagesFlowNode$MetroFactory.roomNamesCache).invoke();
                // mentionSpanUpdater is cast to LoginModePresenter.MetroFactory, a concrete
                // factory type, unlike the Provider casts around it. Wiring a plain Provider into
                // this field would fail the cast.
                MentionSpanUpdater mentionSpanUpdater = (MentionSpanUpdater) ((LoginModePresenter.MetroFactory) messagesFlowNode$MetroFactory.mentionSpanUpdater).invoke();
                MentionSpanTheme mentionSpanTheme = (MentionSpanTheme) ((Provider) messagesFlowNode$MetroFactory.mentionSpanTheme).invoke();
                DefaultPinnedEventsTimelineProvider pinnedEventsTimelineProvider = (DefaultPinnedEventsTimelineProvider) ((Provider) messagesFlowNode$MetroFactory.pinnedEventsTimelineProvider).invoke();
                TimelineController timelineController = (TimelineController) ((Provider) messagesFlowNode$MetroFactory.timelineController).invoke();
                DefaultKnockRequestsListEntryPoint knockRequestsListEntryPoint = (DefaultKnockRequestsListEntryPoint) ((Provider) messagesFlowNode$MetroFactory.knockRequestsListEntryPoint).invoke();
                DefaultDateFormatter dateFormatter = (DefaultDateFormatter) ((Provider) messagesFlowNode$MetroFactory.dateFormatter).invoke();
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) ((Provider) messagesFlowNode$MetroFactory.coroutineDispatchers).invoke();
                // Also cast to a concrete factory, DefaultAudioFocus.MetroFactory, rather than
                // Provider.
                AssetHelper vulkanSupport = (AssetHelper) ((DefaultAudioFocus.MetroFactory) messagesFlowNode$MetroFactory.hasVulkanSupport).invoke();
                // The 21 fetched or created values follow buildContext and plugins in constructor
                // order. By this point every provider for this call has been invoked exactly once.
                return new MessagesFlowNode(buildContext, plugins, rustRoomListService, sessionId, flowNioMover, flowByteStringCompanion, createPollEntryPoint, elementCallEntryPoint, mediaViewerEntryPoint, forwardEntryPoint, flowAnalyticsService, locationService, baseRoom, roomMemberProfilesCache, roomNamesCache, mentionSpanUpdater, mentionSpanTheme, pinnedEventsTimelineProvider, timelineController, knockRequestsListEntryPoint, dateFormatter, coroutineDispatchers, vulkanSupport);
            case 16:
                MessagesNode.MetroFactory messagesNode$MetroFactory = (MessagesNode.MetroFactory) delegateFactory;
                // The application Context comes through InstanceFactory, like the room below, so
                // both fields must wrap values rather than supply them through a Provider.
                Context appContext = (Context) ((InstanceFactory) messagesNode$MetroFactory.context).invoke();
                CoroutineScope sessionCoroutineScope = (CoroutineScope) ((Provider) messagesNode$MetroFactory.sessionCoroutineScope).invoke();
                // This room is cast to JoinedRoom, a narrower expectation than id 15's BaseRoom,
                // so the wrapped instance must be a JoinedRoom.
                JoinedRoom messagesRoom = (JoinedRoom) ((InstanceFactory) messagesNode$MetroFactory.room).invoke();
                AnalyticsService analyticsService = (AnalyticsService) ((Provider) messagesNode$MetroFactory.analyticsService).invoke();
                // The composer, timeline, messages and action-list values are Factory.Impl
                // instances, and they are passed to the node as factories rather than as built
                // presenters.
                MessageComposerPresenter.Factory.Impl messageComposerPresenterFactory = (MessageComposerPresenter.Factory.Impl) ((Provider) messagesNode$MetroFactory.messageComposerPresenterFactory).invoke();
                TimelinePresenter.Factory.Impl timelinePresenterFactory = (TimelinePresenter.Factory.Impl) ((Provider) messagesNode$MetroFactory.timelinePresenterFactory).invoke();
                MessagesPresenter.Factory.Impl messagesPresenterFactory = (MessagesPresenter.Factory.Impl) ((Provider) messagesNode$MetroFactory.presenterFactory).invoke();
                DefaultActionListPresenter.Factory.Impl actionListPresenterFactory = (DefaultActionListPresenter.Factory.Impl) ((Provider) messagesNode$MetroFactory.actionListPresenterFactory).invoke();
                TimelineItemPresenterFactories timelineItemPresenterFactories = (TimelineItemPresenterFactories) ((Provider) messagesNode$MetroFactory.timelineItemPresenterFactories).invoke();
                MediaPlayer mediaPlayer = (MediaPlayer) ((Provider) messagesNode$MetroFactory.mediaPlayer).invoke();
                DefaultPermalinkParser defaultPermalinkParser = (DefaultPermalinkParser) ((Provider) messagesNode$MetroFactory.permalinkParser).invoke();
                // This field is cast to DefaultTestPush.MetroFactory directly, so its wiring has
                // to keep that concrete type.
                MemoryCacheService knockRequestsBannerRenderer = (MemoryCacheService) ((DefaultTestPush.MetroFactory) messagesNode$MetroFactory.knockRequestsBannerRenderer).invoke();
                DefaultRoomMemberModerationRenderer defaultRoomMemberModerationRenderer = (DefaultRoomMemberModerationRenderer) ((Provider) messagesNode$MetroFactory.roomMemberModerationRenderer).invoke();
                EventContentValidationCache eventContentValidationCache = (EventContentValidationCache) ((Provider) messagesNode$MetroFactory.eventContentValidationCache).invoke();
                DefaultEmojiPickerRenderer emojiPickerRenderer = (DefaultEmojiPickerRenderer) ((Provider) messagesNode$MetroFactory.emojiPickerRenderer).invoke();
                // Fifteen dependencies follow buildContext and plugins, in the same order they
                // were fetched above.
                return new MessagesNode(buildContext, plugins, appContext, sessionCoroutineScope, messagesRoom, analyticsService, messageComposerPresenterFactory, timelinePresenterFactory, messagesPresenterFactory, actionListPresenterFactory, timelineItemPresenterFactories, mediaPlayer, defaultPermalinkParser, knockRequestsBannerRenderer, defaultRoomMemberModerationRenderer, eventContentValidationCache, emojiPickerRenderer);
            case 17:
                ImageLoader.Builder imageLoader$Builder = (ImageLoader.Builder) delegateFactory;
                // The application field, cast to InstanceFactory, yields the attachments presenter
                // factory, so this holder must wrap that factory as a fixed value.
                AttachmentsPreviewPresenter.Factory.Impl attachmentsPreviewPresenterFactory = (AttachmentsPreviewPresenter.Factory.Impl) ((InstanceFactory) imageLoader$Builder.application).invoke();
                // The defaults field must be a DefaultIndicatorService.MetroFactory, and its
                // result is cast to DefaultLogoutUseCase.
                DefaultLogoutUseCase defaultLogoutUseCase = (DefaultLogoutUseCase) ((DefaultIndicatorService.MetroFactory) imageLoader$Builder.defaults).invoke();
                // As in id 15, the provider yields a UserId and only its String value reaches the
                // node.
                String attachmentsSessionId = ((UserId) ((Provider) imageLoader$Builder.componentRegistry).invoke()).value;
                DefaultEnterpriseService enterpriseService = (DefaultEnterpriseService) ((Provider) imageLoader$Builder.extras).invoke();
                return new AttachmentsPreviewNode(buildContext, plugins, attachmentsPreviewPresenterFactory, defaultLogoutUseCase, attachmentsSessionId, enterpriseService);
            case 18:
                DefaultInvitePeoplePresenter.MetroFactory defaultInvitePeoplePresenter$MetroFactory = (DefaultInvitePeoplePresenter.MetroFactory) delegateFactory;
                // These fields are invoked without a Provider cast, so their declared type already
                // has invoke. The field names do not match what they yield; each holds the
                // argument in its place in the holder's constructor, as the graph passes them.
                PinnedMessagesListPresenter.Factory.Impl pinnedMessagesListPresenterFactory = (PinnedMessagesListPresenter.Factory.Impl) defaultInvitePeoplePresenter$MetroFactory.userRepository.invoke();
                DefaultActionListPresenter.Factory.Impl pinnedActionListPresenterFactory = (DefaultActionListPresenter.Factory.Impl) defaultInvitePeoplePresenter$MetroFactory.coroutineDispatchers.invoke();
                TimelineItemPresenterFactories pinnedTimelineItemPresenterFactories = (TimelineItemPresenterFactories) defaultInvitePeoplePresenter$MetroFactory.sessionCoroutineScope.invoke();
                DefaultPermalinkParser pinnedPermalinkParser = (DefaultPermalinkParser) defaultInvitePeoplePresenter$MetroFactory.appErrorStateService.invoke();
                DefaultEmojiPickerRenderer pinnedEmojiPickerRenderer = (DefaultEmojiPickerRenderer) defaultInvitePeoplePresenter$MetroFactory.matrixClient.invoke();
                // Five values are passed in the order they were fetched, which matches the
                // PinnedMessagesListNode constructor.
                return new PinnedMessagesListNode(buildContext, plugins, pinnedMessagesListPresenterFactory, pinnedActionListPresenterFactory, pinnedTimelineItemPresenterFactories, pinnedPermalinkParser, pinnedEmojiPickerRenderer);
            case 19:
                // Shares SignedOutNode.MetroFactory with id 12, and here presenterFactory's result
                // must be a ReportMessagePresenter.Factory.Impl.
                ReportMessagePresenter.Factory.Impl reportMessagePresenterFactory = (ReportMessagePresenter.Factory.Impl) ((SignedOutNode.MetroFactory) delegateFactory).presenterFactory.invoke();
                return new ReportMessageNode(buildContext, plugins, reportMessagePresenterFactory);
            case 20:
                RememberEventDispatcher rememberEventDispatcher = (RememberEventDispatcher) delegateFactory;
                // The room comes from the abandoning field through InstanceFactory and is cast to
                // JoinedRoom, as in id 16. The other ten fields used below are each cast to
                // Provider.
                JoinedRoom threadRoom = (JoinedRoom) ((InstanceFactory) rememberEventDispatcher.abandoning).invoke();
                AnalyticsService threadAnalyticsService = (AnalyticsService) ((Provider) rememberEventDispatcher.traceContext).invoke();
                MessageComposerPresenter.Factory.Impl threadMessageComposerPresenterFactory = (MessageComposerPresenter.Factory.Impl) ((Provider) rememberEventDispatcher.remembering).invoke();
                TimelinePresenter.Factory.Impl threadTimelinePresenterFactory = (TimelinePresenter.Factory.Impl) ((Provider) rememberEventDispatcher.currentRememberingList).invoke();
                MessagesPresenter.Factory.Impl threadMessagesPresenterFactory = (MessagesPresenter.Factory.Impl) ((Provider) rememberEventDispatcher.leaving).invoke();
                DefaultActionListPresenter.Factory.Impl threadActionListPresenterFactory = (DefaultActionListPresenter.Factory.Impl) ((Provider) rememberEventDispatcher.sideEffects).invoke();
                TimelineItemPresenterFactories threadTimelineItemPresenterFactories = (TimelineItemPresenterFactories) ((Provider) rememberEventDispatcher.rememberSet).invoke();
                DefaultPermalinkParser threadPermalinkParser = (DefaultPermalinkParser) ((Provider) rememberEventDispatcher.releasing).invoke();
                DefaultAppNavigationStateService appNavigationStateService = (DefaultAppNavigationStateService) ((Provider) rememberEventDispatcher.ignoreLeavingSet).invoke();
                DefaultRoomMemberModerationRenderer threadRoomMemberModerationRenderer = (DefaultRoomMemberModerationRenderer) ((Provider) rememberEventDispatcher.pausedPlaceholders).invoke();
                DefaultEmojiPickerRenderer threadEmojiPickerRenderer = (DefaultEmojiPickerRenderer) ((Provider) rememberEventDispatcher.nestedRemembersLists).invoke();
                // Compared with MessagesNode in id 16, this node additionally gets
                // DefaultAppNavigationStateService. It does not receive a Context, session scope,
                // media player, knock-requests banner renderer or content validation cache.
                return new ThreadedMessagesNode(buildContext, plugins, threadRoom, threadAnalyticsService, threadMessageComposerPresenterFactory, threadTimelinePresenterFactory, threadMessagesPresenterFactory, threadActionListPresenterFactory, threadTimelineItemPresenterFactories, threadPermalinkParser, appNavigationStateService, threadRoomMemberModerationRenderer, threadEmojiPickerRenderer);
            case 21:
                // RouteDatabase._failedRoutes must hold a DefaultAcceptInvite.MetroFactory for
                // this id. Ids 24 and 27 read the same field but cast it to
                // RootPresenter.MetroFactory and RootNavStateFlowFactory.MetroFactory.
                LoginModePresenter threadsListPresenter = (LoginModePresenter) ((DefaultAcceptInvite.MetroFactory) ((RouteDatabase) delegateFactory)._failedRoutes).invoke();
                return new ThreadsListNode(buildContext, plugins, threadsListPresenter);
            case 22:
                ShareNode.MetroFactory shareNode$MetroFactory = (ShareNode.MetroFactory) delegateFactory;
                // Both ShareNode.MetroFactory fields are invoked without a Provider cast.
                // roomSelectEntryPoint is expected to yield the AnalyticsService given to
                // CreatePollNode.
                CreatePollPresenter.Factory.Impl createPollPresenterFactory = (CreatePollPresenter.Factory.Impl) shareNode$MetroFactory.presenterFactory.invoke();
                AnalyticsService pollAnalyticsService = (AnalyticsService) shareNode$MetroFactory.roomSelectEntryPoint.invoke();
                return new CreatePollNode(buildContext, plugins, createPollPresenterFactory, pollAnalyticsService);
            case 23:
                // AboutNode.MetroFactory.updates yields a DefaultCreatePollEntryPoint here but an
                // AppUpdateService in case 26. The meaning of the field depends on which instance
                // was paired with the id, and only the cast in each branch enforces it.
                DefaultCreatePollEntryPoint pollHistoryCreatePollEntryPoint = (DefaultCreatePollEntryPoint) ((AboutNode.MetroFactory) delegateFactory).updates.invoke();
                // PollHistoryFlowNode takes only the create-poll entry point besides buildContext
                // and plugins.
                return new PollHistoryFlowNode(buildContext, plugins, pollHistoryCreatePollEntryPoint);
            case 24:
                // The result is cast to PollHistoryPresenter. Id 27 casts to the same presenter
                // type but reads a RootNavStateFlowFactory.MetroFactory from the same field and
                // builds AdvancedSettingsNode.
                PollHistoryPresenter pollHistoryPresenter = (PollHistoryPresenter) ((RootPresenter.MetroFactory) ((RouteDatabase) delegateFactory)._failedRoutes).invoke();
                return new PollHistoryNode(buildContext, plugins, pollHistoryPresenter);
            case 25:
                // Only the lock screen entry point comes from the holder. The other six values are
                // constructed directly below, so each PreferencesFlowNode gets new instances of
                // them.
                DefaultLockScreenEntryPoint lockScreenEntryPoint = (DefaultLockScreenEntryPoint) ((PreferencesFlowNode.MetroFactory) delegateFactory).lockScreenEntryPoint.invoke();
                NioMover nioMover = new NioMover();
                ByteString.Companion byteString$Companion = new ByteString.Companion();
                // Two Path.Companion instances with different constructor arguments, 15 and 5.
                // They fill two separate parameters and are not interchangeable.
                Path.Companion path$Companion = new Path.Companion(15);
                Path.Companion path$Companion2 = new Path.Companion(5);
                // The licenses entry point is built with its no-argument constructor here rather
                // than fetched from the holder.
                DefaultOpenSourcesLicensesEntryPoint defaultOpenSourcesLicensesEntryPoint = new DefaultOpenSourcesLicensesEntryPoint();
                // This is a second, separate ByteString.Companion, not the one created above. Each
                // parameter gets its own instance.
                ByteString.Companion byteString$Companion2 = new ByteString.Companion();
                // Arguments are positional and two types repeat, Path.Companion and
                // ByteString.Companion. Swapping two values of the same type would still compile,
                // so their order is kept only by this call.
                return new PreferencesFlowNode(buildContext, plugins, lockScreenEntryPoint, nioMover, byteString$Companion, path$Companion, path$Companion2, defaultOpenSourcesLicensesEntryPoint, byteString$Companion2);
            case 26:
                AboutNode.MetroFactory aboutNode$MetroFactory = (AboutNode.MetroFactory) delegateFactory;
                // AboutPresenter is constructed here with the argument 0 instead of being fetched,
                // so each AboutNode receives a new presenter.
                AboutPresenter aboutPresenter = new AboutPresenter(0);
                // The same updates field feeds id 23, so this instance's updates must yield an
                // AppUpdateService for the cast to pass.
                AppUpdateService appUpdateService = (AppUpdateService) aboutNode$MetroFactory.updates.invoke();
                return new AboutNode(buildContext, plugins, aboutPresenter, appUpdateService);
            case 27:
                // Third reader of RouteDatabase._failedRoutes, expecting a
                // RootNavStateFlowFactory.MetroFactory here.
                PollHistoryPresenter advancedSettingsPresenter = (PollHistoryPresenter) ((RootNavStateFlowFactory.MetroFactory) ((RouteDatabase) delegateFactory)._failedRoutes).invoke();
                return new AdvancedSettingsNode(buildContext, plugins, advancedSettingsPresenter);
            case 28:
                // The source is a CreateKCallableVisitor whose container field holds a
                // DefaultTestPush.MetroFactory. A different type there fails the cast.
                AnalyticsSettingsPresenter analyticsSettingsPresenter = (AnalyticsSettingsPresenter) ((DefaultTestPush.MetroFactory) ((CreateKCallableVisitor) delegateFactory).container).invoke();
                return new AnalyticsSettingsNode(buildContext, plugins, analyticsSettingsPresenter);
            default:
                // Reached for any id other than 0 to 28. The delegate must be a zzaa whose zza
                // holds a DefaultAcceptInvite.MetroFactory, otherwise the call throws
                // ClassCastException.
                LoginModePresenter blockedUsersPresenter = (LoginModePresenter) ((DefaultAcceptInvite.MetroFactory) ((zzaa) delegateFactory).zza).invoke();
                return new BlockedUsersNode(buildContext, plugins, blockedUsersPresenter);
        }
    }
}
