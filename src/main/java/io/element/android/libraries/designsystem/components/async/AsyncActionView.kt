/*
 * Maps an AsyncData state to full-screen feedback: a progress panel while loading, an error panel
 * with an OK button on failure, and a success callback. AsyncActionViewDefaults gives the default
 * progress content, and the private Dialog lays out both panels.
 */
package io.element.android.libraries.designsystem.components.async

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.CommonStrings

/**
 * Shows an action's progress over the screen while it runs ([progressDialog]), runs [onSuccess] once
 * it succeeds, and shows its error ([errorMessage]) until the user dismisses it ([onErrorDismiss]).
 */
@Composable
fun <T> AsyncActionView(
    async: AsyncData<T>,
    onSuccess: (T) -> Unit,
    onErrorDismiss: () -> Unit,
    progressDialog: @Composable () -> Unit = { AsyncActionViewDefaults.ProgressDialog(progressText = null) },
    errorMessage: (Throwable) -> String = { it.message ?: it.toString() },
) {
    // Success calls onSuccess from an effect keyed on async, so it fires once for each distinct
    // value rather than on every recomposition.
    when (async) {
        is AsyncData.Loading -> Dialog { progressDialog() }
        is AsyncData.Failure -> Dialog {
            // By default the text is the throwable's message, or its toString when that message is
            // null.
            Text(text = errorMessage(async.error), color = ElementTheme.colors.textCriticalPrimary)
            // OK only calls onErrorDismiss; the panel stays until the caller moves async out of
            // Failure.
            Button(text = stringResource(CommonStrings.action_ok), onClick = onErrorDismiss)
        }
        is AsyncData.Success -> LaunchedEffect(async) { onSuccess(async.data) }
        AsyncData.Uninitialized -> Unit
    }
}

object AsyncActionViewDefaults {
    @Composable
    fun ProgressDialog(progressText: String?) {
        Text(text = progressText ?: stringResource(CommonStrings.common_loading))
    }
}

/** A dialog's plain form: the content over the whole screen. */
@Composable
private fun Dialog(content: @Composable () -> Unit) {
    // Not a window: the content is drawn inline, filling the available space on the canvas colour.
    Column(modifier = Modifier.fillMaxSize().background(ElementTheme.colors.bgCanvasDefault).padding(24.dp)) { content() }
}
