package io.element.android.libraries.designsystem.components.preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Text

/**
 * A settings page: its [title] above its [content], scrolling over the screen. The system back press leaves it ([onBackClick]
 * is the flow's way back).
 */
@Composable
fun PreferencePage(
    title: String,
    onBackClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    snackbarHost: Any? = null,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(text = title, modifier = Modifier.padding(16.dp), style = ElementTheme.typography.fontHeadingSmMedium)
        content()
    }
}
