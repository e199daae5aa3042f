/*
 * Buffers logs in a bounded in-memory queue and forwards them on one background thread to one of
 * two delivery objects, chosen by log type. enqueue encodes each log to UTF-8 on the caller's
 * thread and offers the log and its bytes as a pair to the queue. start launches a single-thread
 * executor whose task blocks on the queue and passes each pair to dispatch until the thread is
 * interrupted. Before the first pair is routed, dispatch refreshes the advertising ID once on that
 * thread.
 */
package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.log.NLog
import com.navercorp.ntracker.ntrackersdk.util.GLog
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The parameters are nullable, but init throws NullPointerException if any of them is null, so a
 * constructed instance always holds all three.
 */
internal class EventDispatcher(
    private val appContext: Context?,
    private val eventDelivery: EventDelivery?,
    private val eventDeliveryV2: EventDelivery?
) {

    companion object {
        private val tag = EventDispatcher::class.java.simpleName
    }

    /**
     * The queue holds at most 256 pairs, and offer does not block: when the queue is full, offer
     * returns false and the log is dropped.
     */
    private val queue: BlockingQueue<Pair<NLog, ByteArray>> = ArrayBlockingQueue(256)
    /**
     * Stays null until start runs, and start returns early once it is set, so one instance runs at
     * most one dispatcher task.
     */
    private var executor: ExecutorService? = null
    /**
     * Read and written only inside dispatch, which runs on the single dispatcher thread.
     */
    private var initialized = false

    init {
        if (appContext == null) {
            throw NullPointerException("context")
        }
        if (eventDelivery == null) {
            throw NullPointerException("deliveryQueue")
        }
        if (eventDeliveryV2 == null) {
            throw NullPointerException("deliveryQueueV2")
        }
    }

    /**
     * Add log to queue.
     */
    fun enqueue(log: NLog) {
        // A log whose toUtf8Bytes returns null is never queued.
        log.toUtf8Bytes()?.let { utf8 -> queue.offer(Pair(log, utf8)) }
    }

    /**
     * Start dispatcher thread.
     */
    fun start() {
        try {
            if (executor != null) {
                GLog.debugIfEnabled(tag, "dispatcher executor is not terminated")
                return
            }
            // With a single worker thread, logs are routed one at a time in the order they were
            // taken from the queue.
            executor = Executors.newSingleThreadExecutor().also { executor ->
                executor.execute(DispatcherTask())
            }
        } catch (e: Exception) {
        }
        GLog.debugIfEnabled(tag, "event dispatcher started!")
    }

    /**
     * Dispatcher task for send log to delivery queue.
     */
    inner class DispatcherTask : Runnable {
        override fun run() {
            GLog.debugIfEnabled(tag, ">>>>>>>> start dispatcher task <<<<<<<<")

            // Thread.interrupted clears the flag. The loop ends either when the flag is seen here
            // or when take throws InterruptedException while waiting.
            while (!Thread.interrupted()) {
                try {
                    val log = this@EventDispatcher.queue.take()
                    this@EventDispatcher.dispatch(log)
                } catch (e: InterruptedException) {
                    GLog.debugIfEnabled(tag, "dispatcher task thread interrupted")
                    break
                }
            }
            GLog.debugIfEnabled(tag, ">>>>>>>> exit dispatcher task <<<<<<<<")
        }
    }

    /**
     * Dispatch log according to log type.
     */
    private fun dispatch(log: Pair<NLog, ByteArray>) {
        // NOTE: Update ID first
        if (!initialized) {
            // Runs on the dispatcher thread, before the first log is handed to either delivery
            // object.
            NTrackerContext.instance.updateAdvertisingId()
            initialized = true
        }

        // LIFECYCLE, EVENT, PERFORMANCE and ANONYMOUS go to eventDelivery. The V2 types go to
        // eventDeliveryV2.
        when (log.first.getLogType()) {
            NLog.LogType.LIFECYCLE, NLog.LogType.EVENT, NLog.LogType.PERFORMANCE,
            NLog.LogType.ANONYMOUS -> eventDelivery?.enqueueLog(log)
            NLog.LogType.LIFECYCLE_V2, NLog.LogType.EVENT_V2,
            NLog.LogType.ANONYMOUS_V2 -> eventDeliveryV2?.enqueueLog(log)
        }
    }
}
