/*
 * Passes a content and volume number to the repository's license check and returns its Boolean
 * result, run on the IO dispatcher given to the base use case.
 */
package com.naver.series.viewer.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.viewer.starter.ViewerStarterRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class CheckLicenseUseCase @Inject constructor(
    val repository: ViewerStarterRepository
) : UseCase<CheckLicenseUseCase.Params, Boolean>(Dispatchers.IO) {
    data class Params(val contentsNo: Int, val volumeNo: Int)

    override suspend fun execute(parameters: Params) =
        repository.checkLicense(parameters.contentsNo, parameters.volumeNo)
}
