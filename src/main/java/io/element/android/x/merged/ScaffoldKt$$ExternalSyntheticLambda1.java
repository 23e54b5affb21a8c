/*
 * Re-runs the About page's AboutView with the arguments captured when the lambda was built. The
 * constructor keeps the state, the three callbacks, the content lambda, the modifier and the saved
 * changed flags. invoke hands these to AboutView along with the composer it receives, then returns
 * Unit.
 */
package io.element.android.x.merged;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import io.element.android.features.preferences.impl.about.AboutState;
import io.element.android.features.preferences.impl.about.AboutViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * App lambdas merged under Material 3's ScaffoldKt name; case 9 (the one the build calls) runs the
 * About page's AboutView again with its arguments, as its restart scope does.
 */
public final class ScaffoldKt$$ExternalSyntheticLambda1 implements Function2 {
    public final AboutState f$0;
    public final Function1 f$1;
    public final Function0 f$2;
    public final Function0 f$3;
    public final Object f$4;
    public final Modifier f$5;
    public final int f$6;
    public final int $r8$classId;

    public ScaffoldKt$$ExternalSyntheticLambda1(AboutState aboutState, Function1 function1, Function0 function0, Function0 function02, Object composableLambdaImpl, Modifier modifier, int i, int classId) {
        this.f$0 = aboutState;
        this.f$1 = function1;
        this.f$2 = function0;
        this.f$3 = function02;
        this.f$4 = composableLambdaImpl;
        this.f$5 = modifier;
        this.f$6 = i;
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // f$4 is cast to ComposableLambdaImpl and the composer to GapComposer, so a value of
        // another type throws ClassCastException. The saved flags get their lowest bit set before
        // updateChangedFlags; for example, f$6 = 4 is passed as 5.
        AboutViewKt.AboutView(f$0, f$1, f$2, f$3, (ComposableLambdaImpl) f$4, f$5, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(f$6 | 1));
        return Unit.INSTANCE;
    }
}
