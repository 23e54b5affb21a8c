package io.element.android.x.merged

/**
 * App classes merged under coil's `MemoryCacheService` name; [classId] tells them apart. A node
 * factory reads the factory it wraps back from [imageLoader].
 */
class MemoryCacheService(private val classId: Int, @JvmField val imageLoader: Any?)
