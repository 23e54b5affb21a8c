/*
 * Renders the composer input box for a rich-text editor and makes the whole box clickable with
 * semantics attached. Each run first checks whether the body may be skipped. It then reads three
 * remembered values from the composer in a fixed order: an interaction source, a click action and
 * a semantics block. The click action is rebuilt when onClick, scope, state or view changes, while
 * the other two are created once. Whether the HTML message is empty, together with the remaining
 * callbacks, feeds TextInputBox, whose inner field is a remembered composable lambda.
 */
package io.element.android.libraries.textcomposer

import android.view.View
import androidx.collection.`MutableObjectIntMap$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsModifierKt
import io.element.android.features.home.impl.HomeViewLambda6
import io.element.android.libraries.textcomposer.model.MessageComposerMode
import io.element.android.libraries.textcomposer.model.TextEditorState
import kotlinx.coroutines.CoroutineScope

internal class TextComposerLambda5(
    private val onClick: () -> Unit,
    private val scope: CoroutineScope,
    private val state: TextEditorState,
    private val view: View,
    private val mode: MessageComposerMode,
    private val onResetComposerMode: () -> Unit,
    private val placeholder: String,
    private val content: Function2<*, *, *>,
    private val onFocus: () -> Unit,
    private val onChange1: Function1<*, *>,
    private val onChange2: Function1<*, *>,
    private val onChange3: Function1<*, *>,
) : Function2<GapComposer, Int, Unit> {

    override fun invoke(composer: GapComposer, changed: Int) {
        // The low two bits of changed decide whether the body runs; when it does not,
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val emptySlot = Composer.Companion.Empty
            // Remembered values are matched by position, so these three rememberedValue reads must
            // keep this order in every composition.
            val rememberedSource = composer.rememberedValue()
            // A fresh interaction source is created and remembered on first composition.
            val mutableInteractionSourceImpl = (
                if (rememberedSource === emptySlot) `MutableObjectIntMap$$ExternalSyntheticOutline0`.m(composer) else rememberedSource
                ) as MutableInteractionSourceImpl
            // changed compares onClick and state by equality, and changedInstance compares scope
            // and view by identity. Any true result forces a new click action.
            val invalid = composer.changed(onClick) or composer.changedInstance(scope) or
                composer.changed(state) or composer.changedInstance(view)
            var clickAction = composer.rememberedValue()
            if (invalid || clickAction === emptySlot) {
                val action = `GapComposer$$ExternalSyntheticLambda0`(onClick, scope, state, view, 16)
                composer.updateRememberedValue(action)
                clickAction = action
            }
            val modifier = ImageKt.`clickable_O2vRcR0$default`(
                Modifier,
                mutableInteractionSourceImpl,
                null,
                false,
                null,
                null,
                clickAction as Function0<*>,
                28,
            )
            var semanticsBlock = composer.rememberedValue()
            if (semanticsBlock === emptySlot) {
                semanticsBlock = TextComposerLambda1(28)
                composer.updateRememberedValue(semanticsBlock)
            }
            val modifier2 = SemanticsModifierKt.semantics(modifier, false, semanticsBlock as Function1<*, *>)
            // The cast assumes the rich variant, and a Markdown state throws here. Empty means
            // messageHtml has length 0, so a message of a single space counts as non-empty.
            val empty = (state as TextEditorState.Rich).richTextEditorState.messageHtml.isEmpty()
            // The inner field lambda captures state, placeholder, content and the focus and change
            // callbacks, and rememberComposableLambda keeps it stable across recompositions.
            TextComposerKt.TextInputBox(
                mode,
                onResetComposerMode,
                empty,
                modifier2,
                Expect_jvmKt.rememberComposableLambda(
                    -421091391,
                    true,
                    HomeViewLambda6(state, placeholder, content, onFocus, onChange1, onChange2, onChange3),
                    composer,
                ),
                composer,
                24576,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
