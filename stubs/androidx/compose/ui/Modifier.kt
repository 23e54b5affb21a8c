// Stand-in for Compose UI's Modifier (androidx.compose.ui): an ordered chain of elements that
// the View-backed UI layer applies, in order, to the View of the element it decorates.
package androidx.compose.ui

import android.view.View
import androidx.compose.runtime.Stable
import androidx.compose.ui.node.ViewLayout

@Stable
interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R

    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else CombinedModifier(this, other)

    /** One link of the chain: sets its effect on [view], or records its layout part in [layout]. */
    fun interface Element : Modifier {
        fun applyTo(view: View, layout: ViewLayout)

        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
    }

    companion object : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial

        override infix fun then(other: Modifier): Modifier = other
    }
}

class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
}
