/*
 * Provides lambdas that hide the software keyboard, either from a text field's keyboard action or
 * when an effect is disposed; a null controller does nothing.
 */
package io.element.android.features.rageshake.impl.bugreport

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal fun hideKeyboardAction(
    controller: SoftwareKeyboardController?,
): KeyboardActionScope.() -> Unit = {
    controller?.hide()
}

/**
 * The keyboard is hidden only on dispose, so nothing happens when the effect starts.
 */
internal fun hideKeyboardOnDispose(
    controller: SoftwareKeyboardController?,
): DisposableEffectScope.() -> DisposableEffectResult = {
    onDispose { controller?.hide() }
}
