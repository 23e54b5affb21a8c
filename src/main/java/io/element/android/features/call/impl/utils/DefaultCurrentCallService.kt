package io.element.android.features.call.impl.utils

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.api.CurrentCall
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the current call; the call screens set it when a call starts and ends. */
class DefaultCurrentCallService {
    val currentCall: MutableStateFlow<CurrentCall> = MutableStateFlow(CurrentCall.None)

    class MetroFactory : Factory<DefaultCurrentCallService> {
        override fun invoke() = DefaultCurrentCallService()

        companion object {
            val INSTANCE = MetroFactory()
        }
    }
}
