/*
 * Interface pairing a suspending input handler with an observable state flow.
 */
package com.naver.series.core.architecture.repository

import kotlinx.coroutines.flow.Flow

interface SingleStateRepository<I, O> {

    val state: Flow<O>

    suspend fun handle(input: I)
}
