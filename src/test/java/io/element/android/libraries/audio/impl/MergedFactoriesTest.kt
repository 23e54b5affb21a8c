package io.element.android.libraries.audio.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.x.merged.ConnectionPool
import io.element.android.x.merged.TooltipPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MergedFactoriesTest {
    private val context = InstanceFactory(RuntimeEnvironment.getApplication())

    @Test
    fun `the merged factories build the object of each class id from the graph's arguments`() {
        assertTrue(DefaultAudioFocus.MetroFactory(context, 0).invoke() is DefaultAudioFocus)
        val rageShake = DefaultAudioFocus.MetroFactory(context, 18).invoke() as DefaultRageShake
        assertNotNull(rageShake.sensorManager)

        // The session graph hands the suite its arguments as factories and the analytics service as a provider.
        val sessionId: Factory<Any> = InstanceFactory(UserId("@alice:example.org"))
        val tests: Factory<Any> = InstanceFactory(setOf<Any>())
        val currentPushProvider: Factory<Any> = InstanceFactory(ConnectionPool())
        val analytics: Provider<Any> = InstanceFactory(NoopAnalyticsService())
        assertTrue(TroubleshootTestSuite.MetroFactory(sessionId, tests, currentPushProvider, analytics, 0).invoke() is TooltipPopup)
    }

    @Test
    fun `a session keeps one preferences store and another session gets its own`() {
        val storeFactory = InstanceFactory(DefaultSessionPreferencesStoreFactory(RuntimeEnvironment.getApplication(), null))
        val scope = InstanceFactory(CoroutineScope(Dispatchers.Unconfined))
        fun store(user: String) = CommandParser.MetroFactory(storeFactory, InstanceFactory(UserId(user)), scope, 12).invoke()
        assertSame(store("@alice:example.org"), store("@alice:example.org"))
        assertNotSame(store("@alice:example.org"), store("@bob:example.org"))
    }
}
