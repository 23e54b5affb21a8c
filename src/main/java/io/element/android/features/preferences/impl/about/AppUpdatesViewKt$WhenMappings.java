/*
 * Holds a lookup table, built once at class initialisation, that turns UpdateProblem ordinals into
 * the case numbers used by the status-text switch. The array is sized from values().length, so
 * every ordinal has a slot, and any slot not set below stays 0.
 */
package io.element.android.features.preferences.impl.about;

import io.element.android.libraries.appupdate.UpdateProblem;
import io.element.android.libraries.appupdate.UpdateStage;

public abstract class AppUpdatesViewKt$WhenMappings {
    /**
     * Indexed by UpdateProblem.ordinal(), with values 1-6 selecting branches in
     * AppUpdatesViewKt$$ExternalSyntheticLambda1. Ordinals 0 and 2 map to 2 and 3, which share the
     * validation-error text.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[UpdateProblem.values().length];
        try {
            iArr[4] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[1] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[5] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[UpdateStage.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[3] = 4;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[4] = 5;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr2[5] = 6;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr2[6] = 7;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr2[7] = 8;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            iArr2[8] = 9;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            iArr2[9] = 10;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            iArr2[10] = 11;
        } catch (NoSuchFieldError unused17) {
        }
    }
}
