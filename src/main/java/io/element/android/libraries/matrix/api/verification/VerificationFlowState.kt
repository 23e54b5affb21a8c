package io.element.android.libraries.matrix.api.verification

/** The step a session verification has reached. */
sealed interface VerificationFlowState {
    data object Initial : VerificationFlowState

    data class Failed(val error: SessionVerificationError) : VerificationFlowState
}
