package io.element.android.features.messages.impl.messagecomposer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalView
import io.element.android.libraries.imagepacks.ComposerImageSession
import io.element.android.libraries.textcomposer.model.TextEditorState
import io.element.android.wysiwyg.EditorEditText
import kotlin.jvm.internal.Ref

private const val OBSERVE_COMPOSER_IMAGE_TEXT_KEY = 0x4f1c2b

/**
 * Keeps [session]'s image bindings in step with the composer's text: the markdown text as it
 * changes, and the rich editor's text through a watcher on its field, attached once the field has
 * focus. A restartable composable as the compiler writes one, with [composer] and [changed]
 * given; [ObserveComposerImageTextLambda0] runs it again when what it read changes.
 */
fun ObserveComposerImageText(state: TextEditorState, session: ComposerImageSession, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(OBSERVE_COMPOSER_IMAGE_TEXT_KEY)
    (observe as ComposableLambda).invoke(state, session, restart, changed)
    restart.endRestartGroup()?.updateScope(ObserveComposerImageTextLambda0(state, session))
}

private val observe: @Composable (TextEditorState, ComposerImageSession) -> Unit = { state, session ->
    if (state is TextEditorState.Markdown) {
        LaunchedEffect(state, session) {
            snapshotFlow { state.state.text.value }.collect(ObserveComposerImageTextCollector(session))
        }
    }
    val view = LocalView.current
    DisposableEffect(view, session) {
        val active = Ref.BooleanRef().apply { element = true }
        val editor = Ref.ObjectRef<EditorEditText?>()
        val watcher = ObserveComposerImageTextWatcher(session)
        val attachAfterFocus = Runnable {
            val focused = view.rootView.findFocus() as? EditorEditText
            if (active.element && focused != null && focused !== editor.element) {
                editor.element?.removeTextChangedListener(watcher)
                focused.addTextChangedListener(watcher)
                editor.element = focused
                session.observeText(focused.text.toString())
            }
        }
        val observer = view.viewTreeObserver
        val listener = ObserveComposerImageTextLambda4(view, attachAfterFocus)
        observer.addOnGlobalFocusChangeListener(listener)
        view.post(attachAfterFocus)
        ObserveComposerImageTextDisposable(active, view, attachAfterFocus, editor, watcher, observer, listener)
    }
}
