/*
 * Records one bounded capture of startup timings, per-open room load timings and a frame-duration
 * histogram, and renders it as JSON text. `configure` must run before `start`, which returns null
 * while no version code is set. Each `start` increments a generation counter and resets every
 * counter. Callers pass that generation, or `Token`s carrying it, so reports left over from an
 * earlier recording are ignored. `stop` or `snapshot` ends the recording and clears the weak room
 * references.
 */
package io.element.android.libraries.core.performance

import java.lang.ref.WeakReference

/** Application-lifetime source for bounded startup and Home scroll speed evidence. */
internal class SpeedCapture(private val now: () -> Long = { System.nanoTime() }) {
    companion object {
        val current: SpeedCapture = SpeedCapture()
    }

    // Upper bounds of the frame histogram bins in milliseconds; `bins` has one extra slot for
    // frames slower than the last limit.
    private val limitsMs = longArrayOf(8, 16, 24, 32, 48, 64, 128)

    private class Open(val began: Long) {
        var loadMs: Long? = null;
        var modelMs: Long? = null;
        var hit: Boolean? = null
        var room: WeakReference<Any>? = null
    }
    // Points at one row in `opens`; after a new `start` its old generation matches nothing, so it
    // is ignored.
    class Token(internal val generation: Long, internal val index: Int)

    private val opens = mutableListOf<Open>()
    private val bins = LongArray(limitsMs.size + 1)
    private var identity = listOf("UNKNOWN","UNKNOWN","UNKNOWN")
    private var code: Long? = null
    private var started: Long? = null
    private var ended: Long? = null
    private var generation = 0L
    private var recording = false
    private var overflow = 0
    private var sdkCalls = 0
    private var lateFallbacks = 0
    private var frames = 0
    private var dropped = 0L

    var frameApi = "unobserved"
    var applicationOnCreateMs: Long? = null
    var activityOnCreateMs: Long? = null
    var logLevel: String? = null
    var logcat: Boolean? = null
    var retained: Boolean? = null

    @Synchronized fun configure(version: String, versionCode: Long, revision: String, processArch: String) {
        // Every character other than letters, digits and . _ + - becomes an underscore, and each
        // value is cut to 80 chars, so it can sit inside JSON quotes unescaped; for example "1.2
        // beta" becomes "1.2_beta".
        identity = listOf(version, revision, processArch).map { it.replace(Regex("[^A-Za-z0-9._+-]"), "_").take(80) }
        code = versionCode
    }

    // Returns the new generation, which `frame` callers must pass back as their token.
    fun start(): Long? = synchronized(this) {
        if (code == null) return null
        generation += 1
        started = now(); ended = null; recording = true; opens.clear(); bins.fill(0)
        frames = 0; dropped = 0; overflow = 0; sdkCalls = 0; lateFallbacks = 0
        frameApi = "unobserved"
        generation
    }

    @Synchronized fun stop() {
        if (recording) {
            ended = now()
        }
        recording = false
        // With the references cleared, `modelReady` can no longer match these rows.
        opens.forEach { open -> open.room?.clear(); open.room = null }
    }

    // A recording is only active for 30 seconds after start.
    val active: Boolean @Synchronized get() {
        // The window is 30e9 ns; a negative elapsed time also counts as inactive.
        val open = recording && code != null && started?.let { now() - it in 0 until 30_000_000_000L } == true
        return open
    }
    @Synchronized fun beginOpen(): Token? {
        if (!active) return null
        // At most 16 opens are kept per recording; later attempts only raise the overflow count.
        if (opens.size == 16) { overflow++; return null }
        opens += Open(now()); return Token(generation, opens.lastIndex)
    }
    @Synchronized fun sdkLoad(token: Token?) { row(token)?.apply { sdkCalls++; hit = false } }
    @Synchronized fun loaded(token: Token?, room: Any?, hit: Boolean) { row(token)?.apply { loadMs = ms(began); this.hit = hit; this.room = room?.let { WeakReference(it) } } }
    // Searches newest first, so if one room was opened twice, the latest row still lacking a model
    // time is filled.
    @Synchronized fun modelReady(room: Any) { if (!active) return; opens.asReversed().firstOrNull { it.room?.get() === room && it.modelMs == null }?.apply { modelMs = ms(began) } }
    @Synchronized fun lateFallback() { if (active) lateFallbacks++ }
    @Synchronized fun frame(token: Long, totalNs: Long, reportDrops: Int) {
        if (!active || token != generation) return
        dropped += reportDrops.coerceAtLeast(0)
        // Drops are added even when the frame is not binned; the histogram stops growing after
        // 20000 frames.
        if (totalNs < 0 || frames == 20_000) return
        // A 20 ms frame falls in index 2 (first limit at least 20 is 24); a 200 ms frame matches
        // no limit and goes to index 7.
        val bin = limitsMs.indexOfFirst { totalNs <= it * 1_000_000L }.let { if (it == -1) limitsMs.size else it }
        bins[bin] += 1; frames += 1
    }

    private fun row(token: Token?): Open? = if (token?.generation == generation && active) opens.getOrNull(token.index) else null
    private fun ms(from: Long) = ((now() - from) / 1_000_000L).coerceAtLeast(0L)
    @Synchronized fun snapshot(): String {
        // Ends an expired recording so `ended` is set before `captureMs` is computed.
        if (recording && !active) stop(); val attempts = opens.mapIndexed { i, o ->
            """{"n":${i+1},"hit":${o.hit},"load_ms":${o.loadMs},"model_ms":${o.modelMs}}"""
        }.joinToString(",")
        // Uses now() while still recording, is null before any start, and is clamped to 30000 ms
        // to match the active window.
        val captureMs = started?.let { ((ended ?: now()) - it) / 1_000_000L }?.coerceIn(0L, 30_000L)
        // Any unlisted log level string is written as UNKNOWN.
        val safeLogLevel = logLevel?.takeIf { it in listOf("TRACE","DEBUG","INFO","WARN","WARNING","ERROR","OFF","NONE") } ?: "UNKNOWN"
        val json = """
            {"schema":1,"version":"${identity[0]}","version_code":$code,"revision":"${identity[1]}","process_arch":"${identity[2]}",
            "retained":$retained,"log_level":"$safeLogLevel","logcat":$logcat,"logging_scope":"platform_init_config","recording":$active,"capture_ms":$captureMs,
            "scope":"home_loader_first_16","opens":[$attempts],"attempts_over_limit":$overflow,"home_get_joined_room_calls":$sdkCalls,
            "late_attachment_fallbacks":$lateFallbacks,"late_fallback_sdk_calls":null,"native_timeline_creations":null,
            "frame_scope":"app_window_only","frame_api":"$frameApi","frame_reports_with_total":$frames,"frame_report_drops":$dropped,
            "frame_bins_le_ms":[8,16,24,32,48,64,128,null],"frame_counts":[${bins.joinToString(",")}],
            "application_oncreate_work_ms":$applicationOnCreateMs,"activity_oncreate_work_ms":$activityOnCreateMs,
            "cold_start_ms":null,"actual_first_display_ms":null,"room_open_p95_ms":null}
        """.trimIndent()
        return json
    }
}
