package io.element.android.libraries.architecture

import androidx.compose.runtime.Composable

/** Produces a screen's state from composition. */
interface Presenter<State> {
    @Composable
    fun present(): State
}
