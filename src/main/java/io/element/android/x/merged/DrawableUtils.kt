@file:JvmName("DrawableUtils")

package io.element.android.x.merged

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Text
import ru.goga.chat.internal.debug.R

/** App composables merged under coil's `DrawableUtils` name: the poll's notice that its results show when it ends. */
@Composable
fun UndisclosedPollBottomNotice() {
    Text(text = stringResource(R.string.screen_create_poll_undisclosed_notice), color = ElementTheme.colors.textSecondary)
}

/** Compose's padding of [all] dp on every side, for the merged Java callers, which can't call its Dp-mangled name. */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
