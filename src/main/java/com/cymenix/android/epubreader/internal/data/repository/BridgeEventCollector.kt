package com.cymenix.android.epubreader.internal.data.repository

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each event is handled one at a time, after the 100 ms pause.
 */
internal class BridgeEventCollector(private val repository: BridgeRepository) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // waits 100 ms before handing each event to the repository
        delay(100)
        repository.handleEvent(value)
    }
}
