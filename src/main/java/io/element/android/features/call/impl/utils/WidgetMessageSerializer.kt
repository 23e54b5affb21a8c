package io.element.android.features.call.impl.utils

/** Reads and writes the call widget's messages as JSON. */
class WidgetMessageSerializer(
    private val json: Any?,
)
