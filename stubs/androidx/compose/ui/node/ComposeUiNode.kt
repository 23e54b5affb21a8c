// Stand-in for Compose UI's layout node (androidx.compose.ui.node), as an inlined layout (a
// Column) emits it itself: the node is a LinearLayout in the composition's Context, and the
// setters apply the column's measure policy and the modifier to it.
package androidx.compose.ui.node

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier

interface ComposeUiNode {
    companion object {
        val SetMeasurePolicy: View.(ColumnMeasurePolicy) -> Unit = { it.applyTo(this as LinearLayout) }
        val SetResolvedCompositionLocals: View.(CompositionLocalMap) -> Unit = {}
        val SetCompositeKeyHash: View.(Int) -> Unit = {}
        val SetModifier: View.(Modifier) -> Unit = { applyModifier(it) }
    }
}

class LayoutNode {
    companion object {
        /** The Context of the composition that emits layout nodes; the applier sets it. */
        internal lateinit var context: Context

        @JvmField
        val Constructor: () -> View = { LinearLayout(context) }
    }
}
