package com.naver.series.home.content

import com.naver.series.domain.model.contents.ContentsHomeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 장르 목록에서 선택된 장르 번호에 해당하는 인덱스를 계산하는 [Flow] 구현이다.
 */
internal class GenreSelectionIndexFlow(
    private val source: Flow<Pair<Int, ContentsHomeItem.GenreList>>,
    private val selection: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(GenreIndexCollector(collector, selection))
    }

    /** 쌍의 장르 목록에서 장르 번호가 일치하는 항목의 인덱스(없으면 -1)를 방출한다. */
    private class GenreIndexCollector(
        private val collector: FlowCollector<Int>,
        private val selection: Int
    ) : FlowCollector<Pair<Int, ContentsHomeItem.GenreList>> {
        override suspend fun emit(value: Pair<Int, ContentsHomeItem.GenreList>) {
            // The Int in the pair is ignored. With genres [3, 7, 9] and selection 7 this yields 1,
            // and a missing genre or an empty list yields -1.
            val index = value.second.data.indexOfFirst { it.genreNo == selection }
            // An index is emitted for every source value, including -1 and repeats.
            collector.emit(index)
        }
    }
}
