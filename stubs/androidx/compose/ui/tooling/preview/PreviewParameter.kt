// Stand-in for Compose UI tooling's preview parameters (androidx.compose.ui.tooling.preview): the
// values that a preview tool draws a preview with.
package androidx.compose.ui.tooling.preview

import kotlin.reflect.KClass

interface PreviewParameterProvider<T> {
    val values: Sequence<T>
}

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class PreviewParameter(val provider: KClass<out PreviewParameterProvider<*>>)
