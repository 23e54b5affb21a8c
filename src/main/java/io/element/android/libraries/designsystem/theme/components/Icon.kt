package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.components.list.ListItemContent

/** The design system's icon: [imageVector] as an image, described by [contentDescription] if given ([tint] is not drawn). */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    Image(painter = painterResource(imageVector.drawableRes), contentDescription = contentDescription, modifier = modifier)
}

/** A list's section title. */
@Composable
fun ListSectionHeader(title: String, description: (@Composable () -> Unit)? = null, hasDivider: Boolean = true, modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(16.dp)) {
        Text(text = title, color = ElementTheme.colors.textSecondary)
        description?.invoke()
    }
}

/**
 * A list's row: its [headlineContent] above its [supportingContent] and [trailingContent]; when
 * [enabled], a tap runs [onClick].
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    supportingContent: (@Composable () -> Unit)? = null,
    leadingContent: ListItemContent? = null,
    trailingContent: ListItemContent? = null,
    style: ListItemStyle = ListItemStyle.Default,
    enabled: Boolean = true,
    alwaysClickable: Boolean = false,
    onClick: (() -> Unit)? = null,
    headlineContent: @Composable () -> Unit,
) {
    val clickable = if (onClick != null && (enabled || alwaysClickable)) Modifier.clickable(onClick = onClick) else Modifier
    Column(modifier = modifier.fillMaxWidth().then(clickable).padding(16.dp)) {
        headlineContent()
        supportingContent?.invoke()
        (trailingContent as? ListItemContent.Switch)?.let { Switch(checked = it.checked, onCheckedChange = null, enabled = it.enabled && enabled) }
    }
}

/** How a list row is drawn. */
enum class ListItemStyle { Default }
