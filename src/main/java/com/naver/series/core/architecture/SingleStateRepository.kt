/*
 * Contract pairing a suspending control input with a flow of observed output states.
 */
package com.naver.series.core.architecture

import kotlinx.coroutines.flow.Flow

/**
 * Single state repository.
 */
interface SingleStateRepository<I, O> {

    fun listen(): Flow<O>

    suspend fun control(input: I)
}
