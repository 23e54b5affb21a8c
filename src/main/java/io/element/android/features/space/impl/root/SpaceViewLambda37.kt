/*
 * Renders one of five composables chosen by `$r8$classId`, using the flag `f$0` and the callback
 * `f$1`. The choices are a join button, a reactions show-more/show-less button, a load-more
 * button, a notification item, and a text button labelled action_join. The composer arrives as p1,
 * and ids 0, 1 and the else branch read changed flags from p2. Ids 2 and 3 ignore p2 and pass
 * updateChangedFlags(1) instead. Every call returns Unit.
 */
package io.element.android.features.space.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import coil3.util.LoadMoreButton
import io.element.android.features.messages.impl.timeline.components.MessagesReactionButton
import io.element.android.features.messages.impl.timeline.components.MessagesReactionsButtonContent
import io.element.android.features.poll.impl.create.CreatePollNodeLambda1
import io.element.android.features.roomdetails.impl.NotificationItem
import io.element.android.libraries.designsystem.theme.components.ButtonSize
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.matrix.ui.components.JoinButton
import org.slf4j.helpers.Util
import ru.goga.chat.internal.debug.R

/**
 * Composable content taking a flag and a callback; the class id selects which composable is rendered.
 */
class SpaceViewLambda37(
    @JvmField val `f$0`: Boolean,
    @JvmField val `f$1`: () -> Unit,
    @JvmField val `$r8$classId`: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the callback before the flag and fixes the class id at 4. The when below handles 4 in
     * its else branch, so this constructor always builds the join text button.
     */
    constructor(function0: () -> Unit, z: Boolean) : this(z, function0, 4)

    // The first id is ignored, only the second one is kept.
    constructor(z: Boolean, function0: () -> Unit, ignored: Int, classId: Int) : this(z, function0, classId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    JoinButton(0, composer, null, `f$1`, `f$0`)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer2 = p1 as GapComposer
                val changed = p2 as Int
                if (composer2.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = MessagesReactionsButtonContent.Text(
                        Util.stringResource(
                            if (`f$0`) R.string.screen_room_timeline_reactions_show_less else R.string.screen_room_timeline_reactions_show_more,
                            composer2,
                        )
                    )
                    // The second callback is created only while its slot still holds
                    // Composer.Empty. No key can invalidate it, so the first instance is reused on
                    // every later recomposition.
                    var objRememberedValue2 = composer2.rememberedValue()
                    if (objRememberedValue2 === Composer.Empty) {
                        objRememberedValue2 = CreatePollNodeLambda1(13)
                        composer2.updateRememberedValue(objRememberedValue2)
                    }
                    MessagesReactionButton(`f$1`, objRememberedValue2 as () -> Unit, text, null, composer2, 48)
                } else {
                    composer2.skipToGroupEnd()
                }
            }
            2 -> {
                val composer3 = p1 as GapComposer
                LoadMoreButton(`f$0`, `f$1`, composer3, updateChangedFlags(1))
            }
            3 -> {
                val composer4 = p1 as GapComposer
                NotificationItem(`f$0`, `f$1`, composer4, updateChangedFlags(1))
            }
            else -> {
                val composer5 = p1 as GapComposer
                val changed = p2 as Int
                // Uses the same skip rule as ids 0 and 1. For example, changed = 2 lets the
                // composer skip to the group end, while changed = 3 runs the body.
                if (composer5.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Here `f$0` goes in as the sixth argument, whereas JoinButton takes it last
                    // with the callback just before it.
                    TextButton(
                        Util.stringResource(R.string.action_join, composer5),
                        `f$1`,
                        Modifier,
                        false,
                        ButtonSize.LargeLowPadding,
                        `f$0`,
                        false,
                        composer5,
                        24576,
                        200,
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
