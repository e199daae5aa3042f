/*
 * A Room DAO for fan-comment paging rows, which are keyed by page id and an optional category id.
 * It offers a Paging source that joins those rows with stored comments, inserts that replace
 * conflicting rows, and deletes scoped to one page and category. Every query matches categories
 * the same way, so a null category id selects only rows stored with a null category.
 */
package com.naver.webtoon.comment.data.local.datasource

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.naver.webtoon.comment.data.local.model.FanCommentRemoteKeysRoomModel
import com.naver.webtoon.comment.data.local.model.FanCommentRoomModel

@Dao
interface FanCommentPagingLocalDataSource {
    /**
     * Plain categoryId = NULL is never true in SQL, so the IS NULL branch is what lets a null
     * argument match rows with a null category.
     */
    @Query("SELECT DISTINCT * FROM FanCommentRemoteKeysRoomModel WHERE postId = :postId AND pageId = :pageId AND (categoryId = :categoryId OR (categoryId IS NULL AND :categoryId IS NULL))")
    suspend fun getRemoteKeysRoomModelByPageId(
        postId: String,
        pageId: String,
        categoryId: String?,
    ): FanCommentRemoteKeysRoomModel?

    @Query(
        """
        SELECT DISTINCT comment.*, paging.fanScore_fanStatus, paging.fanScore_score
        FROM CommentRoomModel comment
        INNER JOIN FanCommentRemoteKeysRoomModel paging
            ON comment.id = paging.postId
        WHERE paging.pageId = :pageId AND (paging.categoryId = :categoryId OR (:categoryId IS NULL AND paging.categoryId IS NULL))
        ORDER BY paging.pageNo ASC, paging.id ASC
    """
    )
    /**
     * Results come ordered by pageNo and then id, so items stay in insertion order within a page.
     * Room invalidates this source when the joined tables change.
     */
    fun getPageIdWithCategoryIdPagingSource(pageId: String, categoryId: String?)
            : PagingSource<Int, FanCommentRoomModel>

    /**
     * A new row whose key conflicts with an existing row replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCommentsPaging(comments: List<FanCommentRemoteKeysRoomModel>)

    /**
     * Clears only the given page and category, using the same null-aware match as the reads.
     */
    @Query("DELETE FROM FanCommentRemoteKeysRoomModel WHERE pageId = :pageId AND (categoryId = :categoryId OR (:categoryId IS NULL AND categoryId IS NULL))")
    fun deletePageIdPaging(pageId: String, categoryId: String?)
}
