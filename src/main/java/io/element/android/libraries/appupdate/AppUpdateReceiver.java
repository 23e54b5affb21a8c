package io.element.android.libraries.appupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.element.android.libraries.architecture.BindingsKt;

import kotlin.Unit;

// Forwards received update broadcasts to the AppUpdateService
public final class AppUpdateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // goAsync keeps the broadcast open after onReceive returns, so the pending result must be
        // finished exactly once.
        BroadcastReceiver.PendingResult pending = goAsync();
        try {
            AppUpdateService service = BindingsKt.bindings(context, AppUpdateBindings.class).appUpdateService();
            // The pending result is finished once the launched update job completes
            service.receive(intent).invokeOnCompletion(cause -> {
                pending.finish();
                return Unit.INSTANCE;
            });
        } catch (Exception e) {
            // Setup failed before any job was launched, so nothing else will finish the broadcast.
            pending.finish();
        }
    }
}
