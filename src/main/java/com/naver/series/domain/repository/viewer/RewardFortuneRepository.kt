/*
 * Reward fortune popup lookups by target key, one returning a nullable FortunePopupResult and one
 * a String.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.FortunePopupResult
import java.io.IOException

interface RewardFortuneRepository {
    suspend fun getRewardFortunePopupResult(targetKey: String): FortunePopupResult?

    suspend fun getRewardFortunePopupData(targetKey: String): String
}
