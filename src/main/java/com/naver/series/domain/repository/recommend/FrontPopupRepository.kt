package com.naver.series.domain.repository.recommend

import kotlinx.coroutines.flow.Flow

interface FrontPopupRepository {

    /**
     * The flow may emit null, but a successful fetchFrontPopup always holds a list.
     */
    fun observeFrontPopups(): Flow<List<Any>?>
    suspend fun fetchFrontPopup(): Result<List<Any>>
}
