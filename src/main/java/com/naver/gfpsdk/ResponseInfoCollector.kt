/*
 * Accumulates timing and error records for each adapter tried during one mediation, then snapshots
 * them into a GfpResponseInfo. Adapter entries and errors are each guarded by a lock on their own
 * list. End and error events always attach to the most recently started entry, so each
 * recordLoadStart must come before its matching end or error call.
 */
package com.naver.gfpsdk

/**
 * Collects ad load lifecycle data during ad mediation.
 * Provides thread-safe methods to record adapter load events and errors.
 */
internal class ResponseInfoCollector {
    @Volatile
    var startTimeMillis: Long? = null

    @Volatile
    var endTimeMillis: Long? = null

    @Volatile
    var requestId: String? = null

    private val adapterEntries = mutableListOf<AdapterEntry>()
    private val errors = mutableListOf<GfpError>()

    fun recordLoadStart(adapterName: String, creativeId: String, timeMillis: Long) {
        synchronized(adapterEntries) {
            adapterEntries.add(AdapterEntry(adapterName, creativeId, loadStartTimeMillis = timeMillis))
        }
    }

    fun recordLoadEnd(timeMillis: Long) {
        synchronized(adapterEntries) {
            // If no load has been recorded yet, lastOrNull is null and the end time is dropped.
            adapterEntries.lastOrNull()?.loadEndTimeMillis = timeMillis
        }
    }

    fun recordLoadError(timeMillis: Long, error: GfpError) {
        synchronized(adapterEntries) {
            adapterEntries.lastOrNull()?.let {
                it.loadErrorTimeMillis = timeMillis
                it.error = error
            }
        }

        // This runs after the adapter lock is released, so the two locks are never held together.
        // The error reaches the errors list even when there is no entry to attach it to.
        addError(error)
    }

    fun addError(error: GfpError) {
        synchronized(errors) {
            errors.add(error)
        }
    }

    fun toResponseInfo(): GfpResponseInfo {
        // Entries are mutable, so each is copied under the lock. Later record calls then leave the
        // returned snapshot unchanged.
        val entries = synchronized(adapterEntries) { adapterEntries.map { it.copy() } }
        val currentErrors = synchronized(errors) { errors.toList() }

        return GfpResponseInfo.fromCollector(
            collector = this,
            adapterEntries = entries,
            errors = currentErrors,
        )
    }

    internal data class AdapterEntry(
        val adapterName: String,
        val creativeId: String?,
        var loadStartTimeMillis: Long? = null,
        var loadEndTimeMillis: Long? = null,
        var loadErrorTimeMillis: Long? = null,
        var error: GfpError? = null,
    )
}
