/*
 * Sends queued tracker logs to the server in the background, keeping one DeliveryQueue per
 * QueueType over one shared database. enqueueLog routes each log to its queue, records the type in
 * pendingTypes and wakes the worker for immediate logs. After start, a single-threaded scheduler
 * runs DeliveryTask repeatedly. The task waits on a lock condition while every queue is empty or
 * the network is down, then drains up to 50 entries from the next pending queue through consume
 * and sendRequest. A failed send is retried after a backoff delay, and regaining the network also
 * wakes the worker.
 */
package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.text.TextUtils
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.log.NLog
import com.navercorp.ntracker.ntrackersdk.model.Entry
import com.navercorp.ntracker.ntrackersdk.network.NTrackerNetworkClient
import com.navercorp.ntracker.ntrackersdk.network.NTrackerNetworkRequest
import com.navercorp.ntracker.ntrackersdk.util.DatabaseHelper
import com.navercorp.ntracker.ntrackersdk.util.ExponentialBackoffCounter
import com.navercorp.ntracker.ntrackersdk.util.GLog
import com.navercorp.ntracker.ntrackersdk.util.NetworkUtil
import org.json.JSONException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class EventDelivery(
    private val appContext: Context,
    private val urlHost: String?,
    private val urlPath: String?,
    private val networkClient: NTrackerNetworkClient?,
    private val deliveryLogType: DeliveryLogType
) {
    companion object {
        private val logTag = EventDelivery::class.java.simpleName
    }

    enum class DeliveryLogType(val typeName: String) {
        NLOG_V1("nlog"),
        NLOG_V2("nlog2")
    }

    private val database = DatabaseHelper(appContext, deliveryLogType.typeName)
    /**
     * Indexed by QueueType.ordinal; the second init builds one queue per enum value in order,
     * which creates and loads each table.
     */
    private val queues: Array<DeliveryQueue>

    private val lock = ReentrantLock()
    private val condition = lock.newCondition()

    private var executor: ScheduledExecutorService? = null

    /**
     * Sets the order in which queue types are served. It is guarded by its own monitor, separate
     * from lock.
     */
    private val pendingTypes = ArrayDeque<DeliveryQueue.QueueType>()

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)

                GLog.debugIfEnabled(logTag, "network onAvailable")
                signalDelivery()
            }

            override fun onLost(network: Network) {
                super.onLost(network)

                GLog.debugIfEnabled(logTag, "network onLost")
            }
        }

    /**
     * Declaration order runs this check before the queues are built.
     */
    init {
        if (appContext == null)
            throw NullPointerException("context")

        if (urlHost == null || urlPath == null)
            throw NullPointerException("url")

        if (networkClient == null)
            throw NullPointerException("networkClient")
    }

    init {
        queues = DeliveryQueue.QueueType.entries
            .map { type -> DeliveryQueue(appContext, type, database) }
            .toTypedArray()
    }

    @Throws(InterruptedException::class)
    private fun awaitSignal() {
        lock.lockInterruptibly()
        try {
            condition.await()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Only a repeat of the last type is skipped: EVENT, EVENT, ANONYMOUS, EVENT yields [EVENT,
     * ANONYMOUS, EVENT].
     */
    private fun addPendingType(type: DeliveryQueue.QueueType) {
        synchronized(pendingTypes) {
            if (pendingTypes.isEmpty() || pendingTypes.lastOrNull() != type) {
                pendingTypes.add(type)
            }
        }
    }

    private fun clearPending() {
        synchronized(pendingTypes) {
            pendingTypes.clear()
        }
    }

    /**
     * When nothing is pending, the list is refilled with each non-empty queue in enum order. If
     * the list is still empty, EVENT is returned, and run handles an empty queue by retrying in
     * 500 ms.
     */
    private fun nextQueueType(): DeliveryQueue.QueueType =
        synchronized(pendingTypes) {
            if (pendingTypes.isEmpty()) {
                DeliveryQueue.QueueType.entries.forEach { type ->
                    if (!queues[type.ordinal].isEmpty()) {
                        pendingTypes.add(type)
                    }
                }
            }

            pendingTypes.removeFirstOrNull() ?: DeliveryQueue.QueueType.EVENT
        }

    private fun allQueuesEmpty() = queues.all { it.isEmpty() }

    private fun isNetworkAvailable(): Boolean {
        return NetworkUtil.isNetworkAvailable(appContext)
    }

    private fun registerNetworkCallback() {
        GLog.debugIfEnabled(logTag, "registerDefaultNetworkCallback")

        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Nothing runs if start has not created the executor or the executor is shut down. A rejected
     * schedule is swallowed, and the task is not run again.
     */
    private fun scheduleTask(r: Runnable?, delay: Long) {
        r?.let { runnable ->
            executor?.let { ex ->
                if (!ex.isShutdown) {
                    try {
                        ex.schedule(runnable, delay, TimeUnit.MILLISECONDS)
                    } catch (_: Exception) {
                    }
                    return
                }
            }

            GLog.debugIfEnabled(logTag, "scheduleTask : executor is shutdown.")
        }
    }

    private fun signalDelivery() {
        // These are the same conditions run waits on, so a signal is sent only when the worker
        // could proceed.
        if (allQueuesEmpty() || !isNetworkAvailable()) return
        try {
            lock.lockInterruptibly()
            try {
                condition.signal()
            } finally {
                lock.unlock()
            }
        } catch (_: InterruptedException) {

        }
    }

    fun enqueueLog(logInfo: Pair<NLog, ByteArray>) {
        val log = logInfo.first
        val data = logInfo.second
        val queueType = when (log.getLogType()) {
            NLog.LogType.LIFECYCLE, NLog.LogType.EVENT -> DeliveryQueue.QueueType.EVENT
            NLog.LogType.ANONYMOUS -> DeliveryQueue.QueueType.ANONYMOUS
            NLog.LogType.PERFORMANCE -> DeliveryQueue.QueueType.PERFORMANCE

            NLog.LogType.LIFECYCLE_V2, NLog.LogType.EVENT_V2 -> DeliveryQueue.QueueType.EVENT_V2
            NLog.LogType.ANONYMOUS_V2 -> DeliveryQueue.QueueType.ANONYMOUS_V2
        }

        // Recorded so that nextQueueType serves queues in the order their logs arrive.
        addPendingType(queueType)
        queues[queueType.ordinal].enqueue(data)

        // Non-immediate logs wait for another signal or for the worker's next scheduled run.
        if (log.isImmediate()) {
            signalDelivery()
        }
    }

    /**
     * Every failure is thrown: empty content as IllegalArgumentException, and a null or
     * unsuccessful response as RuntimeException. When thrown from consume, these make drain
     * restore the batch and raise InterruptedException.
     */
    fun sendRequest(headerFields: MutableMap<String, String>,
                    content: String,
                    queueType: DeliveryQueue.QueueType) {
        if (TextUtils.isEmpty(content)) {
            throw java.lang.IllegalArgumentException("content")
        }

        GLog.debugIfEnabled(logTag, "Request Header : $headerFields")
        GLog.debugIfEnabled(logTag, "Request Data: $content")

        // The path comes from the queue type, not from urlPath.
        val request = NTrackerNetworkRequest(urlHost, queueType.overridePath(), headerFields, content)
        GLog.debugIfEnabled(logTag, "url -> ${request.getUrl()}")
        request.compressBody()

        val response = networkClient?.send(request)

        if (response != null) {
            if (!response.isSuccess) {
                GLog.error(logTag, "sendRequest process failed : ${response.describe()} (${deliveryLogType.typeName})")
                throw java.lang.RuntimeException(response.describe())
            } else {
                GLog.debugIfEnabled(logTag, "sendRequest process success (${deliveryLogType.typeName})")
            }

            // Only EVENT_V2 responses pass their set-cookie headers, one at a time, to the shared
            // cookie handler.
            if (queueType == DeliveryQueue.QueueType.EVENT_V2) {
                //for cookie
                val setCookieList = response.headerFields?.get("set-cookie")
                setCookieList?.forEach {
                    val cookieHandler = NTrackerContext.instance.cookieHandler
                    cookieHandler?.setCookie2(it)
                }
            }
        } else {
            throw java.lang.RuntimeException("networkResponse is null.")
        }
    }

    inner class DeliveryTask: Runnable, DeliveryQueue.Consumer {
        /**
         * nextBackoff supplies the delay after a failed drain, and reset follows every successful
         * one.
         */
        private val backoff = ExponentialBackoffCounter(5000L, 3.0f, 300000L)
        /**
         * Set by run and used for the headers, while queueType selects the path. Both refer to the
         * same queue because run drains queues[currentType.ordinal].
         */
        private var currentType = DeliveryQueue.QueueType.EVENT

        @Throws(JSONException::class)
        override fun consume(
            entries: List<Entry>,
            queueType: DeliveryQueue.QueueType
        ) {
            val joArray = Entry.buildPayload(entries)
            // Returning normally here makes drain treat the batch as sent and delete its rows.
            if (joArray.length() == 0) return

            if (GLog.isDebugEnabled()) {
                val eventTypes = entries.map { entry -> entry.eventType }
                GLog.debugIfEnabled(logTag, "event types : ${eventTypes.joinToString(", ")}")
            }

            val content = NTrackerNetworkRequest.serialize(joArray)
            val headers = NTrackerContext.instance
                .buildHeaders(currentType)
                .toMutableMap()

            this@EventDelivery.sendRequest(headers, content, queueType)
        }

        override fun run() {
            // Requires that start has already set the executor.
            if (executor!!.isShutdown) return

            lock.lock()
            try {
                // The check is repeated after each wake. Pending types are cleared before waiting,
                // so nextQueueType rebuilds them from the queues that are non-empty. An interrupt
                // ends the task without rescheduling it.
                while (allQueuesEmpty() || !NetworkUtil.isNetworkAvailable(appContext)) {
                    GLog.debugIfEnabled(logTag, ">>>>>>>> deliveryTask start wait (${deliveryLogType.typeName}) <<<<<<<<")
                    try {
                        clearPending()
                        awaitSignal()
                    } catch (_: InterruptedException) {
                        return
                    }
                }
            } finally {
                lock.unlock()
            }

            currentType = nextQueueType()

            GLog.debugIfEnabled(logTag, ">>>>>>>> deliveryTask end wait (${deliveryLogType.typeName}) <<<<<<<< ")

            if (queues[currentType.ordinal].isEmpty()) {
                // 큐가 비어있어 다음 전송 일정 잡는다.
                scheduleTask(this, 500)
                return
            }

            try {
                queues[currentType.ordinal].drain(this, 50)
            } catch (interrupted: InterruptedException) {
                // The failed type goes back into pendingTypes, so the same queue is tried again
                // after the backoff delay.
                addPendingType(currentType)
                scheduleTask(this, backoff.nextBackoff())
                return
            }

            backoff.reset()
            scheduleTask(this, 300L)
        }

    }

    /**
     * A second call returns early because executor is already set. The first run starts 1000 ms
     * later, and exceptions here are swallowed.
     */
    fun start() {
        try {
            if (executor != null) {
                GLog.debugIfEnabled(logTag, "delivery executor is not terminated")
                return
            }

            registerNetworkCallback()

            executor = Executors.newSingleThreadScheduledExecutor()
            scheduleTask(DeliveryTask(), 1000L)
        } catch (_: Exception) {
        }

        GLog.debugIfEnabled(logTag, "event delivery started! (${deliveryLogType.typeName})")
    }
}
