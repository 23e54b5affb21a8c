// Stand-in for AndroidX Activity's ComponentActivity (androidx.activity): an Activity that is a
// LifecycleOwner, its lifecycle following the activity's callbacks; it hands each activity result
// to the launcher registered for its request code.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class ComponentActivity : Activity(), LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    private val resultCallbacks = mutableMapOf<Int, (Int, Intent?) -> Unit>()
    private var nextRequestCode = 1

    /** Registers [callback] for the result of a request; returns the request's code. */
    internal fun registerForResult(callback: (Int, Intent?) -> Unit): Int = nextRequestCode++.also { resultCallbacks[it] = callback }

    internal fun unregisterForResult(requestCode: Int) {
        resultCallbacks.remove(requestCode)
    }

    @Deprecated("Results go to the launchers registered for them.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        resultCallbacks[requestCode]?.invoke(resultCode, data) ?: super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
