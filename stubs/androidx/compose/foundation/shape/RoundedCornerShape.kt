// Stand-in for Compose foundation's rounded corner shape (androidx.compose.foundation.shape): the
// corner radius that a background or border drawn in it takes.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class RoundedCornerShape(override val cornerRadius: Dp) : Shape
