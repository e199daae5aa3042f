/*
 * Keeps an estimate of server time. sync launches at most one fetch at a time in the given scope
 * and, on a positive result, stores a snapshot pairing that server time with the monotonic clock
 * reading. currentServerTime adds the monotonic time elapsed since that snapshot, so changes to
 * the device wall clock do not shift it. The snapshot is replaced whole, so a reader sees either
 * the old pair or the new one.
 */
package com.naver.series.common.manager

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ServerTimeSynchronizer(
    private val scope: CoroutineScope,
    private val fetchServerTime: suspend () -> Long,
    private val currentTimeMillis: () -> Long,
    private val elapsedRealtime: () -> Long,
    private val onServerTimeSynced: (Long) -> Unit,
    private val onServerTimeRead: (Long) -> Unit,
) {
    @Volatile
    private var snapshot: ServerTimeSnapshot? = null

    private val syncing = AtomicBoolean(false)

    // Until a sync succeeds, falls back to the device clock; afterwards extrapolates from the monotonic clock.
    fun currentServerTime(): Long {
        val snapshot = snapshot
        if (snapshot == null) {
            sync()
            return currentTimeMillis()
        }

        // Example: synced at server time 1,000,000 with elapsed 5,000; a read at elapsed 8,000
        // returns 1,003,000.
        val elapsedSinceSync = elapsedRealtime() - snapshot.elapsedTimeAtSync
        return (snapshot.serverTimeAtSync + elapsedSinceSync).also(onServerTimeRead)
    }

    fun sync() {
        // Only the caller that flips the flag starts a fetch; concurrent calls return at once
        // until the finally block clears it.
        if (!syncing.compareAndSet(false, true)) return

        scope.launch {
            try {
                val serverTime = fetchServerTimeOrZero()
                if (serverTime > 0L) {
                    recordSnapshot(serverTime)
                }
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (e: Exception) {
                // Ignored; a later call can sync again.
            } finally {
                syncing.set(false)
            }
        }
    }

    private suspend fun fetchServerTimeOrZero(): Long {
        return try {
            fetchServerTime()
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (e: Exception) {
            0L
        }
    }

    private fun recordSnapshot(serverTime: Long) {
        val syncedSnapshot = ServerTimeSnapshot(
            serverTimeAtSync = serverTime,
            elapsedTimeAtSync = elapsedRealtime(),
        )
        onServerTimeSynced(syncedSnapshot.serverTimeAtSync)
        snapshot = syncedSnapshot
    }
}
