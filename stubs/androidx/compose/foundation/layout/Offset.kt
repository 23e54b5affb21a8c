// Stand-in for the Compose foundation layout members that the optimised build moved to
// OffsetKt (androidx.compose.foundation.layout): the top arrangement, and padding on all sides.
@file:JvmName("OffsetKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@JvmField
val Top: Arrangement.Vertical = Arrangement.Top

/** Padding of [all] dp on every side of [modifier]'s View. */
@JvmName("padding_3ABfNKs")
fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
