/*
 * Adapts five different composable calls to one function that takes a composer and a changed mask,
 * so any of them can be stored and run later as a restartable body. Each public constructor packs
 * its arguments into four untyped slots, one boolean and two integers, and tags them with a kind
 * number. Invoke switches on that kind, casts the slots back to their types and forwards them to
 * the matching composable. Slot order differs between kinds, so a constructor and its branch in
 * invoke must change together.
 */
package io.element.android.libraries.textcomposer

import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemFileViewKt
import io.element.android.libraries.designsystem.atomic.pages.FlowStepPageKt
import io.element.android.libraries.designsystem.components.BigIcon
import io.element.android.libraries.matrix.ui.components.AvatarPickerState
import io.element.android.libraries.matrix.ui.components.AvatarPickerViewKt
import io.element.android.libraries.textcomposer.model.MessageComposerMode
import kotlin.jdk7.AutoCloseableKt
import kotlinx.collections.immutable.ImmutableList

// Several composable callbacks share this class; [kind] selects which one runs and how the slots are read.
internal class TextComposerLambda40 private constructor(
    private val kind: Int,
    private val slotA: Any?,
    private val slotB: Any?,
    private val slotC: Any?,
    private val slotD: Any?,
    private val flag: Boolean,
    private val changedA: Int,
    private val changedB: Int,
) : Function2<GapComposer, Int, Unit> {

    /**
     * Kind 0 stores mode in slot A, the reset callback in B, modifier in C and text input in D.
     * isTextEmpty goes to flag, and changed and defaults go to changedA and changedB.
     */
    constructor(
        mode: MessageComposerMode,
        onResetComposerMode: () -> Unit,
        isTextEmpty: Boolean,
        modifier: Modifier,
        textInput: ComposableLambdaImpl,
        changed: Int,
        defaults: Int,
    ) : this(0, mode, onResetComposerMode, modifier, textInput, isTextEmpty, changed, defaults)

    /**
     * Kind 1 stores onClick in slot B and userIds in slot C, which is not the parameter order. It
     * keeps index in changedA, so for this kind changedA is not a changed mask.
     */
    constructor(
        name: String,
        userIds: ImmutableList<String>,
        flag: Boolean,
        index: Int,
        onMembersClick: (String) -> Unit,
        onClick: () -> Unit,
        changed: Int,
    ) : this(1, name, onClick, userIds, onMembersClick, flag, index, changed)

    /**
     * Kind 2 stores modifier in slot C and style in slot D, the reverse of their parameter order.
     */
    constructor(
        title: String,
        subtitle: String,
        style: BigIcon.Style,
        modifier: Modifier,
        flag: Boolean,
        changed: Int,
        defaults: Int,
    ) : this(2, title, subtitle, modifier, style, flag, changed, defaults)

    /**
     * Kind 3 stores the alignment first, in slot A, with header in B, modifier in C and content in
     * D.
     */
    constructor(
        modifier: Modifier,
        flag: Boolean,
        horizontalAlignment: Alignment.Horizontal,
        header: Function2<*, *, *>,
        content: Function2<*, *, *>,
        changed: Int,
        defaults: Int,
    ) : this(3, horizontalAlignment, header, modifier, content, flag, changed, defaults)

    /**
     * Kind 4 is handled by the else branch, which also catches any kind outside 0 to 3.
     */
    constructor(
        state: AvatarPickerState,
        modifier: Modifier,
        onClick: () -> Unit,
        text: String,
        flag: Boolean,
        changed: Int,
        defaults: Int,
    ) : this(4, state, onClick, modifier, text, flag, changed, defaults)

    /**
     * The incoming changed argument is never read; the masks forwarded come from the fields
     * captured at construction.
     */
    override fun invoke(composer: GapComposer, changed: Int) {
        val flags = changedA
        when (kind) {
            0 -> {
                val mode = slotA as MessageComposerMode
                val onResetComposerMode = slotB as () -> Unit
                val modifier = slotC as Modifier
                val textInput = slotD as ComposableLambdaImpl
                // Bit 0 is set on the stored mask before updateChangedFlags, so a stored mask of 6
                // reaches it as 7. changedB is forwarded untouched as the defaults mask.
                val updated = EffectsKt.updateChangedFlags(flags or 1)
                TextComposerKt.TextInputBox(mode, onResetComposerMode, flag, modifier, textInput, composer, updated, changedB)
            }
            1 -> {
                val name = slotA as String
                val userIds = slotC as ImmutableList<String>
                val onMembersClick = slotD as (String) -> Unit
                val onClick = slotB as () -> Unit
                // Here bit 0 is set on changedB, because changedA holds the item index, which is
                // passed unchanged as the fourth argument.
                val updated = EffectsKt.updateChangedFlags(changedB or 1)
                TimelineItemFileViewKt.FourPlusItemLayout_KL07nJY(name, userIds, flag, flags, onMembersClick, onClick, composer, updated)
            }
            2 -> {
                val title = slotA as String
                val subtitle = slotB as String
                val style = slotD as BigIcon.Style
                val modifier = slotC as Modifier
                val updated = EffectsKt.updateChangedFlags(flags or 1)
                AutoCloseableKt.IconTitleSubtitleMolecule(title, subtitle, style, modifier, flag, composer, updated, changedB)
            }
            3 -> {
                val modifier = slotC as Modifier
                val horizontal = slotA as Alignment.Horizontal
                val header = slotB as Function2<*, *, *>
                val content = slotD as Function2<*, *, *>
                val updated = EffectsKt.updateChangedFlags(flags or 1)
                FlowStepPageKt.OnBoardingPage(modifier, flag, horizontal, header, content, composer, updated, changedB)
            }
            else -> {
                // These casts only match the layout the kind-4 constructor writes: state, onClick,
                // modifier and text in slots A to D.
                val state = slotA as AvatarPickerState
                val modifier = slotC as Modifier
                val onClick = slotB as () -> Unit
                val text = slotD as String
                val updated = EffectsKt.updateChangedFlags(flags or 1)
                AvatarPickerViewKt.AvatarPickerView(state, modifier, onClick, text, flag, composer, updated, changedB)
            }
        }
    }
}
