/*
 * Looks up display names for a batch of contents-volume ids in one repository call, and returns
 * them as a map keyed by those ids.
 */
package com.naver.series.domain.comment

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.comment.CommentTitleVolumeName
import com.naver.series.domain.model.comment.ContentsVolumeId
import com.naver.series.domain.repository.comment.CommentRepository
import javax.inject.Inject

class GetCommentVolumeNameUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
) : CoroutineUseCase<List<ContentsVolumeId>, Map<ContentsVolumeId, CommentTitleVolumeName>>() {

    override suspend fun execute(parameters: List<ContentsVolumeId>)
            : Map<ContentsVolumeId, CommentTitleVolumeName> {
        // The list is passed through unchanged, and errors from the repository reach the caller.
        return commentRepository.getCommentVolumeName(parameters)
    }
}
