/*
 * Declares only a Factory, whose Impl keeps an untyped delegate factory.
 */
package io.element.android.features.location.impl.share

class ShareLocationPresenter {
    interface Factory {
        class Impl(private val delegateFactory: Any) : Factory
    }
}

