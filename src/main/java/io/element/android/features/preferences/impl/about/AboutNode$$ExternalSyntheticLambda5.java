package io.element.android.features.preferences.impl.about;

import io.element.android.libraries.appupdate.AppUpdateState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * App lambdas merged under the About node's name; case 10 (the one the build calls) is the automatic
 * updates row's tap: it asks f$0 for the switch's other state.
 */
public final class AboutNode$$ExternalSyntheticLambda5 implements Function0 {
    public final int $r8$classId;
    public final Function1 f$0;
    public final AppUpdateState f$1;

    public AboutNode$$ExternalSyntheticLambda5(int classId, Function1 function1, AppUpdateState appUpdateState) {
        this.$r8$classId = classId;
        this.f$0 = function1;
        this.f$1 = appUpdateState;
    }

    @Override
    public final Object invoke() {
        return f$0.invoke(!f$1.getAutomatic());
    }
}
