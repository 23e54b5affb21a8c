package io.element.android.x.merged

/** App classes merged under Room's `ObservedTableVersions` name; a node factory reads the factory it wraps from [versions]. */
class ObservedTableVersions(@JvmField val versions: Any?)
