package io.element.android.x.merged

/** App classes merged under Play services' obfuscated `zzaa` name; [classId] tells them apart. */
class zzaa(private val classId: Int, @JvmField val zza: Any?) {
    constructor(classId: Int) : this(classId, null)

    private var fileExtensionExtractor: Any? = null

    /** The timeline's message content factory, from the file size formatter and the file extension extractor. */
    constructor(fileSizeFormatter: Any?, fileExtensionExtractor: Any?) : this(0, fileSizeFormatter) {
        this.fileExtensionExtractor = fileExtensionExtractor
    }
}
