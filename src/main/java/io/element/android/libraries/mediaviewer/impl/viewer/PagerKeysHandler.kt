package io.element.android.libraries.mediaviewer.impl.viewer

/** Keeps the media viewer's page keys stable when its media list changes. */
class PagerKeysHandler {
    /** The media list of the last build, and the offset added to an index to make its key. */
    class Data(val mediaItems: List<Any>, val keyOffset: Long)
}
