package io.element.android.libraries.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf
import io.element.android.libraries.core.meta.BuildMeta

/**
 * The build meta of the app, provided at the root of the composition.
 */
val LocalBuildMeta = staticCompositionLocalOf<BuildMeta> { error("CompositionLocal LocalBuildMeta not present") }
