/*
 * Turns concern on or off for a single contents number and, when turning it on, also tries to
 * enable favorite push for that number. execute calls setConcernOn first and only then changes the
 * push setting. A non-cancellation failure of the push call is logged and dropped, so the concern
 * result is still returned.
 */
package com.naver.series.domain.concern

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.concern.ConcernRepository
import com.naver.series.domain.repository.locker.FavoriteContentsRepository
import java.util.concurrent.CancellationException
import javax.inject.Inject

class UpdateConcernWithPushUseCase @Inject constructor(
    private val concernRepository: ConcernRepository,
    private val favoriteContentsRepository: FavoriteContentsRepository,
    private val logger: Logger
) : CoroutineUseCase<UpdateConcernWithPushUseCase.Parameters, String>() {

    data class Parameters(val contentsNo: Int, val enableConcern: Boolean)

    override suspend fun execute(parameters: Parameters): String {
        if (parameters.enableConcern) {
            val result = concernRepository.setConcernOn(contentsNo = parameters.contentsNo)
            enableFavoritePushBestEffort(contentsNo = parameters.contentsNo)
            return result
        }
        /**
         * Turning it off wraps the one number in a list for setConcernOff and leaves favorite push
         * unchanged.
         */
        return concernRepository.setConcernOff(contentsNoList = listOf(parameters.contentsNo))
    }

    private suspend fun enableFavoritePushBestEffort(contentsNo: Int) {
        try {
            favoriteContentsRepository.changeFavoritePush(contentsNo = contentsNo, enableFavoritePush = true)
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            logger.logError(e, "\uad00\uc2ec \ub4f1\ub85d \ud6c4 \uc54c\ub9bc \uc790\ub3d9 ON \uc2e4\ud328. contentsNo=$contentsNo")
        }
    }
}
