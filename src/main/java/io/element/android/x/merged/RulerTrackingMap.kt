package io.element.android.x.merged

/** App class merged under Compose's `RulerTrackingMap` name: the root navigation state flow. */
class RulerTrackingMap
