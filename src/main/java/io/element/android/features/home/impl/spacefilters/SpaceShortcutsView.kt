/*
 * Draws a horizontally scrolling row of square shortcut tiles: first an all-chats tile, then one
 * tile for each entry in state.filters. A tile shows as selected when state.selectedRoomId is null
 * for the all-chats tile, or equals the space's room ID for a space tile. A tap goes back through
 * state.onSelect, with null for all chats or with the tapped filter. Every tile is a selectable
 * tab inside a selectable group, so accessibility services treat the row as one set of choices.
 */
package io.element.android.features.home.impl.spacefilters

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.home.impl.R
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.matrix.api.spaces.SpaceServiceFilter

@Composable
fun SpaceShortcutsView(
    state: SpaceShortcutsState,
    modifier: Modifier = Modifier,
) {
    // With no space filters, nothing is emitted, not even the all-chats tile.
    if (state.filters.isEmpty()) return

    LazyRow(
        modifier = modifier.selectableGroup(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The fixed key "all" gives this tile an identity separate from the space tiles, which are
        // keyed by room ID.
        item("all") {
            val name = stringResource(R.string.screen_home_all_chats)
            SpaceShortcut(
                name = name,
                selected = state.selectedRoomId == null,
                onClick = remember(state) {
                    {
                        // Null clears the space filter. Because remember is keyed on state, the
                        // same callback is kept until the state object changes.
                        state.onSelect(null)
                    }
                },
                content = `ComposableSingletons$SpaceShortcutsViewKt`.`lambda$630860532`,
            )
        }
        // Keying by room ID keeps each tile's identity when the filter list changes order. LazyRow
        // needs these keys to be unique, so the same space must not appear twice.
        items(
            items = state.filters,
            key = { it.spaceRoom.roomId },
        ) { filter ->
            SpaceShortcutsViewItemContent(filter, state)
        }
    }
}

/** A space's shortcut: its initial, named by the space's name; tapping it narrows the rooms to the space's. */
@Composable
private fun SpaceShortcutsViewItemContent(filter: SpaceServiceFilter, state: SpaceShortcutsState) {
    // A null display name falls back to the raw room ID, so there is always a label. An empty
    // display name is not null, so it is kept and gives an empty label and initial.
    val name = filter.spaceRoom.displayName ?: filter.spaceRoom.roomId.value
    SpaceShortcut(
        name = name,
        selected = state.selectedRoomId == filter.spaceRoom.roomId,
        onClick = remember(state, filter) { SpaceFilterSelectAction(state, filter) },
        content = { Text(text = name.take(1)) },
    )
}

/**
 * Draws one 56 dp rounded tile. Its background and a 2 dp outline mark the selected state. The
 * name becomes the accessibility label, while content draws only the visible glyph.
 */
@Composable
private fun SpaceShortcut(
    name: String,
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Background and border share one shape, so the outline follows the filled corners.
    val shape = RoundedCornerShape(12.dp)
    // Unselected shortcuts get a transparent border (a zero width would draw a hairline), so only
    // the selected one shows the outline.
    Box(
        modifier = Modifier
            .size(56.dp)
            .background(
                if (selected) ElementTheme.colors.bgSubtleSecondary else ElementTheme.colors.bgCanvasDefault,
                shape,
            )
            .border(
                if (selected) 2.dp else 0.dp,
                if (selected) ElementTheme.colors.iconPrimary else Color.Transparent,
                shape,
            ).selectable(
                selected = selected,
                role = Role.Tab,
                onClick = onClick
            ).semantics(mergeDescendants = true) {
                // mergeDescendants folds the inner Text into this node, so screen readers announce
                // the full name instead of the one-letter initial.
                contentDescription = name
            },
        contentAlignment = Alignment.Center,
    ) {
        // contentAlignment centres whatever the caller passes, such as a space's first character.
        content()
    }
}

/**
 * Renders the shortcuts in both day and night themes for design previews.
 */
@PreviewsDayNight
@Composable
fun SpaceShortcutsViewPreview() = ElementPreview(content = `ComposableSingletons$SpaceShortcutsViewKt`.`lambda$2098973501`)
