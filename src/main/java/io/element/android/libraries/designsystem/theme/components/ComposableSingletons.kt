/*
 * Stores preview composables as reusable lambda values that build on each other: fabIcon is the
 * content of fabContent, which previewWithFab hands to ContentToPreview, while previewEmpty passes
 * no button.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import io.element.android.compound.tokens.generated.CompoundIcons

// Shared composable lambdas used by the HorizontalFloatingToolbar previews.
internal object ComposableSingletons {
    val fabIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = CompoundIcons.Plus(),
            contentDescription = null,
        )
    }

    /**
     * onClick does nothing because the button exists only for display.
     */
    val fabContent: @Composable (() -> Unit) = @Composable {
        FloatingActionButton(
            onClick = {},
            content = fabIcon,
        )
    }

    val previewWithFab: @Composable () -> Unit = @Composable {
        ContentToPreview(
            fab = fabContent
        )
    }

    val previewEmpty: @Composable () -> Unit = @Composable {
        ContentToPreview(fab = null)
    }

    /**
     * Two items are drawn, and the separator goes only before the second (index > 0), so the row
     * never starts with one.
     */
    val itemsContent: @Composable (RowScope.() -> Unit) = {
        listOf(CompoundIcons.ChatSolid(), CompoundIcons.Space()).forEachIndexed { index, icon ->
            if (index > 0) {
                HorizontalFloatingToolbarSeparator()
            }
            HorizontalFloatingToolbarItem(
                icon = icon,
                label = "Label",
                selected = index == 0,
                enabled = true,
                onClick = {},
                badgeCount = 6.takeIf { index == 0 },
            )
        }
    }
}
