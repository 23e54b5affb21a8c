/*
 * Stores the arguments of one AppUpdatesView call and, when invoked with a composer, makes that
 * same call again, so the view can be redrawn with what it first received.
 */
package io.element.android.features.space.impl.root;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.element.android.features.preferences.impl.about.AboutViewKt;
import io.element.android.libraries.appupdate.AppUpdateState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** An app lambda merged under the space view's name: it runs the About page's AppUpdatesView again with its arguments. */
public final class SpaceViewKt$$ExternalSyntheticLambda54 implements Function2 {
    /**
     * Fields f$0 to f$7 go to AppUpdatesView in declaration order; f$8 is the changed mask taken
     * at capture.
     */
    public final AppUpdateState f$0;
    public final Function0 f$1;
    public final Function0 f$2;
    public final Function0 f$3;
    public final Function0 f$4;
    public final Function0 f$5;
    public final Function1 f$6;
    public final Modifier f$7;
    public final int f$8;

    public SpaceViewKt$$ExternalSyntheticLambda54(AppUpdateState appUpdateState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function1 function1, Modifier modifier, int i) {
        this.f$0 = appUpdateState;
        this.f$1 = function0;
        this.f$2 = function02;
        this.f$3 = function03;
        this.f$4 = function04;
        this.f$5 = function05;
        this.f$6 = function1;
        this.f$7 = modifier;
        this.f$8 = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer must be a GapComposer or the cast throws; the changed argument is ignored,
        // and f$8 | 1 sets the lowest bit, for example 4 becomes 5, before updateChangedFlags.
        AboutViewKt.AppUpdatesView(f$0, f$1, f$2, f$3, f$4, f$5, f$6, f$7, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(f$8 | 1));
        return Unit.INSTANCE;
    }
}
