/*
 * Draws the contents info area for one list item by combining a ContentsHome.Contents with the
 * notice, end-bundle and comment-count fields of ContentsHomeBundleUiState.
 */
package com.naver.series.feature.contents.home.bundle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.naver.series.domain.model.contentshome.ContentsHome

/**
 * [ContentsHome.Contents] 정보 영역 렌더러
 */
class ContentsItemRenderer(
    private val state: ContentsHomeBundleUiState,
    private val contents: ContentsHome.Contents,
    private val onClick: () -> Unit
) {
    @Composable
    fun LazyItemScope.renderContentsItem() {
        // onClick is forwarded only as the bubble click handler, and full width is the only layout
        // this renderer adds.
        showContentsInfoArea(
            modifier = Modifier.fillMaxWidth(),
            contents = contents,
            notice = state.notice,
            endBundle = state.endBundle,
            commentCount = state.commentCount,
            onBubbleClick = onClick
        )
    }
}
