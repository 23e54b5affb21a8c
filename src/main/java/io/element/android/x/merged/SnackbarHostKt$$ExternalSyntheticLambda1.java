/*
 * Draws the About page's list inside a composition, unless the composer skips it. invoke adds one
 * list row per legal page from the AboutState, then a fixed open source licences row, then the
 * content lambda f$0 last. Clicks go out through the two callbacks: f$3 gets the tapped legal page
 * and f$2 gets the licences tap.
 */
package io.element.android.x.merged;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import io.element.android.features.preferences.impl.about.AboutState;
import io.element.android.features.preferences.impl.about.AboutViewKt;
import io.element.android.features.preferences.impl.about.ElementLegal;
import io.element.android.libraries.designsystem.components.list.ListItemContent;
import io.element.android.libraries.designsystem.theme.components.IconKt;
import io.element.android.libraries.designsystem.theme.components.ListItemStyle;
import io.element.android.libraries.designsystem.theme.components.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * App lambdas merged under Material 3's SnackbarHostKt name; case 9 (the one the build calls) is the
 * About page's content: a row per legal page (a tap hands it to f$3), the open source licences row
 * (f$2), then the app updates section (f$0).
 */
public final class SnackbarHostKt$$ExternalSyntheticLambda1 implements Function2 {
    public final ComposableLambdaImpl f$0;
    public final AboutState f$1;
    public final Function0 f$2;
    public final Function1 f$3;
    public final int $r8$classId;

    public SnackbarHostKt$$ExternalSyntheticLambda1(ComposableLambdaImpl composableLambdaImpl, AboutState aboutState, Function0 function0, Function1 function1, int classId) {
        this.f$0 = composableLambdaImpl;
        this.f$1 = aboutState;
        this.f$2 = function0;
        this.f$3 = function1;
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GapComposer gapComposer = (GapComposer) obj;
        int changed = ((Integer) obj2).intValue();
        // The first argument is true unless the low two bits of changed equal 2. For example,
        // changed = 2 gives false and 0, so the composer may skip the group, while 0 or 3 gives
        // true and the rows are drawn.
        if (gapComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
            for (ElementLegal legal : f$1.getElementLegals()) {
                // Each row's click closure captures its own legal page, so a tap hands that page
                // to f$3, not the last one in the loop.
                Function0 open = () -> f$3.invoke(legal);
                Function2 title = (composer, flags) -> {
                    TextKt.Text(StringResources_androidKt.stringResource(legal.getTitleRes(), (GapComposer) composer, 0), null, 0L, null, (GapComposer) composer, 0, 14);
                    return Unit.INSTANCE;
                };
                IconKt.ListItem((Modifier) null, (Function2) null, (ListItemContent) null, (ListItemContent) null, (ListItemStyle) null, false, false, open, title, gapComposer, 0, 127);
            }
            // This row is drawn after the legal rows even when getElementLegals is empty, and a
            // tap on it runs f$2.
            IconKt.ListItem((Modifier) null, (Function2) null, (ListItemContent) null, (ListItemContent) null, (ListItemStyle) null, false, false, f$2, (Function2) AboutViewKt.lambda$730679263, gapComposer, 100663296, 127);
            f$0.invoke(gapComposer, 0);
        } else {
            // Skipping leaves the group's earlier rows and the f$0 content as they were.
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
