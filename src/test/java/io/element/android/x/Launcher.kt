package io.element.android.x

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * Starts the app as the host does and shows what it draws (the README's start command; not part of
 * the test run). The input, in the system property "input", is steps split by ";":
 * "tap:<text or content description>", "type:<text>" (into the focused or first field), "back".
 * Then it prints the view tree and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun launch() {
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        settle()
        for (step in System.getProperty("input").orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            val argument = step.substringAfter(":", "")
            when (step.substringBefore(":")) {
                "tap" -> root.views().lastOrNull { it.label() == argument }?.performClick()
                    ?: println("  nothing shows \"$argument\"")
                "type" -> (root.findFocus() as? EditText ?: root.views().filterIsInstance<EditText>().firstOrNull())?.append(argument)
                    ?: println("  no field to type into")
                "back" -> activity.onBackPressed()
                else -> println("  unknown step")
            }
            settle()
        }
        if (activity.isFinishing) println("The activity has finished.")
        print(root, "")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/screen.png")
    }

    /** Runs the main looper for a second of app time, letting background work land meanwhile. */
    private fun settle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }

    private fun View.label(): String? = (this as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() } ?: contentDescription?.toString()

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val label = view.label()?.let { " \"$it\"" }.orEmpty()
        println("$indent${view.javaClass.simpleName}$label [${view.left},${view.top} ${view.width}x${view.height}]")
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { print(group.getChildAt(it), "$indent  ") } }
    }
}
