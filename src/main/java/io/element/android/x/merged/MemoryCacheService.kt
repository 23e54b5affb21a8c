package io.element.android.x.merged

/** App classes merged under coil's `MemoryCacheService` name; [classId] tells them apart. */
class MemoryCacheService(private val classId: Int, @JvmField val imageLoader: Any?)
