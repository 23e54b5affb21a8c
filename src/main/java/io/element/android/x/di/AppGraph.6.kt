package io.element.android.x.di

import android.content.Context

import androidx.appcompat.widget.TooltipPopup
import androidx.room.ObservedTableVersions

import coil3.ComponentRegistry
import coil3.memory.MemoryCacheService
import coil3.svg.internal.AndroidSvg

import com.google.android.gms.tasks.zzaa

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNodeAssistedFactory
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.login.impl.screens.classic.root.RootNodeAssistedFactory
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import okhttp3.internal.connection.RouteDatabase

public interface AppGraph {
    /**
     * Every provider the node factories need is passed in once, at construction. Context is the
     * only plain value among them. Each use below wraps it in its own InstanceFactory, and all of
     * those wrappers hold the same Context. An empty deprecation message still makes Kotlin code
     * that names Impl get a deprecation warning.
     */
    @Deprecated("")
    public class Impl(
        private val contextInstanceProvider: Context,
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>,
        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>,
        internal val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>,
        internal val providesBuildMetaProvider: Provider<BuildMeta>,
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>,
        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory,
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore>,
        private val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory,
        internal val rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>,
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>,
        private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory,
        internal val defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>,
        private val defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory,
        private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory,
        internal val defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>,
        private val preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory,
        internal val defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder>,
        internal val defaultBugReporterProvider: Provider<DefaultBugReporter>,
        private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory,
        internal val accountProviderDataSourceProvider: Provider<AccountProviderDataSource>,
        internal val defaultElementClassicConnectionProvider: Provider<DefaultElementClassicConnection>,
        internal val defaultCacheServiceProvider: Provider<DefaultCacheService>,
        internal val defaultRageShakeProvider: Provider<DefaultRageShake>,
        internal val defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow>,
        internal val defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider>,
        private val defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory,
        internal val defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService>,
        private val defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory,
        private val defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory,
        private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory,
        private val noopAnalyticsColdStartWatcherProvider: NoopAnalyticsColdStartWatcher.MetroFactory,
        private val androidFileSizeFormatterProvider: SendQueues.MetroFactory,
        private val saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory,
        private val factoryProvider: InstanceFactory<*>,
        private val localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory,
        private val loginModePresenterProvider: LoginModePresenter.MetroFactory,
    ) : NodeFactoriesBindings {
        // This reference is read only in nodeFactories, which can only run on an instance whose
        // construction has finished.
        internal val thisGraphInstance: Impl = this

        // Maps each node class to the assisted factory that creates it.
        public override fun nodeFactories(): Map<KClass<*>, Any> {
            // The capacity of 27 matches the number of put calls below, one for each distinct node
            // class, so the map never has to grow. Adding or removing a node should change this
            // number too. A second put for a key already present would quietly replace the earlier
            // value rather than fail. Each call builds a new map and new factory objects, and
            // nothing is kept between calls. The code here never calls invoke on any provider
            // passed to the constructor. The only invoke calls are on the InstanceFactory
            // wrappers, so building the map does not ask any of those providers for a value.
            return buildMap<KClass<*>, Any>(27) {
                // Each presenter-backed node is built in the same order. First comes the
                // presenter's own factory. Next, its Factory.Impl is wrapped in an
                // InstanceFactory, so the node factory gets a provider that always returns that
                // one Impl. Then come the node factory and the node's assisted factory. Each step
                // wraps the one before it, so the lines of a block cannot be reordered.
                val signedOutPresenterFactory = NotLoggedInFlowNode.MetroFactory(
                    databaseSessionStoreProvider,
                    providesBuildMetaProvider,
                )
                val signedOutPresenterAssistedFactory = InstanceFactory(SignedOutPresenter.Factory.Impl(signedOutPresenterFactory))
                val signedOutNodeFactory = SignedOutNode.MetroFactory(signedOutPresenterAssistedFactory)
                // InstanceFactory(...).invoke() returns the object it was given, so the map holds
                // the assisted factory itself, not a provider of it. ShareNodeAssistedFactory.Impl
                // is also used for FileViewerNode (22), ViewFileNode (19), ViewFolderNode (20) and
                // AccountSelectNode (21). Entries built from the same Impl class differ only in
                // the number and the wrapped factory, so a block copied for a new node needs both
                // changed.
                put(SignedOutNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(5, signedOutNodeFactory)).invoke())

                // RootNode and DependenciesDetailsNode both use RootNodeAssistedFactory.Impl with
                // false. They are told apart only by the number, 0 here and 1 there.
                put(RootNode::class, InstanceFactory(RootNodeAssistedFactory.Impl(false, 0)).invoke())

                val rootNavStateFlowFactory = RootNavStateFlowFactory.MetroFactory(
                    databaseSessionStoreProvider,
                    defaultCacheServiceProvider,
                    matrixSessionCacheProvider,
                    defaultImageLoaderHolderProvider,
                    defaultSessionPreferencesStoreFactoryProvider,
                    0,
                )
                // These two command factories share a class but take different providers and
                // numbers (8 and 9). Both are passed to rootPresenterFactory below.
                val buildMetaCommandFactory = CommandParser.MetroFactory(
                    providesBuildMetaProvider,
                    preferencesCrashDataStoreProvider,
                    defaultRageshakeFeatureAvailabilityProvider,
                    8,
                )
                val rageshakeCommandFactory = CommandParser.MetroFactory(
                    defaultScreenshotHolderProvider,
                    defaultRageShakeProvider,
                    defaultRageshakePreferencesPresenterProvider,
                    9,
                )
                // Arguments are positional. buildMetaCommandFactory and rageshakeCommandFactory
                // are both CommandParser.MetroFactory, so swapping them here would still compile.
                // Keep them in this order.
                val rootPresenterFactory = RootPresenter.MetroFactory(
                    buildMetaCommandFactory,
                    rageshakeCommandFactory,
                    defaultAppErrorStateServiceProvider,
                    noopAnalyticsServiceProvider,
                    rustSdkMetadataProvider,
                    0,
                )
                // This chain feeds intentResolverFactory. The redirect URL factory is wrapped
                // twice before the resolver gets it, and the Context is wrapped once, for the
                // audio focus factory.
                val oAuthRedirectCommitterFactory = DraftImageCommitter.MetroFactory(defaultOAuthRedirectUrlProvider, 17)
                val oAuthRedirectTestPushFactory = DefaultTestPush.MetroFactory(oAuthRedirectCommitterFactory, 10)
                val rootContextFactory = InstanceFactory(contextInstanceProvider)
                val rootAudioFocusFactory = DefaultAudioFocus.MetroFactory(rootContextFactory, 22)
                val intentResolverFactory = IntentResolver.MetroFactory(
                    oAuthRedirectTestPushFactory,
                    defaultPermalinkParserProvider,
                    rootAudioFocusFactory,
                    0,
                )
                // All twelve dependencies go in as providers or factories, so RootFlowNode's
                // factory decides when each one is created. The order must follow the factory's
                // parameter list.
                val rootFlowNodeFactory = RootFlowNode.MetroFactory(
                    databaseSessionStoreProvider,
                    defaultAccountProviderAccessControlProvider,
                    rootNavStateFlowFactory,
                    matrixSessionCacheProvider,
                    rootPresenterFactory,
                    intentResolverFactory,
                    defaultOAuthActionFlowProvider,
                    defaultFeatureFlagServiceProvider,
                    defaultAnnouncementServiceProvider,
                    noopAnalyticsServiceProvider,
                    noopAnalyticsColdStartWatcherProvider,
                    providesAppCoroutineScopeProvider,
                )
                // RootFlowNodeAssistedFactory.Impl is also used for NotLoggedInFlowNode (3),
                // AnalyticsOptInNode (8), NotificationsOptInNode (13), DependencyLicensesListNode
                // (20) and LoggedInAppScopeFlowNode (1). Each number appears once among these
                // keys.
                put(RootFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(0, rootFlowNodeFactory)).invoke())

                // Two wrappers are made from the same Context, one for the presenter and one for
                // the session cache. Both yield that same Context.
                val fileViewerContextFactory = InstanceFactory(contextInstanceProvider)
                val fileViewerSessionContextFactory = InstanceFactory(contextInstanceProvider)
                // This MatrixSessionCache.MetroFactory is separate from the one built for
                // ViewFileNode, which is given 10 instead of 14. The two nodes never share a
                // factory instance.
                val fileViewerSessionCacheFactory = MatrixSessionCache.MetroFactory(
                    fileViewerSessionContextFactory,
                    providesCoroutineDispatchersProvider,
                    providesBuildMetaProvider,
                    14,
                )
                val fileViewerPresenterImplFactory = DefaultInvitePeoplePresenter.MetroFactory(
                    fileViewerContextFactory,
                    providesCoroutineDispatchersProvider,
                    androidFileSizeFormatterProvider,
                    FileExtensionExtractorWithValidation.MetroFactory,
                    fileViewerSessionCacheFactory,
                )
                val fileViewerPresenterFactory = InstanceFactory(FileViewerPresenter.Factory.Impl(fileViewerPresenterImplFactory))
                val fileViewerNodeFactory = ShareNode.MetroFactory(fileViewerPresenterFactory, DefaultTextFileViewer.MetroFactory)
                put(FileViewerNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(22, fileViewerNodeFactory)).invoke())

                val loginPasswordPresenterImplFactory = FtueFlowNode.MetroFactory(
                    rustMatrixAuthenticationServiceProvider,
                    accountProviderDataSourceProvider,
                    saveAccountProviderToHistoryProvider,
                )
                val loginPasswordPresenterFactory = InstanceFactory(LoginPasswordPresenter.Factory.Impl(loginPasswordPresenterImplFactory))
                val loginPasswordNodeFactory = SignedOutNode.MetroFactory(loginPasswordPresenterFactory)
                // LogoutNodeAssistedFactory.Impl serves eight keys, each with its own number:
                // LoginPasswordNode 12, ClassicFlowNode 8, ConfirmAccountProviderNode 11,
                // MissingKeyBackupNode 10, OnBoardingNode 13, LoginWithClassicNode 9,
                // ChooseAccountProviderNode 7 and LoginFlowNode 6.
                put(LoginPasswordNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(12, loginPasswordNodeFactory)).invoke())

                // LoginModePresenter.MetroFactory is built here with 4. It is built again for
                // ConfirmAccountProviderNode with 2 and for AppDeveloperSettingsNode with 3, each
                // time with a different set of providers.
                val bugReportPresenterFactory = LoginModePresenter.MetroFactory(
                    defaultBugReporterProvider,
                    preferencesCrashDataStoreProvider,
                    defaultScreenshotHolderProvider,
                    providesAppCoroutineScopeProvider,
                    4,
                )
                val bugReporterDispatchersFactory = DefaultLogoutUseCase.MetroFactory(
                    defaultBugReporterProvider,
                    providesCoroutineDispatchersProvider,
                    24,
                )
                val bugReportNodeFactory = RoomFlowNode.MetroFactory(
                    bugReportPresenterFactory,
                    defaultBugReporterProvider,
                    bugReporterDispatchersFactory,
                )
                // LabsNodeAssistedFactory.Impl is also used for AppDeveloperSettingsNode, with 2
                // instead of 7.
                put(BugReportNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(7, bugReportNodeFactory)).invoke())

                put(QrCodeLoginFlowNode::class, InstanceFactory(QrCodeLoginFlowNodeAssistedFactory.Impl(0)).invoke())

                val notLoggedInFlowNodeFactory = NotLoggedInFlowNode.MetroFactory(
                    defaultImageLoaderHolderProvider,
                    noopAnalyticsColdStartWatcherProvider,
                )
                put(NotLoggedInFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(3, notLoggedInFlowNodeFactory)).invoke())

                put(ViewFolderFlowNode::class, InstanceFactory(ViewFolderFlowNodeAssistedFactory.Impl(0)).invoke())

                val classicFlowNodeDependenciesFactory = DefaultLogoutUseCase.MetroFactory(
                    defaultElementClassicConnectionProvider,
                    databaseSessionStoreProvider,
                    14,
                )
                val classicFlowNodeFactory = zzaa(23, classicFlowNodeDependenciesFactory)
                put(ClassicFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(8, classicFlowNodeFactory)).invoke())

                val confirmAccountProviderDependenciesFactory = LoginModePresenter.MetroFactory(
                    rustMatrixAuthenticationServiceProvider,
                    accountProviderDataSourceProvider,
                    defaultAccountProviderAccessControlProvider,
                    localNetworkPermissionGateProvider,
                    2,
                )
                // The same ComponentRegistry.Builder call is used for LoginFlowNode's factory,
                // with a different set of five arguments.
                val confirmAccountProviderPresenterImplFactory = ComponentRegistry.Builder(
                    accountProviderDataSourceProvider,
                    loginModePresenterProvider,
                    confirmAccountProviderDependenciesFactory,
                    defaultAppPreferencesStoreProvider,
                    defaultEnterpriseServiceProvider,
                )
                val confirmAccountProviderPresenterFactory = InstanceFactory(
                    ConfirmAccountProviderPresenter.Factory.Impl(confirmAccountProviderPresenterImplFactory)
                )
                val confirmAccountProviderNodeFactory = RoomSelectNode.MetroFactory(confirmAccountProviderPresenterFactory)
                put(ConfirmAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(11, confirmAccountProviderNodeFactory)).invoke())

                // The entry point is constructed directly rather than taken from a provider, so
                // every call to nodeFactories wraps a new one.
                val bugReportEntryPoint = DefaultBugReportEntryPoint(0)
                put(BugReportFlowNode::class, InstanceFactory(BugReportFlowNodeAssistedFactory.Impl(bugReportEntryPoint)).invoke())

                put(DependenciesFlowNode::class, InstanceFactory(DependenciesFlowNodeAssistedFactory.Impl(0)).invoke())

                val missingKeyBackupDependenciesFactory = DefaultMigrationStore.MetroFactory(providesBuildMetaProvider, 10)
                val missingKeyBackupNodeFactory = zzaa(24, missingKeyBackupDependenciesFactory)
                put(MissingKeyBackupNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(10, missingKeyBackupNodeFactory)).invoke())

                val onBoardingPresenterImplFactory = TooltipPopup(
                    providesBuildMetaProvider,
                    defaultEnterpriseServiceProvider,
                    defaultAccountProviderAccessControlProvider,
                    defaultRageshakeFeatureAvailabilityProvider,
                    loginModePresenterProvider,
                    databaseSessionStoreProvider,
                    accountProviderDataSourceProvider,
                    7,
                )
                val onBoardingPresenterFactory = InstanceFactory(OnBoardingPresenter.Factory.Impl(onBoardingPresenterImplFactory))
                val onBoardingNodeFactory = RoomSelectNode.MetroFactory(onBoardingPresenterFactory)
                put(OnBoardingNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(13, onBoardingNodeFactory)).invoke())

                val viewFileDispatchersFactory = DraftImageCommitter.MetroFactory(providesCoroutineDispatchersProvider, 5)
                val viewFileSessionContextFactory = InstanceFactory(contextInstanceProvider)
                val viewFileSessionCacheFactory = MatrixSessionCache.MetroFactory(
                    viewFileSessionContextFactory,
                    providesCoroutineDispatchersProvider,
                    providesBuildMetaProvider,
                    10,
                )
                val viewFileSendQueuesContextFactory = InstanceFactory(contextInstanceProvider)
                // SendQueues.MetroFactory is built again for DependencyLicensesListNode with 5
                // instead of 20, each time with its own Context wrapper.
                val viewFileSendQueuesFactory = SendQueues.MetroFactory(
                    viewFileSendQueuesContextFactory,
                    providesCoroutineDispatchersProvider,
                    20,
                )
                val viewFilePresenterImplFactory = RoomFlowNode.MetroFactory(
                    viewFileDispatchersFactory,
                    viewFileSessionCacheFactory,
                    viewFileSendQueuesFactory,
                )
                val viewFilePresenterFactory = InstanceFactory(ViewFilePresenter.Factory.Impl(viewFilePresenterImplFactory))
                val viewFileNodeFactory = ReportRoomNode.MetroFactory(viewFilePresenterFactory)
                put(ViewFileNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(19, viewFileNodeFactory)).invoke())

                val licensesListContextFactory = InstanceFactory(contextInstanceProvider)
                val licensesListSendQueuesFactory = SendQueues.MetroFactory(
                    licensesListContextFactory,
                    providesCoroutineDispatchersProvider,
                    5,
                )
                val licensesListTestPushFactory = DefaultTestPush.MetroFactory(licensesListSendQueuesFactory, 3)
                val licensesListNodeFactory = ObservedTableVersions(licensesListTestPushFactory)
                put(DependencyLicensesListNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(20, licensesListNodeFactory)).invoke())

                val loginWithClassicPresenterImplFactory = SyncOrchestrator.MetroFactory(
                    loginModePresenterProvider,
                    defaultElementClassicConnectionProvider,
                    accountProviderDataSourceProvider,
                    providesBuildMetaProvider,
                )
                val loginWithClassicPresenterFactory = InstanceFactory(LoginWithClassicPresenter.Factory.Impl(loginWithClassicPresenterImplFactory))
                val loginWithClassicNodeFactory = ReportRoomNode.MetroFactory(loginWithClassicPresenterFactory)
                put(LoginWithClassicNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(9, loginWithClassicNodeFactory)).invoke())

                val accountSelectDependenciesFactory = DraftImageCommitter.MetroFactory(databaseSessionStoreProvider, 6)
                val accountSelectNodeFactory = RouteDatabase(accountSelectDependenciesFactory)
                put(AccountSelectNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(21, accountSelectNodeFactory)).invoke())

                val analyticsOptInDependenciesFactory = DefaultLogoutUseCase.MetroFactory(
                    providesBuildMetaProvider,
                    noopAnalyticsServiceProvider,
                    1,
                )
                val analyticsOptInNodeFactory = ObservedTableVersions(analyticsOptInDependenciesFactory)
                put(AnalyticsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(8, analyticsOptInNodeFactory)).invoke())

                // The star-projected factoryProvider from the constructor is passed on unchanged
                // as the first dependency.
                val notificationsOptInPresenterImplFactory = SyncOrchestrator.MetroFactory(
                    factoryProvider,
                    providesAppCoroutineScopeProvider,
                    defaultPermissionStateProvider,
                    defaultBuildVersionSdkIntProvider,
                )
                val notificationsOptInPresenterFactory = InstanceFactory(
                    NotificationsOptInPresenter.Factory.Impl(notificationsOptInPresenterImplFactory)
                )
                val notificationsOptInNodeFactory = SignedOutNode.MetroFactory(notificationsOptInPresenterFactory)
                put(NotificationsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(13, notificationsOptInNodeFactory)).invoke())

                val chooseAccountProviderDependenciesFactory = DefaultLogoutUseCase.MetroFactory(
                    defaultEnterpriseServiceProvider,
                    loginModePresenterProvider,
                    13,
                )
                val chooseAccountProviderNodeFactory = MemoryCacheService(25, chooseAccountProviderDependenciesFactory)
                put(ChooseAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(7, chooseAccountProviderNodeFactory)).invoke())

                val appDeveloperSettingsPresenterFactory = LoginModePresenter.MetroFactory(
                    defaultFeatureFlagServiceProvider,
                    defaultRageshakePreferencesPresenterProvider,
                    defaultAppPreferencesStoreProvider,
                    providesBuildMetaProvider,
                    3,
                )
                val appDeveloperSettingsNodeFactory = NotLoggedInFlowNode.MetroFactory(
                    appDeveloperSettingsPresenterFactory,
                    NoopExtraDeveloperOptionsRenderer.MetroFactory,
                )
                put(AppDeveloperSettingsNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(2, appDeveloperSettingsNodeFactory)).invoke())

                // This wraps the graph itself, so the session graph factory for
                // LoggedInAppScopeFlowNode reaches the same providers that every other entry here
                // uses.
                val graphInstanceFactory = InstanceFactory(thisGraphInstance)
                val sessionGraphFactoryFactory = DefaultSessionGraphFactory.MetroFactory(graphInstanceFactory)
                val loggedInAppScopeFlowNodeFactory = AndroidSvg(28, sessionGraphFactoryFactory, defaultImageLoaderHolderProvider)
                put(LoggedInAppScopeFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(1, loggedInAppScopeFlowNodeFactory)).invoke())

                put(DependenciesDetailsNode::class, InstanceFactory(RootNodeAssistedFactory.Impl(false, 1)).invoke())

                val viewFolderDependenciesFactory = DefaultLogoutUseCase.MetroFactory(
                    androidFileSizeFormatterProvider,
                    providesCoroutineDispatchersProvider,
                    28,
                )
                // This presenter factory is constructed directly and then wrapped in Factory.Impl
                // and InstanceFactory like the other presenter factories.
                val viewFolderPresenterImplFactory = DefaultLogoutUseCase(viewFolderDependenciesFactory, providesBuildMetaProvider)
                val viewFolderPresenterFactory = InstanceFactory(ViewFolderPresenter.Factory.Impl(viewFolderPresenterImplFactory))
                val viewFolderNodeFactory = SignedOutNode.MetroFactory(viewFolderPresenterFactory)
                put(ViewFolderNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(20, viewFolderNodeFactory)).invoke())

                val loginFlowNodeFactory = ComponentRegistry.Builder(
                    accountProviderDataSourceProvider,
                    defaultOAuthActionFlowProvider,
                    providesAppCoroutineScopeProvider,
                    defaultElementClassicConnectionProvider,
                    DefaultCacheService.MetroFactory.`INSTANCE$1`,
                )
                put(LoginFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(6, loginFlowNodeFactory)).invoke())
            }
        }
    }
}
