package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme

/** A button: its [text] on the accent colour; it runs [onClick] when tapped. */
@Composable
fun Button(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier
            .background(ElementTheme.colors.bgAccentRest)
            .clickable(onClick = onClick)
            .padding(12.dp),
        style = ElementTheme.typography.fontBodyMdRegular,
        color = ElementTheme.colors.bgCanvasDefault,
    )
}
