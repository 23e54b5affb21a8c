package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource

/** The design system's icon: [imageVector] as an image, described by [contentDescription] if given. */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier) {
    Image(painter = painterResource(imageVector.drawableRes), contentDescription = contentDescription, modifier = modifier)
}
