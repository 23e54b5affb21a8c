/*
 * Builds the saver that stores and restores a PollFormState, pairing the map-building branch of
 * PollFormStateFunction2 with the map-reading branch of PollFormStateFunction1.
 */
package io.element.android.features.poll.impl.create;

import androidx.compose.material3.MenuKt$$ExternalSyntheticLambda6;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.room.concurrent.FileLock;

import coil3.compose.internal.UtilsKt$$ExternalSyntheticLambda0;

public abstract class PollFormStateKt {
    public static final FileLock pollFormStateSaver;

    static {
        // Variant 0 of each function saves a PollFormState to a map and restores it from one.
        PollFormStateFunction2 pollFormStateFunction2 = new PollFormStateFunction2(0);
        PollFormStateFunction1 pollFormStateFunction1 = new PollFormStateFunction1(0);
        // The saver is created once in the static initializer and shared by every caller.
        pollFormStateSaver = SaverKt.listSaver(new MenuKt$$ExternalSyntheticLambda6(pollFormStateFunction2, 6, (byte) 0), new UtilsKt$$ExternalSyntheticLambda0(4, pollFormStateFunction1));
    }
}
