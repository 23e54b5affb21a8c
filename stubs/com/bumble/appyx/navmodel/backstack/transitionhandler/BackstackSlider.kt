// Stand-in for Appyx's back stack slider (com.bumble.appyx.navmodel.backstack.transitionhandler):
// the transition that slides a back stack's children in and out, with its animation spec.
package com.bumble.appyx.navmodel.backstack.transitionhandler

import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class BackstackSlider(val transitionSpec: () -> SpringSpec<Float>)

@Composable
fun rememberBackstackSlider(transitionSpec: () -> SpringSpec<Float>): BackstackSlider =
    remember { BackstackSlider(transitionSpec) }
