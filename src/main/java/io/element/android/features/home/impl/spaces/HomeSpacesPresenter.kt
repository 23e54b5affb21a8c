package io.element.android.features.home.impl.spaces

import androidx.compose.runtime.Composable
import io.element.android.libraries.architecture.Presenter

/** The home screen's spaces tab: the client and the seen-invites store. */
class HomeSpacesPresenter(
    private val client: Any?,
    private val seenInvitesStore: Any?,
) : Presenter<Unit> {
    @Composable
    override fun present() = Unit
}
