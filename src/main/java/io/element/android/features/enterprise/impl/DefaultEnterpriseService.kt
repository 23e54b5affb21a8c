package io.element.android.features.enterprise.impl

/** The enterprise settings of the homeserver the user signs in to. */
class DefaultEnterpriseService(
    private val clientSource: Any?,
    private val json: Any?,
)
