package io.element.android.libraries.core.meta

/**
 * Facts about this build of the app.
 */
data class BuildMeta(
    val productionApplicationName: String,
    val buildType: BuildType = BuildType.RELEASE,
    val isEnterpriseBuild: Boolean = false,
)
