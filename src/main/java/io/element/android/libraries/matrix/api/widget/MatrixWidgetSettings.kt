package io.element.android.libraries.matrix.api.widget

/** The widget that a room's widget driver serves. */
data class MatrixWidgetSettings(val id: String, val rawUrl: String)
