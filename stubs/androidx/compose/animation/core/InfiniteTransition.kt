// Stand-in for Compose animation's infinite transitions (androidx.compose.animation.core): a
// transition's play time advances with each frame of the composition's frame clock, and each
// animated value follows its repeated, eased tween.
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos

fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing = Easing { it }

class TweenSpec<T>(val durationMillis: Int, val easing: Easing)

fun <T> tween(durationMillis: Int, easing: Easing): TweenSpec<T> = TweenSpec(durationMillis, easing)

class InfiniteRepeatableSpec<T>(val animation: TweenSpec<T>)

fun <T> infiniteRepeatable(animation: TweenSpec<T>): InfiniteRepeatableSpec<T> = InfiniteRepeatableSpec(animation)

class InfiniteTransition internal constructor(val label: String) {
    internal val playTimeNanos = mutableLongStateOf(0L)
}

@Composable
fun rememberInfiniteTransition(label: String = "InfiniteTransition"): InfiniteTransition {
    val transition = remember { InfiniteTransition(label) }
    LaunchedEffect(transition) {
        val start = withFrameNanos { it }
        while (true) withFrameNanos { transition.playTimeNanos.longValue = it - start }
    }
    return transition
}

@Composable
fun InfiniteTransition.animateFloat(
    initialValue: Float,
    targetValue: Float,
    animationSpec: InfiniteRepeatableSpec<Float>,
    label: String = "FloatAnimation",
): State<Float> = remember(this, initialValue, targetValue, animationSpec) {
    derivedStateOf {
        val tween = animationSpec.animation
        val durationNanos = tween.durationMillis * 1_000_000L
        val fraction = (playTimeNanos.longValue % durationNanos).toFloat() / durationNanos
        initialValue + (targetValue - initialValue) * tween.easing.transform(fraction)
    }
}
