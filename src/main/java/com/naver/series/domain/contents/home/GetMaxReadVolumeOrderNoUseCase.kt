/*
 * Looks up the highest read volume order number for a contents number. It delegates to
 * ContentsHomeRepository through one overridable step.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.contentshome.ContentsHomeRepository
import javax.inject.Inject

class GetMaxReadVolumeOrderNoUseCase @Inject constructor(
    private val repository: ContentsHomeRepository
) : CoroutineUseCase<Int, Int?>() {

    /**
     * The Int parameter is the contents number, and a null result passes through unchanged.
     */
    override suspend fun execute(parameters: Int): Int? {
        return fetchMaxReadVolumeOrderNo(parameters)
    }

    /**
     * execute always goes through this method.
     */
    protected open suspend fun fetchMaxReadVolumeOrderNo(
        contentsNo: Int
    ): Int? {
        return repository.getMaxReadVolumeOrderNo(contentsNo)
    }
}
