/*
 * Packages a modifier and a content lambda as a Compose function object whose invoke re-runs one
 * of two composables, chosen by the kind value fixed at construction.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogLayout

class SheetDefaultsLambda6(
    private val modifier: Modifier,
    private val content: Function2<Composer, Int, Unit>,
    changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed argument is not forwarded; both branches pass the same composer and the
     * result of updateChangedFlags(1) instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // kind 0 recomposes the sheet drag handle, any other value the dialog layout
        when (kind) {
            0 -> {
                DragHandleWithTooltip(modifier, content, composer, updateChangedFlags(1))
            }

            else -> {
                DialogLayout(modifier, content, composer, updateChangedFlags(1))
            }
        }
    }

}
