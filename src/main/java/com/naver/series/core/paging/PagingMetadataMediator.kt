/*
 * Routes metadata from publishers to subscribers through one shared flow: emitMetadata tags each
 * value with an identifier, and each getMetadataStream collector receives only the values whose
 * identifier equals its own.
 */
package com.naver.series.core.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class PagingMetadataMediator<I, V> {

    /**
     * With no replay and no buffer, values emitted while nothing is collecting are dropped, and
     * emit suspends until current collectors take the value.
     */
    private val sharedFlow: MutableSharedFlow<PagingMetadata<I, V>> =
        MutableSharedFlow()

    /**
     * identifier 가 일치하는 메타데이터만 전달하는 스트림
     */
    fun getMetadataStream(identifier: I): Flow<V> =
        flow {
            // Each collector subscribes separately, so it receives only values emitted after it
            // starts collecting.
            emitAll(sharedFlow)
        }
            .filter { it.identifier == identifier }
            .map { it.metadata }

    /**
     * identifier 와 함께 메타데이터를 발행
     */
    suspend fun emitMetadata(identifier: I, metadata: V) {
        sharedFlow.emit(PagingMetadata(identifier, metadata))
    }
}
