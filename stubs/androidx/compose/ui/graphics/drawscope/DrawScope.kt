// Stand-in for Compose UI's DrawScope (androidx.compose.ui.graphics.drawscope): the drawing
// calls of a Canvas, run on an android.graphics.Canvas.
package androidx.compose.ui.graphics.drawscope

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap

class DrawScope internal constructor(private val canvas: Canvas, val size: Size) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    val center: Offset get() = size.center

    fun drawLine(
        color: Color,
        start: Offset,
        end: Offset,
        strokeWidth: Float = 0f,
        cap: StrokeCap = StrokeCap.Butt,
    ) {
        paint.color = color.argb
        paint.strokeWidth = strokeWidth
        paint.strokeCap = cap.paintCap
        canvas.drawLine(start.x, start.y, end.x, end.y, paint)
    }
}
