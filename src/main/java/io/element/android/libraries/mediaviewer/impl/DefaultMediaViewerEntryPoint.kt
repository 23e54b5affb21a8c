package io.element.android.libraries.mediaviewer.impl

/** Entry point of the media viewer. */
class DefaultMediaViewerEntryPoint
