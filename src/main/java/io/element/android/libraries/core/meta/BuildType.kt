package io.element.android.libraries.core.meta

/** The build type the app was built with (BuildConfig.BUILD_TYPE). */
enum class BuildType {
    DEBUG,
    RELEASE,
}
