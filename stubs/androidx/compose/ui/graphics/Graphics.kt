// Stand-in for Compose UI's graphics types (androidx.compose.ui.graphics): Color as an ARGB
// int, StrokeCap as the Android Paint cap, ImageBitmap over an Android Bitmap, Shape as a corner radius.
package androidx.compose.ui.graphics

import androidx.compose.ui.unit.Dp
import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.runtime.Immutable

@Immutable
data class Color(val argb: Int) {
    companion object {
        /** No colour given: the caller's default applies. */
        val Unspecified = Color(0)
    }
}

fun Color(color: Long): Color = Color(color.toInt())

enum class StrokeCap(internal val paintCap: Paint.Cap) {
    Butt(Paint.Cap.BUTT),
    Round(Paint.Cap.ROUND),
    Square(Paint.Cap.SQUARE),
}

@Immutable
class ImageBitmap internal constructor(internal val bitmap: Bitmap)

fun Bitmap.asImageBitmap(): ImageBitmap = ImageBitmap(this)

fun ImageBitmap.asAndroidBitmap(): Bitmap = bitmap

/** The outline of a background or border: its corner radius. */
interface Shape {
    val cornerRadius: Dp
}
