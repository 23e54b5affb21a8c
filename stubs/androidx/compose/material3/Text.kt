// Stand-in for Material 3's Text (androidx.compose.material3): a TextView with the style's
// size, weight and line height, in the given colour, else the style's, else the theme's.
package androidx.compose.material3

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ViewNode
import androidx.compose.ui.text.TextStyle

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
) = ViewNode(::TextView, modifier, update = {
    set(text) { this.text = it }
    set(if (color != Color.Unspecified) color else style.color) {
        if (it != Color.Unspecified) setTextColor(it.argb)
    }
    set(style) {
        if (it.fontSize.isSpecified) setTextSize(TypedValue.COMPLEX_UNIT_SP, it.fontSize.value)
        it.fontWeight?.let { weight -> typeface = Typeface.create(Typeface.DEFAULT, weight.weight, false) }
        if (it.lineHeight.isSpecified) {
            lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, it.lineHeight.value, resources.displayMetrics).toInt()
        }
    }
})
