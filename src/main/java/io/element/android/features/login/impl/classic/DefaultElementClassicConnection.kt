/*
 * Implements ElementClassicConnection as an app-wide single instance. Its methods never contact
 * anything and only set a state flow to fixed values: start reports the other app as not found,
 * stop returns to Idle, and requestSession reports an error message.
 */
package io.element.android.features.login.impl.classic

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.internal.Factory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class DefaultElementClassicConnection : ElementClassicConnection {

    /**
     * The state starts at Idle, so collectors of stateFlow see Idle until start or requestSession
     * is called.
     */
    private val state = MutableStateFlow<ElementClassicConnectionState>(ElementClassicConnectionState.Idle)
    override val stateFlow: StateFlow<ElementClassicConnectionState> = state.asStateFlow()

    override fun start() {
        state.value = ElementClassicConnectionState.ElementClassicNotFound
    }

    override fun stop() {
        state.value = ElementClassicConnectionState.Idle
    }

    override fun requestSession() {
        state.value = ElementClassicConnectionState.Error("Classic import is unavailable in Acme Chat.")
    }

    class MetroFactory : Factory<DefaultElementClassicConnection> {
        override fun invoke() = DefaultElementClassicConnection()

        companion object {
            val INSTANCE = MetroFactory()
        }
    }
}
