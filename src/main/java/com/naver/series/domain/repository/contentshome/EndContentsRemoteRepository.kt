/*
 * Gets a remote ContentsHome for a contents number and user id, either once through a suspend
 * fetch or as a Flow; the arguments come in the reverse order of the local store.
 */
package com.naver.series.domain.repository.contentshome

import com.naver.series.domain.model.contentshome.ContentsHome
import kotlinx.coroutines.flow.Flow

interface EndContentsRemoteRepository {

    suspend fun fetchEndContentsRemote(contentsNo: Int, userId: String): ContentsHome
    fun observeEndContentsRemote(contentsNo: Int, userId: String): Flow<ContentsHome>
}
