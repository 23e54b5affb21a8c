package io.element.android.x

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.toSize
import org.gallarel.rustcomponents.sdk.Homeserver
import org.gallarel.rustcomponents.sdk.PusherKind
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import server.LocalServer
import java.io.File
import java.net.URLConnection
import java.time.Duration

/**
 * Starts the app as the host does and shows what it draws (the README's start command; not part of
 * the test run). First it starts the host (startHost: the local server, which the fixed hosts point
 * at, the stand-in homeserver from its seed, the manifest's content providers, the job scheduler). The input, in the system property "input", is
 * steps split by ";": "tap:<text or content description>" (in the activity's window or a dialog's
 * over it, once it shows, for ten seconds at most; scrolled into view where its page scrolls, then clicked), "type:<text>" (into the focused or first field), "back",
 * "browser:<user>:<password>" and "browser-deny" (the browser answers the
 * last URL that the app opened with the authorization page's redirect), "intent:<uri>" (a view
 * intent to MainActivity), "pick:<file>" (the file picker answers the app's last request for a file
 * with that file), "document:<name>" (the document creator that the app opened last answers with a new
 * file target/documents/<name>), "wait:<seconds>" (background work goes on: each second the work that is due runs, see runDueWork); each step takes a second, as long on the clock as in the app, "restart" (the app starts again over the same files). After each step
 * it prints the intents that the app started and the lines that it logged; at the end the screen's
 * texts from Compose's semantics trees (each a text, button, field or switch with its state) and
 * target/screen.png, a dialog over the page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    private lateinit var controller: ActivityController<MainActivity>
    private var lastView: Intent? = null
    private var lastPick: Intent? = null
    private var lastDocument: Intent? = null
    private var logLines = 0

    @Test
    fun launch() {
        startHost()
        println("Local server at ${LocalServer.start()} for ${LocalServer.hosts.joinToString()}")
        Robolectric.buildContentProvider(PickedFiles::class.java).create(PickedFiles.AUTHORITY)
        controller = startApp()
        settleAndReport()
        for (step in System.getProperty("input").orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            val argument = step.substringAfter(":", "")
            when (step.substringBefore(":")) {
                "tap" -> findSoon(argument)?.click() ?: println("  nothing shows \"$argument\"")
                "type" -> controller.nodes().let { nodes -> nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: nodes.firstOrNull { SemanticsActions.SetText in it.config } }
                    ?.let { it.setText(it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty() + argument) } ?: println("  no field to type into")
                "back" -> controller.get().onBackPressed()
                "browser" -> browse { Homeserver.authorize(it, argument.substringBeforeLast(":"), argument.substringAfterLast(":")) }
                "browser-deny" -> browse { Homeserver.refuse(it) }
                "intent" -> deliver(argument)
                "pick" -> pick(argument)
                "document" -> createDocument(argument)
                "wait" -> repeat(argument.toInt()) {
                    runDueWork()
                    pause()
                }
                "restart" -> controller = restartApp(controller)
                else -> println("  unknown step")
            }
            settleAndReport()
        }
        Homeserver.pushers().forEach { println("Pusher of ${it.userId} on the homeserver: ${it.identifiers.pushkey} at ${(it.kind as PusherKind.Http).data.url}") }
        val activity = controller.get()
        if (activity.isFinishing) println("The activity has finished.")
        val root = activity.window.decorView
        controller.nodes().filter { it.labels().isNotEmpty() }.forEach { println(it.describe()) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in controller.windows()) { // each window where the window manager lays it (a dialog centred, the page dimmed behind it)
            val params = window.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb(params.dimAmount, 0f, 0f, 0f))
            val frame = android.graphics.Rect().also { Gravity.apply(params.gravity, window.width, window.height, android.graphics.Rect(0, 0, root.width, root.height), it) }
            canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/screen.png")
    }

    /** The last node that shows [label], once it shows: the clock runs on a second at a time while none does, for ten seconds at most. */
    private fun findSoon(label: String): SemanticsNode? {
        repeat(10) {
            controller.find(label)?.let { return it }
            pause()
        }
        return controller.find(label)
    }

    /** The browser shows the last URL that the app opened and hands the page's redirect back to the app. */
    private fun browse(page: (String) -> String) {
        val url = lastView?.dataString ?: return println("  the app opened no URL")
        runCatching { page(url) }.onSuccess(::deliver).onFailure { println("  the browser shows an error: ${it.message}") }
    }

    /** The file picker answers the app's last request for a file with [path]. */
    private fun pick(path: String) {
        val request = lastPick ?: return println("  the app asked for no file")
        val file = File(path).absoluteFile.takeIf { it.isFile } ?: return println("  no file $path")
        println("  the file picker answers: $file")
        val uri = Uri.parse("content://${PickedFiles.AUTHORITY}${file.path}")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The document creator that the app opened last answers with a new file of that [name] under target/documents. */
    private fun createDocument(name: String) {
        val request = lastDocument ?: return println("  the app opened no document creator")
        val uri = Uri.fromFile(File("target/documents", name).absoluteFile.apply { parentFile.mkdirs() })
        println("  the document creator answers: $uri")
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The types of the files that the file picker hands out, by path. */
    class PickedFiles : ContentProvider() {
        companion object {
            const val AUTHORITY = "launcher.files"

            /** The file name behind each document URI (content://launcher.files/document/<id>) that a picker hands out. */
            val documents = mutableMapOf<Uri, String>()
        }

        override fun onCreate() = true

        override fun getType(uri: Uri): String? = URLConnection.guessContentTypeFromName(documents[uri] ?: uri.path)

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            documents[uri]?.let { MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(it)) } }

        override fun insert(uri: Uri, values: ContentValues?) = null

        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun deliver(uri: String) {
        println("  to MainActivity: ${Intent.ACTION_VIEW} $uri")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri), RuntimeEnvironment.getApplication(), MainActivity::class.java))
    }

    /**
     * A second of the user's time, as long on the clock as in the app: Compose's effects wait on the clock
     * (their dispatcher has no delay of its own), the main looper's work on the app's time.
     */
    private fun pause() {
        val end = System.nanoTime() + 1_000_000_000
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Pauses, then prints the intents that the app started and the lines it logged meanwhile. */
    private fun settleAndReport() {
        pause()
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            println("  the app started: ${intent.action} ${intent.dataString.orEmpty()}")
            if (intent.action == Intent.ACTION_VIEW) lastView = intent
            if (intent.action == Intent.ACTION_GET_CONTENT) lastPick = intent
            if (intent.action == Intent.ACTION_CREATE_DOCUMENT) lastDocument = intent
        }
        val log = File(controller.get().cacheDir, "logs/logs")
        if (log.isFile) log.readLines().drop(logLines).also { logLines += it.size }.forEach { println("  the app logged: $it") }
    }

    /** What a node is (a field, a switch and its state, a button or a text), what it shows (and its description), and where it lies. */
    private fun SemanticsNode.describe(): String {
        val toggle = config.getOrNull(SemanticsProperties.ToggleableState)
        val kind = when {
            SemanticsActions.SetText in config -> "field"
            toggle != null -> "switch (${if (toggle == ToggleableState.On) "on" else "off"})"
            SemanticsActions.OnClick in config -> "button"
            else -> "text"
        }
        val bounds = Rect(positionInRoot, size.toSize()) // where it lies on the page, shown or scrolled off the screen
        val description = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().filter { it !in labels() }.joinToString { " ($it)" }
        return "$kind ${labels().joinToString(" ") { "\"$it\"" }}$description [${bounds.left.toInt()},${bounds.top.toInt()} ${bounds.width.toInt()}x${bounds.height.toInt()}]"
    }
}
