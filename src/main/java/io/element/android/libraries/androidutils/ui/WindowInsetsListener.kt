package io.element.android.libraries.androidutils.ui

import android.view.View
import android.view.WindowInsets
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes [future] once window insets are applied, then detaches itself from [anchorView].
 */
class WindowInsetsListener(
    private val future: CompletableDeferred<Unit>,
    private val anchorView: View,
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        future.complete(Unit)
        // Detaching after the first pass keeps later inset changes from reaching this listener;
        // the insets are returned unconsumed.
        anchorView.setOnApplyWindowInsetsListener(null)
        return insets
    }
}
