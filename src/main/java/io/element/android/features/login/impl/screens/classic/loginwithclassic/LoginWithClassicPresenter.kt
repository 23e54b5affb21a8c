/*
 * Builds the classic app page's state from an ElementClassicConnection. present ties the
 * connection's start and stop to its own time in composition, collects the connection's StateFlow
 * and returns the current value with requestSession. Factory.Impl makes the presenter by casting
 * its delegate and the object the delegate provides.
 */
package io.element.android.features.login.impl.screens.classic.loginwithclassic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.login.impl.classic.ElementClassicConnection
import io.element.android.features.login.impl.classic.ElementClassicConnectionState

/** The classic app's page: what the connection to the classic app answers while the page shows. */
class LoginWithClassicPresenter(private val elementClassicConnection: ElementClassicConnection) {
    @Composable
    fun present(): LoginWithClassicState {
        // Keyed on Unit, so start runs once when present enters composition and stop runs once
        // when it leaves, not on every recomposition.
        DisposableEffect(Unit) {
            elementClassicConnection.start()
            onDispose { elementClassicConnection.stop() }
        }
        // collectAsState starts from the StateFlow's current value, so the first frame already has
        // a state, and each later emission recomposes.
        val connectionState = elementClassicConnection.stateFlow.collectAsState().value
        return LoginWithClassicState(connectionState, elementClassicConnection::requestSession)
    }

    interface Factory {
        fun create(): LoginWithClassicPresenter

        /** The assisted factory that the graph builds from the presenter's own factory. */
        class Impl(private val delegateFactory: Any) : Factory {
            /**
             * Both casts throw ClassCastException if the delegate or the object it provides is of
             * another type.
             */
            override fun create() = LoginWithClassicPresenter(
                (delegateFactory as SyncOrchestrator.MetroFactory).networkMonitor() as ElementClassicConnection,
            )
        }
    }
}

data class LoginWithClassicState(
    val connectionState: ElementClassicConnectionState,
    val requestSession: () -> Unit,
)
