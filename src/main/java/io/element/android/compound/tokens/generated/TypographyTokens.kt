/*
 * Defines fixed text styles: body text at 14sp on a 20sp line, and headings at 20sp medium weight
 * on a 25sp line.
 */
package io.element.android.compound.tokens.generated

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The text styles of the app's theme.
 */
object TypographyTokens {
    val fontBodyMdRegular = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)
    val fontHeadingSmMedium = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, lineHeight = 25.sp)
}
