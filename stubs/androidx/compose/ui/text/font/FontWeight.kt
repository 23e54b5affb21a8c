// Stand-in for Compose UI's FontWeight (androidx.compose.ui.text.font): a weight from 1 to 1000.
package androidx.compose.ui.text.font

import androidx.compose.runtime.Immutable

@Immutable
data class FontWeight(val weight: Int) {
    companion object {
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
    }
}
