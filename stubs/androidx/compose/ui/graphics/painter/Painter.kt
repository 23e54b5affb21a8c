// Stand-in for Compose UI's Painter (androidx.compose.ui.graphics.painter): something an Image
// shows, backed by an Android Drawable.
package androidx.compose.ui.graphics.painter

import android.graphics.drawable.Drawable

abstract class Painter {
    abstract val drawable: Drawable
}
