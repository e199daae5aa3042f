/*
 * Passes one opening of a contents item, given as contents number, volume number and view time, to
 * the repository's updateRecentOpenContents. Nothing is returned.
 */
package com.naver.series.locker.recentread.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.locker.recentread.RecentReadRepository
import javax.inject.Inject

/**
 * 최근 연 작품의 열람 정보(회차, 열람 시각)를 저장소에 갱신한다.
 */
class PostRecentOpenContentsUseCase @Inject constructor(
    private val repository: RecentReadRepository
) : UseCase<PostRecentOpenContentsUseCase.Params, Unit>() {

    /**
     * Each field maps one-to-one onto a named argument of the repository call.
     */
    data class Params(val contentsNo: Int, val volumeNo: Int, val viewDate: Long)

    override suspend fun execute(params: Params) {
        repository.updateRecentOpenContents(
            contentsNo = params.contentsNo,
            volumeNo = params.volumeNo,
            viewDate = params.viewDate
        )
    }
}
