package com.naver.series.common.ui.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R

/**
 * Fixed empty-state content. Both lambdas use the same 20.dp top padding and image. Only the filter
 * variant adds a description and an onClick, and that onClick is a no-op, so tapping does nothing.
 */
object ComposableSingletonsSeriesCover {
    /**
     * 필터 결과 컨텐츠가 존재하지 않을때 표시하는 [SeriesCoverDetail]입니다.
     */
    private val emptyInFilterLambda: @Composable () -> Unit = {

        SeriesCoverDetail(
            topPadding = 20.dp,
            onClick = {},
            imageRes = R.drawable.img_character_page_empty,
            title = stringResource(id = R.string.empty_in_filter_description),
            subtitle =
            stringResource(id = R.string.right_contents_hide_description)
        )
    }

    /**
     * 즐겨찾기 컨텐츠가 없을때 표시하는 [SeriesCover]입니다.
     */
    private val emptyFavoriteMessageLambda: @Composable () -> Unit = {
        SeriesCover(
            topPadding = 20.dp,
            imageRes = R.drawable.img_character_page_empty,
            text = stringResource(id = R.string.empty_favorite_message_rights)
        )
    }
}
