// Stand-in for Compose UI's Alignment (androidx.compose.ui): each alignment is an Android
// Gravity that the View-backed layout containers apply to their children.
package androidx.compose.ui

import android.view.Gravity

interface Alignment {
    val gravity: Int

    interface Horizontal {
        val gravity: Int
    }

    interface Vertical {
        val gravity: Int
    }

    companion object {
        val TopStart: Alignment = GravityAlignment(Gravity.TOP or Gravity.START)
        val Center: Alignment = GravityAlignment(Gravity.CENTER)
        val Top: Vertical = GravityAlignment(Gravity.TOP)
        val Start: Horizontal = GravityAlignment(Gravity.START)
        val CenterHorizontally: Horizontal = GravityAlignment(Gravity.CENTER_HORIZONTAL)
    }
}

private data class GravityAlignment(override val gravity: Int) : Alignment, Alignment.Horizontal, Alignment.Vertical
