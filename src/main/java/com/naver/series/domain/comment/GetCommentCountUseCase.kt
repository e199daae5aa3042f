/*
 * Returns a comment count for a page id, asking the repository for either the all-volumes count or
 * the per-volume count depending on the id's shape.
 */
package com.naver.series.domain.comment

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.comment.CommentRepository
import javax.inject.Inject

class GetCommentCountUseCase @Inject constructor(
    private val commentRepository: CommentRepository
) : CoroutineUseCase<String, Long>() {

    override suspend fun execute(parameters: String): Long {
        return if (parameters.isWithoutVolume()) {
            commentRepository.getAllCommentCount(pageId = parameters)
        } else {
            commentRepository.getVolumeCommentCount(pageId = parameters)
        }
    }

    // A page id with no third "_"-separated part does not refer to a volume.
    private  fun String.isWithoutVolume(): Boolean {
        // For example "12_34" splits into two parts, so the all count is used, while "12_34_5" has
        // a third part and uses the volume count.
        return split("_").getOrNull(2) == null
    }
}
