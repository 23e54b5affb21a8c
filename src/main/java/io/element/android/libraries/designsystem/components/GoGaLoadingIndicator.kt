/*
 * Draws an indeterminate loading mark as five rounded vertical bars on a 48x28 dp Canvas, with
 * progress semantics and a spoken label. Bar heights follow a 900 ms linear phase from 0 to 1,
 * offset per bar so a wave passes across them. When looping is off, the bars hold a fixed peak
 * centered on the middle bar.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.preview.GoGaLoadingPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.ui.strings.R
import androidx.compose.foundation.progressSemantics
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos

/**
 * GoGa loading mark for async work. Unlike [CircularProgressIndicator], this
 * intentionally does not expose percentage progress.
 */
@Composable
fun GoGaLoadingIndicator(
    modifier: Modifier = Modifier,
    label: String = stringResource(R.string.common_loading),
) {
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    // A factor of 0 means animations are turned off; with no MotionDurationScale in the context,
    // normal speed 1 is assumed.
    val motionDurationScale = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
    // Only loop while resumed, with animations enabled and outside of inspection mode
    val animateLoopingMotion = lifecycleState == Lifecycle.State.RESUMED &&
        motionDurationScale > 0f &&
        !LocalInspectionMode.current
    val infiniteTransition = if (animateLoopingMotion) {
        rememberInfiniteTransition(label = "Loading pulse")
    } else {
        null
    }
    // Without a transition, phase reads a remembered 0, which the static branch below never uses.
    val phase by infiniteTransition?.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(animation = tween(900, easing = LinearEasing)),
        label = "Pulse phase",
    ) ?: remember { mutableFloatStateOf(0f) }

    val color = ElementTheme.colors.bgAccentRest
    Canvas(
        modifier = modifier
            .size(width = 48.dp, height = 28.dp)
            .progressSemantics()
            .semantics { contentDescription = label },
    ) {
        // At 48 dp each bar is 4 dp thick; this width is subtracted from the height below because
        // the round caps add half a stroke at each end.
        val barWidth = size.width / 12f
        val totalBars = 5

        // The animated fraction maps cos to 0.3..1.0, and each bar lags its left neighbour by 0.12
        // of a cycle. The static fraction is 1.0 at the center, 0.7 beside it and 0.4 at the
        // edges.
        repeat(totalBars) { index ->
            val heightFraction = if (animateLoopingMotion) {
                (cos((phase - (index - 2) * 0.12f) * 2f * PI).toFloat() * 0.5f + 0.5f) * 0.7f + 0.3f
            } else {
                1f - abs(index - 2) * 0.30f
            }
            // For the center bar at full height, (28 - 4) / 2 = 12 dp, giving a 24 dp line plus
            // two 2 dp caps, exactly 28 dp.
            val halfHeight = (size.height - barWidth) * heightFraction / 2f
            // The bars sit at 8, 16, 24, 32 and 40 dp across 48 dp.
            val x = (index + 1) * size.width / (totalBars + 1)
            drawLine(
                color = color,
                start = Offset(x, center.y - halfHeight),
                end = Offset(x, center.y + halfHeight),
                strokeWidth = barWidth,
                cap = StrokeCap.Round,
            )
        }
    }
}

/**
 * Previews run in inspection mode, so the bars render in the static shape.
 */
@PreviewsDayNight
@Composable
internal fun GoGaLoadingIndicatorPreview() {
    GoGaLoadingPreview {
        GoGaLoadingIndicator()
    }
}
