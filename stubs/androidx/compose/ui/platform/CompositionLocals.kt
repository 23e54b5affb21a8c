// Stand-in for Compose UI's platform locals (androidx.compose.ui.platform): the Android Context
// and View that host the composition, and whether it is drawn by a preview tool.
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalInspectionMode = staticCompositionLocalOf { false }

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
