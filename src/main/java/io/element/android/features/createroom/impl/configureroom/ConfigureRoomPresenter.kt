/*
 * Nests an Impl factory that only keeps a delegate factory.
 */
package io.element.android.features.createroom.impl.configureroom

class ConfigureRoomPresenter {
    interface Factory {
        class Impl(private val delegateFactory: Any) : Factory
    }
}

