/*
 * Draws the report form from BugReportState: a label, a text field showing state.description and a
 * Send button. Nothing here changes state; every edit and the Send tap go out through eventSink as
 * events.
 */
package io.element.android.features.rageshake.impl.bugreport

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import ru.goga.chat.internal.debug.R

/** The report's form: the description of the problem, and Send. */
@Composable
fun BugReportContent(
    state: BugReportState,
    canContact: Boolean,
    onSdkLogsClick: () -> Unit,
    onAppLogsClick: () -> Unit,
    eventSink: (BugReportEvents) -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so the effect starts once when the form enters composition, and its disposal
    // runs once when it leaves.
    DisposableEffect(Unit, effect = hideKeyboardOnDispose(keyboard))
    // The same string serves as the visible label and as the field's accessibility description.
    val label = stringResource(R.string.screen_bug_report_editor_description)
    Text(text = label)
    // The field is controlled: typed text shows only after SetDescription has updated the state
    // and the form recomposes.
    TextField(
        value = state.description,
        onValueChange = { eventSink(BugReportEvents.SetDescription(it)) },
        modifier = Modifier.semantics { contentDescription = label },
        keyboardActions = KeyboardActions(onDone = hideKeyboardAction(keyboard)),
    )
    Button(text = stringResource(R.string.action_send), onClick = { eventSink(BugReportEvents.SendBugReport) })
}
