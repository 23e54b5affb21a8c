package io.element.android.appnav

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.impl.SessionDatabaseImpl
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.core.meta.BuildMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RootFlowNodeFactoryTest {
    @Test
    fun `the root node factory builds the root flow node from the delegate factories of the app graph`() {
        val context = RuntimeEnvironment.getApplication()
        val sessionStore = DatabaseSessionStore(
            SessionDatabaseImpl(AndroidSqliteDriver(SessionDatabaseImpl.Schema, context, "session.db")),
            CoroutineDispatchers(Dispatchers.IO),
        )
        val rootFlowNodeFactory = RootFlowNode.MetroFactory(
            Provider { sessionStore },
            DefaultLogoutUseCase.MetroFactory(Provider { null }, Provider { null }, 10),
            RootNavStateFlowFactory.MetroFactory(
                Provider { sessionStore },
                DefaultCacheService.MetroFactory.INSTANCE,
                Provider { MatrixSessionCache(null, null, null) },
                Provider { DefaultImageLoaderHolder(null, null) },
                Provider { DefaultSessionPreferencesStoreFactory(context, null) },
                0,
            ),
            Provider { MatrixSessionCache(null, null, null) },
            RootPresenter.MetroFactory(Provider { Any() }, Provider { Any() }, Provider { Any() }, Provider { NoopAnalyticsService() }, Provider { Any() }, 0),
            IntentResolver.MetroFactory(Provider { Any() }, Provider { DefaultPermalinkParser() }, Provider { context }, 0),
            DefaultOAuthActionFlow.MetroFactory,
            Provider { DefaultFeatureFlagService(emptySet<Any>(), BuildMeta("app"), emptySet<Any>()) },
            RetrofitFactory.MetroFactory(Provider { null }, Provider { null }, 1),
            Provider { NoopAnalyticsService() },
            Provider { NoopAnalyticsColdStartWatcher() },
            Provider { CoroutineScope(Dispatchers.Unconfined) },
        )
        val node = RootFlowNodeAssistedFactory.Impl(0, rootFlowNodeFactory).create(BuildContext.root(savedStateMap = null), emptyList<Plugin>())
        assertTrue(node is RootFlowNode)
    }
}
