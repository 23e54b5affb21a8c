package io.element.android.libraries.matrix.api.widget

/** Carries messages between a room's widget and the client. */
class MatrixWidgetDriver(val settings: MatrixWidgetSettings)
