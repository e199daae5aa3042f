package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.local.datasource.CommentPreference
import com.naver.webtoon.comment.domain.repository.StateRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of [StateRepository].
 */
class StateRepositoryImpl @Inject constructor(
    private val commentPreference: CommentPreference,
) : StateRepository {
    /**
     * Exposes the stored preference flow as is; no default or mapping is applied here.
     */
    override fun getUseCleanBotFlow(): Flow<Boolean> = commentPreference.useCleanBot

    /**
     * Persists the user's CleanBot enable/disable preference.
     *
     * @param enabled `true` if CleanBot should be used, `false` otherwise.
     */
    override suspend fun setUseCleanBot(enabled: Boolean) {
        commentPreference.setUseCleanBot(enabled)
    }
}
