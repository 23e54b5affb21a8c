package io.element.android.libraries.matrix.api.verification

/** Why a session verification failed. */
sealed interface SessionVerificationError {
    data object Other : SessionVerificationError
}
