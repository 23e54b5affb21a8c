package io.element.android.libraries.oauth.impl

import dev.zacsweers.metro.internal.Factory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the browser sent back after an OAuth authorization. */
sealed interface OAuthAction {
    /** An authorization code came back on [url]. */
    data class Success(val url: String) : OAuthAction

    /** The authorization was refused or the redirect was malformed. */
    data object Error : OAuthAction
}

/** Hands the OAuth redirects that reach the root flow on to the sign-in flow that waits for them. */
class DefaultOAuthActionFlow {
    private val actions = MutableStateFlow<OAuthAction?>(null)

    val flow: StateFlow<OAuthAction?> = actions

    fun post(action: OAuthAction) {
        actions.value = action
    }

    fun reset() {
        actions.value = null
    }

    /**
     * The app graph's factory for the OAuth action flow.
     */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultOAuthActionFlow()
    }
}
