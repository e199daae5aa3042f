/*
 * Holds lists of picked comment ids per key in a StateFlow map that callers can observe whole or
 * per key. Each write replaces the map instead of mutating it, so collectors receive a new value.
 */
package com.naver.webtoon.comment.data.local.cache

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

@Singleton
class PickCommentIdsCache @Inject constructor() {
    private val cache = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    val flow: StateFlow<Map<String, List<String>>> = cache.asStateFlow()

    fun get(key: String): Flow<List<String>> {
        return cache.map { it[key] ?: emptyList() }
    }

    fun delete(key: String, commentsId: String) {
        val map = cache.value
        // Removes only the first matching id, and an unknown key ends up stored with an empty
        // list.
        cache.value = map + (key to (map[key] ?: emptyList()).minus(commentsId))
    }

    fun set(key: String, commentsIds: List<String>) {
        cache.value = cache.value + (key to commentsIds)
    }
}
