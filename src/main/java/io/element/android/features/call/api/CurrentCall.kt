package io.element.android.features.call.api

/** The call the user is in; [None] when there is none. */
sealed interface CurrentCall {
    data object None : CurrentCall
}
