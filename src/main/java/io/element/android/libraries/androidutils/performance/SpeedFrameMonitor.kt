/*
 * Forwards a window's per-frame timings (total duration and dropped-frame count) to a SpeedCapture
 * session, using a dedicated background thread. A listener is registered only once a window is
 * bound, the capture is active and start has obtained a token, so bind and start may come in
 * either order. stop and unbind detach it, and a 30-second main-thread timeout stops a forgotten
 * capture.
 */
package io.element.android.libraries.androidutils.performance

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.FrameMetrics
import android.view.Window
import io.element.android.libraries.core.performance.SpeedCapture

class SpeedFrameMonitor internal constructor(
    private val capture: SpeedCapture = SpeedCapture.current,
) {
    companion object {
        val current = SpeedFrameMonitor()
    }

    private val main = Handler(Looper.getMainLooper())

    // Stops a capture that was never stopped explicitly
    private val timeout = Runnable { stop() }
    private var window: Window? = null
    private var listener: Window.OnFrameMetricsAvailableListener? = null
    private var thread: HandlerThread? = null
    private var token: Long? = null

    fun bind(value: Window) {
        // Removal goes through the window field, so the old window must be detached before it is
        // replaced.
        if (window !== value) removeListener()
        window = value
        listen()
    }

    fun start() {
        stop()
        token = capture.start()
        // A null token means no capture began, so no timeout or listener is set up.
        if (token == null) return
        main.postDelayed(timeout, 30_000)
        listen()
    }

    fun stop() {
        main.removeCallbacks(timeout)
        capture.stop()
        token = null
        removeListener()
    }

    fun unbind(value: Window) {
        if (window === value) {
            stop()
            window = null
        }
    }

    private fun listen() {
        val current = window ?: return
        // Stops a second registration when both bind and start reach here.
        if (!capture.active || listener != null) return
        val value = token ?: return
        val worker = HandlerThread("GoGaSpeedFrames").also { it.start(); thread = it }
        val new = Window.OnFrameMetricsAvailableListener { _, metrics, drops ->
            capture.frame(value, metrics.getMetric(FrameMetrics.TOTAL_DURATION), drops)
        }
        try {
            current.addOnFrameMetricsAvailableListener(new, Handler(worker.looper))
            listener = new
            capture.frameApi = "registered"
        } catch (e: RuntimeException) {
            capture.frameApi = "unavailable"
            worker.quitSafely()
            thread = null
        }
    }

    private fun removeListener() {
        listener?.let { current ->
            try {
                window?.removeOnFrameMetricsAvailableListener(current)
            } catch (e: RuntimeException) {
                capture.frameApi = "cleanup_failed"
            }
        }
        listener = null
        // quitSafely lets frame callbacks already queued finish before the thread ends.
        thread?.quitSafely()
        thread = null
    }
}
