package com.naver.series.domain.repository.contentshome

interface ContentsHomeRepository {
    /**
     * Every call needs contentsNo; the volume, ticket and pass-payback calls take further
     * arguments.
     */
    suspend fun fetchContentsHome(contentsNo: Int): Any?
    suspend fun fetchContentsHomeInfo(contentsNo: Int): Any?
    suspend fun fetchContentsHomeVolume(contentsNo: Int, volumeNo: Int): Any?
    suspend fun fetchContentsHomeTicket(contentsNo: Int, ticketSequence: Long, offlineMode: Boolean): Any?
    suspend fun fetchContentsHomePassPayback(
        contentsNo: Int,
        passPaybackType: String
    ): Any?
}
