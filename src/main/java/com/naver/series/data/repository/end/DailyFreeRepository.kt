/*
 * Contract to stop or join daily free for a contents number; stopping returns a String result.
 */
package com.naver.series.data.repository.end

import com.naver.series.domain.model.end.DailyFreeParticipate

interface DailyFreeRepository {
    suspend fun stopDailyFree(contentsNo: Int): String
    suspend fun participateDailyFree(contentsNo: Int, ticketSequence: Long): DailyFreeParticipate
}
