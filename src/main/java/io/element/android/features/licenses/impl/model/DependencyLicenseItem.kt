package io.element.android.features.licenses.impl.model

import kotlinx.serialization.Serializable

/** One open-source dependency of the app, as its POM names it, with its licences. */
@Serializable
data class DependencyLicenseItem(
    val groupId: String,
    val artifactId: String,
    val version: String,
    val name: String? = null,
    val licenses: List<License>,
) {
    val title get() = name ?: artifactId

    @Serializable
    data class License(val name: String, val url: String)
}
