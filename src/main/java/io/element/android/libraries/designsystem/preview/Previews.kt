package io.element.android.libraries.designsystem.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Marks a composable as a preview, drawn in the day and the night theme.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class PreviewsDayNight

/**
 * Shows the content of a loading preview as a preview tool draws it, in inspection mode.
 */
@Composable
fun GoGaLoadingPreview(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalInspectionMode provides true, content = content)
}

/** Shows a preview's content in the app's theme. */
@Composable
fun ElementPreview(content: @Composable () -> Unit) = content()
