// Stand-in for Compose foundation's Canvas (androidx.compose.foundation): a View whose draw runs
// the DrawScope block on android.graphics.Canvas, and draws again when a state it read changes.
package androidx.compose.foundation

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.ViewNode

@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) =
    ViewNode(::CanvasView, modifier, update = {
        set(onDraw) {
            this.onDraw = it
            invalidate()
        }
    })

internal class CanvasView(context: Context) : View(context) {
    internal var onDraw: DrawScope.() -> Unit = {}
    private val mainHandler = Handler(Looper.getMainLooper())
    private val observer = SnapshotStateObserver { mainHandler.post(it) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observer.start()
    }

    override fun onDetachedFromWindow() {
        observer.stop()
        observer.clear()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val scope = DrawScope(canvas, Size(width.toFloat(), height.toFloat()))
        observer.observeReads(this, { it.invalidate() }) { scope.onDraw() }
    }
}
