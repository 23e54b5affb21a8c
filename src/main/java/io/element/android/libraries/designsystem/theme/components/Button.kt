/*
 * Draws a button as padded text on an accent background; when disabled, it switches to subtle
 * colours and drops taps.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme

/** A button: its [text] on the accent colour; it runs [onClick] when tapped, unless not [enabled]. */
@Composable
fun Button(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // The clickable modifier is attached even when disabled. Taps are still received, but the
    // lambda drops them, so onClick runs only while enabled.
    Text(
        text = text,
        modifier = modifier
            .background(if (enabled) ElementTheme.colors.bgAccentRest else ElementTheme.colors.bgSubtleSecondary)
            .clickable(onClick = { if (enabled) onClick() })
            .padding(12.dp),
        style = ElementTheme.typography.fontBodyMdRegular,
        color = if (enabled) ElementTheme.colors.bgCanvasDefault else ElementTheme.colors.textSecondary,
    )
}
