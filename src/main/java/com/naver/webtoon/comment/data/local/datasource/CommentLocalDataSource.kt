/*
 * Caches comments in the single CommentRoomModel table as a Room DAO, serving Flows for pick, best
 * and parent comments, paging sources for replies, and suspend writes. Each @Transaction helper
 * first reads the stored row with getComment and then writes, so its merge or toggle rule works
 * against the current row inside one transaction. Like and dislike toggles are guarded so that a
 * repeated request does not move a count twice. Upserts carry pin type, pageGroupId and creator
 * reactions over from the stored row when the incoming value is missing.
 */
package com.naver.webtoon.comment.data.local.datasource

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.naver.webtoon.comment.data.local.model.CommentRoomModel
import com.naver.webtoon.comment.domain.entity.CommentPinType
import com.naver.webtoon.comment.domain.entity.ReactionCreatorEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CommentLocalDataSource {
    /**
     * There is no ORDER BY, so rows come back in table order rather than in the order of postIds;
     * ids that are not stored are simply absent from the result.
     */
    @Query("SELECT * FROM CommentRoomModel WHERE id IN (:postIds)")
    fun getPickComments(postIds: List<String>): Flow<List<CommentRoomModel>>

    @Query("SELECT * FROM CommentRoomModel WHERE id IN (:postIds)")
    fun getBestComments(postIds: List<String>): Flow<List<CommentRoomModel>>

    /**
     * Pages the direct replies of one parent by createdAt, with the oldest first; the next query
     * is the same with the newest first.
     */
    @Query("SELECT * FROM CommentRoomModel WHERE parentId = :parentPostId ORDER BY createdAt ASC")
    fun getReplyPagingSourceOrderByOldest(parentPostId: String): PagingSource<Int, CommentRoomModel>

    @Query("SELECT * FROM CommentRoomModel WHERE parentId = :parentPostId ORDER BY createdAt DESC")
    fun getReplyPagingSourceOrderByNewest(parentPostId: String): PagingSource<Int, CommentRoomModel>

    /**
     * Emits null while no row with this id is stored, and emits again after the row is inserted,
     * replaced or deleted.
     */
    @Query("SELECT * FROM CommentRoomModel WHERE id = :postId ORDER BY createdAt DESC LIMIT 1")
    fun getParentComment(postId: String): Flow<CommentRoomModel?>

    @Query("SELECT * FROM CommentRoomModel WHERE id = :postId LIMIT 1")
    suspend fun getComment(postId: String): CommentRoomModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComment(comment: CommentRoomModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComments(comments: List<CommentRoomModel>)

    @Query("DELETE FROM CommentRoomModel WHERE id = :postId")
    suspend fun deleteComment(postId: String)

    /**
     * Clears every row in the table, whatever its parentId.
     */
    @Query("DELETE FROM CommentRoomModel")
    suspend fun deleteAllReplyComment()

    // 좋아요 여부에 따라 원자적으로 카운트 증감
    @Query(
        """
        UPDATE CommentRoomModel
        SET like_count = like_count + CASE WHEN :isLiked=1 THEN 1 ELSE -1 END, 
            like_isReacted = :isLiked 
        WHERE id = :postId
    """,
    )
    /**
     * The count moves relative to its stored value, so two calls with true add 2; the returned Int
     * is the number of rows changed, which is 0 when postId is not stored.
     */
    suspend fun setLike(
        postId: String,
        isLiked: Boolean,
    ): Int

    /**
     * For example, with a stored like count of 5 and isReacted false, updateLike(id, true) stores
     * 6 and true, and a second identical call returns at the guard without changing anything.
     */
    @Transaction
    suspend fun updateLike(postId: String, isLiked: Boolean) {
        // 댓글이 로컬에 없으면 아무 것도 하지 않음
        val exists = getComment(postId) ?: return
        // 이미 좋아요가 눌려있으면 변경 없음
        if (isLiked && exists.like.isReacted) return
        // 이미 좋아요가 취소되어 있으면 변경 없음
        if (!isLiked && !exists.like.isReacted) return
        setLike(postId, isLiked)
    }

    // 싫어요 여부에 따라 원자적으로 카운트 증감
    @Query(
        """
        UPDATE CommentRoomModel
        SET dislike_count = dislike_count + CASE WHEN :isDisliked=1 THEN 1 ELSE -1 END,
            dislike_isReacted = :isDisliked
        WHERE id = :postId
    """,
    )
    suspend fun setDislike(
        postId: String,
        isDisliked: Boolean,
    ): Int

    @Transaction
    suspend fun updateDislike(postId: String, isDisliked: Boolean) {
        // Same guard as updateLike: the count changes only when the requested state differs from
        // the stored dislike.isReacted.
        val exists = getComment(postId) ?: return
        if (isDisliked && exists.dislike.isReacted) return
        if (!isDisliked && !exists.dislike.isReacted) return
        setDislike(postId, isDisliked)
    }

    // 작성자 댓글의 크리에이터 차단 여부 변경
    @Query(
        """
        UPDATE CommentRoomModel
        SET state_isBlockByCreator = :isBlockByCreator
        WHERE writer_cuid = :cuid
    """,
    )
    /**
     * Changes every comment by this writer, not one post, and returns how many rows were changed.
     */
    suspend fun updateBlockCommentByCreator(
        cuid: String,
        isBlockByCreator: Boolean,
    ): Int

    // 작성자 댓글의 차단 상태 변경
    @Query("UPDATE CommentRoomModel SET state_isBlock = :isBlock WHERE writer_cuid = :cuid")
    suspend fun updateBlockStatus(
        cuid: String,
        isBlock: Boolean,
    )

    /**
     * 핀 타입 갱신 규칙 (새 값이 NONE/null 이면 기존 BEST/NEW_BEST 유지, 그 외에는 NONE)
     */
    private fun updatePinType(
        newCommentPinType: CommentPinType?,
        oldCommentPinType: CommentPinType?,
    ): CommentPinType {
        // A NONE or null new value counts as absent. For example, new null with old BEST keeps
        // BEST, new NONE with old NONE gives NONE, and any other new value wins outright.
        val newPinType = newCommentPinType.takeIf { type -> type != CommentPinType.NONE }
        return newPinType ?: oldCommentPinType.takeIf { type ->
            type == CommentPinType.BEST || type == CommentPinType.NEW_BEST
        } ?: CommentPinType.NONE
    }

    @Transaction
    suspend fun upsertComment(newComment: CommentRoomModel) {
        // 기존 댓글 조회
        val oldComment = getComment(newComment.id)
        // pageGroupId가 설정되어 있지 않고 기존에 있다면 가져오기
        val newPageGroupId = newComment.pageGroupId
            ?: oldComment?.pageGroupId
        // pinType 업데이트
        val newPinType = updatePinType(
            newComment.state.pinType,
            oldComment?.state?.pinType,
        )
        // Unlike upsertComments, creator reactions are not merged here, so the stored lists are
        // replaced by whatever newComment carries.
        val updatedComment = newComment.copy(
            pageGroupId = newPageGroupId,
            episodeTitle = newComment.episodeTitle,
            state = newComment.state.copy(pinType = newPinType),
        )
        insertComment(updatedComment)
    }

    @Transaction
    suspend fun upsertComments(comments: List<CommentRoomModel>) {
        // Each element is merged against the stored row, not against earlier entries in the list;
        // if an id repeats, REPLACE keeps the last merged entry.
        val updatedComments = comments.map { newComment ->
            // 기존 댓글 조회
            val oldComment = getComment(newComment.id)
            // pageGroupId가 설정되어 있지 않고 기존에 있다면 가져오기
            val newPageGroupId = newComment.pageGroupId
                ?: oldComment?.pageGroupId
            // pinType 업데이트
            val newPinType = updatePinType(
                newComment.state.pinType,
                oldComment?.state?.pinType,
            )

            // A null or empty incoming list falls back to the stored one, so an upsert cannot
            // clear creator reactions; clearing goes through removeCreatorLikeReaction.
            val newCreatorLikeReaction =
                newComment.creatorLikeReaction
                    ?.takeIf { it.isNotEmpty() }
                    ?: oldComment?.creatorLikeReaction

            val newCreatorRepliesReaction =
                newComment.creatorRepliesReaction
                    ?.takeIf { it.isNotEmpty() }
                    ?: oldComment?.creatorRepliesReaction

            newComment.copy(
                pageGroupId = newPageGroupId,
                creatorLikeReaction = newCreatorLikeReaction,
                creatorRepliesReaction = newCreatorRepliesReaction,
                state = newComment.state.copy(pinType = newPinType),
            )
        }
        insertComments(updatedComments)
    }

    @Transaction
    suspend fun addCreatorLikeReaction(
        postId: String,
        creatorCuid: String,
        creatorProfileImageUrl: String?,
    ) {
        val comment = getComment(postId) ?: return
        val current = comment.creatorLikeReaction.orEmpty().toMutableList()

        val newEntity = ReactionCreatorEntity(
            cuid = creatorCuid,
            profileImageUrl = creatorProfileImageUrl,
        )
        // A creator already in the list is not added again, and that creator's existing
        // profileImageUrl is kept.
        if (current.none { it.cuid == newEntity.cuid }) {
            current.add(newEntity)
        }

        // An empty list is stored as null, the same convention used by removeCreatorLikeReaction.
        val updated = comment.copy(
            creatorLikeReaction = current.ifEmpty { null },
        )
        insertComment(updated)
    }

    @Transaction
    suspend fun removeCreatorLikeReaction(
        postId: String,
        creatorCuid: String,
    ) {
        val comment = getComment(postId) ?: return
        // Drops every entry with this cuid; for example, [A, B] minus A gives [B], and [A] minus A
        // is stored as null.
        val filtered = comment.creatorLikeReaction
            .orEmpty()
            .filterNot { it.cuid == creatorCuid }

        val updated = comment.copy(
            creatorLikeReaction = filtered.ifEmpty { null },
        )
        insertComment(updated)
    }
}
