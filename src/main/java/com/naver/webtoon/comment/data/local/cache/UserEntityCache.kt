/*
 * Holds the latest user, or null after clear, in a replaying flow shared by observers and one-shot
 * readers.
 */
package com.naver.webtoon.comment.data.local.cache

import com.naver.webtoon.comment.domain.entity.UserEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

@Singleton
class UserEntityCache @Inject constructor() {
    private val cache = MutableSharedFlow<UserEntity?>(replay = 1)
    val flow: SharedFlow<UserEntity?> = cache.asSharedFlow()

    suspend fun set(userEntity: UserEntity) {
        cache.emit(userEntity)
    }

    suspend fun get(): UserEntity? {
        // Waits at most 5 ms, so before any set or clear has been emitted this returns null
        // instead of suspending.
        return withTimeoutOrNull(5) {
            cache.first()
        }
    }

    suspend fun clear() {
        cache.emit(null)
    }
}
