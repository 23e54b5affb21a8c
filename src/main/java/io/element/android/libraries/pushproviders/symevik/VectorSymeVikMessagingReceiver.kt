package io.element.android.libraries.pushproviders.symevik

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.pushproviders.symevik.registration.EndpointRegistrationHandler
import io.element.android.x.merged.ComponentRegistry
import io.element.android.x.merged.CreateKCallableVisitor
import io.element.android.x.merged.Dispatcher
import kotlinx.coroutines.CoroutineScope

/** What the app graph gives a [VectorSymeVikMessagingReceiver]. */
interface VectorSymeVikMessagingReceiverBindings {
    fun inject(receiver: VectorSymeVikMessagingReceiver)
}

/** Receives the pushes and endpoint changes that the SymeVik distributor sends. */
class VectorSymeVikMessagingReceiver : BroadcastReceiver() {
    lateinit var pushParser: CreateKCallableVisitor
    lateinit var pushHandler: DefaultPushHandler
    lateinit var symeVikStore: SharedPreferencesSymeVikStore
    lateinit var symeVikGatewayResolver: DefaultSymeVikGatewayResolver
    lateinit var symeVikGatewayUrlResolver: DefaultLogoutUseCase
    lateinit var newGatewayHandler: Dispatcher
    lateinit var removedGatewayHandler: ComponentRegistry.Builder
    lateinit var endpointRegistrationHandler: EndpointRegistrationHandler
    lateinit var fetchPushForegroundServiceManager: DefaultFetchPushForegroundServiceManager
    lateinit var coroutineScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent?) {
        bindings(context, VectorSymeVikMessagingReceiverBindings::class.java).inject(this)
    }
}
