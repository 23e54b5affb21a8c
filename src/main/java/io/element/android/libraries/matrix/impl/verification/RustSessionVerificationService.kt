package io.element.android.libraries.matrix.impl.verification

import io.element.android.libraries.matrix.api.verification.SessionVerificationService
import io.element.android.libraries.matrix.api.verification.VerificationFlowState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The session's verification against the user's other sessions; no flow has started yet. */
class RustSessionVerificationService : SessionVerificationService {
    override val verificationFlowState: StateFlow<VerificationFlowState> = MutableStateFlow(VerificationFlowState.Initial)
}
