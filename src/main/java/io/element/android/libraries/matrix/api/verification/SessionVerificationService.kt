package io.element.android.libraries.matrix.api.verification

import kotlinx.coroutines.flow.StateFlow

/** Verifies this session against another of the user's sessions. */
interface SessionVerificationService {
    val verificationFlowState: StateFlow<VerificationFlowState>
}
