/*
 * Shows a label and, when the state has a key, the key regrouped into fours; the key text is
 * clickable only when onClick is given.
 */
package io.element.android.features.securebackup.impl.setup.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.securebackup.impl.R
import io.element.android.libraries.designsystem.theme.components.Text

/** The recovery key, in groups of four; a tap runs [onClick] (the setup screen copies the key). */
@Composable
fun RecoveryKeyView(
    state: RecoveryKeyViewState,
    onClick: (() -> Unit)?,
    onChange: ((String) -> Unit)?,
    onSubmit: (() -> Unit)?,
    toggleRecoveryKeyVisibility: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the caller's modifier goes on the column; the key text gets its own.
    Column(modifier = modifier) {
        Text(text = stringResource(R.string.screen_recovery_export_key_label), color = ElementTheme.colors.textSecondary)
        // A null key returns from the column after the label, so only the label shows.
        val key = state.formattedRecoveryKey ?: return@Column
        // formattedRecoveryKey drops spaces and splits into fours, so abcdefghij shows as abcd
        // efgh ij; without onClick the text gets a plain Modifier.
        Text(text = key, modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
    }
}
