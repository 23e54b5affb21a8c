/*
 * Shows a full-screen startup loading screen and wraps it in an Appyx node. The node factory hosts
 * the view, which stacks a logo, the production application name, a loading indicator and a
 * loading label in a centred column. The logo is decoded from a drawable on the IO dispatcher at
 * reduced resolution and appears only once decoding finishes. In inspection mode it is painted
 * directly instead.
 */
package io.element.android.appnav

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.node
import io.element.android.appicon.element.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.components.GoGaLoadingIndicator
import io.element.android.libraries.designsystem.preview.GoGaLoadingPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.LocalBuildMeta
import io.element.android.libraries.designsystem.theme.components.Text
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The lambda receives the node's Modifier and passes it to the view, so it applies to the root
 * Box.
 */
fun startupLoadingNode(buildContext: BuildContext): Node = node(
    buildContext = buildContext,
) { StartupLoadingView(modifier = it) }

@Composable
fun StartupLoadingView(
    modifier: Modifier = Modifier,
) {
    // The background comes before systemBarsPadding, so the canvas colour also fills behind the
    // system bars while the content is inset, plus another 24dp.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ElementTheme.colors.bgCanvasDefault)
            .systemBarsPadding()
            .padding(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StartupLogo(Modifier.size(144.dp))
            Text(
                text = LocalBuildMeta.current.productionApplicationName,
                style = ElementTheme.typography.fontHeadingSmMedium,
                color = ElementTheme.colors.textPrimary,
            )
            GoGaLoadingIndicator()
            // The empty clearAndSetSemantics block removes this label from the accessibility tree,
            // so screen readers do not announce it.
            Text(
                text = stringResource(io.element.android.libraries.ui.strings.R.string.common_loading),
                modifier = Modifier.clearAndSetSemantics {},
                style = ElementTheme.typography.fontBodyMdRegular,
                color = ElementTheme.colors.textSecondary,
            )
        }
    }
}

@Composable
private fun StartupLogo(modifier: Modifier = Modifier) {
    // Previews take this branch and paint the drawable synchronously, because the asynchronous
    // decode below would leave the slot empty.
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(R.drawable.goga_logo),
            contentDescription = null,
            modifier = modifier,
        )
        return
    }

    // The application context is the produceState key and stays the same across recompositions, so
    // the decode runs once while this composable stays in composition.
    val appContext = LocalContext.current.applicationContext
    // Decode a downsampled logo off the main thread
    val logo by produceState<ImageBitmap?>(initialValue = null, appContext) {
        // decodeResource can return null, and the safe call then leaves logo null, so no image is
        // drawn.
        value = withContext(Dispatchers.IO) {
            BitmapFactory.Options()
                .apply {
                    // A sample size of 2 halves each dimension, so a 1024x1024 source decodes to
                    // 512x512 and uses a quarter of the memory.
                    inSampleSize = 2
                }
                .let { options ->
                    BitmapFactory.decodeResource(appContext.resources, R.drawable.goga_logo, options)
                }
                ?.asImageBitmap()
        }
    }

    // The Box keeps the caller's size reserved while logo is still null, so the layout does not
    // shift when the image arrives.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // fillMaxSize scales the downsampled bitmap up to the Box's size, which is 144dp as set by
        // StartupLoadingView.
        logo?.let {
            Image(
                bitmap = it,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

@PreviewsDayNight
@Composable
fun StartupLoadingViewPreview() = GoGaLoadingPreview {
    StartupLoadingView()
}
