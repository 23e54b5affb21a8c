// Stand-in for Compose UI's ImageVector (androidx.compose.ui.graphics.vector): an icon, drawn from
// the app's drawable resource.
package androidx.compose.ui.graphics.vector

import androidx.annotation.DrawableRes

class ImageVector(@DrawableRes val drawableRes: Int)
