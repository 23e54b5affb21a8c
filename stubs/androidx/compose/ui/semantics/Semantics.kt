// Stand-in for Compose UI's semantics modifiers (androidx.compose.ui.semantics): the properties
// set in the block go to the View's accessibility (content description, hidden from readers).
package androidx.compose.ui.semantics

import android.view.View
import androidx.compose.ui.Modifier

class SemanticsPropertyReceiver internal constructor() {
    internal var description: String? = null
}

var SemanticsPropertyReceiver.contentDescription: String
    get() = description ?: ""
    set(value) {
        description = value
    }

/** The role that a View plays for accessibility services. */
enum class Role { Tab }

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier = this then Modifier.Element { view, _ ->
    SemanticsPropertyReceiver().apply(properties).description?.let { view.contentDescription = it }
}

/** Replaces the View's own semantics and those of its children with [properties]. */
fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    this then Modifier.Element { view, _ ->
        val description = SemanticsPropertyReceiver().apply(properties).description
        view.contentDescription = description
        view.importantForAccessibility = if (description == null) {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }
