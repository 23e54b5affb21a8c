// Stand-in for Compose foundation's Image (androidx.compose.foundation): an ImageView that
// shows a painter's drawable or a bitmap, fitted and centred in its bounds.
package androidx.compose.foundation

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ViewNode

@Composable
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) =
    ViewNode(::ImageView, modifier, update = {
        set(painter) { setImageDrawable(it.drawable) }
        set(contentDescription) { it?.let { description -> this.contentDescription = description } }
    })

@Composable
fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier) =
    ViewNode(::ImageView, modifier, update = {
        set(bitmap) { setImageBitmap(it.asAndroidBitmap()) }
        set(contentDescription) { it?.let { description -> this.contentDescription = description } }
    })
