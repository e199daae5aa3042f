package com.naver.series.domain.repository.viewer

import java.io.IOException

interface RewardFortuneRepository {
    /**
     * Both calls declare IOException, so Java callers must handle it. Kotlin callers are not
     * forced to.
     */
    @Throws(IOException::class)
    suspend fun claimRewardFortune(targetKey: String): Any?

    @Throws(IOException::class)
    suspend fun fetchRewardFortune(targetKey: String): Any?
}
