// Stand-in for Material 3's Switch (androidx.compose.material3): an Android Switch that shows
// [checked] and hands the user's change to [onCheckedChange]; with none, it only shows its state.
package androidx.compose.material3

import android.widget.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ViewNode

@Composable
fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) {
    val onChange by rememberUpdatedState(onCheckedChange)
    ViewNode(::Switch, modifier, update = {
        set(checked) { isChecked = it }
        set(enabled && onCheckedChange != null) {
            isEnabled = enabled
            isClickable = it
            setOnClickListener { onChange?.invoke(isChecked) }
        }
    })
}
