package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.CommonStrings

/** Asks the user to confirm, in a dialog over the page: [submitText] runs [onSubmitClick], Cancel (or dismissing the dialog) runs [onDismiss]. */
@Composable
fun ConfirmationDialog(
    title: String,
    content: String,
    submitText: String,
    onSubmitClick: () -> Unit,
    onDismiss: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { Button(text = submitText, onClick = onSubmitClick) },
    dismissButton = { Button(text = stringResource(CommonStrings.action_cancel), onClick = onDismiss) },
    title = { Text(text = title, style = ElementTheme.typography.fontHeadingSmMedium) },
    text = { Text(text = content) },
    containerColor = ElementTheme.colors.bgSubtleSecondary,
)

/** Tells the user what went wrong, in a dialog over the page; OK (or dismissing the dialog) runs [onDismiss]. */
@Composable
fun ErrorDialog(content: String, title: String, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { Button(text = stringResource(CommonStrings.action_ok), onClick = onDismiss) },
    title = { Text(text = title, style = ElementTheme.typography.fontHeadingSmMedium) },
    text = { Text(text = content) },
    containerColor = ElementTheme.colors.bgSubtleSecondary,
)
