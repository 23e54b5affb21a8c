/*
 * Routes callbacks from the native map runtime to a session or to an offline manager, picking one
 * path per `classId` in `invoke`. Ids 0 to 9 end a gesture, and 10 and 11 report a camera move.
 * Ids 12 and 13 apply the requested style, 14 handles map runtime events, 15 runs the finishing
 * pass, and any other id handles offline region events. State flows between these paths through
 * the session's fields. A 23 event only queues a transition waiter in `pendingResumes`, and only
 * id 15 resumes it. `styleLoadUnreported`, raised under event 4, makes the next 6 or 8 event
 * report the load exactly once.
 */
package org.maplibre.compose.map

import kotlin.jvm.internal.FunctionReferenceImpl
import okio.Options
import org.jsoup.nodes.Printer
import org.maplibre.compose.camera.CameraMoveReason
import org.maplibre.compose.offline.DownloadProgress
import org.maplibre.compose.offline.MlnFfiOfflineManager
import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.runtime.RuntimeEvent
import org.maplibre.nativeffi.runtime.RuntimeEventPayload

/**
 * `classId` selects the branch taken in `invoke`. All other parameters only feed
 * `FunctionReferenceImpl`, which keeps `receiver` as the object every branch casts.
 */
internal class MapInputPanFunction private constructor(

    private val classId :Int,
     arity :   Int,
     flags :   Int,
     owner :Class<*>,
    receiver : Any? ,
     name :   String,
     signature :  String
):
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?>
 {

    /**
     * Binds a session with `classId` 3 and arity 1, so invoking it ends the gesture named by the
     * token passed in.
     */
    constructor(session:MlnFfiMapSession) : this(3,
            1, 0, GestureTarget::class.java, session, "onGestureEnded", "onGestureEnded-Q5_EfDU(J)V")
    /**
     * Takes the same values in a different order, with `classId` last, and forwards them to the
     * primary constructor.
     */
    constructor(arity:Int,receiver:Any, owner:Class<*> ,name :String ,signature :String,flags :Int,classId :Int  ) : this(classId,
        arity,flags,owner,receiver,name,signature)


    /**
     * Each branch casts `arg` and `receiver` to the types that branch expects. A mismatch throws
     * `ClassCastException` before any session state changes.
     */
    override operator fun invoke(arg : Any?):Any? {

        when( classId) {
            0 -> {
                // Ids 0 to 9 all run the same call: they pass the token to `onGestureEnded` on the
                // session.
                val token = arg as GestureToken
                (receiver as MlnFfiMapSession).onGestureEnded(token)

            }
            1 -> {
                val token = arg as GestureToken
                (receiver as MlnFfiMapSession).onGestureEnded(token)

            }
            2 -> {
                val token = arg as GestureToken
                (receiver as MlnFfiMapSession).onGestureEnded(token)

            }
            3 -> {
                val token = arg as GestureToken
                (receiver as MlnFfiMapSession).onGestureEnded(token)

            }
            4 -> {
                val token = arg as GestureToken
                (receiver as MlnFfiMapSession).onGestureEnded(token)

            }
            5 -> {
                val token = arg as GestureToken
                (receiver as MlnFfiMapSession).onGestureEnded(token)

            }
            6 -> {
                val token = arg as GestureToken
                (receiver as MlnFfiMapSession).onGestureEnded(token)

            }
            7 -> {
                val token = arg as GestureToken
                (receiver as MlnFfiMapSession).onGestureEnded(token)

            }
            8 -> {
                val token = arg as GestureToken
                (receiver as MlnFfiMapSession).onGestureEnded(token)

            }
            9 -> {
                val token = arg as GestureToken
                (receiver as MlnFfiMapSession).onGestureEnded(token)

            }
            10 -> {
                // Ids 10 and 11 snapshot the viewport from the handle before calling
                // `onCameraMoved`, so the snapshot is already updated when the callback runs.
                val handle = arg as MapHandle
                (receiver as MlnFfiMapSession).snapshotViewport(handle)
                (receiver as MlnFfiMapSession).callbacks.onCameraMoved(receiver as MlnFfiMapSession)
            }
            11 -> {
                val handle = arg as MapHandle
                (receiver as MlnFfiMapSession).snapshotViewport(handle)
                (receiver as MlnFfiMapSession).callbacks.onCameraMoved(receiver as MlnFfiMapSession)
            }
            12 -> {
                val handle = arg as MapHandle
                (receiver as MlnFfiMapSession).applyRequestedStyle(handle)

            }
            13 -> {
                // Unlike id 12, this branch also jumps to `requestedCamera` with `cameraPadding`
                // once the style is applied. It does nothing extra when no camera is requested.
                val handle = arg as MapHandle
                (receiver as MlnFfiMapSession).applyRequestedStyle(handle)
                (receiver as MlnFfiMapSession).requestedCamera?.let { camera ->
                    handle.jumpTo(camera.toCameraOptions((receiver as MlnFfiMapSession).cameraPadding))
                }
            }
            14 -> {
                // Every sub-case reads and writes fields on this one session. Types matching no
                // case are only logged at verbose level.
                val event = arg as RuntimeEvent
                val binding=(receiver as MlnFfiMapSession)
                // Event types are the native runtime's numeric codes.
                when (event.type.value) {
                    9 -> binding.requestRender()
                    4 -> {
                        // Tear down any binding left over from an earlier style.
                        binding.styleBinding?.unload()
                        val newBinding =
                            MlnFfiMapSession.SessionStyleBinding(binding)
                        binding.styleBinding = newBinding
                        // Mark code-held feature states for replay before dispatching onStyleChanged.
                        binding.featureStateReplayPending.set(true)
                        binding.hasLoadedFirstStyle = true
                        val callbacks = binding.callbacks
                        // The `Printer` handed to `onStyleChanged` carries the new binding in
                        // `root` and a bound reference to `imageScale` in `accum`.
                        val style = Printer(0)
                        style.root = newBinding
                        style.accum = binding::imageScale
                        callbacks.onStyleChanged(binding, style)
                        // This flag is raised only after `onStyleChanged` has run. It lets the
                        // next 6 or 8 event report the load once. Clearing
                        // `reportedUrlAttribution` lets the new style's sources be reported again
                        // under event 8.
                        binding.styleLoadUnreported = true
                        binding.reportedUrlAttribution.clear()
                        // Ask the engine for a repaint of the new style.
                        binding.loop?.map?.let { loadedMap ->
                            NativeAccess.ensureLoaded()
                            // The repaint request runs only when the loop has a live map.
                            // `requestRender` below runs in every case.
                            Options.check(MaplibreNativeC.mln_map_request_repaint(loadedMap.requireLiveHandle()))
                        }
                        binding.requestRender()
                    }
                    6 -> {
                        // End the style loading callback once.
                        if (binding.styleLoadUnreported) {
                            // The flag is cleared before the callbacks run, so a later 6 or 8
                            // event cannot report the same load a second time.
                            binding.styleLoadUnreported = false
                            val callbacks = binding.callbacks
                            callbacks.styleState.refreshSources()
                            callbacks.onMapLoadFinished()
                        }
                    }
                    8 -> {
                        // Event 8 does the same first-load report as event 6. Only after that
                        // report has been made does it scan sources.
                        if (binding.styleLoadUnreported) {
                            binding.styleLoadUnreported = false
                            val callbacks = binding.callbacks
                            callbacks.styleState.refreshSources()
                            callbacks.onMapLoadFinished()
                        } else {
                            // Refresh each source whose URL and attribution are now known.
                            // Skip if no map is live.
                            binding.loop?.map?.let { idleMap ->
                                for (sourceId in idleMap.styleSourceIds()) {
                                    // A source with no info is skipped. So is a source with a URL
                                    // but a blank attribution. Neither is added to the set, so
                                    // both are checked again on later 8 events until both values
                                    // are present.
                                    val sourceInfo =
                                        idleMap.styleSourceInfo(sourceId)
                                            ?: continue
                                    if (sourceInfo.url.isNullOrEmpty() ||
                                        sourceInfo.attribution.isNullOrEmpty()
                                    ) {
                                        continue
                                    }
                                    // Report only once per source.
                                    if (!binding.reportedUrlAttribution.add(sourceId)) {
                                        continue
                                    }
                                    binding.callbacks.styleState.refreshSource(sourceId)
                                }
                            }
                        }
                    }
                    7 -> {
                        // A blank native message becomes the default text. The same text is both
                        // logged and passed to `onMapLoadFailed`.
                        val message = event.message.ifBlank { "MapLibre failed to load the map" }
                        binding.logger?.e { "Map loading failed (code ${event.code}): $message" }
                        binding.callbacks.onMapLoadFailed(message)
                    }

                    1 -> {
                        // A move during a gesture counts as GESTURE, any other as PROGRAMMATIC.
                        val reason =
                            if (binding.isGestureInProgress) CameraMoveReason.GESTURE
                            else CameraMoveReason.PROGRAMMATIC
                        // Only a change of reason is published. For example, three type-1 events
                        // during one gesture set the state once. The state is written only when
                        // the camera state's `map` is this session.
                        if (binding.reportedMoveReason != reason) {
                            binding.reportedMoveReason = reason
                            val callbacks = binding.callbacks
                            val current = callbacks.cameraState
                            if (current.map == binding) {
                                current.moveReasonState.value = reason
                                current.isCameraMovingState.value = true
                            }
                        }
                    }

                    2 -> {
                        // Events 2 and 3 snapshot the viewport only when a map is live, but
                        // `onCameraMoved` is called either way.
                        binding.loop?.map?.apply { binding.snapshotViewport(this) }
                        binding.callbacks.onCameraMoved(binding)
                    }

                    3 -> {
                        binding.loop?.map?.apply { binding.snapshotViewport(this) }
                        binding.callbacks.onCameraMoved(binding)
                        // While a gesture is in progress the move is left open. It is ended in id
                        // 15 once the matching gesture token finishes.
                        if (!binding.isGestureInProgress) {
                            binding.endCameraMove()
                        }
                    }

                    23 -> {
                        // A payload of any other type counts as missing, so only a warning is
                        // logged.
                        val finished = event.payload as? RuntimeEventPayload.CameraTransitionFinished
                        if (finished == null) {
                            binding.logger?.w {
                                "A camera transition finished without a payload naming it"
                            }
                        } else  {
                            // Clear the in-flight marker if it names this transition.
                            if (binding.currentTransitionId == finished.transitionId) {
                                binding.currentTransitionId = null
                            }
                            // `remove` returns the waiter only once. A repeated finish event for
                            // the same id finds nothing and is just logged.
                            val awaiter = binding.transitionWaiters.remove(finished.transitionId)
                            // Only a still-waiting transition is queued for resumption.
                            if (awaiter == null) {
                                binding.logger?.v {
                                    "Ignoring the end of unknown camera transition " +
                                            finished.transitionId
                                }
                            } else {
                                // The waiter is not resumed here. Id 15 resumes everything in
                                // `pendingResumes`.
                                binding.pendingResumes.add(awaiter)
                            }
                        }
                    }

                    10 -> {
                            val message = event.message.ifBlank { "unknown" }
                        binding.logger?.e { "MapLibre render error: $message" }
                    }

                    17 -> {
                        binding.logger?.d { "Style image missing: ${event.message}" }
                    }

                    else -> binding.logger?.v {
                        "Unrecognized MapLibre event type ${event.type}"
                    }
                }
            }
            15 -> {
                val handle = arg as MapHandle
                // Runs the finishing pass: it snapshots the viewport, settles a pending gesture
                // end, then resumes finished transition waiters.
                val session = receiver as MlnFfiMapSession
                session.snapshotViewport(handle)
                // The pending token is consumed on every pass, even when it doesn't match. A token
                // for an earlier gesture is therefore dropped without ending the active one.
                session.pendingGestureEndToken?.let { finishedToken ->
                    session.pendingGestureEndToken = null
                    val active = session.activeGestureToken
                    if (active != null && active == finishedToken) {
                        session.activeGestureToken = null
                        session.isGestureInProgress = false
                        NativeAccess.ensureLoaded()
                        // The native map is told the gesture is over before `endCameraMove` runs,
                        // with `isGestureInProgress` already false.
                        Options.check(MaplibreNativeC.mln_map_set_gesture_in_progress(handle.requireLiveHandle(), false))

                        session.endCameraMove()
                    }
                }

                // Resume the waiters of camera transitions that have finished.
                if (session.pendingResumes.isNotEmpty()) {
                    // The list is copied and cleared before resuming. Any waiter added during the
                    // loop stays queued for a later pass and is neither cleared nor iterated here.
                    val resumes = session.pendingResumes.toList()
                    session.pendingResumes.clear()
                    resumes.forEach {
                        try {
                            // Anything a waiter throws is caught, so one failing waiter does not
                            // stop the others from resuming.
                            it.resumeWith(Result.success(Unit))
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
            else -> {
                // Here the receiver is an offline manager rather than a map session. Only event
                // types 19, 21 and 20 publish progress.
                val event = arg as RuntimeEvent
                val manager = receiver as MlnFfiOfflineManager
                val logger = manager.logger
                when (event.type.value) {
                    // If the payload is not a status change, nothing is published. Otherwise the
                    // status is converted to a `DownloadProgress` with the manager's logger.
                    19 ->
                        (event.payload as? RuntimeEventPayload.OfflineRegionStatusChanged)
                            ?.let { changed: RuntimeEventPayload.OfflineRegionStatusChanged ->
                                manager.publishProgress(changed.regionId, changed.status.toDownloadProgress(logger))
                            }

                    21 ->
                        (event.payload as? RuntimeEventPayload.OfflineRegionTileCountLimit)?.let {
                            // The limit is logged and then published as `TileLimitExceeded` for
                            // that region.
                            logger.w { "Offline pack ${it.regionId} hit the tile limit of ${it.limit}" }
                            manager.publishProgress(
                                it.regionId,
                                DownloadProgress.TileLimitExceeded(it.limit),
                            )
                        }

                    20 ->
                        (event.payload as? RuntimeEventPayload.OfflineRegionResponseError)?.let {
                            // Maps the numeric reason to a name. For example, 3 gives
                            // `REASON_CONNECTION`, and any value outside 0 to 4 gives
                            // `REASON_OTHER`.
                            val reason = when (it.reason) {
                                0 -> "REASON_SUCCESS"
                                1 -> "REASON_NOT_FOUND"
                                2 -> "REASON_SERVER"
                                3 -> "REASON_CONNECTION"
                                4 -> "REASON_RATE_LIMIT"
                                else -> "REASON_OTHER"
                            }
                            val message = event.message.ifBlank {
                                "MapLibre could not download an offline resource"
                            }
                            logger.e { "Offline pack ${it.regionId} failed ($reason): $message" }
                            // The region receives an `Error` carrying the reason name and the
                            // message, with the default text used if the message was blank.
                            manager.publishProgress(
                                it.regionId,
                                DownloadProgress.Error(reason, message),
                            )
                        }

                    else -> logger.v { "Ignoring MapLibre event ${event.type} on the offline runtime" }
                }
            }
        }
        // Every id returns `Unit`, matching the `Function1` result.
        return Unit
    }
  }
