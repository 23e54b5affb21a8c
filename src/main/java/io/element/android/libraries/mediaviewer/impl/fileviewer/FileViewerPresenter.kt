package io.element.android.libraries.mediaviewer.impl.fileviewer

/** Presenter of the file viewer. */
class FileViewerPresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
