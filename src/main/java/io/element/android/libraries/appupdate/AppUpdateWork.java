package io.element.android.libraries.appupdate;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

// Schedules periodic background update checks
public final class AppUpdateWork {
    /**
     * Enqueues unique periodic work under a fixed name, so calling this repeatedly never creates a
     * second schedule.
     */
    public static void schedule(Context context, boolean delayFirstCheck)
            throws ExecutionException, InterruptedException {
        TimeUnit unit = TimeUnit.HOURS;
        // Runs every 12 hours
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(AppUpdateWorker.class, 12L, unit);
        // With delayFirstCheck the first run waits 12 hours, 43,200,000 ms, which is one full
        // period; otherwise it may run at once.
        long delayHours = delayFirstCheck ? 12L : 0L;
        builder.setInitialDelay(delayHours, unit);
        // Requires an unmetered network and a battery that is not low
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED)
                .setRequiresBatteryNotLow(true).build();
        PeriodicWorkRequest request = builder.setConstraints(constraints).build();
        // KEEP leaves an already enqueued work of this name and its timing untouched. get() then
        // blocks the caller until the enqueue finishes and rethrows its failure as
        // ExecutionException.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("goga-app-update-periodic",
                ExistingPeriodicWorkPolicy.KEEP, request).getResult().get();
    }
}
