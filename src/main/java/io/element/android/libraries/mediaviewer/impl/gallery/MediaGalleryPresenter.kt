package io.element.android.libraries.mediaviewer.impl.gallery

/** Presenter of a room's media gallery. */
class MediaGalleryPresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
