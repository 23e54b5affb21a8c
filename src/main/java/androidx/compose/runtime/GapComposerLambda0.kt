/*
 * Packs many unrelated zero-argument callbacks into one class. Each constructor stores up to four
 * captured values in field0 to field3 plus a classId, and invoke() switches on classId, casts the
 * fields back to the types that branch expects, and runs its body. The cast types must match what
 * the constructor stored for that id, or invoke() throws a ClassCastException. All five slots are
 * vals, so every call on one instance reruns the same branch with the same captures. Most branches
 * return Unit; the camera, sheet-state, renderer, work-foreground and map-gesture branches return
 * an object, a duration or null instead.
 */
package androidx.compose.runtime

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.view.View
import androidx.camera.camera2.adapter.CameraCoordinatorAdapter
import androidx.camera.camera2.adapter.CameraFactoryProvider
import androidx.camera.camera2.config.DaggerCameraAppComponent.CameraAppComponentImpl
import androidx.camera.camera2.impl.CameraInteropStateCallbackRepository.CameraDeviceStateCallbacks
import androidx.camera.camera2.pipe.CameraPipe.CameraInteropConfig
import androidx.camera.camera2.pipe.CameraPipe.Config
import androidx.camera.camera2.pipe.CameraPipe.ThreadConfig
import androidx.camera.camera2.pipe.CameraPipeImpl
import androidx.camera.camera2.pipe.CameraPipeKt
import androidx.camera.camera2.pipe.core.DurationNs
import androidx.camera.core.CameraXConfig
import androidx.camera.core.impl.AutoValue_CameraThreadConfig
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.core.impl.utils.executor.SequentialExecutor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.`Animatable$snapTo$2`
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.`BottomSheetKt$$ExternalSyntheticLambda3`
import androidx.compose.material3.`BottomSheetKt$BottomSheetImpl$6$1$1$1$1`
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.`ThumbNode$onAttach$1`
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import androidx.core.location.LocationManagerCompat
import androidx.tracing.TraceApi29Impl
import androidx.work.ForegroundInfo
import androidx.work.Logger.LogcatLogger
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.utils.WakeLocks
import androidx.work.impl.utils.WorkForegroundUpdater
import co.touchlab.kermit.Severity
import coil3.util.FileSystemsKt
import com.google.firebase.components.Component.Builder
import io.element.android.features.location.impl.common.userlocation.PlatformLocationProvider
import io.element.android.features.location.impl.common.userlocation.`PlatformLocationProvider$updates$1$listener$1`
import io.element.android.features.location.impl.common.userlocation.`PlatformLocationProvider$updates$1$settingsReceiver$1`
import io.element.android.features.poll.impl.create.CreatePollEvent.AddAnswer
import io.element.android.features.poll.impl.create.`CreatePollPresenter$present$1$1`
import io.element.android.features.poll.impl.create.CreatePollState
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rolesandpermissions.impl.root.SelfDemoteAction
import io.element.android.features.space.impl.`SpaceFlowNode$resolve$1`
import io.element.android.features.space.impl.root.`SpaceNode$$ExternalSyntheticLambda0`
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationState
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationState.Step
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationViewKt
import io.element.android.libraries.androidutils.performance.AnrExitProbe
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.matrix.api.user.UserStatus
import io.element.android.libraries.matrix.impl.spaces.`RustLeaveSpaceHandle$1`
import io.element.android.libraries.textcomposer.model.TextEditorState
import io.element.android.libraries.textcomposer.model.VoiceMessageRecorderEvent
import io.element.android.libraries.textcomposer.model.VoiceMessageState
import io.element.android.wysiwyg.view.inlinebg.MultiLineRenderer
import io.element.android.x.`MainNode$handleIntent$1`
import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.internal.MainDispatcherLoader
import org.maplibre.compose.location.AndroidLocationProvider
import org.maplibre.compose.location.`AndroidLocationProvider$updates$1$listener$1`
import org.maplibre.compose.location.`AndroidLocationProvider$updates$1$settingsReceiver$1`
import org.maplibre.compose.map.GestureMath.RotationVelocity
import org.maplibre.compose.map.GestureMath.ScaleVelocity
import org.maplibre.compose.map.MapPointerGesture
import org.maplibre.compose.map.`MapPointerGesture$animateRotationVelocity$1`
import org.maplibre.compose.resource.FfiResourceRequest
import org.maplibre.compose.resource.MlnFfiResourceProvider
import org.maplibre.nativeffi.resource.ResourceResponse
import java.util.UUID

// Shared holder for several captured lambdas; classId selects which body runs.
class GapComposerLambda0 : () -> Any? {
    /**
     * Picks the branch of invoke(). Ids 0 to 20 have their own branches; any other value falls
     * through to the final resource-request branch.
     */
    @JvmField
    val classId: Int
    /**
     * Generic captured slot whose meaning and runtime type depend on classId; the same holds for
     * field1 to field3.
     */
    @JvmField
    val field0: Any?
    @JvmField
    val field1: Any?
    @JvmField
    val field2: Any?
    @JvmField
    val field3: Any?

    constructor(
        coroutine: ProducerCoroutine<*>,
        manager: LocationManager,
        listener: `AndroidLocationProvider$updates$1$listener$1`,
        provider: AndroidLocationProvider,
        settingsReceiver: `AndroidLocationProvider$updates$1$settingsReceiver$1`
    ) {
        // The ProducerCoroutine argument is not stored. Only the manager, listener, provider and
        // receiver are kept, in the slot order that branch 18 reads them back.
        this.classId = 18
        this.field0 = manager
        this.field1 = listener
        this.field2 = provider
        this.field3 = settingsReceiver
    }

    /**
     * Only the first Function0 is kept; the second Function0 parameter is dropped. Branch 5 builds
     * a fresh SheetState from these four values on every invoke.
     */
    constructor(set: Set<*>, function: Function0<*>, function1: Function0<*>, value: SheetValue, function2: Function1<*, *>) {
        this.classId = 5
        this.field0 = set
        this.field1 = function
        this.field2 = value
        this.field3 = function2
    }

    /**
     * General-purpose constructor: the caller picks the id, so it must pass values whose types
     * match the casts in that id's branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, classId: Int) {
        this.classId = classId
        this.field0 = first
        this.field1 = second
        this.field2 = third
        this.field3 = fourth
    }

    override fun invoke(): Any? {
        // Only branches 15 and 17 assign this before returning; the others return directly.
        var obj: Any? = null
        when (classId) {
            0 -> {
                val composer = field0 as GapComposer
                val changeList = field1 as ChangeList
                val slotReader = field2 as SlotReader
                val movableContentStateReference = field3 as MovableContentStateReference
                // Branch 0 replays movable content into a separate change list. Every piece of
                // composer state it swaps is saved first and restored in nested finally blocks, in
                // reverse order. An exception inside invokeMovableContentLambda therefore still
                // leaves the writer and composer exactly as they were.
                val changeListWriter = composer.changeListWriter
                val changeList2 = changeListWriter.changeList
                try {
                    // Redirects the writer so that the changes recorded by the nested call land in
                    // the supplied list rather than the current one.
                    changeListWriter.changeList = changeList
                    val reader = composer.reader
                    val nodeCountOverrides = composer.nodeCountOverrides
                    val providerUpdates = composer.providerUpdates
                    // Clears the outer pass's node-count overrides and provider updates, so the
                    // nested call starts without them; the saved values come back in the finally
                    // block.
                    composer.nodeCountOverrides = null
                    composer.providerUpdates = null
                    try {
                        // The nested call reads slots through the supplied reader instead of the
                        // composer's current one.
                        composer.reader = slotReader
                        val implicitRootStart = changeListWriter.implicitRootStart
                        try {
                            // Forces implicitRootStart off only for the duration of the nested
                            // call; the previous flag is put back right after.
                            changeListWriter.implicitRootStart = false
                            composer.invokeMovableContentLambda(movableContentStateReference.content, movableContentStateReference.locals, movableContentStateReference.parameter, true)
                        } finally {
                            changeListWriter.implicitRootStart = implicitRootStart
                        }
                    } finally {
                        composer.reader = reader
                        composer.nodeCountOverrides = nodeCountOverrides
                        composer.providerUpdates = providerUpdates
                    }
                } finally {
                    changeListWriter.changeList = changeList2
                }
                return Unit
            }
            1 -> {
                val context = field0 as Context
                val autoValue_CameraThreadConfig = field1 as AutoValue_CameraThreadConfig
                val nodeChain = field2 as NodeChain
                val nestedContentMap = field3 as NestedContentMap
                // Branch 1 times component creation with elapsedRealtimeNanos inside a trace
                // section. Its result is the CameraAppComponentImpl built from the collected
                // inputs.
                android.os.Trace.beginSection("CameraFactoryAdapter#appComponent")
                val elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
                val lazy = nodeChain.layoutNode as kotlin.Lazy<*>
                // Reading lazy.value creates the pipe on the first access and returns the same
                // instance on later accesses.
                val cameraPipe = lazy.value
                val cameraPipeImpl = cameraPipe as CameraPipeImpl
                val narrowestScopeComponent = nodeChain.tail as CameraCoordinatorAdapter
                val wrapper = nodeChain.outerCoordinator as CameraXConfig
                // The two configs, the pipe, the map, the coordinator adapter and the CameraX
                // config are stored on this builder object, which is then handed to
                // CameraAppComponentImpl.
                val builder = retrofit2.Retrofit()
                builder.serviceMethodCache = context
                builder.callFactory = autoValue_CameraThreadConfig
                builder.baseUrl = cameraPipeImpl
                builder.converterFactories = nestedContentMap
                builder.callAdapterFactories = narrowestScopeComponent
                builder.callbackExecutor = wrapper
                val dagger3 = CameraAppComponentImpl(builder)
                if (androidx.camera.core.Logger.isDebugEnabled("CXCP")) {
                    // Dividing the nanosecond delta by 1_000_000.0 gives milliseconds with three
                    // decimals; for example, a delta of 2,500,000 ns logs "2.500 ms". This only
                    // happens when CXCP debug logging is enabled.
                    android.util.Log.d("CXCP", "Created CameraFactoryAdapter in " + String.format(null, "%.3f ms", *java.util.Arrays.copyOf(arrayOf<Any?>((android.os.SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1_000_000.0), 1)))
                }
                android.os.Trace.endSection()
                return dagger3
            }
            2 -> {
                val accessMode = field0 as CameraFactoryProvider
                val context = field1 as Context
                val autoValue_CameraThreadConfig = field2 as AutoValue_CameraThreadConfig
                val durationNs = field3 as DurationNs
                try {
                    // Branch 2 builds the CameraPipe. Because the trace section is closed in
                    // finally, it ends even if pipe creation throws.
                    android.os.Trace.beginSection("Create CameraPipe")
                    val elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
                    val persistentApplicationContext = ContextUtil.getPersistentApplicationContext(context)
                    // Wrapping the camera executor in SequentialExecutor makes the pipe's tasks
                    // run one at a time, in submission order.
                    val androidDialog = SequentialExecutor(autoValue_CameraThreadConfig.cameraExecutor)
                    val threadConfig = ThreadConfig(androidDialog)
                    // The interop config combines the provider's shared callback repository with
                    // the captured duration.
                    val cameraInteropStateCallbackRepository = accessMode.sharedInteropCallbacks
                    val contentMap = cameraInteropStateCallbackRepository.contentMap as CameraDeviceStateCallbacks
                    val containerMap = cameraInteropStateCallbackRepository.containerMap as NestedContentMap
                    val cameraInteropConfig = CameraInteropConfig(contentMap, containerMap, durationNs)
                    val cameraPipeImpl = CameraPipeKt.CameraPipe(Config(persistentApplicationContext, threadConfig, cameraInteropConfig))
                    if (androidx.camera.core.Logger.isDebugEnabled("CXCP")) {
                        android.util.Log.d("CXCP", "Created CameraPipe in " + String.format(null, "%.3f ms", *java.util.Arrays.copyOf(arrayOf<Any?>((android.os.SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1_000_000.0), 1)))
                    }
                    return cameraPipeImpl
                } finally {
                    android.os.Trace.endSection()
                }
            }
            3 -> {
                val f = field0 as Float
                val transitionAnimationState = field1 as TransitionAnimationState
                val f2 = field2 as Float
                val infiniteRepeatableSpec = field3 as InfiniteRepeatableSpec<*>
                // Branch 3 rebuilds the animation only when an endpoint changed. For example, with
                // a state of 0f to 1f, a call with 0f and 1f does nothing, while a call with 0f
                // and 2f replaces the animation and schedules a restart.
                if (f != transitionAnimationState.initialValue || f2 != transitionAnimationState.targetValue) {
                    transitionAnimationState.initialValue = f
                    transitionAnimationState.targetValue = f2
                    val ArcSplineKt = androidx.compose.animation.core.ArcSplineKt.FloatToVector
                    transitionAnimationState.animation = androidx.compose.animation.core.TargetBasedAnimation(infiniteRepeatableSpec, ArcSplineKt, f, f2, null)
                    // Marks the owning transition so it refreshes its children; the state is also
                    // reset to unfinished and set to start on the next frame.
                    transitionAnimationState.`this$0`.refreshChildNeeded = true
                    transitionAnimationState.isFinished = false
                    transitionAnimationState.startOnTheNextFrame = true
                }
                return Unit
            }
            4 -> {
                val sheetState = field0 as SheetState
                val coroutineScope = field1 as CoroutineScope
                val animatable = field2 as Animatable<*, *>
                val function0 = field3 as Function0<*>
                // Branch 4 handles two cases. When the sheet is expanded and has a partially
                // expanded anchor, it launches one sheet coroutine with mode 1 and a separate
                // animatable coroutine. Otherwise it launches the sheet coroutine with mode 2 and
                // attaches a completion handler.
                if (sheetState.currentValue == SheetValue.Expanded && sheetState.anchoredDraggableState.anchors.hasPositionFor(SheetValue.PartiallyExpanded)) {
                    AwaitKt.`launch$default`(coroutineScope, null, null, `BottomSheetKt$BottomSheetImpl$6$1$1$1$1`(sheetState, null, 1), 3)
                    AwaitKt.`launch$default`(coroutineScope, null, null, `ThumbNode$onAttach$1`(animatable, null, 24), 3)
                } else {
                    // invokeOnCompletion runs the handler with sheetState and function0 once the
                    // job ends, whether it completes, fails or is cancelled.
                    AwaitKt.`launch$default`(coroutineScope, null, null, `BottomSheetKt$BottomSheetImpl$6$1$1$1$1`(sheetState, null, 2), 3).invokeOnCompletion(`BottomSheetKt$$ExternalSyntheticLambda3`(sheetState, function0, 0))
                }
                return Unit
            }
            5 -> {
                // Each invoke creates a new SheetState; nothing is cached between calls.
                return SheetState(field0 as Set<*>, field1 as Function0<*>, field2 as SheetValue, field3 as Function1<*, *>)
            }
            6 -> {
                val dialogWrapper = field0 as DialogWrapper
                val onDismissRequest = field1 as Function0<Unit>
                val dialogProperties = field2 as DialogProperties
                val layoutDirection = field3 as LayoutDirection
                // Pushes the latest dismiss callback, properties and layout direction into the
                // existing dialog wrapper instead of recreating it.
                dialogWrapper.updateParameters(onDismissRequest, dialogProperties, layoutDirection)
                return Unit
            }
            7 -> {
                // Branch 7 promotes a running work item to the foreground. The work spec is looked
                // up by the UUID string. A missing spec, or one whose state is finished, throws
                // IllegalStateException.
                var dispatcher = field0 as WorkForegroundUpdater
                val uuid = field1 as UUID
                val foregroundInfo = field2 as ForegroundInfo
                val context = field3 as Context
                var uuid2 = uuid.toString()
                val workSpec = dispatcher.mWorkSpecDao.getWorkSpec(uuid2)
                if (workSpec != null && !workSpec.state.isFinished) {
                    val foregroundProcessor = dispatcher.mForegroundProcessor
                    // The worker moves from the enqueued map to the foreground map while the
                    // processor lock is held. Other processor operations guarded by that lock
                    // therefore never see it in both maps or in neither.
                    synchronized(foregroundProcessor.mLock) {
                        LogcatLogger.get().info(Processor.TAG, "Moving WorkSpec (" + uuid2 + ") to the foreground")
                        // If the id is not in the enqueued map, nothing moves and no start intent
                        // is sent. The notify intent below is still sent.
                        val workerWrapper = foregroundProcessor.mEnqueuedWorkMap.remove(uuid2) as WorkerWrapper?
                        if (workerWrapper != null) {
                            // The wake lock is created and acquired only when none is held yet,
                            // then kept in mForegroundLock for later foreground workers.
                            if (foregroundProcessor.mForegroundLock == null) {
                                val wakeLock = WakeLocks.newWakeLock(foregroundProcessor.mAppContext)
                                foregroundProcessor.mForegroundLock = wakeLock
                                wakeLock.acquire()
                            }
                            foregroundProcessor.mForegroundWorkMap.put(uuid2, workerWrapper)
                            val generationalId = FileSystemsKt.generationalId(workerWrapper.workSpec)
                            // Builds the start-foreground intent from the worker's own spec id and
                            // generation, plus the foreground info.
                            val startIntent = SystemForegroundDispatcher.createStartForegroundIntent(foregroundProcessor.mAppContext, generationalId, foregroundInfo)
                            TraceApi29Impl.startForegroundService(foregroundProcessor.mAppContext, startIntent)
                        }
                    }
                    val generationalId2 = FileSystemsKt.generationalId(workSpec)
                    // Sent for every live work spec, moved or not. It carries the notification id,
                    // service type, notification and the spec id with its generation.
                    val notifyIntent = Intent(context, SystemForegroundService::class.java)
                    notifyIntent.setAction("ACTION_NOTIFY")
                    notifyIntent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.mNotificationId)
                    notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.mForegroundServiceType)
                    notifyIntent.putExtra("KEY_NOTIFICATION", foregroundInfo.mNotification)
                    notifyIntent.putExtra("KEY_WORKSPEC_ID", generationalId2.workSpecId)
                    notifyIntent.putExtra("KEY_GENERATION", generationalId2.generation)
                    context.startService(notifyIntent)
                } else {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // The caller gets null on success; failure is reported only through the exception
                // above.
                return null
            }
            8 -> {
                val locationManager = field0 as LocationManager
                val locationListener = field1 as `PlatformLocationProvider$updates$1$listener$1`
                val platformLocationProvider = field2 as PlatformLocationProvider
                val broadcastReceiver = field3 as `PlatformLocationProvider$updates$1$settingsReceiver$1`
                // Branch 8 tears down location updates. A failure to unregister the settings
                // receiver is swallowed, for example the IllegalArgumentException Android throws
                // for a receiver that is not registered, so removeUpdates still runs. A
                // CancellationException is rethrown so that coroutine cancellation still
                // propagates.
                try {
                    val context = platformLocationProvider.context
                    context.unregisterReceiver(broadcastReceiver)
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                }
                LocationManagerCompat.removeUpdates(locationManager, locationListener)
                return Unit
            }
            9 -> {
                val createPollState = field0 as CreatePollState
                val coroutineScope = field1 as CoroutineScope
                val lazyListState = field2 as LazyListState
                val focusRequester = field3 as FocusRequester
                // The AddAnswer event is dispatched first. Only then is the coroutine launched on
                // the main dispatcher with the list state and focus requester.
                createPollState.eventSink.invoke(AddAnswer)
                AwaitKt.`launch$default`(coroutineScope, MainDispatcherLoader.dispatcher, null, `CreatePollPresenter$present$1$1`(lazyListState, createPollState, focusRequester, null, 12), 2)
                return Unit
            }
            10 -> {
                val anrExitProbe = field0 as AnrExitProbe
                val context = field1 as Context
                val coroutineScope = field2 as CoroutineScope
                val str = field3 as String
                // Branch 10 allows at most one probe at a time. Under the lock, a busy probe
                // yields null and nothing is launched. Otherwise busy is set, an async job is
                // started on the probe's own scope, and a completion handler is attached.
                val lock = anrExitProbe.lock
                val deferred = synchronized(lock) {
                    if (anrExitProbe.mutableBusy.value as Boolean) {
                        null
                    } else {
                        val applicationContext = context.applicationContext
                        // Setting busy before the lock is released means a concurrent second call
                        // sees true and gets null.
                        anrExitProbe.mutableBusy.updateState(null, true)
                        val started = AwaitKt.`async$default`(anrExitProbe.scope, null, `SpaceFlowNode$resolve$1`(anrExitProbe, applicationContext, null, 11), 3)
                        started.invokeOnCompletion(`SpaceNode$$ExternalSyntheticLambda0`(27, anrExitProbe))
                        started
                    }
                }
                if (deferred != null) {
                    // Runs only when this call started the probe; the caller-scope coroutine
                    // receives the deferred, the context and the string.
                    AwaitKt.`launch$default`(coroutineScope, null, null, `CreatePollPresenter$present$1$1`(deferred, context, str, null, 15), 3)
                }
                return Unit
            }
            11 -> {
                val sheetState2 = field0 as SheetState
                val coroutineScope2 = field1 as CoroutineScope
                val function1 = field2 as Function1<*, *>
                val userStatus = field3 as UserStatus
                // Branch 11 hides the sheet through IconKt.hide and passes a callback built from
                // function1 and the captured user status.
                IconKt.hide(sheetState2, coroutineScope2, `Animatable$snapTo$2`(function1, userStatus, null, 5))
                return Unit
            }
            12 -> {
                val coroutineScope3 = field0 as CoroutineScope
                val mutableState = field1 as MutableState<Boolean>
                val bugReportNode = field2 as BugReportNode
                val context2 = field3 as Context
                // Works as a one-shot guard: the first call sets the flag and launches the
                // bug-report coroutine, and later calls do nothing while the flag stays true.
                if (!mutableState.value) {
                    mutableState.value = true
                    AwaitKt.`launch$default`(coroutineScope3, null, null, `CreatePollPresenter$present$1$1`(23, mutableState, bugReportNode, context2, null), 3)
                }
                return Unit
            }
            13 -> {
                val sheetState3 = field0 as SheetState
                val coroutineScope4 = field1 as CoroutineScope
                val function12 = field2 as Function1<*, *>
                val selfDemoteAction = field3 as SelfDemoteAction
                // Same pattern as branch 11, but the callback carries a SelfDemoteAction instead
                // of a user status.
                IconKt.hide(sheetState3, coroutineScope4, `Animatable$snapTo$2`(function12, selfDemoteAction, null, 6))
                return Unit
            }
            14 -> {
                val step = field0 as Step
                val outgoingVerificationState = field1 as OutgoingVerificationState
                val function02 = field2 as Function0<Unit>
                val function03 = field3 as Function0<Unit>
                // Branch 14 only delegates the cancel-or-reset decision for the current step to
                // the view function.
                OutgoingVerificationViewKt.`OutgoingVerificationView$cancelOrResetFlow`(step, outgoingVerificationState, function02, function03)
                return Unit
            }
            15 -> {
                val voiceMessageState = field0 as VoiceMessageState
                val function04 = field1 as Function0<*>
                val function05 = field2 as Function0<*>
                val function13 = field3 as Function1<Any?, *>
                // Branch 15 dispatches on the voice-message state. Idle runs function04. Preview
                // runs function05 only while it is not sending. Recording sends a Cancel event.
                // Any other subtype throws NoWhenBranchMatchedException.
                if (voiceMessageState is VoiceMessageState.Idle) {
                    function04.invoke()
                } else if (voiceMessageState is VoiceMessageState.Preview) {
                    if (!voiceMessageState.isSending) {
                        function05.invoke()
                    }
                } else {
                    if (!(voiceMessageState is VoiceMessageState.Recording)) {
                        throw kotlin.NoWhenBranchMatchedException()
                    }
                    function13.invoke(VoiceMessageRecorderEvent.Cancel)
                }
                obj = Unit
                return obj
            }
            16 -> {
                val function06 = field0 as Function0<*>?
                val coroutineScope5 = field1 as CoroutineScope
                val textEditorState = field2 as TextEditorState
                val view = field3 as View
                // A supplied callback takes precedence; only when it is null is the coroutine
                // launched with the editor state and view.
                if (function06 != null) {
                    function06.invoke()
                } else {
                    AwaitKt.`launch$default`(coroutineScope5, null, null, `RustLeaveSpaceHandle$1`(textEditorState, view, null, 28), 3)
                }
                return Unit
            }
            17 -> {
                val builder = field0 as Builder
                val drawable = field1 as Drawable?
                val drawable2 = field2 as Drawable?
                val drawable3 = field3 as Drawable?
                val bulletType = builder.instantiation
                // Branch 17 builds the renderer only when all three drawables are present; if any
                // one is null, it throws IllegalStateException.
                val bulletType2 = builder.type
                if (drawable != null && drawable2 != null && drawable3 != null) {
                    obj = MultiLineRenderer(bulletType, bulletType2, drawable, drawable2, drawable3)
                    return obj
                }
                throw IllegalStateException("Required value was null.".toString())
            }
            18 -> {
                val locationManager2 = field0 as LocationManager
                val locationListener2 = field1 as `AndroidLocationProvider$updates$1$listener$1`
                val androidLocationProvider = field2 as AndroidLocationProvider
                val broadcastReceiver2 = field3 as `AndroidLocationProvider$updates$1$settingsReceiver$1`
                try {
                    val context3 = androidLocationProvider.context
                    // Unlike branch 8, every Throwable from unregistering is swallowed here,
                    // cancellation included.
                    context3.unregisterReceiver(broadcastReceiver2)
                } catch (th: Throwable) {
                }
                // Calls the platform LocationManager directly rather than going through
                // LocationManagerCompat as branch 8 does.
                locationManager2.removeUpdates(locationListener2)
                return Unit
            }
            19 -> {
                val scaleVelocity = field0 as ScaleVelocity?
                val rotationVelocity = field1 as RotationVelocity?
                val mapPointerGesture = field2 as MapPointerGesture
                val dpOffset = field3 as DpOffset
                // Branch 19 handles scale and rotation independently, and either may be null. A
                // scale fling is started directly through the gesture.
                if (scaleVelocity != null) {
                    mapPointerGesture.animateScaleVelocity(scaleVelocity, dpOffset)
                }
                if (rotationVelocity != null) {
                    val gestureToken = mapPointerGesture.gestureToken
                    val gestureContinuation = mapPointerGesture.continuation
                    val gestureScope = mapPointerGesture.scope
                    val rotationAnimation = `MapPointerGesture$animateRotationVelocity$1`(rotationVelocity, mapPointerGesture, dpOffset, gestureToken, null)
                    // The previous rotation job is cancelled before the new one is launched and
                    // stored, so at most one rotation fling is tracked at a time.
                    val rotationVelocityJob = gestureContinuation.rotationVelocityJob
                    if (rotationVelocityJob != null) {
                        rotationVelocityJob.cancel(null)
                    }
                    gestureContinuation.rotationVelocityJob = AwaitKt.`launch$default`(gestureScope, null, null, rotationAnimation, 3)
                }
                // Returns the longer of the started durations, or null when neither velocity is
                // present. For example, scale 300 and rotation 500 give 500, and scale 300 alone
                // gives 300.
                return kotlin.collections.CollectionsKt.maxOrNull(kotlin.collections.ArraysKt.filterNotNull(arrayOf(if (scaleVelocity != null) scaleVelocity.duration else null, if (rotationVelocity != null) rotationVelocity.duration else null)))
            }
            20 -> {
                val coroutineScope6 = field0 as CoroutineScope
                val function07 = field1 as Function0<*>
                val cameraState = field2 as org.maplibre.compose.camera.CameraState
                val function14 = field3 as Function1<*, *>
                AwaitKt.`launch$default`(coroutineScope6, null, null, `MainNode$handleIntent$1`(cameraState, function14, null, 17), 3)
                function07.invoke()
                return Unit
            }
            else -> {
                // The default branch answers a resource request by calling the provider's read
                // function with the two captured strings.
                val mlnFfiResourceProvider = field0 as MlnFfiResourceProvider
                val ffiResourceRequest = field1 as FfiResourceRequest
                val str2 = field2 as String
                val str3 = field3 as String
                try {
                    // use closes the request after the block, including when the read throws.
                    ffiResourceRequest.use {
                        // A request that is already cancelled is not read or completed, but it is
                        // still closed.
                        if (!ffiResourceRequest.isCancelled()) {
                            val response = mlnFfiResourceProvider.read.invoke(str2, str3) as ResourceResponse
                            ffiResourceRequest.complete(response)
                        }
                    }
                    return Unit
                } catch (th: Throwable) {
                    // VirtualMachineError, such as OutOfMemoryError, is rethrown. Every other
                    // failure is logged and swallowed, so the branch still returns Unit.
                    if (th is VirtualMachineError) {
                        throw th
                    } else {
                        // When the provider supplies no logger, the failure is dropped silently.
                        val createLogger = mlnFfiResourceProvider.getLogger.invoke() as co.touchlab.kermit.Logger?
                        if (createLogger != null) {
                            val severity = Severity.Warn
                            val baseLogger = createLogger.tag
                            // Logs only when the logger's minimum severity is at or below Warn.
                            if (createLogger.config._minSeverity.compareTo(severity) <= 0) {
                                createLogger.processLog(severity, baseLogger, "Failed to answer the resource request for $str2", th)
                            }
                        }
                    }
                    return Unit
                }
            }
        }
    }
}
