/*
 * On every global focus change, posts the runnable through the view so that it runs after the
 * callback returns.
 */
package io.element.android.features.messages.impl.messagecomposer

import android.view.View
import android.view.ViewTreeObserver

class ObserveComposerImageTextLambda4(
    private val view: View,
    private val lambda: Runnable,
) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(
        old: View?,
        new: View?,
    ) {
        this.view.post(lambda)
    }
}
