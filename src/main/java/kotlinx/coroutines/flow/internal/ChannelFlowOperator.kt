/*
 * Serves as the base for flow operators that wrap an upstream flow, whose subclasses supply
 * `flowCollect`. When no buffer was requested, `collect` runs `flowCollect` inside the caller's
 * coroutine: directly if the merged context is unchanged, or under the new context without
 * dispatch if the dispatcher is the same. Every other case goes through `ChannelFlow`'s channel
 * path. On that path `collectTo` feeds `flowCollect` into a `SendingCollector` that writes to the
 * producer.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.foldCopies
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    overflow: BufferOverflow,
    @JvmField public val flow: Flow<S>
) : ChannelFlow<T>(context, capacity, overflow) {
    public abstract suspend fun flowCollect(collector: FlowCollector<T>)

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Without an explicit buffer the upstream can be collected directly, without a channel
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // This checks whether any element is a `CopyableThreadContextElement`; if one is,
            // `foldCopies` merges the contexts by copying such elements instead of using plain
            // `+`.
            val hasCopyableElements = context.fold(false) { result, element ->
                result || element is CopyableThreadContextElement<*>
            }
            val newContext = if (!hasCopyableElements) collectContext + context
            else foldCopies(collectContext, context, false)
            // Nothing in the context changes, so upstream is collected inline with no extra
            // wrapping.
            if (newContext == collectContext)
                return flowCollect(collector)
            // With the same dispatcher no thread switch is needed, so only the other context
            // elements are swapped in, without a channel.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Emissions have to go back to the collector's own context
                val emitCollector = if (collector is SendingCollector || collector is NopCollector) collector
                else UndispatchedContextCollector(collector, coroutineContext)
                return withContextUndispatched(newContext, emitCollector, threadContextElements(newContext)) {
                    flowCollect(it)
                }
            }
        }
        // This path is taken for a different dispatcher or an explicit buffer capacity.
        super.collect(collector) // slow-path
    }

    /**
     * The producer side of the channel path sends each upstream value into the producer scope.
     */
    final override suspend fun collectTo(scope: ProducerCoroutine<T>) = flowCollect(SendingCollector(scope))

    final override fun toString(): String = "$flow -> ${super.toString()}"
}
