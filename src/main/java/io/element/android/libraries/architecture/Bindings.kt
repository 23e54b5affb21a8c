package io.element.android.libraries.architecture

import android.content.Context

/** The application, which holds the app graph. */
interface GraphOwner {
    val graph: Any
}

/** The app graph, seen as the bindings [type] that a caller needs. */
fun <T : Any> bindings(context: Context, type: Class<T>): T =
    type.cast((context.applicationContext as GraphOwner).graph)
