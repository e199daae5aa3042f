/*
 * Room DAO for general comment paging that mirrors the best-comment DAO against
 * CommentRemoteKeysRoomModel, but with a nullable categoryId. Page-group queries only touch key
 * rows with a NULL category. Page queries match the given category, or NULL rows when null is
 * passed.
 */
package com.naver.webtoon.comment.data.local.datasource

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.naver.webtoon.comment.data.local.model.CommentRemoteKeysRoomModel
import com.naver.webtoon.comment.data.local.model.CommentRoomModel

@Dao
interface CommentPagingLocalDataSource {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCommentPaging(comment: CommentRemoteKeysRoomModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCommentsPaging(comments: List<CommentRemoteKeysRoomModel>)

    /**
     * SQL "=" never matches NULL, so the extra IS NULL branch is what lets a null argument work.
     * For example, categoryId null deletes the page's NULL-category keys, while categoryId "a"
     * deletes only the rows for "a".
     */
    @Query(
        "DELETE FROM CommentRemoteKeysRoomModel WHERE pageId = :pageId " +
            "AND (categoryId = :categoryId OR (:categoryId IS NULL AND categoryId IS NULL))",
    )
    fun deletePageIdPaging(pageId: String, categoryId: String?)

    @Query("DELETE FROM CommentRemoteKeysRoomModel WHERE pageGroupId = :pageGroupId AND categoryId IS NULL")
    fun deletePageGroupIdPaging(pageGroupId: String)

    /**
     * Same join as the group query, but scoped to one page and category with the null-safe match.
     * Rows come back by pageNo and then key id, and Room re-runs the query when either table
     * changes.
     */
    @Suppress("DuplicatedQueries")
    @Query(
        """
        SELECT DISTINCT comment.*
        FROM CommentRoomModel comment
        INNER JOIN CommentRemoteKeysRoomModel paging 
            ON comment.id = paging.postId
        WHERE paging.pageId = :pageId AND (paging.categoryId = :categoryId OR (:categoryId IS NULL AND paging.categoryId IS NULL))
        ORDER BY paging.pageNo ASC, paging.id ASC
    """,
    )
    fun getPageIdWithCategoryIdPagingSource(
        pageId: String,
        categoryId: String?,
    ): PagingSource<Int, CommentRoomModel>

    /**
     * Limited to NULL-category keys, so categorised rows in the same group never appear in this
     * source.
     */
    @Suppress("DuplicatedQueries")
    @Query(
        """
        SELECT DISTINCT comment.*
        FROM CommentRoomModel comment
        INNER JOIN CommentRemoteKeysRoomModel paging 
            ON comment.id = paging.postId
        WHERE paging.pageGroupId = :pageGroupId AND paging.categoryId IS NULL
        ORDER BY paging.pageNo ASC, paging.id ASC
    """,
    )
    fun getPageGroupIdPagingSource(pageGroupId: String): PagingSource<Int, CommentRoomModel>

    /**
     * Null-safe lookup that returns this comment's key row on the page, or null when absent.
     */
    @Query(
        "SELECT DISTINCT * FROM CommentRemoteKeysRoomModel " +
            "WHERE postId = :postId AND pageId = :pageId " +
            "AND (categoryId = :categoryId OR (categoryId IS NULL AND :categoryId IS NULL))",
    )
    suspend fun getRemoteKeysRoomModelByPageId(
        postId: String,
        pageId: String,
        categoryId: String?,
    ): CommentRemoteKeysRoomModel?

    @Query(
        "SELECT DISTINCT * FROM CommentRemoteKeysRoomModel " +
            "WHERE postId = :postId AND pageGroupId = :pageGroupId " +
            "AND (categoryId = :categoryId OR (categoryId IS NULL AND :categoryId IS NULL))",
    )
    /**
     * Works like the page lookup but by group. A non-null categoryId matches only that category,
     * while null matches NULL-category rows.
     */
    suspend fun getRemoteKeysRoomModelByPageGroupId(
        postId: String,
        pageGroupId: String,
        categoryId: String?,
    ): CommentRemoteKeysRoomModel?
}
