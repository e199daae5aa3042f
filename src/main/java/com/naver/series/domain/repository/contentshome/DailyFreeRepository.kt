package com.naver.series.domain.repository.contentshome

interface DailyFreeRepository {
    /**
     * ticketSequence is a Long, matching the parameter type of fetchContentsHomeTicket.
     */
    suspend fun fetchDailyFree(contentsNo: Int): Any?
    suspend fun useDailyFreeTicket(
        contentsNo: Int,
        ticketSequence: Long
    ): Any?
}
