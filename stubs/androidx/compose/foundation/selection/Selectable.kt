// Stand-in for Compose foundation's selection modifiers (androidx.compose.foundation.selection):
// a selectable View shows its selected state and runs onClick when tapped.
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Groups selectable children for accessibility; the Views need nothing more. */
fun Modifier.selectableGroup(): Modifier = this

fun Modifier.selectable(selected: Boolean, role: Role? = null, onClick: () -> Unit): Modifier = this then Modifier.Element { view, layout ->
    view.isSelected = selected
    view.setOnClickListener { onClick() }
    layout.inner = true
}
