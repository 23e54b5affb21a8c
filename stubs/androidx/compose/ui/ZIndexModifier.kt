// Stand-in for Compose UI's modifier materialisation, which the optimised build moved to
// ZIndexModifierKt (androidx.compose.ui): the View-backed layer applies a modifier as it is.
@file:JvmName("ZIndexModifierKt")

package androidx.compose.ui

import androidx.compose.runtime.Composer

fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = modifier
