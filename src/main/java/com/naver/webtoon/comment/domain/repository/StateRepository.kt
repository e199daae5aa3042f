/*
 * Holds the clean-bot flag, read as a Flow and written by a suspend setter.
 */
package com.naver.webtoon.comment.domain.repository

import kotlinx.coroutines.flow.Flow

interface StateRepository {

    fun getUseCleanBotFlow(): Flow<Boolean>
    suspend fun setUseCleanBot(use: Boolean)
}
