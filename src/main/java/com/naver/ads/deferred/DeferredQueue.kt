package com.naver.ads.deferred

import com.naver.ads.NasLogger
import com.naver.ads.util.checkCollectionNotEmpty
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/**
 * Nodes wait in pendingNodes until fewer than maxConcurrent are running. They are handed to the
 * executor outside the lock.
 */
class DeferredQueue(
    val maxConcurrent: Int,
    val executor: Executor
) {
    private val pendingNodes = ArrayDeque<DeferredNode>()
    private val runningNodes = ArrayDeque<DeferredNode>()

    /**
     * Executes pending deferred nodes up to the maximum concurrent limit.
     *
     * This function manages the execution of deferred nodes while ensuring
     * that the number of concurrently running nodes does not exceed the specified limit.
     */
    private fun executePending() {
        val execDeferredNodes = ArrayList<DeferredNode>()

        synchronized(this@DeferredQueue) {
            while (runningNodes.size < maxConcurrent && pendingNodes.isNotEmpty()) {
                // removeFirstOrNull takes the earliest added node, so pending nodes start in
                // first-in, first-out order.
                pendingNodes.removeFirstOrNull()?.let { node ->
                    runningNodes.add(node)
                    execDeferredNodes.add(node)
                }
            }
        }

        // Executor calls run outside the lock, so a slow executor does not block concurrent
        // enqueue or removeRunning calls.
        execDeferredNodes.forEach { node ->
            try {
                if (node.isCompleted) {
                    throw IllegalStateException(
                        "Cannot execute deferred node: the deferred node has already been executed. " +
                                "(a deferred node can be executed only once)"
                    )
                }
                executor.execute(node.asRunnable())
            } catch (e: RejectedExecutionException) {
                // A failure is reported on the node instead of thrown, so the other nodes in this
                // batch still get scheduled.
                node.fail(InterruptedException("Executor rejected."))
            } catch (e: Exception) {
                node.fail(RuntimeException("ExecutorService: schedule failed.", e))
            }
        }
    }

    /**
     * Enqueues a single deferred node for execution, ensuring it is not already completed.
     *
     * This function adds the specified deferred node to the pending queue if it has not
     * been completed. It then attempts to execute any pending nodes.
     *
     * @param deferredNode The deferred node to be enqueued for execution.
     */
    fun enqueue(deferredNode: DeferredNode) {
        synchronized(this@DeferredQueue) {
            if (!deferredNode.isCompleted) {
                pendingNodes.add(deferredNode)
            } else {
                NasLogger.w(
                    logTag,
                    "DeferredNodes that have already been completed are not added " +
                            "to pendingDeferredNodes."
                )
            }
        }
        executePending()
    }

    /**
     * Enqueues all provided deferred nodes for execution, ensuring that none of them are already completed.
     *
     * @param deferredNodes A list of deferred nodes to be enqueued for execution.
     *                      The list must not be empty.
     */
    fun enqueueAll(deferredNodes: List<DeferredNode>) {
        // An empty list is rejected before the queue lock is taken.
        deferredNodes.checkCollectionNotEmpty("deferredNodes")

        synchronized(this@DeferredQueue) {
            deferredNodes.forEach {
                if (!it.isCompleted) {
                    pendingNodes.add(it)
                } else {
                    NasLogger.w(
                        logTag,
                        "DeferredNodes that have already been completed are not added " +
                                "to pendingDeferredNodes."
                    )
                }
            }
        }
        executePending()
    }

    /**
     * Removes a given [deferredNode] from the queue of running nodes.
     *
     * This function synchronizes access to the [runningNodes] collection to safely
     * remove the specified [deferredNode]. After the removal, it triggers the execution
     * of any pending nodes.
     *
     * @param deferredNode The deferred node to be removed from the running nodes queue.
     */
    fun removeRunning(deferredNode: DeferredNode) {
        synchronized(this@DeferredQueue) {
            // Every occurrence is removed, because enqueue does not stop the same node from being
            // added more than once.
            while (runningNodes.contains(deferredNode)) {
                runningNodes.remove(deferredNode)
            }
        }
        // Removing a node frees a slot, so waiting nodes may start now.
        executePending()
    }

    companion object {
        private val logTag = DeferredQueue::class.java.simpleName
        /**
         * Runs at most 64 nodes at once. Any further nodes wait until removeRunning frees a slot.
         */
        val limitedQueue = DeferredQueue(64, DeferredExecutors.BACKGROUND_EXECUTOR_FOR_QUEUE)
        /**
         * With Int.MAX_VALUE as the limit, every pending node is started as soon as it is
         * enqueued.
         */
        val unlimitedQueue = DeferredQueue(Int.MAX_VALUE, DeferredExecutors.IMMEDIATE_EXECUTOR)
    }
}
