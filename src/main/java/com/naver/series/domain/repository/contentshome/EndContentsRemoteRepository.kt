package com.naver.series.domain.repository.contentshome

import kotlinx.coroutines.flow.Flow

interface EndContentsRemoteRepository {

    /**
     * Arguments run contentsNo then userId, the reverse of the local repository's order.
     */
    suspend fun fetchEndContentsRemote(contentsNo: Int, userId: String): Any?
    fun observeEndContentsRemote(contentsNo: Int, userId: String): Flow<*>
}
