/*
 * Bundles many unrelated small callbacks into one function object: the `$r8$classId` value picked
 * at construction decides which branch `invoke` runs, and `f$0`, `f$1` and `f$2` hold the values
 * that branch needs. Each branch casts the captured values and the argument to its own types, so
 * the selector and what was captured must agree. Branches cover map work on a `MapHandle` (adding
 * sources, camera jumps, gesture replay, layer properties), handing a result back to a waiting
 * thread through a latch, and app callbacks for media playback, lazy lists and grids, push history
 * and recovery export. A `Ref.ObjectRef` passes values between threads or calls in branches 0 and
 * 11.
 */
package org.maplibre.compose.sources

import android.content.Context
import android.os.Build
import android.widget.FrameLayout

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.input.TextFieldValue
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.window.reflection.ReflectionUtils

import app.cash.sqldelight.`ExecutableQuery$$ExternalSyntheticLambda0`

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import com.bumble.appyx.core.node.`Node$Compose$1`
import com.bumble.appyx.utils.customisations.NodeCustomisationDirectoryImpl

import io.element.android.features.home.impl.search.`GlobalSearchViewKt$messageSearchResults$$inlined$itemsIndexed$3`
import io.element.android.features.space.impl.root.`SpaceViewKt$$ExternalSyntheticLambda24`
import io.element.android.libraries.designsystem.utils.`ForceOrientationKt$$ExternalSyntheticLambda0`
import io.element.android.libraries.matrix.ui.safety.`AvatarsKt$$ExternalSyntheticLambda0`
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState
import io.element.android.libraries.push.impl.db.PushRequestQueries
import io.element.android.libraries.push.impl.history.DefaultPushHistoryService
import io.element.android.libraries.roomselect.impl.`RoomSelectViewKt$SelectedRooms$lambda$0$0$$inlined$items$default$3`
import io.element.android.libraries.sessionstorage.api.RecoveryExportOwner
import io.element.android.libraries.sessionstorage.api.RecoveryExportRecord
import io.element.android.libraries.sessionstorage.impl.DatabaseRecoveryExportStore
import io.element.android.libraries.textcomposer.`TextComposerKt$$ExternalSyntheticLambda1`
import io.element.android.libraries.textcomposer.`TextComposerLinkDialogKt$$ExternalSyntheticLambda8`
import io.element.android.x.`MainActivity$$ExternalSyntheticLambda4`

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref
import kotlin.jvm.toCameraOptions
import kotlin.reflect.jvm.internal.impl.resolve.`OverridingUtil$7`
import kotlin.time.Instant

import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.json.JsonElement

import okhttp3.internal.`_UtilJvmKt$$ExternalSyntheticLambda0`
import okhttp3.internal.describe

import okio.internal.`ZipFilesKt$$ExternalSyntheticLambda2`

import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.map.GestureMath
import org.maplibre.compose.map.GestureToken
import org.maplibre.compose.map.MapPointerGesture
import org.maplibre.compose.map.MlnFfiMapRuntimeLoop
import org.maplibre.compose.map.MlnFfiMapSession
import org.maplibre.compose.map.mlnFfiOperatingSystem
import org.maplibre.compose.mlnffi.`AndroidMlnFfiSurfaceKt$AndroidMlnFfiSurface$lambda$4$0$$inlined$onDispose$1`
import org.maplibre.compose.mlnffi.MapRenderBackend
import org.maplibre.compose.mlnffi.MlnFfiGate
import org.maplibre.compose.mlnffi.RenderBackendPair
import org.maplibre.compose.offline.MlnFfiOfflineManager
import org.maplibre.compose.style.StyleMutationException
import org.maplibre.nativeffi.camera.EdgeInsets
import org.maplibre.nativeffi.error.MaplibreException
import org.maplibre.nativeffi.map.MapHandle

/**
 * Every value stays as passed in; nothing in `invoke` reassigns the three captured fields or the
 * selector, so one instance always runs the same branch.
 */
class `Source$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
    @JvmField val `$r8$classId`: Int,
) : (Any?) -> Any? {

    /**
     * Builds a branch-11 instance: the gate goes in `f$0`, the function in `f$1` and the result
     * holder in `f$2`; the runtime loop argument is not kept.
     */
    constructor(
        objectRef: Ref.ObjectRef<Any?>,
        mlnFfiMapRuntimeLoop: MlnFfiMapRuntimeLoop,
        mlnFfiGate: MlnFfiGate,
        function: (MapHandle) -> Any?,
    ) : this(mlnFfiGate, function, objectRef, 11)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Each branch assumes its own types for the captured values and the argument; a mismatch
        // throws ClassCastException. Any selector without a numbered branch, negatives included,
        // falls into the final layer-property branch.
        return when (`$r8$classId`) {
            0 -> {
                val source = `f$0` as Source
                val binding = `f$1` as MlnFfiMapSession.SessionStyleBinding
                val objectRef = `f$2` as Ref.ObjectRef<Any?>
                val mapHandle = argument as MapHandle
                // Nothing is done (result false) when this source still owns its binding and its
                // id exists natively. Otherwise, if the id exists, another descriptor owns it; if
                // it does not, the source is added and the result is true.
                if (source.binding != binding || !mapHandle.styleSourceExists(source.id)) {
                    if (mapHandle.styleSourceExists(source.id)) {
                        // This path returns null, unlike the true and false of the other paths.
                        `_UtilJvmKt$$ExternalSyntheticLambda0`.m(
                            "Source ID '" + source.id + "' is already owned by a different live source descriptor"
                        )
                        return null
                    }
                    // Take ownership of the pending native source so it is handed over only once.
                    val element = objectRef.element as AutoCloseable?
                    objectRef.element = null
                    // The holder is cleared before `addTo`, so a native source that fails to add
                    // is not handed over a second time.
                    try {
                        source.addTo(mapHandle, element)
                    } catch (e: Throwable) {
                        // Any add failure goes through the source's own wrapping before it reaches
                        // the caller.
                        throw source.wrapAddError(e)
                    }
                    // The change is reported only after `addTo` returns normally.
                    binding.reportSourceChanged(source.id)
                    true
                } else {
                    false
                }
            }
            1 -> {
                val nodeFactory = `f$0` as `MainActivity$$ExternalSyntheticLambda4`
                val nodeCustomizations = `f$1` as NodeCustomisationDirectoryImpl
                val integrationPoint = `f$2` as ActivityIntegrationPoint
                val savedState = argument as Map<*, *>
                ReflectionUtils.`rememberNode$createNode`(nodeFactory, nodeCustomizations, integrationPoint, savedState)
            }
            2 -> {
                val immutableList = `f$0` as ImmutableList<*>
                val num = `f$1` as Int?
                val function = `f$2` as (Any?) -> Any?
                val scope = argument as LazyListIntervalContent
                val size = immutableList.size
                val contentTypes = `RoomSelectViewKt$SelectedRooms$lambda$0$0$$inlined$items$default$3`(10, immutableList)
                val itemContent = `GlobalSearchViewKt$messageSearchResults$$inlined$itemsIndexed$3`(immutableList, num, function, 7)
                // Items have no keys (null); the list size fixes the item count, and the
                // content-type and item-content lambdas read from the same list.
                scope.items(size, null, contentTypes, ComposableLambdaImpl(2039820996, itemContent, true))
                Unit
            }
            3 -> {
                val isValid = `f$0` as (Any?) -> Any?
                val onConfirm = `f$1` as (Any?) -> Any?
                val state = `f$2` as State<*>
                // The text is read from the state once for the check and again for the confirm;
                // `onConfirm` runs only when `isValid` returns true.
                if (isValid.invoke((state.value as TextFieldValue).annotatedString.text) as Boolean) {
                    onConfirm.invoke((state.value as TextFieldValue).annotatedString.text)
                }
                Unit
            }
            4 -> {
                val immutableList = `f$0` as ImmutableList<*>
                val firstFunction = `f$1` as (Any?) -> Any?
                val secondFunction = `f$2` as (Any?) -> Any?
                val scope = argument as LazyGridIntervalContent
                val keyLambda = `AvatarsKt$$ExternalSyntheticLambda0`(27)
                val spanLambda = `ForceOrientationKt$$ExternalSyntheticLambda0`(18)
                val contentTypeLambda = `AvatarsKt$$ExternalSyntheticLambda0`(28)
                val size = immutableList.size
                val keys = `OverridingUtil$7`(18, keyLambda, immutableList)
                val spans = `Node$Compose$1`(2, spanLambda, immutableList)
                val contentTypes = `OverridingUtil$7`(19, contentTypeLambda, immutableList)
                val itemContent = `GlobalSearchViewKt$messageSearchResults$$inlined$itemsIndexed$3`(immutableList, firstFunction, secondFunction, 8)
                scope.items(size, keys, spans, contentTypes, ComposableLambdaImpl(-1117249557, itemContent, true))
                Unit
            }
            5 -> {
                val context = `f$0` as Context
                val exoPlayer = `f$1` as ExoPlayer
                val str = `f$2` as String?
                val playerView = PlayerView(context)
                playerView.setPlayer(exoPlayer)
                playerView.setResizeMode(0)
                // Both -1 values are MATCH_PARENT, so the view fills its parent frame.
                playerView.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
                // Built-in playback controls are hidden; the content description may be null.
                playerView.setUseController(false)
                playerView.setContentDescription(str)
                playerView
            }
            6 -> {
                val player: Player = `f$0` as ExoPlayer
                val changeCount = `f$1` as ParcelableSnapshotMutableIntState
                val mutableState = `f$2` as MutableState<MediaPlayerControllerState>
                val floatValue = argument as Float
                // The change counter goes up before the state changes.
                changeCount.intValue = changeCount.intValue + 1
                val value = mutableState.value
                // The float is truncated: a slider value of 1234.9 seeks to 1234 ms.
                val position = floatValue.toLong()
                mutableState.value = value.copy(progressInMillis = position)
                // A paused player is started before the seek, so seeking always leaves playback
                // running.
                if (!player.isPlaying) {
                    player.play()
                }
                player.seekTo(position)
                Unit
            }
            7 -> {
                val instant = `f$0` as Instant?
                val defaultPushHistoryService = `f$1` as DefaultPushHistoryService
                val userId = `f$2` as String
                // A null instant becomes 0, so the query uses the epoch as its time bound.
                val epochMilliseconds = instant?.toEpochMilliseconds() ?: 0L
                val pushRequestQueries: PushRequestQueries = defaultPushHistoryService.pushDatabase.pushRequestQueries
                val query = PushRequestQueries.SelectAllPendingForSessionQuery(
                    pushRequestQueries,
                    userId,
                    epochMilliseconds,
                    `TextComposerKt$$ExternalSyntheticLambda1`(18),
                )
                // Runs the pending-for-session query for this user and time bound and returns its
                // rows as a list.
                query.execute(`ExecutableQuery$$ExternalSyntheticLambda0`(query, 1)).value as List<*>
            }
            8 -> {
                val databaseRecoveryExportStore = `f$0` as DatabaseRecoveryExportStore
                val expectedOwner = `f$1` as RecoveryExportOwner
                val block = `f$2` as () -> Any?
                val record: RecoveryExportRecord?
                if (databaseRecoveryExportStore.currentOwner(expectedOwner)) {
                    record = block.invoke() as RecoveryExportRecord?
                } else {
                    `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$2`("Recovery export session changed")
                    record = null
                }
                record
            }
            9 -> {
                val mutableState = `f$0` as MutableState<*>
                val firstAction = `f$1` as () -> Any?
                val secondAction = `f$2` as () -> Any?
                val scope = argument as LazyListIntervalContent
                val headerContent = `TextComposerLinkDialogKt$$ExternalSyntheticLambda8`(mutableState, 4)
                // The header item comes first and reads the captured mutable state; the actions
                // item follows it with both callbacks.
                scope.item(content = ComposableLambdaImpl(2072327703, headerContent, true))
                val actionsContent = `SpaceViewKt$$ExternalSyntheticLambda24`(firstAction, secondAction, 7)
                scope.item(content = ComposableLambdaImpl(1388625166, actionsContent, true))
                Unit
            }
            10 -> {
                val unit = Unit
                val fling = `f$0` as GestureMath.Fling
                val mapPointerGesture = `f$1` as MapPointerGesture
                val gestureToken = `f$2` as GestureToken
                val doubleValue = argument as Double
                // The fling offset is scaled by the argument, e.g. offsets 30 and 40 dp at factor
                // 1 give a length of 50 dp.
                val d = fling.offsetXDp * doubleValue
                val d2 = fling.offsetYDp * doubleValue
                val hypot = Math.hypot(d, d2)
                // A zero-length offset sends no moves at all.
                if (hypot != 0.0) {
                    // Replay the offset in steps of at most 16 dp, at least one step.
                    val steps = Math.ceil(hypot / 16.0).toInt().coerceAtLeast(1)
                    val d3 = d / steps
                    val d4 = d2 / steps
                    for (i in 0 until steps) {
                        mapPointerGesture.target.moveBy(d3, d4, gestureToken)
                    }
                }
                unit
            }
            11 -> {
                val objectRef = `f$2` as Ref.ObjectRef<Any?>
                val mlnFfiGate = `f$0` as MlnFfiGate
                val function = `f$1` as (MapHandle) -> Any?
                val mapHandle = argument as MapHandle
                // Any Throwable from the function is captured instead of thrown, so the waiting
                // thread always gets an outcome.
                val result: Result<Any?> = try {
                    Result.success(function.invoke(mapHandle))
                } catch (th: Throwable) {
                    Result.failure(th)
                }
                // The result is stored before the countdown; the latch makes this write visible to
                // the thread returning from its await.
                objectRef.element = result
                // Wake the thread waiting for the result.
                (mlnFfiGate.latch as CountDownLatch).countDown()
                Unit
            }
            12 -> {
                val cameraPosition = `f$0` as CameraPosition
                val edgeInsets = `f$1` as EdgeInsets
                val mlnFfiMapSession = `f$2` as MlnFfiMapSession
                val handle = argument as MapHandle
                handle.jumpTo(cameraPosition.toCameraOptions(edgeInsets))
                // The viewport is snapshotted only after the jump, so it records the new camera.
                mlnFfiMapSession.snapshotViewport(handle)
                Unit
            }
            13 -> {
                val gestureToken = `f$0` as GestureToken?
                val function = `f$1` as (MapHandle) -> Any?
                val mlnFfiMapSession = `f$2` as MlnFfiMapSession
                val mapHandle = argument as MapHandle
                // With a token, the gesture is activated before the function runs on the handle;
                // with null, the function runs alone.
                if (gestureToken != null) {
                    mlnFfiMapSession.activateGesture(mapHandle, gestureToken.value)
                }
                function.invoke(mapHandle)
                Unit
            }
            14 -> {
                val logger = `f$0` as Logger?
                val set = `f$1` as Set<*>
                val adapterBackend = `f$2` as MapRenderBackend
                if (logger != null) {
                    val tag = logger.tag
                    val severity = Severity.Error
                    // The error message is built only when the logger's minimum severity lets
                    // Error through.
                    if (logger.config.minSeverity.compareTo(severity) <= 0) {
                        val bridges = listOf(RenderBackendPair(adapterBackend))
                        val host = "the Android " + adapterBackend + " surface host"
                        val operatingSystem = mlnFfiOperatingSystem
                        // The first supported ABI names the device; with none it reads "unknown".
                        val abi = Build.SUPPORTED_ABIS.firstOrNull()
                        val abiName = abi ?: "unknown"
                        // A bridge is usable when the runtime produces its backend.
                        val usableBridge = bridges.firstOrNull { set.contains(it.producer) }
                        val details: String?
                        if (usableBridge != null) {
                            details = null
                        } else {
                            val reason: String
                            // An empty runtime set means no FFI runtime was found; otherwise the
                            // runtime backends do not match the one bridge built from the adapter
                            // backend.
                            if (set.isEmpty()) {
                                reason = "No MapLibre Native FFI runtime is on the classpath. Add a runtimeOnly dependency on the matching org.maplibre.compose:maplibre-compose-runtime-<backend>-<platform> artifact."
                            } else {
                                val runtimeBackends = describe(set)
                                val bridgeList = bridges.joinToString(transform = `ZipFilesKt$$ExternalSyntheticLambda2`(23))
                                reason = "The packaged MapLibre Native FFI runtime renders with " + runtimeBackends +
                                    ", but " + host + " bridges only " + bridgeList +
                                    ". Package the runtime matching one of those bridges."
                            }
                            // Details hold the reason, then the operating system, runtime
                            // backends, host and bridges, one per line.
                            details = "MapLibre Compose could not use the host render backend.\n" + reason + "\n" +
                                ("  operating system: " + operatingSystem + " (" + abiName + ")") + "\n" +
                                "  FFI runtime backends: " + describe(set) + "\n" +
                                "  Compose host: " + host + "\n" +
                                "  available bridges: " + bridges.joinToString(transform = `ZipFilesKt$$ExternalSyntheticLambda2`(23))
                        }
                        logger.processLog(
                            severity,
                            tag,
                            "Android MapLibre Compose cannot present a map\n" + (details ?: "backend " + adapterBackend),
                            null,
                        )
                    }
                }
                // The dispose handle is returned whether or not anything was logged.
                `AndroidMlnFfiSurfaceKt$AndroidMlnFfiSurface$lambda$4$0$$inlined$onDispose$1`()
            }
            15 -> {
                val callback = `f$0` as (Any?) -> Any?
                val mlnFfiOfflineManager = `f$1` as MlnFfiOfflineManager
                val str = `f$2` as String
                val th = argument as Throwable
                // The failure reaches the callback as a failed Result holding the converted
                // exception, not as a thrown error.
                val exception = mlnFfiOfflineManager.toOfflineManagerException(str, th)
                callback.invoke(Result.failure<Any?>(exception))
                Unit
            }
            else -> {
                val layerId = `f$0` as String
                val propertyName = `f$1` as String
                val jsonElement = `f$2` as JsonElement
                val mapHandle = argument as MapHandle
                try {
                    // The JSON value is passed as its text in UTF-8 bytes; a number 5 is sent as
                    // the bytes of "5".
                    mapHandle.setLayerProperty(jsonElement.toString().encodeToByteArray(), layerId, propertyName)
                } catch (e: MaplibreException) {
                    // Native errors become StyleMutationException with the same message; any other
                    // exception passes through unchanged.
                    throw StyleMutationException(e.message, e)
                }
                Unit
            }
        }
    }
}
