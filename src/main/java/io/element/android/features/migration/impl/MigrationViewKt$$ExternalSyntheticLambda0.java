package io.element.android.features.migration.impl;

import androidx.compose.runtime.GapComposer;

import io.element.android.libraries.appupdate.UpdateRelease;
import io.element.android.libraries.designsystem.theme.components.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * App lambdas merged under the migration view's name; case 2 (the one the build calls) is the About
 * page's update status line's release: its version name and code.
 */
public final class MigrationViewKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int $r8$classId;
    public final UpdateRelease f$0;

    public MigrationViewKt$$ExternalSyntheticLambda0(int classId, UpdateRelease updateRelease) {
        this.$r8$classId = classId;
        this.f$0 = updateRelease;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GapComposer gapComposer = (GapComposer) obj;
        int changed = ((Integer) obj2).intValue();
        if (gapComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TextKt.Text(f$0.getVersionName() + " (" + f$0.getVersionCode() + ")", null, 0L, null, gapComposer, 0, 14);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
