/*
 * Stores and observes a ContentsHome locally per user id and contents number; the observed Flow
 * may emit null, and saving reports its outcome as Result<Unit>.
 */
package com.naver.series.domain.repository.contentshome

import com.naver.series.domain.model.contentshome.ContentsHome
import kotlinx.coroutines.flow.Flow

interface EndContentsLocalRepository {

    fun observeEndContentsLocal(userId: String, contentsNo: Int): Flow<ContentsHome?>
    suspend fun saveEndContents(userId: String, contentsHome: ContentsHome): Result<Unit>
}
