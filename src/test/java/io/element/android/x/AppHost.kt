package io.element.android.x

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
}

/** The texts that the activity of this controller shows, top to bottom. */
fun ActivityController<MainActivity>.texts() = get().window.decorView.views().filterIsInstance<TextView>().map { it.text.toString() }

/** Taps the last view that shows [label] (its text or content description), once it shows: the first clickable view that holds it takes the tap. */
fun ActivityController<MainActivity>.tap(label: String) {
    fun target() = get().window.decorView.views().lastOrNull { (it as? TextView)?.text?.toString() == label || it.contentDescription == label }
    check(settleUntil { target() != null }) { "Nothing shows \"$label\"" }
    target()!!.clickTarget().performClick()
    settle()
}

/** The text field labelled [label]. */
fun ActivityController<MainActivity>.field(label: String): EditText =
    get().window.decorView.views().filterIsInstance<EditText>().single { it.contentDescription == label }

/** Starts the app and signs in as the seed's @alice on the password page; returns once the logged-in flow shows. */
fun signedInApp(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    controller.tap("Sign in with a password")
    controller.field("User name").setText("alice")
    controller.field("Password").setText("wonderland-42")
    controller.tap("Continue")
    check(settleUntil { "@alice:matrix.messenger.example" in controller.texts() })
    return controller
}

/** The view that a tap on this one reaches: this or the first clickable view that holds it, as a touch goes. */
fun View.clickTarget(): View = generateSequence(this) { it.parent as? View }.firstOrNull { it.isClickable } ?: this
