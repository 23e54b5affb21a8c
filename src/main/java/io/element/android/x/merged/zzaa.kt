package io.element.android.x.merged

/**
 * App classes merged under Play services' obfuscated `zzaa` name; [classId] tells them apart. A
 * node factory reads the factory it wraps back from [zza].
 */
class zzaa(private val classId: Int, @JvmField val zza: Any?)
