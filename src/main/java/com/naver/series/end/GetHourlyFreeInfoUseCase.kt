/*
 * Fetches the hourly-free notice through HourlyFreeInfoRepository on Dispatchers.IO, because the
 * repository call blocks; the use case takes no parameters.
 */
package com.naver.series.end

import com.naver.series.common.usecase.UseCase
import com.naver.series.end.model.HourlyFreeNoticeModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class GetHourlyFreeInfoUseCase @Inject constructor(
    val repository: HourlyFreeInfoRepository
) : UseCase<Unit, HourlyFreeNoticeModel> (Dispatchers.IO) {

    override suspend fun execute(parameters: Unit): HourlyFreeNoticeModel {
        return repository.getHourlyFreeInfo()
    }

}
