/*
 * Holds the styles a page's big icon can take, such as a vector image.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.ui.graphics.vector.ImageVector

/** A page's big icon. */
object BigIcon {
    sealed interface Style {
        data class Default(val vectorIcon: ImageVector) : Style
    }
}
