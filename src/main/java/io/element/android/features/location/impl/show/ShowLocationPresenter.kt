/*
 * Has only a Factory interface, whose Impl stores an untyped delegate factory.
 */
package io.element.android.features.location.impl.show

class ShowLocationPresenter {
    interface Factory {
        class Impl(private val delegateFactory: Any) : Factory
    }
}

