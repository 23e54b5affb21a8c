package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.CommonStrings

/** Asks the user to confirm: [submitText] runs [onSubmitClick], Cancel runs [onDismiss]. */
@Composable
fun ConfirmationDialog(
    title: String,
    content: String,
    submitText: String,
    onSubmitClick: () -> Unit,
    onDismiss: () -> Unit,
) = DialogColumn(title, content) {
    Button(text = submitText, onClick = onSubmitClick)
    Button(text = stringResource(CommonStrings.action_cancel), onClick = onDismiss)
}

/** Tells the user what went wrong; OK runs [onDismiss]. */
@Composable
fun ErrorDialog(content: String, title: String, onDismiss: () -> Unit) = DialogColumn(title, content) {
    Button(text = stringResource(CommonStrings.action_ok), onClick = onDismiss)
}

@Composable
private fun DialogColumn(title: String, content: String, buttons: @Composable () -> Unit) {
    Column(
        modifier = Modifier.background(ElementTheme.colors.bgSubtleSecondary).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = title, style = ElementTheme.typography.fontHeadingSmMedium)
        Text(text = content)
        buttons()
    }
}
