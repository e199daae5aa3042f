package com.naver.series.home.content

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * [FlowCollector] 내부에서 장르 선택 인덱스를 방출한다.
 * 데이터 갱신 시마다 장르 번호와 일치하는 항목을 찾아 최신 선택 위치를 알려준다.
 */
internal suspend fun FlowCollector<Int>.emitGenreSelectionIndex(
    fragment: NovelComicContentsFragment,
    selection: Int
) {
    val subMenuData = fragment.viewModel.subMenuData
    // This suspends until subMenuData completes and emits one index per update.
    emitAll(GenreSelectionIndexFlow(subMenuData, selection))
}
