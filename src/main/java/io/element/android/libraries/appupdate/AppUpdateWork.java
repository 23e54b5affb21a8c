package io.element.android.libraries.appupdate;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter$SafeFuture;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest$Builder;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest$Builder;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

// Schedules periodic background update checks
public final class AppUpdateWork {
    /**
     * Enqueues unique periodic work under a fixed name, so calling this repeatedly never creates a
     * second schedule.
     */
    public static void schedule(Context context, boolean delayFirstCheck)
            throws ExecutionException, InterruptedException {
        TimeUnit unit = TimeUnit.HOURS;
        WorkRequest$Builder builder = new OneTimeWorkRequest$Builder(AppUpdateWorker.class, 1);
        // Runs every 12 hours
        ((WorkSpec) builder.workSpec).setPeriodic(43200000L);
        // With delayFirstCheck the first run waits 12 hours, 43,200,000 ms, which is one full
        // period; otherwise it may run at once.
        long delayHours = delayFirstCheck ? 12L : 0L;
        ((WorkSpec) builder.workSpec).initialDelay = unit.toMillis(delayHours);
        // The current time plus the initial delay must fit in a long. A 12 hour delay always does,
        // so the error below is reached only on overflow.
        if (Long.MAX_VALUE - System.currentTimeMillis() > ((WorkSpec) builder.workSpec).initialDelay) {
            LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
            NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
            Set triggers = CollectionsKt.toSet(contentUriTriggers);
            // Requires an unmetered network and a battery that is not low
            Constraints constraints = new Constraints(networkRequest, NetworkType.UNMETERED, false, false, true,
                    false, -1L, -1L, triggers);
            ((WorkSpec) builder.workSpec).constraints = constraints;
            PeriodicWorkRequest request = (PeriodicWorkRequest) builder.build();
            WorkManagerImpl workManager = WorkManagerImpl.getInstance$1(context);
            List requests = Collections.singletonList(request);
            // KEEP leaves an already enqueued chain of this name and its timing untouched. get()
            // then blocks the caller until the enqueue finishes and rethrows its failure as
            // ExecutionException.
            ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
            ((CallbackToFutureAdapter$SafeFuture) new WorkContinuationImpl(workManager, "goga-app-update-periodic",
                    policy, requests, 0).enqueue().values).get();
            return;
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$1("The given initial delay is too large and will cause an overflow!");
    }
}
