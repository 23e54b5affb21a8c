package io.element.android.libraries.architecture

import android.content.Context
import com.bumble.appyx.core.node.Node

/** The application, which holds the app graph. */
interface GraphOwner {
    val graph: Any
}

/** The app graph, seen as the bindings [type] that a caller needs. */
fun <T : Any> bindings(context: Context, type: Class<T>): T =
    type.cast((context.applicationContext as GraphOwner).graph)

/** The app graph, seen as the bindings [T] that this node needs, through the Context it is built with. */
inline fun <reified T : Any> Node.bindings(): T = bindings(checkNotNull(buildContext.context), T::class.java)
