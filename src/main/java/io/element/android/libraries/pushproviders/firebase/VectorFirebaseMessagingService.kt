/*
 * Declares the service that receives Firebase messages and the bindings interface through which
 * the app graph fills its fields. onCreate fetches the bindings for this service and injects it.
 */
package io.element.android.libraries.pushproviders.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.x.merged.Path
import io.element.android.x.merged.Retrofit
import kotlinx.coroutines.CoroutineScope

/** What the app graph gives a [VectorFirebaseMessagingService]. */
interface VectorFirebaseMessagingServiceBindings {
    fun inject(service: VectorFirebaseMessagingService)
}

/** Receives the pushes and new installation ids that Firebase Cloud Messaging delivers. */
class VectorFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * These lateinit fields are set only by inject, so reading one before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseNewInstallationIdHandler: Retrofit
    lateinit var pushParser: Path.Companion
    lateinit var pushHandler: DefaultPushHandler
    lateinit var fetchPushForegroundServiceManager: FetchPushForegroundServiceManager
    lateinit var coroutineScope: CoroutineScope

    override fun onCreate() {
        super.onCreate()
        // super.onCreate runs first, then injection fills the fields.
        bindings(this, VectorFirebaseMessagingServiceBindings::class.java).inject(this)
    }
}
