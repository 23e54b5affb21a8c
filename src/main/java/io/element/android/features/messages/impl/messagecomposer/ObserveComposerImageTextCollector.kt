/*
 * Forwards each string the collected flow emits to the session's observeText, so collecting a text
 * flow keeps the session updated.
 */
package io.element.android.features.messages.impl.messagecomposer

import io.element.android.libraries.imagepacks.ComposerImageSession
import kotlinx.coroutines.flow.FlowCollector

class ObserveComposerImageTextCollector(
    private val session: ComposerImageSession,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        session.observeText(value)
        return
    }
}
