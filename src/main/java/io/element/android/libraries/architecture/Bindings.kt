package io.element.android.libraries.architecture

import android.content.Context
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** What holds a graph: the application (the app graph) or a flow node (its session's graph). */
interface GraphOwner {
    val graph: Any
}

/** The app graph, seen as the bindings [type] that a caller needs. */
fun <T : Any> bindings(context: Context, type: Class<T>): T =
    type.cast((context.applicationContext as GraphOwner).graph)

/**
 * The graph of the nearest node above (or at) this one that owns a graph, else the app graph, seen
 * as the bindings [T] that this node needs.
 */
inline fun <reified T : Any> Node.bindings(): T =
    generateSequence(this) { it.parent }.firstNotNullOfOrNull { (it as? GraphOwner)?.graph as? T }
        ?: bindings(checkNotNull(buildContext.context), T::class.java)

/** Builds the node [N] from the node factories of this node's graph, with [plugins]. */
inline fun <reified N : Node> Node.createNode(buildContext: BuildContext, plugins: List<Plugin> = emptyList()): N {
    val factory = bindings<NodeFactoriesBindings>().nodeFactories()[N::class] ?: error("Cannot find NodeFactory for ${N::class.java.name}.")
    return factory.create(buildContext, plugins) as N
}
