/*
 * Fetches a content collection: execute passes the path, key-value arguments and offset from
 * Parameters to BridgeCollectionRepository.getCollection, adds the constant 30 as its last
 * argument, and returns the repository's Flow, which may emit null.
 */
package com.naver.series.domain.bridge

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.data.repository.collection.BridgeCollectionRepository
import com.naver.series.domain.model.freeserial.ContentsCollection
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBridgeCollectionUseCase @Inject constructor(
    private val repository: BridgeCollectionRepository
) : UseCase<GetBridgeCollectionUseCase.Parameters, Flow<ContentsCollection?>>() {
    override fun execute(parameters: Parameters): Flow<ContentsCollection?> {
        return repository.getCollection(parameters.path, parameters.keyValueArgs, parameters.offset, 30)
    }

    /**
     * All three fields pass straight through, and nothing here checks the path or the offset.
     */
    data class Parameters(
        val path: String,
        val keyValueArgs: Map<String, String>,
        val offset: Int
    )
}
