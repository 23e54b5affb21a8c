package io.element.android.compound.tokens.generated

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of the app's theme, by role.
 */
@Immutable
data class SemanticColors(
    val bgAccentRest: Color,
    val bgCanvasDefault: Color,
    val bgSubtleSecondary: Color,
    val iconPrimary: Color,
    @get:JvmName("getIconSecondary") // for Java callers, as Color would mangle it
    val iconSecondary: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textCriticalPrimary: Color,
)
