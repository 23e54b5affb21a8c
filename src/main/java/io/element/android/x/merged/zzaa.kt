package io.element.android.x.merged

/** App classes merged under Play services' obfuscated `zzaa` name; [classId] tells them apart. */
class zzaa(private val classId: Int, @JvmField val zza: Any?) {
    constructor(classId: Int) : this(classId, null)
}
