/*
 * Fills the screen with a centred column on the canvas colour: a heading, an explanatory message
 * and a tappable close label that calls the caller's onClose. The caller's modifier is applied
 * first, so its size or padding comes before the fill, the background and the 24 dp inner padding.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.R

/** The page shown where signing in with a QR code isn't available: why, and a button that closes it. */
@Composable
fun QrLoginUnavailablePage(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ElementTheme.colors.bgCanvasDefault)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.screen_qr_login_unavailable_title),
            style = ElementTheme.typography.fontHeadingSmMedium,
            color = ElementTheme.colors.textPrimary,
        )
        Text(
            text = stringResource(R.string.screen_qr_login_unavailable_message),
            style = ElementTheme.typography.fontBodyMdRegular,
            color = ElementTheme.colors.textSecondary,
        )
        // The close action is a Text, not a Button. Background and clickable come before padding,
        // so the whole accent box, including its 12 dp padding, takes the tap. The label uses the
        // canvas colour so it stands out against the accent.
        Text(
            text = stringResource(R.string.action_close),
            modifier = Modifier
                .background(ElementTheme.colors.bgAccentRest)
                .clickable(onClick = onClose)
                .padding(12.dp),
            style = ElementTheme.typography.fontBodyMdRegular,
            color = ElementTheme.colors.bgCanvasDefault,
        )
    }
}
