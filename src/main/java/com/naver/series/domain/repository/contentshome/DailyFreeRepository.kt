/*
 * Stops or joins daily free for a contents number; both suspend calls may return null, and joining
 * also takes a ticket sequence.
 */
package com.naver.series.domain.repository.contentshome

import com.naver.series.domain.model.contentshome.DailyFreeParticipate

interface DailyFreeRepository {
    suspend fun stopDailyFree(contentsNo: Int): String?

    suspend fun participateDailyFree(contentsNo: Int, ticketSequence: Long): DailyFreeParticipate?
}
