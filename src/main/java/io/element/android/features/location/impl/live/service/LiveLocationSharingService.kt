/*
 * Android service whose dependencies are lateinit fields that the app graph's bindings fill in
 * onCreate. onBind returns null, so no client can bind to it. Reading any of the fields before
 * injection has run throws UninitializedPropertyAccessException.
 */
package io.element.android.features.location.impl.live.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import kotlinx.coroutines.CoroutineScope

/** What the app graph gives a [LiveLocationSharingService]. */
interface LiveLocationSharingServiceBindings {
    fun inject(service: LiveLocationSharingService)
}

/** The foreground service that keeps live location sharing going. */
class LiveLocationSharingService : Service() {
    lateinit var coordinator: LiveLocationSharingCoordinator
    lateinit var notificationCreator: LiveLocationSharingNotificationCreator
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var appForegroundStateService: DefaultAppForegroundStateService
    lateinit var appCoroutineScope: CoroutineScope

    override fun onCreate() {
        super.onCreate()
        // Injection runs once per service instance, right after the framework's own onCreate, and
        // must come before any field is read.
        bindings(this, LiveLocationSharingServiceBindings::class.java).inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
