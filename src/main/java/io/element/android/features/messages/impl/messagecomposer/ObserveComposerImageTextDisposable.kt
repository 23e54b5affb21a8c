/*
 * Tears down composer text observation when the Compose effect is disposed. It clears the shared
 * active flag, cancels the pending posted runnable, detaches the text watcher from the editor
 * captured so far, and unregisters the focus listener.
 */
package io.element.android.features.messages.impl.messagecomposer

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import io.element.android.wysiwyg.EditorEditText
import kotlin.jvm.internal.Ref

class ObserveComposerImageTextDisposable(
    private val active: Ref.BooleanRef,
    private val view: View,
    private val attachAfterFocus: Runnable,
    private val editor: Ref.ObjectRef<EditorEditText?>,
    private val watcher: ObserveComposerImageTextWatcher,
    private val observer: ViewTreeObserver,
    private val listener: ObserveComposerImageTextLambda4,
) : DisposableEffectResult {
    override fun dispose() {
        // The flag is a shared Ref, so any other code holding the same Ref sees the change.
        this.active.element = false
        this.view.removeCallbacks(this.attachAfterFocus)
        val editText = this.editor.element
        if (editText != null) {
            editText.removeTextChangedListener(this.watcher)
        }
        // Removing a listener from an observer that is no longer alive throws, hence the isAlive
        // check.
        if (this.observer.isAlive) {
            this.observer.removeOnGlobalFocusChangeListener(this.listener)
        }
        // The view may have been re-attached to a different tree observer since registration.
        val currentObserver = this.view.viewTreeObserver
        if (currentObserver !== this.observer && currentObserver.isAlive) {
            currentObserver.removeOnGlobalFocusChangeListener(this.listener)
        }
        return
    }
}
