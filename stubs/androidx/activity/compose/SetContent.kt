// Stand-in for AndroidX Activity's Compose integration (androidx.activity.compose): setContent
// composes into the activity's content view (the composition's LocalView) with the real Compose
// runtime, through the View-backed applier, recomposing on the main looper at each Choreographer frame.
package androidx.activity.compose

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.ViewApplier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    val root = FrameLayout(this)
    setContentView(root)
    lateinit var clock: BroadcastFrameClock
    clock = BroadcastFrameClock { Choreographer.getInstance().postFrameCallback { clock.sendFrame(it) } }
    val scope = CoroutineScope(Dispatchers.Main + clock)
    val recomposer = Recomposer(scope.coroutineContext)
    scope.launch(start = CoroutineStart.UNDISPATCHED) { recomposer.runRecomposeAndApplyChanges() }
    // State written outside a composition (input, effects) is applied once per main looper turn.
    val handler = Handler(Looper.getMainLooper())
    var applyScheduled = false
    val writeObserver = Snapshot.registerGlobalWriteObserver {
        if (!applyScheduled) {
            applyScheduled = true
            handler.post {
                applyScheduled = false
                Snapshot.sendApplyNotifications()
            }
        }
    }
    val composition = Composition(ViewApplier(root), recomposer)
    composition.setContent {
        CompositionLocalProvider(LocalContext provides this, LocalView provides root, LocalLifecycleOwner provides this, content = content)
    }
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            composition.dispose()
            writeObserver.dispose()
            recomposer.cancel()
            scope.cancel()
        }
    })
}
