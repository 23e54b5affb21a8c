/*
 * Shows a failed step's error as critical-coloured text; any other state draws nothing.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.R

/** Why the sign-in step [data] failed, if it did. */
@Composable
fun LoginErrorText(data: AsyncData<*>) {
    // Every state but Failure returns here before anything is drawn.
    val error = (data as? AsyncData.Failure)?.error ?: return
    // A null message falls back to the unknown-error string.
    Text(text = error.message ?: stringResource(R.string.error_unknown), color = ElementTheme.colors.textCriticalPrimary)
}
