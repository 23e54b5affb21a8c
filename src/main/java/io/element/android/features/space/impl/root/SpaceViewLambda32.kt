/*
 * Renders one of eight composables chosen by `$r8$classId`, and hands both stored callbacks, `f$0`
 * then `f$1`, to it. invoke takes the composer as p1. Only ids 0 and 2 read p2 as an Int of
 * changed flags. Ids 1 and 3 through 7 ignore p2. Any id outside 0 to 6 renders
 * BlockConfirmationDialog, and every call returns Unit.
 */
package io.element.android.features.space.impl.root

import androidx.compose.material3.internal.`TextFieldImplKt$$ExternalSyntheticLambda20`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import io.element.android.features.analytics.impl.AnalyticsOptInFooter
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricFooter
import io.element.android.features.preferences.impl.developer.NotificationCategory
import io.element.android.features.userprofile.shared.blockuser.BlockConfirmationDialog
import io.element.android.features.userprofile.shared.blockuser.UnblockConfirmationDialog
import kotlin.jvm.InviteButtonsRowMolecule
import org.symevik.android.connector.internal.InternalPushServiceConnection

/**
 * Composable content taking two callbacks; the class id selects which composable is rendered.
 */
class SpaceViewLambda32(
    @JvmField val `f$0`: () -> Unit,
    @JvmField val `f$1`: () -> Unit,
    @JvmField val `$r8$classId`: Int,
) : Function2<Any?, Any?, Any?> {

    // The first id is ignored, only the second one is kept.
    constructor(function0: () -> Unit, function1: () -> Unit, ignored: Int, classId: Int) :
        this(function0, function1, classId)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The body runs only when shouldExecute allows it. For example, changed = 2 passes
                // low bit 0 and (2 and 3) != 2 = false, while changed = 3 passes 1 and true. When
                // shouldExecute declines, skipToGroupEnd skips the group's content.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    InviteButtonsRowMolecule(`f$0`, `f$1`, null, null, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as GapComposer
                // p2 is never read here. A fixed 1 is passed through updateChangedFlags as the
                // changed value, and ids 3 to 7 do the same.
                AnalyticsOptInFooter(`f$0`, `f$1`, composer, updateChangedFlags(1))
            }
            2 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The two callbacks are not passed to the column directly. They are wrapped in
                    // a composable lambda, remembered under a fixed key, and that lambda becomes
                    // the column's content.
                    InternalPushServiceConnection.Event.Message.ButtonColumnMolecule(
                        null,
                        rememberComposableLambda(
                            588185286,
                            true,
                            `TextFieldImplKt$$ExternalSyntheticLambda20`(`f$0`, `f$1`),
                            composer,
                        ),
                        composer,
                        48,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as GapComposer
                SetupBiometricFooter(`f$0`, `f$1`, composer, updateChangedFlags(1))
            }
            4 -> {
                val composer = p1 as GapComposer
                NotificationCategory(`f$0`, `f$1`, composer, updateChangedFlags(1))
            }
            5 -> {
                val composer = p1 as GapComposer
                EmptySpaceView(`f$0`, `f$1`, composer, updateChangedFlags(1))
            }
            6 -> {
                val composer = p1 as GapComposer
                UnblockConfirmationDialog(`f$0`, `f$1`, composer, updateChangedFlags(1))
            }
            else -> {
                val composer = p1 as GapComposer
                // Reached for id 7 and for any other id not matched above, including negative
                // ones.
                BlockConfirmationDialog(`f$0`, `f$1`, composer, updateChangedFlags(1))
            }
        }
        return Unit
    }
}
