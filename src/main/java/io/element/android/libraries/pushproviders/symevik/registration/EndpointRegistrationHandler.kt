package io.element.android.libraries.pushproviders.symevik.registration

import dev.zacsweers.metro.internal.Factory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Hands the endpoint that a SymeVik distributor sends back to whoever waits for it. */
class EndpointRegistrationHandler {
    private val _state = MutableSharedFlow<RegistrationResult>(extraBufferCapacity = 16)
    val state: SharedFlow<RegistrationResult> = _state

    /** The registration of the session of [RegistrationResult.clientSecret] ended with [RegistrationResult.result]. */
    fun registrationDone(result: RegistrationResult) {
        _state.tryEmit(result)
    }

    class MetroFactory private constructor() : Factory<Any> {
        override fun invoke(): Any = EndpointRegistrationHandler()

        companion object {
            @JvmField
            val INSTANCE = MetroFactory()
        }
    }
}

data class RegistrationResult(val clientSecret: String, val result: Result<Unit>)
