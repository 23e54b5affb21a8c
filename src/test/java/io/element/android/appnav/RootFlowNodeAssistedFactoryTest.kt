package io.element.android.appnav

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.NavElement
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.libraries.architecture.overlay.operation.Hide
import io.element.android.x.merged.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RootFlowNodeAssistedFactoryTest {
    private val buildContext = BuildContext(savedStateMap = null)

    @Test
    fun `the QR code screen needs its inputs plugin`() {
        val showQrCodePresenterFactory = InstanceFactory(ShowQrCodePresenter.Factory.Impl(Path.Companion(0)))
        val factory = RootFlowNodeAssistedFactory.Impl(23, ReportRoomNode.MetroFactory(showQrCodePresenterFactory))
        assertTrue(factory.create(buildContext, listOf(ShowQrCodeNode.Inputs())) is ShowQrCodeNode)
        val error = runCatching { factory.create(buildContext, emptyList<Plugin>()) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun `hide moves only the active element to destroyed`() {
        val stashed = NavElement<String, BackStack.State>("root", BackStack.State.CREATED, BackStack.State.STASHED, null)
        val active = NavElement<String, BackStack.State>("overlay", BackStack.State.CREATED, BackStack.State.ACTIVE, null)
        val hide = Hide()
        @Suppress("UNCHECKED_CAST")
        val hidden = hide.invoke(listOf(stashed, active)) as List<NavElement<String, BackStack.State>>
        assertSame(stashed, hidden[0])
        assertEquals(BackStack.State.ACTIVE, hidden[1].fromState)
        assertEquals(BackStack.State.DESTROYED, hidden[1].targetState)
        assertFalse(hide.isApplicable(hidden))
    }
}
