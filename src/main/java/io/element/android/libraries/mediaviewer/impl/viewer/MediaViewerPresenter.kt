package io.element.android.libraries.mediaviewer.impl.viewer

/** Presenter of the media viewer. */
class MediaViewerPresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
