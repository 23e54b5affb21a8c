@file:JvmName("DrawableUtils")

package io.element.android.x.merged

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Text
import ru.goga.chat.internal.debug.R

/** App composables merged under coil's `DrawableUtils` name: the poll's notice that its results show when it ends. */
@Composable
fun UndisclosedPollBottomNotice() {
    Text(text = stringResource(R.string.screen_create_poll_undisclosed_notice), color = ElementTheme.colors.textSecondary)
}
