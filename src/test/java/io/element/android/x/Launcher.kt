package io.element.android.x

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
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

/**
 * Starts the app as the host does and shows what it draws (the README's start command; not part of
 * the test run). First it starts the host (startHost: the local server, which the fixed hosts point
 * at, the stand-in homeserver from its seed, the manifest's content providers, the job scheduler). The input, in the system property "input", is
 * steps split by ";": "tap:<text or content description>", "type:<text>" (into the focused or
 * first field), "back", "browser:<user>:<password>" and "browser-deny" (the browser answers the
 * last URL that the app opened with the authorization page's redirect), "intent:<uri>" (a view
 * intent to MainActivity), "pick:<file>" (the file picker answers the app's last request for a file
 * with that file), "document:<name>" (the document creator that the app opened last answers with a new
 * file target/documents/<name>), "wait:<seconds>" (background work goes on: each second the work that is due runs, see runDueWork), "restart" (the app starts again over the same files). After each step
 * it prints the intents that the app started and the lines that it logged; at the end the view
 * tree and target/screen.png.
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
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settleAndReport()
        for (step in System.getProperty("input").orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            val argument = step.substringAfter(":", "")
            val root = controller.get().window.decorView
            when (step.substringBefore(":")) {
                "tap" -> root.views().lastOrNull { it.label() == argument }?.let { view ->
                    if (view.isFocusableInTouchMode) view.requestFocus() // as a touch does
                    view.clickTarget().performClick()
                } ?: println("  nothing shows \"$argument\"")
                "type" -> (root.findFocus() as? EditText ?: root.views().filterIsInstance<EditText>().firstOrNull())?.append(argument)
                    ?: println("  no field to type into")
                "back" -> controller.get().onBackPressed()
                "browser" -> browse { Homeserver.authorize(it, argument.substringBeforeLast(":"), argument.substringAfterLast(":")) }
                "browser-deny" -> browse { Homeserver.refuse(it) }
                "intent" -> deliver(argument)
                "pick" -> pick(argument)
                "document" -> createDocument(argument)
                "wait" -> repeat(argument.toInt()) {
                    runDueWork()
                    settle()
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
        print(root, "")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/screen.png")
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
        }

        override fun onCreate() = true

        override fun getType(uri: Uri): String? = URLConnection.guessContentTypeFromName(uri.path)

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = null

        override fun insert(uri: Uri, values: ContentValues?) = null

        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun deliver(uri: String) {
        println("  to MainActivity: ${Intent.ACTION_VIEW} $uri")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri), RuntimeEnvironment.getApplication(), MainActivity::class.java))
    }

    /** Settles (AppHost.kt), then prints the intents that the app started and the lines it logged meanwhile. */
    private fun settleAndReport() {
        settle()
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

    private fun View.label(): String? = (this as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() } ?: contentDescription?.toString()

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val label = view.label()?.let { " \"$it\"" }.orEmpty() + (view as? CompoundButton)?.let { if (it.isChecked) " (on)" else " (off)" }.orEmpty()
        println("$indent${view.javaClass.simpleName}$label [${view.left},${view.top} ${view.width}x${view.height}]")
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { print(group.getChildAt(it), "$indent  ") } }
    }
}
