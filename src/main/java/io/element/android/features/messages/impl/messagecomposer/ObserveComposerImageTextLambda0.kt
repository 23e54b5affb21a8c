package io.element.android.features.messages.impl.messagecomposer

import androidx.compose.runtime.Composer
import io.element.android.libraries.imagepacks.ComposerImageSession
import io.element.android.libraries.textcomposer.model.TextEditorState

class ObserveComposerImageTextLambda0(
    private val state: TextEditorState,
    private val session: ComposerImageSession,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Passes updateChangedFlags(1), which is 1 (the runtime's function is internal to it), rather
        // than the incoming changed value, so the same state and session are recomposed.
        ObserveComposerImageText(state, session, composer, 1)
        return
    }
}
