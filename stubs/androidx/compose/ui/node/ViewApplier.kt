// Part of the Compose UI stand-in (androidx.compose.ui): the applier that puts the nodes the
// composition emits into an Android View tree, one View per element, and the modifier and
// layout-parameter handling that each emitted View shares.
package androidx.compose.ui.node

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.DisallowComposableCalls
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

internal class ViewApplier(root: ViewGroup) : AbstractApplier<View>(root) {
    init {
        LayoutNode.context = root.context
    }

    override fun insertTopDown(index: Int, instance: View) = Unit

    override fun insertBottomUp(index: Int, instance: View) {
        val parent = current as ViewGroup
        parent.addView(instance, index, parent.layoutParamsFor(instance))
    }

    override fun remove(index: Int, count: Int) = (current as ViewGroup).removeViews(index, count)

    override fun move(from: Int, to: Int, count: Int) {
        val parent = current as ViewGroup
        val moved = List(count) { parent.getChildAt(from).also { parent.removeViewAt(from) } }
        val destination = if (from > to) to else to - count
        moved.forEachIndexed { i, view -> parent.addView(view, destination + i) }
    }

    override fun onClear() = (root as ViewGroup).removeAllViews()
}

/** Emits one View made by [factory], with [modifier] applied and [content] as its children. */
@Composable
internal fun <V : View> ViewNode(
    factory: (Context) -> V,
    modifier: Modifier,
    update: @DisallowComposableCalls Updater<V>.() -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    val context = LocalContext.current
    ComposeNode<V, ViewApplier>(
        factory = { factory(context) },
        update = {
            set(modifier) { applyModifier(it) }
            update()
        },
        content = content,
    )
}

/**
 * What the modifiers of a View ask of its parent: size and outer margins.
 * Padding given before any size, background or click is outside the View (a margin); padding
 * given after them is inside it.
 */
class ViewLayout {
    var width = ViewGroup.LayoutParams.WRAP_CONTENT
    var height = ViewGroup.LayoutParams.WRAP_CONTENT
    var inner = false
    internal val margins = IntArray(4)
    internal val paddings = IntArray(4)

    fun pad(left: Int, top: Int, right: Int, bottom: Int) {
        val target = if (inner) paddings else margins
        target[0] += left
        target[1] += top
        target[2] += right
        target[3] += bottom
    }
}

internal fun View.px(dp: Dp): Int = (dp.value * resources.displayMetrics.density).roundToInt()

internal fun View.applyModifier(modifier: Modifier) {
    val layout = ViewLayout()
    modifier.foldIn(Unit) { _, element -> element.applyTo(this, layout) }
    tag = layout
    setPadding(layout.paddings[0], layout.paddings[1], layout.paddings[2], layout.paddings[3])
    (parent as? ViewGroup)?.let { layoutParams = it.layoutParamsFor(this) }
}

/** A Box: a FrameLayout that places each child by the box's content alignment. */
internal class BoxLayout(context: Context) : FrameLayout(context) {
    var contentGravity = -1
        set(value) {
            field = value
            for (i in 0 until childCount) getChildAt(i).let { it.layoutParams = layoutParamsFor(it) }
        }
}

internal fun ViewGroup.layoutParamsFor(child: View): ViewGroup.LayoutParams {
    val layout = child.tag as? ViewLayout ?: ViewLayout()
    val params = when (this) {
        is BoxLayout -> FrameLayout.LayoutParams(layout.width, layout.height, contentGravity)
        is LinearLayout -> LinearLayout.LayoutParams(layout.width, layout.height)
        else -> FrameLayout.LayoutParams(layout.width, layout.height)
    }
    params.setMargins(layout.margins[0], layout.margins[1], layout.margins[2], layout.margins[3])
    return params
}
