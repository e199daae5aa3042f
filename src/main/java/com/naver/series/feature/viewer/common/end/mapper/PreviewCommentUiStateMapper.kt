/*
 * Picks which comment preview the meta section shows from a PreviewComment: best, general or none,
 * keyed on whether it has contents.
 */
package com.naver.series.feature.viewer.common.end.mapper

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.comment.PreviewComment
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import javax.inject.Inject

class PreviewCommentUiStateMapper @Inject constructor() :
    Mapper<PreviewComment, EndViewSectionUiState.MetaSection.PreviewCommentUiState> {

    override fun map(source: PreviewComment): EndViewSectionUiState.MetaSection.PreviewCommentUiState {
        // Missing contents gives None whatever the best flag is; with contents, best chooses
        // BestComment over GeneralComment.
        return source.contents?.let {
            if (source.best) {
                EndViewSectionUiState.MetaSection.PreviewCommentUiState.BestComment(it)
            } else {
                EndViewSectionUiState.MetaSection.PreviewCommentUiState.GeneralComment(it)
            }
        } ?: EndViewSectionUiState.MetaSection.PreviewCommentUiState.None
    }
}
