package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The design system's text: Material 3's text with the app's defaults.
 */
@Composable
@JvmName("Text") // Java callers: Color, a value class, would mangle the name
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
) {
    androidx.compose.material3.Text(text = text, modifier = modifier, color = color, style = style)
}
