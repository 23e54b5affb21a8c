/*
 * Adapts three different composable calls to one function that takes a composer and a changed
 * mask: a markdown composer body, an avatar list item and a filled text field. Each public
 * constructor stores its arguments in eight untyped slots plus a boolean under a kind number, and
 * invoke casts the slots back for the matching branch. Only kind 0 inspects the changed mask and
 * can skip its work. Kinds 1 and 2 forward a fixed mask. In kinds 1 and 2 the slot order differs
 * from the parameter order, so such a constructor and its branch must change together.
 */
package io.element.android.libraries.textcomposer

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarType
import io.element.android.libraries.designsystem.components.list.ListItemContent
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.ListItemStyle
import io.element.android.libraries.textcomposer.model.MessageComposerMode
import io.element.android.libraries.textcomposer.model.TextEditorState
import kotlin.text.CharsKt

// Several composable callbacks share this class; [kind] selects which one runs and how the slots are read.
internal class TextComposerLambda6 private constructor(
    private val kind: Int,
    private val slotA: Any?,
    private val slotB: Any?,
    private val slotC: Any?,
    private val slotD: Any?,
    private val slotE: Any?,
    private val slotF: Any?,
    private val slotG: Any?,
    private val slotH: Any?,
    private val flag: Boolean,
) : Function2<GapComposer, Int, Unit> {

    /**
     * Kind 0 keeps the parameter order in slots A to H, leaving out flag, which goes to the flag
     * field.
     */
    constructor(
        state: TextEditorState,
        composerMode: MessageComposerMode,
        onResetComposerMode: () -> Unit,
        placeholder: String,
        onChange: Function1<*, *>,
        flag: Boolean,
        onClick: () -> Unit,
        onSelect: Function1<*, *>,
        onComposerFocusChange: Function1<*, *>,
    ) : this(
        0, state, composerMode, onResetComposerMode, placeholder, onChange, onClick,
        onSelect, onComposerFocusChange, flag,
    )

    /**
     * Kind 1 moves onClick into slot C and discards changed; its branch forwards a fixed mask
     * instead.
     */
    constructor(
        data: AvatarData,
        room: AvatarType.Room,
        title: String,
        modifier: Modifier,
        subtitle: String,
        content: ListItemContent,
        flag: Boolean,
        style: ListItemStyle,
        onClick: () -> Unit,
        changed: Int,
    ) : this(
        1, data, room, onClick, title, subtitle, modifier, content, style, flag,
    )

    /**
     * Kind 2 moves label after limits into slot F and, like kind 1, discards changed.
     */
    constructor(
        state: TextFieldState,
        modifier: Modifier,
        flag: Boolean,
        style: TextStyle,
        label: Function2<*, *, *>,
        options: KeyboardOptions,
        limits: TextFieldLineLimits,
        shape: Shape,
        colors: TextFieldColors,
        changed: Int,
    ) : this(
        2, state, modifier, style, options, limits, label, shape, colors, flag,
    )

    override fun invoke(composer: GapComposer, changed: Int) {
        when (kind) {
            0 -> {
                val state = slotA as TextEditorState
                val mode = slotB as MessageComposerMode
                val onResetComposerMode = slotC as () -> Unit
                val placeholder = slotD as String
                val onChange = slotE as Function1<*, *>
                val onClick = slotF as () -> Unit
                val onSelect = slotG as Function1<*, *>
                val onComposerFocusChange = slotH as Function1<*, *>
                // The body runs only when the low bits of changed call for it; otherwise
                // skipToGroupEnd reuses the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The style is computed from the focus state, so gaining or losing focus gives
                    // the field a new style.
                    val style = TextComposerKt.composerStyle(state.hasFocus(), composer)
                    // The cast assumes the Markdown variant, and a Rich state throws here. Empty
                    // means the field text has length 0, so a single space counts as not empty.
                    val isEmpty = (state as TextEditorState.Markdown).state.text.value.length == 0
                    // Unlike the rich-text path, this call builds no clickable or semantics
                    // modifier; the inner field gets the computed style and the focus callback
                    // instead.
                    TextComposerKt.TextInputBox(
                        mode,
                        onResetComposerMode,
                        isEmpty,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -611898360,
                            true,
                            TextComposerLambda18(state, placeholder, onChange, flag, onClick, onSelect, style, onComposerFocusChange),
                            composer,
                        ),
                        composer,
                        24576,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val data = slotA as AvatarData
                val room = slotB as AvatarType.Room
                val title = slotD as String
                val modifier = slotF as Modifier
                val subtitle = slotE as String
                val content = slotG as ListItemContent
                val style = slotH as ListItemStyle
                val onClick = slotC as () -> Unit
                // The caller's mask was not stored for this kind, so updateChangedFlags receives
                // 1, with only bit 0 set.
                CharsKt.AvatarListItem(
                    data,
                    room,
                    title,
                    modifier,
                    subtitle,
                    content,
                    flag,
                    style,
                    onClick,
                    composer,
                    EffectsKt.updateChangedFlags(1),
                )
            }
            else -> {
                // These casts follow the kind-2 constructor layout, so label comes from slot F and
                // not from its parameter position.
                val state = slotA as TextFieldState
                val modifier = slotB as Modifier
                val style = slotC as TextStyle
                val label = slotF as Function2<*, *, *>
                val options = slotD as KeyboardOptions
                val limits = slotE as TextFieldLineLimits
                val shape = slotG as Shape
                val colors = slotH as TextFieldColors
                IconKt.FilledTextField(
                    state,
                    modifier,
                    flag,
                    style,
                    label,
                    options,
                    limits,
                    shape,
                    colors,
                    composer,
                    EffectsKt.updateChangedFlags(1),
                )
            }
        }
    }
}
