/*
 * Handles one extra field of a zip entry header at a time, given its header id and data size, and
 * reads the field's data from the shared source. The Ref holders are shared with the caller, so
 * this writes the entry's sizes, offset and timestamps back through them. A zip64 field (0x0001)
 * updates the sizes and the offset, an NTFS field (0x000a) hands its contents to readExtra, and
 * any other id is ignored. Returning null instead of Unit marks a malformed field.
 */
package okio.internal

import kotlin.jvm.internal.Ref
import okhttp3.internal.`_UtilJvmKt$$ExternalSyntheticLambda0`
import okio.RealBufferedSource

class `ZipFilesKt$$ExternalSyntheticLambda1`(
    val zip64Seen: Ref.BooleanRef,
    val zip64ExtraSize: Long,
    val sizeRef: Ref.LongRef,
    val source: RealBufferedSource,
    val compressedSizeRef: Ref.LongRef,
    val offsetRef: Ref.LongRef,
    val lastModifiedRef: Ref.ObjectRef<Long>,
    val lastAccessedRef: Ref.ObjectRef<Long>,
    val createdAtRef: Ref.ObjectRef<Long>,
) : Function2<Int, Long, Unit?> {
  override fun invoke(
    headerId: Int,
    dataSize: Long,
  ): Unit? {
    val source = this.source
    when (headerId) {
      // Zip64 extended information extra field.
      0x0001 -> {
        // A second zip64 field for the same entry is rejected, so later values can never overwrite
        // the earlier ones.
        if (zip64Seen.element) {
          `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$3`("bad zip: zip64 extra repeated")
          return null
        }
        zip64Seen.element = true
        if (dataSize < zip64ExtraSize) {
          `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$3`("bad zip: zip64 extra too short")
          return null
        }
        // A field is read only when its 32-bit value is 0xffffffff, in the order size, compressed
        // size, offset; for example, if only the size has that value, one 8-byte value is read and
        // the other two keep their values.
        sizeRef.element = if (sizeRef.element == 0xffffffffL) source.readLongLe() else sizeRef.element
        compressedSizeRef.element = if (compressedSizeRef.element == 0xffffffffL) source.readLongLe() else compressedSizeRef.element
        offsetRef.element = if (offsetRef.element == 0xffffffffL) source.readLongLe() else offsetRef.element
      }

      // NTFS extra field.
      0x000a -> {
        if (dataSize < 4L) {
          `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$3`("bad zip: NTFS extra too short")
          return null
        }
        // Skips the 4 bytes before the NTFS attributes, which is why the remaining length is
        // dataSize - 4.
        source.skip(4L)
        readExtra(
          source,
          (dataSize - 4L).toInt(),
          `ZipFilesKt$$ExternalSyntheticLambda0`(lastModifiedRef, source, lastAccessedRef, createdAtRef),
        )
      }
    }
    return Unit
  }
}
