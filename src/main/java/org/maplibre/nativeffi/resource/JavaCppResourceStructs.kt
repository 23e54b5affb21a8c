/*
 * Holds a resource response's status, body bytes and revalidation, modified, expires and
 * retry-after flags as one value.
 */
package org.maplibre.nativeffi.resource

internal object JavaCppResourceStructs {
    data class ResourceResponseSnapshot(
        val status: Int,
        val bytes: ByteArray,
        val mustRevalidate: Boolean,
        val hasModified: Boolean,
        val hasExpires: Boolean,
        val hasRetryAfter: Boolean,
    )
}
