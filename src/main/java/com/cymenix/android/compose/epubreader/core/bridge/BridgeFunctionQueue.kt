package com.cymenix.android.compose.epubreader.core.bridge

import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import java.util.PriorityQueue

/**
 * A priority-based queue for managing EPub bridge functions.
 *
 * @property maxQueueSize The maximum number of functions allowed in the queue. If exceeded, functions with the lowest priority are evicted.
 */
internal class BridgeFunctionQueue(private val maxQueueSize: Int) {
    /**
     * Lower priority values are dequeued first. PriorityQueue keeps no insertion order among equal
     * priorities.
     */
    private val queue = PriorityQueue<EPubBridgeFunction>(compareBy { it.priority })
    var currentFunction: EPubBridgeFunction? = null
        private set

    /**
     * Clears all items from the queue and resets the current function state.
     */
    fun clear() {
        EPubLogger.notifyDebug("Queue Cleared")
        queue.clear()
        currentFunction = null
    }

    /**
     * Marks the currently executing function as completed.
     * This should be called when a function execution finishes, allowing the next one to be dequeued.
     */
    fun completeCurrent() {
        EPubLogger.notifyDebug("CompleteCurrent: Completed=${currentFunction?.bridgeFunction?.take(50)}...")
        currentFunction = null
    }

    /**
     * Retrieves and removes the function with the highest priority (lowest integer value) from the queue.
     *
     * @return The dequeued function, or null if the queue is empty.
     */
    fun dequeue(): EPubBridgeFunction? {
        val function = queue.poll()
        // Set even when poll returns null, so dequeuing an empty queue also clears the current
        // function.
        currentFunction = function
        EPubLogger.notifyDebug("Dequeue: ${function?.bridgeFunction?.take(50)}...")
        return function
    }

    /**
     * Adds a new bridge function to the queue.
     * If the queue exceeds [maxQueueSize], eviction logic is applied.
     *
     * @param bridgeFunction The function to add to the queue.
     */
    fun enqueue(bridgeFunction: EPubBridgeFunction) {
        // The new item is added before eviction, so it can be evicted itself if its priority value
        // is the largest. A maxQueueSize of zero or less empties the queue.
        queue.add(bridgeFunction)
        EPubLogger.notifyDebug("Enqueue: ${bridgeFunction.bridgeFunction.take(50)}..., Priority=${bridgeFunction.priority}, QueueSize=${queue.size}")

        // Evict items if queue size exceeds the limit
        while (queue.size > maxQueueSize) {
            // Since we need to remove a *specific* item (determined by custom logic),
            // and PriorityQueue allows removal of specific elements,
            // we first find the victim then remove it.

            // 1. Identify the victim
            val victim = queue.maxByOrNull { it.priority }
            // On ties maxByOrNull returns the first maximum in the heap's iteration order, which
            // is not insertion order.
            if (victim != null) {
                // 2. Remove the specific object.
                EPubLogger.notifyDebug("Eviction: Removing lowest priority item (Queue Full)")
                // remove(Object) scans the whole queue, so eviction is linear in the queue size.
                queue.remove(victim)
            } else {
                // Should not happen if queue.size > maxQueueSize, but for safety fall back to poll
                queue.poll()
            }
        }
    }

    /**
     * Checks if there is a function currently being executed or waiting for completion.
     *
     * @return true if a current function exists, false otherwise.
     */
    fun hasCurrentFunction(): Boolean = currentFunction != null

    /**
     * Checks whether a Load function is already in flight or pending in the queue.
     */
    fun hasPendingLoad(): Boolean {
        // A Load that was dequeued but not yet completed still counts as pending.
        if (currentFunction is EPubBridgeFunction.Load) return true
        return queue.any { it is EPubBridgeFunction.Load }
    }

    /**
     * Checks if the queue is currently empty.
     *
     * @return true if there are no functions in the queue, false otherwise.
     */
    fun isQueueEmpty(): Boolean = queue.isEmpty()
}
