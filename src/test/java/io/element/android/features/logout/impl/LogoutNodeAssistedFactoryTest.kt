package io.element.android.features.logout.impl

import android.content.Context
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.libraries.appupdate.AppUpdateService
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogoutNodeAssistedFactoryTest {
    @Test
    fun `the factory builds the node of each key from the dependencies the graph hands it`() {
        val buildContext = BuildContext.root(null)
        val updates = AppUpdateService.MetroFactory(
            InstanceFactory(RuntimeEnvironment.getApplication() as Context),
            InstanceFactory(CoroutineDispatchers(Dispatchers.IO)),
            InstanceFactory(DefaultAppNavigationStateService()),
            InstanceFactory(DefaultCurrentCallService()),
            InstanceFactory(CoroutineScope(SupervisorJob())),
            0,
        )
        // As the room graph registers the About and PIN-unlock keys.
        val about = LogoutNodeAssistedFactory.Impl(26, AboutNode.MetroFactory(updates)).create(buildContext, emptyList<Plugin>())
        assertTrue(about is AboutNode)
        assertSame(buildContext, about.buildContext)
        val presenterFactory = InstanceFactory(PinUnlockPresenter.Factory.Impl(Any()))
        val pinUnlock = LogoutNodeAssistedFactory.Impl(5, PinUnlockNode.MetroFactory(presenterFactory)).create(buildContext, emptyList<Plugin>())
        assertTrue(pinUnlock is PinUnlockNode)
    }
}
