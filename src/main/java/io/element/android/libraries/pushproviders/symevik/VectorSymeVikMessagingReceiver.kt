package io.element.android.libraries.pushproviders.symevik

import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.pushproviders.symevik.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushproviders.symevik.registration.RegistrationResult
import io.element.android.x.merged.ComponentRegistry
import io.element.android.x.merged.CreateKCallableVisitor
import io.element.android.x.merged.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.symevik.android.connector.PushService
import timber.log.Timber

/** What the app graph gives a [VectorSymeVikMessagingReceiver]. */
interface VectorSymeVikMessagingReceiverBindings {
    fun inject(receiver: VectorSymeVikMessagingReceiver)
}

/** The app's SymeVik push service: receives the pushes and endpoint changes that the distributor sends. */
class VectorSymeVikMessagingReceiver : PushService() {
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

    override fun onCreate() {
        super.onCreate()
        bindings(this, VectorSymeVikMessagingReceiverBindings::class.java).inject(this)
    }

    /** The session of [instance] (its push client secret) got [endpoint]: its pusher goes on the homeserver, at the endpoint's gateway. */
    override fun onNewEndpoint(endpoint: String, instance: String) {
        coroutineScope.launch {
            val result = runCatching {
                val gateway = checkNotNull(symeVikGatewayResolver.getGateway(endpoint)) { "No push gateway for $endpoint" }
                symeVikStore.storeUpEndpoint(instance, endpoint)
                symeVikStore.storePushGateway(instance, gateway)
                newGatewayHandler.handle(endpoint, gateway, instance).getOrThrow()
            }
            endpointRegistrationHandler.registrationDone(RegistrationResult(instance, result))
        }
    }

    /** A push for the session of [instance] (its push client secret): the push handler takes it. */
    override fun onMessage(message: ByteArray, instance: String) {
        val pushData = pushParser.parse(message, instance) ?: return Timber.w("SymeVik: a message that is no push")
        coroutineScope.launch { pushHandler.handle(pushData) }
    }
}
