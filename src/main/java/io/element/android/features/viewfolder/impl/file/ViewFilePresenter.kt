package io.element.android.features.viewfolder.impl.file

/** Presenter of the view-file screen. */
class ViewFilePresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
