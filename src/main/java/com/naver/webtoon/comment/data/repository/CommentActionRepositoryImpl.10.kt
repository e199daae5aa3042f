package com.naver.webtoon.comment.data.repository

import com.naver.webtoon.comment.data.local.datasource.CommentLocalDataSource
import com.naver.webtoon.comment.data.remote.restriction.RestrictionRemoteDataSource
import com.naver.webtoon.comment.data.utils.safeCall
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import javax.inject.Inject

internal class CommentActionRepositoryImpl @Inject constructor(
    private val restrictionRemoteDataSource: RestrictionRemoteDataSource,
    private val commentDao: CommentLocalDataSource,
    private val replyCommentDao: CommentLocalDataSource
) : CommentActionRepository {

    // Deletes the blind post and clears its block status in both comment data sources.
    override suspend fun unblockPost(
        serviceTicketId: String,
        cuid: String
    ): Result<Unit> {
        return safeCall {
            // The remote delete runs first, so if it throws, neither local update runs and both
            // local block statuses stay unchanged.
            restrictionRemoteDataSource.deleteBlindPost(
                serviceTicketId,
                cuid
            )
            commentDao.updateBlockStatus(cuid, blockStatus = false)
            // Replies use a separate data source, so this cuid must be cleared here too, or
            // replies keep the old block status.
            replyCommentDao.updateBlockStatus(cuid, blockStatus = false)
        }
    }
}
