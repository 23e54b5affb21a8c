package io.element.android.libraries.mediaviewer.impl.datasource

/** Builds the gallery's media items from timeline events, from the file size formatter, the file extension extractor, the date formatter and the content validation cache. */
class EventItemFactory(
    private val fileSizeFormatter: Any?,
    private val fileExtensionExtractor: Any?,
    private val dateFormatter: Any?,
    private val eventContentValidationCache: Any?,
)
