package io.element.android.x.merged

/** App classes merged under Room's `ObservedTableVersions` name: a node factory's one dependency factory. */
class ObservedTableVersions(@JvmField val versions: Any?)
