package org.maplibre.nativeffi.query

/**
 * Optional filters for a rendered feature query.
 *
 * @property layerIds Style layer IDs to include.
 * @property filterBytes Filter expression as UTF-8 bytes.
 */
class RenderedFeatureQueryOptions {
    var layerIds: List<String>? = null

    /** Filter expression as `UTF-8` bytes. */
    var filterBytes: ByteArray? = null

    /**
     * Filter bytes are compared by content, and two null filters count as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is RenderedFeatureQueryOptions &&
            layerIds == other.layerIds &&
            filterBytes.contentEquals(other.filterBytes)

    /**
     * Hashes the array contents so options that compare equal get equal hashes.
     */
    override fun hashCode(): Int = listOf(layerIds, filterBytes?.contentHashCode()).hashCode()
}
