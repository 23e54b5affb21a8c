/*
 * Replays a MessagesView call from stored arguments. The constructor captures the state, twelve
 * callbacks, two content lambdas, a modifier and two change-flag words. Later, invoke receives the
 * composer and an Int, refreshes both flag words, and forwards everything to MessagesView in the
 * same order, with the composer placed just before the flags.
 */
package io.element.android.features.messages.impl

import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.window.reflection.ReflectionUtils

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class MessagesViewComposable(
    val state: MessagesState,
    val function: Function0<Unit>,
    val function1: Function0<Unit>,
    val function2: Function2<Any?, Any?, Unit>,
    val function3: Function3<Any?, Any?, Any?, Unit>,
    val function4: Function1<Any?, Unit>,
    val function5: Function2<Any?, Any?, Unit>,
    val function6: Function0<Unit>,
    val function7: Function0<Unit>,
    val function8: Function1<Any?, Unit>,
    val function9: Function0<Unit>,
    val function10: Function0<Unit>,
    val content: ComposableLambdaImpl,
    val modifier: Modifier,
    val secondContent: ComposableLambdaImpl,
    val changed: Int,
    val changed1: Int,
) : Function2<Any?, Any?, Any> {

    /**
     * Called with the composer as p1. The result is always Unit, which satisfies the
     * Function2<Any?, Any?, Any> signature.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as GapComposer
        // The cast only asserts that p2 is an Int. Its value is not forwarded, because the saved
        // change words are used instead.
        p2 as Int
        // The low bit is forced on in the first flag word only, before updateChangedFlags runs, so
        // changed = 6 enters the update as 7. The second word is passed to updateChangedFlags
        // exactly as stored.
        val changedFlags = EffectsKt.updateChangedFlags(this.changed or 1)
        val changedFlags2 = EffectsKt.updateChangedFlags(this.changed1)
        ReflectionUtils.MessagesView(
            this.state, this.function, this.function1, this.function2, this.function3, this.function4,
            this.function5, this.function6, this.function7, this.function8, this.function9, this.function10,
            this.content, this.modifier, this.secondContent, composer,
            changedFlags, changedFlags2,
        )
        return Unit
    }
}
