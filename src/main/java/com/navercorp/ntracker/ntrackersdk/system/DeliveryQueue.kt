/*
 * Keeps an in-memory deque of log entries for one queue type, backed by a table in a shared
 * database. Construction creates the table and loads its stored rows. enqueue parses bytes into an
 * Entry, appends it and stores any entry still lacking a database id. drain passes a batch from
 * the head to a Consumer; on success it deletes the sent rows, and on failure it puts the batch
 * back at the head and raises InterruptedException.
 */
package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.model.Entry
import com.navercorp.ntracker.ntrackersdk.util.DatabaseHelper
import com.navercorp.ntracker.ntrackersdk.util.GLog
import org.json.JSONException
import java.util.ArrayDeque
import java.util.Deque

class DeliveryQueue(
    context: Context,
    type: QueueType,
    entryDB: DatabaseHelper
) {

    companion object {
        private val logTag = DeliveryQueue::class.java.simpleName

        /**
         * Once the deque reaches MAX_MEMORY_ENTRIES, enqueue cuts it to MAX_BUFFERED_ENTRIES. At
         * 2048 entries, the 2048 - 1948 = 100 oldest are dropped.
         */
        private const val MAX_MEMORY_ENTRIES = 2048
        /**
         * If the table holds more rows than this at load time, every row is deleted instead of
         * loaded.
         */
        private const val MAX_DB_ENTRIES = 8192
        private const val MAX_BUFFERED_ENTRIES = 1948
    }

    private val queueType = type
    private val database = entryDB

    /**
     * typeName names the database table and overridePath is the URL path used for sending.
     * EventDelivery indexes its queues by ordinal, so enum order matters.
     */
    enum class QueueType(val typeName: String) {
        EVENT("NLOG_EVENT"),
        ANONYMOUS("NLOG_ANONYMOUS"),
        PERFORMANCE("NLOG_PERFORMANCE"),

        /** nlog2 event tables **/
        EVENT_V2("NLOG_EVENT_V2"),
        ANONYMOUS_V2("NLOG_ANONYMOUS_V2");

        fun overridePath() = when(this) {
            EVENT -> "/nlogapp"
            PERFORMANCE -> "/nlogapp/performance"
            ANONYMOUS -> "/nlogapp/anonymous"
            EVENT_V2 -> "/event"
            ANONYMOUS_V2 -> "/etc/anonymous"
        }
    }

    interface Consumer {
        @Throws(JSONException::class)
        fun consume(entries: List<Entry>, queueType: QueueType)
    }

    /**
     * The head holds the oldest entry: enqueue appends at the tail, while drain and trimOverflow
     * take from the head.
     */
    private val entries: Deque<Entry> = ArrayDeque()

    @Volatile
    private var loaded = false

    init {
        database.createTable(queueType.typeName)
        loadFromDatabase()
    }

    /**
     * Runs at most once per instance because loaded is set first. A load failure is swallowed,
     * keeping whatever was already added.
     */
    @Synchronized
    private fun loadFromDatabase() {
        if (loaded) return
        loaded = true

        if (database.countEntries(queueType.typeName) > MAX_DB_ENTRIES) {
            database.deleteAllEntries(queueType.typeName)
        } else {
            database.truncate(queueType.typeName)
        }

        try {
            entries.addAll(database.getEntries(queueType.typeName))
            GLog.debugIfEnabled(logTag, "load from database : ${entries.size}")
        } catch (_: Exception) { }
    }

    @Synchronized
    private fun trimOverflow() {
        // Dropped entries that were already stored are also deleted from the table; entries never
        // stored just disappear.
        val overflow = entries.size - MAX_BUFFERED_ENTRIES
        val dropIds = ArrayList<Long>(overflow)
        repeat(overflow) {
            val entry = entries.pop()
            if (entry.hasEntryId()) {
                dropIds.add(entry.dbId)
            }
        }

        if (dropIds.size > 0) {
            database.deleteEntries(dropIds, queueType.typeName)
        }
    }

    @Synchronized
    @Throws(InterruptedException::class)
    fun drain(consumer: Consumer, maxCount: Int) {
        // Non-PERFORMANCE queues send only entries that share the head's filterAllowed() value, up
        // to targetSize. For example, heads A, B, A with maxCount 50 send [A, A] and leave B. Any
        // exception while picking returns without sending.
        val targetSize = entries.size.coerceAtMost(maxCount)
        val drained = ArrayList<Entry>(targetSize)
        val failed = ArrayList<Entry>(targetSize)

        try {
            if (queueType == QueueType.PERFORMANCE) {
                repeat(targetSize) {
                    drained.add(entries.pop())
                }
            } else {
                // catalog 기준으로 필터링
                val firstEntry = entries.firstOrNull()
                val catalogId = firstEntry?.filterAllowed()
                if (catalogId != null) {
                    val matchEntries = entries.filter { it.filterAllowed() == catalogId }.take(targetSize)
                    drained.addAll(matchEntries)
                    // first entry 와 catalog 정보가 같은 entry 제거
                    entries.removeAll(matchEntries)
                } else {
                    GLog.error(logTag, "No catalog group found in entries, this should not happen.")

                    repeat(targetSize) {
                        drained.add(entries.pop())
                    }
                }
            }
        } catch (_: Exception) {
            return
        }

        try {
            consumer.consume(drained, queueType)
            val persisted = drained.filter { it.hasEntryId() }
            val ids = ArrayList<Long>(persisted.size)
            for (e in persisted) ids.add(e.dbId)
            if (ids.isNotEmpty()) database.deleteEntries(ids, queueType.typeName)
        } catch (ex: Exception) {
            drained.forEach { it.failed = true }
            failed.addAll(drained)
            throw InterruptedException(ex.message)
        } finally {
            // Walking backwards with offerFirst puts the batch back at the head in its original
            // order, skipping invalid entries. failed is filled only on the error path.
            for (index in failed.size - 1 downTo 0) {
                if (!failed[index].invalid) {
                    entries.offerFirst(failed[index])
                }
            }
        }
    }

    @Synchronized
    fun persistPending() {
        if (entries.isEmpty()) return

        try {
            // Setting dbId marks an entry as stored, so later calls skip it. An insert failure
            // stops the loop and leaves the remaining entries for the next call.
            for (entry in entries) {
                if (entry.hasEntryId()) continue
                entry.dbId = database.insertEntry(entry, queueType.typeName)
            }
        } catch (ex: Exception) {
            GLog.errorWithException(logTag, "failed to flush entries", ex)
        }
    }

    fun isEmpty() = entries.size == 0

    @Synchronized
    fun enqueue(bytes: ByteArray) {
        if (!loaded) {
            loadFromDatabase()
        }

        try {
            if (entries.size >= MAX_MEMORY_ENTRIES) {
                trimOverflow()
            }

            // An unparsable payload is logged and dropped without touching the database.
            val parsed = Entry.fromBytes(bytes)
            if (parsed == null) {
                GLog.debugIfEnabled(logTag, "failed to create entry.")
                return
            }

            entries.offer(parsed)
        } catch (e: Exception) {
            return
        }

        persistPending()
    }
}
