package io.element.android.features.messages.impl.messagecomposer

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import io.element.android.libraries.imagepacks.ComposerImageSession
import io.element.android.libraries.textcomposer.model.TextEditorState

class ObserveComposerImageTextLambda0(
    private val state: TextEditorState,
    private val session: ComposerImageSession,
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(
        composer: GapComposer,
        changed: Int,
    ) {
        // Passes updateChangedFlags(1) rather than the incoming changed value, so the same state
        // and session are recomposed.
        ObserveComposerImageText(state, session, composer, updateChangedFlags(1))
        return
    }
}
