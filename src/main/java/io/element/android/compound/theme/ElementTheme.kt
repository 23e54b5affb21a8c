/*
 * Gives composables the theme's colours, text styles and light-theme flag; colours always resolve
 * to one fixed light palette, and text styles to the shared typography object.
 */
package io.element.android.compound.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import io.element.android.compound.tokens.generated.SemanticColors
import io.element.android.compound.tokens.generated.TypographyTokens

/**
 * The app's theme: the colours and text styles that the screens read.
 */
object ElementTheme {
    /**
     * A read-only composable getter: every read returns the same lightColors instance.
     */
    val colors: SemanticColors
        @Composable
        @ReadOnlyComposable
        get() = lightColors

    @JvmField
    val typography = TypographyTokens

    /** The app draws its light colours only. */
    val isLightTheme: Boolean
        @Composable
        @ReadOnlyComposable
        get() = true
}

/**
 * File-private, so screens reach these colours only through ElementTheme.colors.
 */
private val lightColors = SemanticColors(
    bgAccentRest = Color(0xFF0467DD),
    bgCanvasDefault = Color(0xFFFFFFFF),
    bgSubtleSecondary = Color(0xFFF0F2F5),
    iconPrimary = Color(0xFF1B1D22),
    iconSecondary = Color(0xFF656D77),
    textPrimary = Color(0xFF1B1D22),
    textSecondary = Color(0xFF656D77),
    textCriticalPrimary = Color(0xFFD51928),
)
