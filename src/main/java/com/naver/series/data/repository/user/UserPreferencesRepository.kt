/*
 * Clears a user's preferences by ID and exposes isNewUser as a Boolean Flow.
 */
package com.naver.series.data.repository.user

import kotlinx.coroutines.flow.Flow

interface UserPreferencesRepository {

    suspend fun clear(userID: String)

    fun isNewUser(): Flow<Boolean>
}
