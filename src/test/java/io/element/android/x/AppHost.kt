package io.element.android.x

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.toSize
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import org.gallarel.rustcomponents.sdk.Homeserver
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.LocalServer
import timber.log.Timber
import java.time.Duration

/**
 * Starts the host's side of a test: the local server, the homeserver from its seed, frames only as the
 * clock advances, the content providers that the manifest declares, which Android starts with the
 * process (AndroidX Startup's runs OkHttp's initializer), and the job scheduler that runs the
 * application's background work ([runDueWork]).
 */
fun startHost() {
    LocalServer.start()
    Homeserver.reset()
    ShadowChoreographer.setPaused(true)
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        .forEach { app.contentResolver.acquireContentProviderClient(it.authority)!!.close() }
    startScheduler(app as ElementXApplication)
}

/**
 * The device's job scheduler under WorkManager, over the configuration that [application] gives (its
 * worker factory): Robolectric reports no network or battery state, so work runs when [runDueWork] says.
 */
private fun startScheduler(application: ElementXApplication) =
    WorkManagerTestInitHelper.initializeTestWorkManager(application, application.workManagerConfiguration)

/**
 * Lets the background work that is due go on, as the device's scheduler does: each enqueued work whose
 * initial delay or period has passed runs, its constraints (network, battery) met.
 */
fun runDueWork() {
    val app = RuntimeEnvironment.getApplication()
    val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
    WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
        .filter { it.nextScheduleTimeMillis <= System.currentTimeMillis() }
        .forEach { work ->
            driver.setInitialDelayMet(work.id)
            if (work.periodicityInfo != null) driver.setPeriodDelayMet(work.id)
            driver.setAllConstraintsMet(work.id)
        }
}

/** Creates MainActivity and shows it, as the launcher does, and draws its first frame (which composes its screen). */
fun startApp(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
}

/** Runs the main looper for a second of app time, letting background work land meanwhile. */
fun settle() = repeat(50) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    Thread.sleep(5)
}

/** Settles until [condition] holds, for ten seconds at most; returns whether it held. */
fun settleUntil(condition: () -> Boolean): Boolean {
    val end = System.nanoTime() + 10_000_000_000
    while (!condition()) {
        if (System.nanoTime() > end) return false
        settle()
    }
    return true
}

/**
 * Starts the app again as after a process death: the activity of [controller] is destroyed, and a
 * new application, attached to the same base context (so the same files), starts with a new app
 * graph and a new MainActivity, whose controller is returned.
 */
fun restartApp(controller: ActivityController<MainActivity>): ActivityController<MainActivity> {
    controller.pause().stop().destroy()
    settle()
    Timber.uprootAll() // the process takes its planted trees with it
    val base = RuntimeEnvironment.getApplication().baseContext
    val application = ElementXApplication()
    ReflectionHelpers.callInstanceMethod<Any>(application, "attach", ClassParameter.from(Context::class.java, base))
    ReflectionHelpers.callInstanceMethod<Any>(base, "setOuterContext", ClassParameter.from(Context::class.java, application))
    ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(application, "mLoadedApk"), "mApplication", application)
    ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInitialApplication", application)
    RuntimeEnvironment.application = application
    application.onCreate()
    startScheduler(application) // the new process's WorkManager
    return startApp().also { settle() }
}

/** The root views of the activity's window and of each window over it (a dialog's), in the order they opened. */
fun ActivityController<MainActivity>.windows(): List<View> =
    WindowManagerGlobal.getInstance().windowViews.filter { (it.layoutParams as WindowManager.LayoutParams).token == get().window.attributes.token }

/** The nodes of the Compose semantics trees (merged, as a screen reader sees them) of the activity's [windows], parents first. */
fun ActivityController<MainActivity>.nodes(): List<SemanticsNode> {
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    return windows().mapNotNull { window -> window.views().firstNotNullOfOrNull { it as? ViewRootForTest } }.flatMap { root ->
        root.measureAndLayoutForTest() // as a frame that draws it lays it out
        root.semanticsOwner.rootSemanticsNode.all()
    }
}

/** What this node shows: its texts, a field's text, else its content description. */
fun SemanticsNode.labels(): List<String> =
    (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)).filter { it.isNotEmpty() }
        .ifEmpty { config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

/** The texts (and content descriptions) that the activity of this controller shows, top to bottom. */
fun ActivityController<MainActivity>.texts() = nodes().flatMap { it.labels() }

/** The states of the switches that the activity shows, top to bottom (true: on). */
fun ActivityController<MainActivity>.switches() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }.map { it == ToggleableState.On }

/** The last node that shows [label] (its text or content description). */
fun ActivityController<MainActivity>.find(label: String): SemanticsNode? =
    nodes().lastOrNull { label in it.labels() || label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

/**
 * Taps the last node that shows [label], once it shows, as a person does: it must be laid out whole within the
 * screen's width (not 0 wide or 0 high, as when its page cuts it off); it is scrolled into view where its page
 * scrolls, then clicked.
 */
fun ActivityController<MainActivity>.tap(label: String) {
    check(settleUntil { find(label) != null }) { "Nothing shows \"$label\"" }
    val node = find(label)!!
    val (x, width) = node.positionInRoot.x to node.size.width
    check(width > 0 && node.size.height > 0 && x >= 0 && x + width <= get().window.decorView.width) { "\"$label\" is not whole on the screen: ${node.size} at ${node.positionInRoot}" }
    node.click()
    settle()
}

/** Clicks this node (or the first one holding it that takes a click), scrolling each page that holds it until it shows, as a user would. */
fun SemanticsNode.click() {
    generateSequence(parent) { it.parent }.filter { SemanticsActions.ScrollBy in it.config }.forEach { page ->
        val (node, view) = Rect(positionInRoot, size.toSize()) to page.boundsInRoot // the node's bounds unclipped, the page's as it shows
        val dy = if (node.top < view.top) node.top - view.top else if (node.bottom > view.bottom) minOf(node.top - view.top, node.bottom - view.bottom) else 0f
        if (dy != 0f) page.config[SemanticsActions.ScrollBy].action?.invoke(0f, dy)
    }
    generateSequence(this) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
}

/** The text field labelled [label]. */
fun ActivityController<MainActivity>.field(label: String): SemanticsNode =
    nodes().single { SemanticsActions.SetText in it.config && label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

/** Sets this text field's text, as typing it does. */
fun SemanticsNode.setText(text: String) {
    config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    settle()
}

/** Starts the app and signs in as the seed's @alice on the password page; returns once the logged-in flow shows. */
fun signedInApp(): ActivityController<MainActivity> {
    val controller = startApp()
    controller.tap("Sign in with a password")
    controller.field("User name").setText("alice")
    controller.field("Password").setText("wonderland-42")
    controller.tap("Continue")
    check(settleUntil { "@alice:matrix.messenger.example" in controller.texts() })
    return controller
}
