package io.element.android.features.login.impl.classic

import kotlinx.coroutines.flow.StateFlow

/** The login flow's link to the classic app, whose session may be taken over. */
interface ElementClassicConnection {
    val stateFlow: StateFlow<ElementClassicConnectionState>

    fun start()

    fun stop()

    fun requestSession()
}

sealed interface ElementClassicConnectionState {
    data object Idle : ElementClassicConnectionState

    data object ElementClassicNotFound : ElementClassicConnectionState

    data class Error(val message: String) : ElementClassicConnectionState
}
