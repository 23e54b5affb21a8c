// Stand-in for Compose UI's geometry (androidx.compose.ui.geometry): points and sizes in pixels.
package androidx.compose.ui.geometry

import androidx.compose.runtime.Immutable

@Immutable
data class Offset(val x: Float, val y: Float)

@Immutable
data class Size(val width: Float, val height: Float) {
    val center: Offset get() = Offset(width / 2f, height / 2f)
}
