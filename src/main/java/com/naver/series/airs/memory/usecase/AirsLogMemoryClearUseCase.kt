/*
 * Asks the repository to clear everything it holds; as a Unit-in, Unit-out UseCase built with
 * Dispatchers.IO, it takes no input.
 */
package com.naver.series.airs.memory.usecase

import com.naver.series.airs.memory.AirsLogMemoryRepository
import com.naver.series.common.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class AirsLogMemoryClearUseCase @Inject constructor(
    private val repo: AirsLogMemoryRepository,
) : UseCase<Unit, Unit>(Dispatchers.IO) {

    /**
     * Any exception thrown by clear passes up through execute unchanged.
     */
    override suspend fun execute(parameters: Unit) {
        repo.clear()
    }
}
