package io.element.android.libraries.mediaviewer.impl.datasource

/** A room timeline's media, as the gallery shows it. */
class TimelineMediaGalleryDataSource
