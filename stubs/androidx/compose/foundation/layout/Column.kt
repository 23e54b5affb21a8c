// Stand-in for Compose foundation's Column, Row and Arrangement (androidx.compose.foundation.layout):
// a vertical or horizontal LinearLayout; the arrangement's spacing is a blank divider between children.
package androidx.compose.foundation.layout

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ViewNode
import androidx.compose.ui.node.px
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Arrangement {
    interface Vertical {
        val spacing: Dp
        val gravity: Int
    }

    interface Horizontal {
        val spacing: Dp
    }

    interface HorizontalOrVertical : Vertical, Horizontal

    private data class Arranged(override val spacing: Dp, override val gravity: Int) : HorizontalOrVertical

    val Top: Vertical = Arranged(0.dp, Gravity.TOP)

    val Start: Horizontal = Arranged(0.dp, Gravity.START)

    fun spacedBy(space: Dp): HorizontalOrVertical = Arranged(space, Gravity.TOP)
}

interface ColumnScope

private object ColumnScopeInstance : ColumnScope

/** How a column lays out its children (what an inlined Column hands its layout node): their arrangement and alignment. */
class ColumnMeasurePolicy(private val verticalArrangement: Arrangement.Vertical, private val horizontalAlignment: Alignment.Horizontal) {
    internal fun applyTo(layout: LinearLayout) = with(layout) {
        orientation = LinearLayout.VERTICAL
        dividerDrawable = GradientDrawable().apply { setSize(0, px(verticalArrangement.spacing)) }
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        gravity = verticalArrangement.gravity or horizontalAlignment.gravity
    }
}

@Composable
fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal): ColumnMeasurePolicy =
    remember(verticalArrangement, horizontalAlignment) { ColumnMeasurePolicy(verticalArrangement, horizontalAlignment) }

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    val measurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment)
    ViewNode(::LinearLayout, modifier, update = { set(measurePolicy) { it.applyTo(this) } }) { ColumnScopeInstance.content() }
}

interface RowScope

private object RowScopeInstance : RowScope

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable RowScope.() -> Unit,
) = ViewNode({ LinearLayout(it).apply { orientation = LinearLayout.HORIZONTAL } }, modifier, update = {
    set(horizontalArrangement) {
        dividerDrawable = GradientDrawable().apply { setSize(px(it.spacing), 0) }
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    }
}) { RowScopeInstance.content() }

/** Padding inside a lazy list, around its items. */
data class PaddingValues(val horizontal: Dp = 0.dp, val vertical: Dp = 0.dp)
