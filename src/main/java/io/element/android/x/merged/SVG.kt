package io.element.android.x.merged

/** App class merged under AndroidSVG's `SVG` name: the intent resolver of the root flow. */
class SVG
