package io.element.android.libraries.designsystem.atomic.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.components.BigIcon
import io.element.android.libraries.designsystem.theme.components.Text

/**
 * One step of a flow: its [title] and [subtitle], then its [content] and [bottomContent]. The
 * system back press leaves it ([onBackClick] is the flow's way back; null where the step has none).
 */
@Composable
fun FlowStepPage(
    title: String,
    subtitle: String?,
    iconStyle: BigIcon.Style,
    onBackClick: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = title, style = ElementTheme.typography.fontHeadingSmMedium)
        subtitle?.let { Text(text = it, color = ElementTheme.colors.textSecondary) }
        content()
        bottomContent()
    }
}
