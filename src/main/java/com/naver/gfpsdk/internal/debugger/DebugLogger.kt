package com.naver.gfpsdk.internal.debugger

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.GfpAdDebugger
import com.naver.gfpsdk.GfpResponseInfo
import com.naver.gfpsdk.internal.debugger.data.AdCallEvent
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType
import com.naver.gfpsdk.internal.debugger.data.DebuggerEvent
import com.naver.gfpsdk.internal.debugger.data.DebuggerEventType
import com.naver.gfpsdk.internal.debugger.data.ViewLayoutEvent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Singleton that collects ad call and debugger event logs.
 */
@RestrictTo
object DebugLogger {

    /**
     * One worker runs log tasks one at a time in submission order. awaitPendingLogs and clear()
     * depend on this FIFO ordering.
     */
    private val executor = Executors.newSingleThreadExecutor { r ->
        Thread(r, "GfpAdDebugger-Logger").apply {
            // A daemon thread does not keep the process alive at exit.
            isDaemon = true
            priority = Thread.MIN_PRIORITY
        }
    }

    // Primary log storage (in-memory) — debugger event logging
    private val debuggerEvents = ConcurrentLinkedQueue<DebuggerEvent>()
    @Volatile
    private var initEvents: List<DebuggerEvent> = emptyList()
    /**
     * Keyed by adCallId. Each group holds at most 500 events, and at most 100 adCallIds are
     * tracked before the oldest is evicted.
     */
    private val adCallEventsById = ConcurrentHashMap<String, ConcurrentLinkedQueue<AdCallEvent>>()
    private val viewLayoutEventsByAdCallId = ConcurrentHashMap<String, ConcurrentLinkedQueue<ViewLayoutEvent>>()

    // Auxiliary indices — do NOT replicate event data
    private val sequenceByAdCallId = ConcurrentHashMap<String, AtomicInteger>()
    /**
     * Maps a prefetch adCallId to a trigger adCallId. A later link for the same prefetch
     * overwrites the earlier one.
     */
    private val prefetchToTriggerMap = ConcurrentHashMap<String, String>()
    private val responseInfoByAdCallId = ConcurrentHashMap<String, GfpResponseInfo>()

    // Loaded logs source — lifecycle state (set/cleared together)
    @Volatile
    private var logFileName: String? = null
    @Volatile
    private var loadedAdCallEvents: List<AdCallEvent> = emptyList()
    @Volatile
    private var loadedDebuggerEvents: List<DebuggerEvent> = emptyList()
    @Volatile
    private var loadedViewLayoutEvents: List<ViewLayoutEvent> = emptyList()

    // adCallId insertion order tracker for evicting the oldest groups
    private val adCallIdOrder = ConcurrentLinkedQueue<String>()

    // ==================== Test Helpers ====================

    /**
     * Blocks until all previously submitted log tasks have been processed
     * or the timeout elapses. Intended for testing only.
     */
    @JvmStatic
    @VisibleForTesting
    @JvmOverloads
    fun awaitPendingLogs(timeoutMs: Long = 5000L) {
        // The latch task queues behind every earlier task, so when it runs on the single worker
        // they have all finished. A timeout returns silently.
        try {
            val latch = CountDownLatch(1)
            executor.execute { latch.countDown() }
            latch.await(timeoutMs, TimeUnit.MILLISECONDS)
        } catch (_: InterruptedException) {
            // Restores the interrupt flag so callers can still see the interruption.
            Thread.currentThread().interrupt()
        }
    }

    // ==================== Core Operations ====================

    // ----- AdCall event store -----

    internal fun addAdCallEvent(event: AdCallEvent) {
        if (!GfpAdDebugger.isEnabled()) return
        val queue = ConcurrentLinkedQueue<AdCallEvent>()
        // putIfAbsent makes get-or-create atomic. If another thread wins, the spare queue is
        // dropped.
        val existing = adCallEventsById.putIfAbsent(event.adCallId, queue)
        val isNewKey = (existing == null)
        val targetQueue = existing ?: queue
        targetQueue.add(event)
        // Only the first event for an id registers it in adCallIdOrder, unless a view layout
        // group already registered it.
        if (isNewKey && !viewLayoutEventsByAdCallId.containsKey(event.adCallId)) {
            adCallIdOrder.add(event.adCallId)
            evictOldAdCallGroups()
        }
        // The 501st event in a group drops the oldest one.
        trimQueue(targetQueue)
    }

    internal fun logAdCallEventAsync(
        adCallId: String,
        timeMillis: Long,
        type: AdCallEventType,
        jsonSupplier: () -> String,
        unitId: String?,
        isError: Boolean,
        sequence: Int,
    ) {
        // Checked on submit and again in addAdCallEvent when the task runs, so disabling in
        // between drops queued events.
        if (!GfpAdDebugger.isEnabled()) return

        // The supplier runs on the logger thread, not on the caller's thread.
        executor.execute {
            try {
                val json = jsonSupplier()
                val event = AdCallEvent(
                    adCallId,
                    timeMillis,
                    type,
                    json,
                    unitId,
                    isError,
                    sequence,
                )
                addAdCallEvent(event)
            } catch (_: Exception) {
                // A failing supplier drops the event
            }
        }
    }

    /**
     * Log an [AdCallEvent] for the given ad call; the event is stored asynchronously.
     *
     * @param adCallId  Ad call identifier
     * @param type      Event type
     * @param unitId    Unit ID
     * @param isError   Whether this event represents an error
     * @param jsonSupplier  Lambda that creates the JSON payload (called on background thread)
     */
    fun logAdCallEvent(
        adCallId: String,
        type: AdCallEventType,
        unitId: String?,
        isError: Boolean = false,
        jsonSupplier: () -> String,
    ) {
        // Checked before nextSequence so that disabled calls neither consume sequence numbers nor
        // create counters.
        if (!GfpAdDebugger.isEnabled()) return

        // Time and sequence are captured on the caller's thread at call time, so they reflect call
        // order even though storage happens later.
        logAdCallEventAsync(
            adCallId = adCallId,
            timeMillis = System.currentTimeMillis(),
            type = type,
            jsonSupplier = jsonSupplier,
            unitId = unitId,
            isError = isError,
            sequence = nextSequence(adCallId),
        )
    }

    // ----- DebuggerEvent store -----

    internal fun logDebuggerEvent(
        timeMillis: Long,
        type: DebuggerEventType,
        jsonSupplier: () -> String,
        isError: Boolean,
    ) {
        // Unlike ad call events, this path does not check GfpAdDebugger.isEnabled().
        executor.execute {
            try {
                val json = jsonSupplier()
                val event = DebuggerEvent(
                    timeMillis,
                    type,
                    json,
                    isError,
                )
                debuggerEvents.add(event)
                // Keeps at most 1000 events, and the oldest is dropped first. The event is still
                // forwarded to the init event store after trimming.
                trimDebuggerEvents()
                GfpAdDebuggerInitEventStore.add(event)
            } catch (_: Exception) {
                // A failing supplier drops the event
            }
        }
    }

    // ----- ViewLayoutEvent store -----

    /**
     * Add a view layout event to the store.
     */
    internal fun addViewLayoutEvent(event: ViewLayoutEvent) {
        if (!GfpAdDebugger.isEnabled()) return
        val queue = ConcurrentLinkedQueue<ViewLayoutEvent>()
        val existing = viewLayoutEventsByAdCallId.putIfAbsent(event.adCallId, queue)
        val isNewKey = (existing == null)
        val targetQueue = existing ?: queue
        targetQueue.add(event)
        // An id is registered in the order tracker here only when it has no ad call event group
        // yet.
        if (isNewKey && !adCallEventsById.containsKey(event.adCallId)) {
            adCallIdOrder.add(event.adCallId)
            evictOldAdCallGroups()
        }
        // Each group is capped at 200 events.
        trimViewLayoutQueue(targetQueue)
    }

    // ----- Relations & cache -----

    internal fun nextSequence(adCallId: String): Int {
        val newCounter = AtomicInteger(0)
        val existing = sequenceByAdCallId.putIfAbsent(adCallId, newCounter)
        // Each counter starts at 0, so the first event of an ad call gets sequence 0, then 1, 2,
        // and so on.
        return (existing ?: newCounter).getAndIncrement()
    }

    /**
     * Record a mapping from a prefetch adCallId to the trigger adCallId of the session
     * that consumed it.
     */
    fun linkPrefetchToTrigger(prefetchAdCallId: String, triggerAdCallId: String) {
        if (!GfpAdDebugger.isEnabled()) return

        prefetchToTriggerMap[prefetchAdCallId] = triggerAdCallId
    }

    fun putResponseInfo(adCallId: String, responseInfo: GfpResponseInfo) {
        if (!GfpAdDebugger.isEnabled()) return
        // These entries are removed by clear(), not by evictOldAdCallGroups().
        responseInfoByAdCallId[adCallId] = responseInfo
    }

    fun getResponseInfo(adCallId: String): GfpResponseInfo? =
        responseInfoByAdCallId[adCallId]

    fun getAllViewLayoutEvents(): List<ViewLayoutEvent> {
        val result = mutableListOf<ViewLayoutEvent>()
        // Events are concatenated group by group. Order across groups follows map iteration, not
        // time.
        viewLayoutEventsByAdCallId.values.forEach { queue ->
            result.addAll(queue.toList())
        }
        return result
    }

    fun getViewLayoutEventsByAdCallId(adCallId: String): List<ViewLayoutEvent> =
        viewLayoutEventsByAdCallId[adCallId]?.toList().orEmpty()

    // ==================== Lifecycle ====================

    /**
     * Clear all in-memory data (debugger events, ad call events, relations).
     * Does NOT clear loaded logs (see [clearLoadedLogs]).
     */
    internal fun clear() {
        // Runs after the tasks already queued, so events submitted before this call are wiped and
        // later ones are kept. Returns before the reset has happened.
        executor.execute { resetState() }
    }

    /**
     * Reset all in-memory state collections to their initial empty values.
     * Must be called only from the single-threaded executor (inside executor.execute).
     */
    private fun resetState() {
        debuggerEvents.clear()
        initEvents = emptyList()

        adCallEventsById.clear()
        viewLayoutEventsByAdCallId.clear()
        adCallIdOrder.clear()
        sequenceByAdCallId.clear()
        prefetchToTriggerMap.clear()
        responseInfoByAdCallId.clear()
    }

    /**
     * Clear all loaded log data (event lists and file name).
     */
    internal fun clearLoadedLogs() {
        // The lists are emptied before the file name is cleared, so hasLoadedLogs() may still be
        // true briefly while the lists are already empty.
        loadedAdCallEvents = emptyList()
        loadedDebuggerEvents = emptyList()
        loadedViewLayoutEvents = emptyList()
        logFileName = null
    }

    // ==================== AdCall event accessors ====================

    /**
     * Return all in-memory AdCall events across all ad call IDs (up to 500 per group).
     */
    fun getAllAdCallEvents(): List<AdCallEvent> {
        val result = mutableListOf<AdCallEvent>()
        adCallEventsById.values.forEach { queue ->
            result.addAll(queue.toList())
        }
        return result
    }

    // ==================== DebuggerEvent accessors ====================

    /** Return debugger events from in-memory store (up to 1000). */
    fun getDebuggerEvents(): List<DebuggerEvent> = debuggerEvents.toList()

    // ==================== Convenience: loaded/in-memory branch ====================

    fun getAdCallEventsSnapshot(): List<AdCallEvent> =
        if (hasLoadedLogs()) loadedAdCallEvents else getAllAdCallEvents()

    /**
     * While logs are loaded, in-memory events are ignored by all these lookups.
     */
    fun findAdCallEvents(adCallId: String): List<AdCallEvent> =
        if (hasLoadedLogs()) loadedAdCallEvents.filter { it.adCallId == adCallId }
        else getAdCallEvents(adCallId)

    fun getDebuggerEventsSnapshot(): List<DebuggerEvent> =
        if (hasLoadedLogs()) loadedDebuggerEvents else getDebuggerEvents()

    fun findViewLayoutEvents(adCallId: String): List<ViewLayoutEvent> =
        if (hasLoadedLogs()) loadedViewLayoutEvents.filter { it.adCallId == adCallId }
        else getViewLayoutEventsByAdCallId(adCallId)

    // ==================== Utility accessors (metadata) ====================

    fun hasLoadedLogs(): Boolean = logFileName != null
    /**
     * Returns a copy, so callers cannot change the index.
     */
    fun getPrefetchToTriggerMap(): Map<String, String> = prefetchToTriggerMap.toMap()

    // ==================== Init events accessors ====================

    /** Return the init events loaded from the previous session. */
    fun getInitEvents(): List<DebuggerEvent> = initEvents

    // ==================== Loaded logs accessors ====================

    /**
     * Set all four fields of the loaded logs in a single call.
     */
    fun loadLogs(
        adCallEvents: List<AdCallEvent>,
        debuggerEvents: List<DebuggerEvent>,
        viewLayoutEvents: List<ViewLayoutEvent>,
        fileName: String,
    ) {
        this.loadedAdCallEvents = adCallEvents
        this.loadedDebuggerEvents = debuggerEvents
        this.loadedViewLayoutEvents = viewLayoutEvents
        // Written last so that hasLoadedLogs() turns true only after all three lists are in place.
        this.logFileName = fileName
    }

    fun loadInitEvents() {
        initEvents = GfpAdDebuggerInitEventStore.loadPreviousSessionEvents()
    }

    // ==================== Private helpers ====================

    /**
     * Get in-memory AdCall events for a specific ad call.
     */
    internal fun getAdCallEvents(adCallId: String): List<AdCallEvent> =
        adCallEventsById[adCallId]?.toList().orEmpty()

    /** Trim an ad-call event queue to the per-group maximum. */
    private fun trimQueue(queue: ConcurrentLinkedQueue<AdCallEvent>) {
        // poll() removes the head, which is the oldest event. size() walks the whole queue on each
        // check.
        while (queue.size > 500) {
            queue.poll()
        }
    }

    /** Trim the debuggerEvents queue to the maximum size. */
    private fun trimDebuggerEvents() {
        while (debuggerEvents.size > 1000) {
            debuggerEvents.poll()
        }
    }

    /** Trim a view layout queue to the per-group maximum. */
    private fun trimViewLayoutQueue(queue: ConcurrentLinkedQueue<ViewLayoutEvent>) {
        while (queue.size > 200) {
            queue.poll()
        }
    }

    /**
     * Evict the oldest ad-call groups when the number of distinct adCallIds
     * exceeds the maximum. Also removes associated auxiliary index entries.
     */
    private fun evictOldAdCallGroups() {
        // Runs only while more than 100 ids are tracked, so the 101st new id evicts the first one.
        while (adCallIdOrder.size > 100) {
            val oldest = adCallIdOrder.poll() ?: break
            adCallEventsById.remove(oldest)
            viewLayoutEventsByAdCallId.remove(oldest)
            sequenceByAdCallId.remove(oldest)
            prefetchToTriggerMap.remove(oldest)
            // Also drops links whose trigger is the evicted id, so no mapping points to a removed
            // group.
            prefetchToTriggerMap.values.removeAll { it == oldest }
        }
    }
}
