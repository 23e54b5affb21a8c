/*
 * Holds the bug reporter URL provider it is built with, untyped.
 */
package io.element.android.features.rageshake.impl

class DefaultRageshakeFeatureAvailability(
    private val bugReporterUrlProvider: Any?,
)
