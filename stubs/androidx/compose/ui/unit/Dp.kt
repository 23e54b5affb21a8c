// Stand-in for Compose UI's units (androidx.compose.ui.unit): Dp and TextUnit (sp), which the
// View-backed UI layer turns into pixels with the display density.
package androidx.compose.ui.unit

import androidx.compose.runtime.Immutable

@Immutable
@JvmInline
value class Dp(val value: Float)

val Int.dp: Dp get() = Dp(toFloat())

@Immutable
@JvmInline
value class TextUnit(val value: Float) {
    val isSpecified: Boolean get() = !value.isNaN()

    companion object {
        val Unspecified = TextUnit(Float.NaN)
    }
}

val Int.sp: TextUnit get() = TextUnit(toFloat())
