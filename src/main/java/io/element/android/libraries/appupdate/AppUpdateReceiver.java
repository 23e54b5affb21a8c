package io.element.android.libraries.appupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.camera.core.Logger;

import io.element.android.features.space.impl.root.SpaceNode$$ExternalSyntheticLambda0;
import io.element.android.x.di.AppGraph$Impl;

// Forwards received update broadcasts to the AppUpdateService
public final class AppUpdateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // goAsync keeps the broadcast open after onReceive returns, so the pending result must be
        // finished exactly once.
        BroadcastReceiver.PendingResult pending = goAsync();
        try {
            AppUpdateService service = ((AppGraph$Impl) Logger.bindings(context, AppGraph$Impl.class))
                    .appUpdateService();
            // The pending result is finished once the launched update job completes
            service.launchUpdate(new AppUpdateService$receive$1(service, intent, null))
                    .invokeOnCompletion(new SpaceNode$$ExternalSyntheticLambda0(28, pending));
        } catch (Exception e) {
            // Setup failed before any job was launched, so nothing else will finish the broadcast.
            pending.finish();
        }
    }
}
