package io.element.android.x.di

import com.google.android.gms.tasks.zzaa
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.appupdate.AppUpdateService
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import kotlinx.coroutines.CoroutineScope
import io.element.android.x.merged.NioMover

interface AppGraph {
    /**
     * Application graph implementation, performing member injection into the application and the call activity.
     */
    @Deprecated("")
    class Impl(
        val contextInstance: ElementXApplication,
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>,
        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>,
        internal val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>,
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory,
        internal val providesBuildMetaProvider: Provider<BuildMeta>,
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>,
        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory,
        internal val defaultUserAgentProvider: Provider<DefaultUserAgentProvider>,
        private val defaultSystemClockProvider: DefaultSystemClock.MetroFactory,
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>,
        private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory,
        internal val defaultJsonProvider: Provider<DefaultJsonProvider>,
        private val defaultEnterpriseServiceProvider: RetrofitFactory.MetroFactory,
        internal val defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>,
        internal val defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>,
        internal val appUpdateServiceProvider: Provider<AppUpdateService>,
    ) : NodeFactoriesBindings {
        /**
         * Fills the call activity's injected members; every call builds its factory chain anew, so
         * only what the passed-in providers return can be shared between activities.
         */
        fun inject(activity: ElementCallActivity) {
            // Declared first because factory1 takes it as an argument; factory1 and factory2 must
            // in turn exist before factory3, which consumes both.
            val factory = DefaultIndicatorService.MetroFactory(
                providesBuildMetaProvider,
                noopAnalyticsServiceProvider,
                8
            )
            val factory1 = TroubleshootTestSuite.MetroFactory(
                matrixSessionCacheProvider,
                defaultAppPreferencesStoreProvider,
                factory,
                defaultActiveRoomsHolderProvider,
                1
            )
            val factory2 = DefaultMigrationStore.MetroFactory(defaultJsonProvider, 2)
            val factory3 = CallScreenPresenter.MetroFactory(
                factory1,
                defaultUserAgentProvider,
                defaultSystemClockProvider,
                providesCoroutineDispatchersProvider,
                matrixSessionCacheProvider,
                defaultActiveCallManagerProvider,
                providesAppForegroundStateServiceProvider,
                providesAppCoroutineScopeProvider,
                factory2
            )
            // The presenter factory is wrapped and unwrapped straight away, so the activity holds
            // the CallScreenPresenter.Factory.Impl instance itself.
            activity.presenterFactory = InstanceFactory(CallScreenPresenter.Factory.Impl(factory3)).invoke()
            // The provider's result is cast at runtime; a ClassCastException is thrown here if it
            // yields anything other than DefaultAppPreferencesStore.
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            // Same runtime cast as above: anything other than DefaultEnterpriseService throws
            // ClassCastException.
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            // Built directly with the application context, so each injected activity gets its own
            // presenter instance.
            activity.pictureInPicturePresenter = PictureInPicturePresenter(zzaa(17, contextInstance))
            activity.buildMeta = providesBuildMetaProvider.invoke()
            // A new DefaultAudioFocus per activity, tied to the application context rather than
            // the activity.
            activity.audioFocus = DefaultAudioFocus(contextInstance)
            activity.consoleMessageLogger = NioMover()
        }

        /**
         * Fills the application's injected members; the metadata object is created on each call,
         * while the update service comes from whatever its provider returns.
         */
        fun inject(application: ElementXApplication) {
            application.sdkMetadata = RustSdkMetadata()
            application.appUpdateService = appUpdateServiceProvider.invoke()
        }
    }
}
