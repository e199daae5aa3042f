/*
 * Reads pick comments from the local DAO as a flow, reorders each emitted list to follow the
 * caller's id order, and converts room models to domain entities.
 */
package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.local.model.CommentRoomModel
import com.naver.webtoon.comment.data.local.model.toCommentEntity
import com.naver.webtoon.comment.domain.entity.CommentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal suspend fun EpisodeCommentRepositoryImpl.emitPickComments(
    commentRoomsFlow: FlowCollector<List<CommentRoomModel>>,
    pickCommentIds: List<String>,
) {
    // Maps each id to its position; a duplicate id keeps its last index, so [a, b, a] gives a→2
    // and b→1.
    val pickCommentIdsOrder = pickCommentIds
        .withIndex()
        .associate { it.value to it.index }

    // Rows whose id is missing from the map sort last, and the stable sort keeps them in DAO
    // order.
    commentRoomsFlow.emitAll(
        commentDao.getPickComments(pickCommentIds)
            .map { list ->
                // keep the order of the given pick comment ids
                list.sortedBy { commentRoom ->
                    pickCommentIdsOrder[commentRoom.id] ?: Int.MAX_VALUE
                }
            }
    )
}

internal fun Flow<List<CommentRoomModel>>.toCommentEntities(): Flow<List<CommentEntity>> =
    map { list -> list.map { it.toCommentEntity() } }
