package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Generic pre-composed implementation of operators that also have [ChannelFlow] implementation.
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField
    protected val c0: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Capacity -3 may avoid a channel entirely; every other capacity, and a fast path that has to
     * change dispatcher, ends in super.collect.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        when (capacity) {
            // Fast-path (capacity -3): try to collect without creating a channel
            -3 -> {
                val collectContext = coroutineContext
                // newCoroutineContext merges this operator's context into the collector's context,
                // so an empty operator context gives back the collector's context unchanged.
                val newContext = collectContext.newCoroutineContext(context) // compute resulting context
                // Same context: collect directly
                if (newContext == collectContext) return r(collector)
                /*
                 * If we don't modify the dispatcher, we can collect in the new context
                 * without dispatching. Otherwise, fall back to the channel-based collect.
                 */
                if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                    // Only the dispatcher is unchanged here, so the flow runs in newContext
                    // without a dispatch, and each value is emitted back in the collector's own
                    // context.
                    return collectWithContextUndispatched(collector, newContext)
                }
            }
            // Otherwise we just execute super.collect
            else -> {}
        }

        // Builds the channel-based pipeline; on that path the producer side runs collectTo.
        super.collect(collector)
    }

    /**
     * Producer side: every value emitted by r is sent into the scope's channel.
     */
    protected override suspend fun collectTo(scope: ProducerScope<T>) = r(SendingCollector(scope))

    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        // Runs r in the new context with a collector that emits in the original context
        withContextUndispatched(
            newContext,
            collector.withUndispatchedContextCollector(coroutineContext)
        ) { collector -> r(collector) }
    }

    // Collects this operator's flow into the given collector
    protected abstract suspend fun r(collector: FlowCollector<T>)

    /**
     * Prints the upstream flow, then this operator's own description, e.g. "<c0> -> <ChannelFlow
     * text>".
     */
    override fun toString(): String = "$c0 -> ${super.toString()}"
}
