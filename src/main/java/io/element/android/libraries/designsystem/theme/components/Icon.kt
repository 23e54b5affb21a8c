package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.components.list.ListItemContent

/** The design system's icon: Material 3's, [imageVector] in its own colours unless [tint] is given, described by [contentDescription] if given. */
@Composable
@JvmName("Icon") // Java callers: Color, a value class, would mangle the name
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    androidx.compose.material3.Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)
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
 * [enabled], a tap runs [onClick] (a row with a switch toggles as one).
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
    val switch = trailingContent as? ListItemContent.Switch
    val clickable = when {
        onClick == null || !(enabled || alwaysClickable) -> Modifier
        switch != null -> Modifier.toggleable(value = switch.checked, role = Role.Switch, onValueChange = { onClick() })
        else -> Modifier.clickable(onClick = onClick)
    }
    Column(modifier = modifier.fillMaxWidth().then(clickable).padding(16.dp)) {
        headlineContent()
        supportingContent?.invoke()
        switch?.let { Switch(checked = it.checked, onCheckedChange = null, enabled = it.enabled && enabled) }
    }
}

/** How a list row is drawn. */
enum class ListItemStyle { Default }
