/*
 * Fetches the purchasing status of one volume from the viewer starter repository on the IO
 * dispatcher, turning a missing result into an exception so a TaskStatus returned here is never
 * null.
 */
package com.naver.series.viewer.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.exception.ContentsPurchasingNullException
import com.naver.series.viewer.starter.ViewerStarterRepository
import com.naver.series.viewer.starter.ViewerStarterViewModel.TaskStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class GetContentsPurchasingUseCase @Inject constructor(
    private val repository: ViewerStarterRepository
) : UseCase<GetContentsPurchasingUseCase.Params, TaskStatus>(Dispatchers.IO) {
    /**
     * Every field is forwarded to the repository by name, and only location may be null.
     */
    data class Params(
        val contentsNo: Int,
        val volumeNo: Int,
        val volumeName: String,
        val free: Boolean,
        val location: String?
    )

    /**
     * A null from the repository throws ContentsPurchasingNullException, so the caller must handle
     * that exception rather than check for null.
     */
    override suspend fun execute(parameters: Params): TaskStatus {
        return repository.getContentsPurchasing(
            contentsNo = parameters.contentsNo,
            volumeNo = parameters.volumeNo,
            volumeName = parameters.volumeName,
            free = parameters.free,
            location = parameters.location
        ) ?: throw ContentsPurchasingNullException()
    }
}
