// Stand-in for Compose UI's units (androidx.compose.ui.unit): Dp and TextUnit (sp), which the
// View-backed UI layer turns into pixels with the display density; and the vector resource
// function, which the optimised build moved here.
package androidx.compose.ui.unit

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector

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

/** The app's vector drawable [id] as an image vector. */
@Composable
fun vectorResource(@DrawableRes id: Int): ImageVector = ImageVector(id)
