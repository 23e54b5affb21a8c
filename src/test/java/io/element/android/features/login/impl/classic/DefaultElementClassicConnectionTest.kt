package io.element.android.features.login.impl.classic

import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultElementClassicConnectionTest {
    @Test
    fun `the classic app is never found and a session request is refused`() {
        val connection = DefaultElementClassicConnection.MetroFactory.INSTANCE.invoke()
        connection.start()
        assertEquals(ElementClassicConnectionState.ElementClassicNotFound, connection.stateFlow.value)
        connection.requestSession()
        assertEquals(ElementClassicConnectionState.Error("Classic import is unavailable in Acme Chat."), connection.stateFlow.value)
        connection.stop()
        assertEquals(ElementClassicConnectionState.Idle, connection.stateFlow.value)
    }
}
