package io.element.android.libraries.mediaviewer.impl.datasource

import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter

/** Builds the gallery's date separator items, from the date formatter. */
class DateItemFactory(
    private val dateFormatter: DefaultDateFormatter,
)
