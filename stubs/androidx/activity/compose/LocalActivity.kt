// Stand-in for AndroidX Activity's Compose integration (androidx.activity.compose): the activity
// that hosts the composition, as a composition local.
package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

object LocalActivity {
    val current: Activity?
        @Composable
        @ReadOnlyComposable
        get() = LocalContext.current as? Activity
}
