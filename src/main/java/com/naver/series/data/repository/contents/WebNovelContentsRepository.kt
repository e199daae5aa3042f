/*
 * Contract for web novel contents: header items for a section type and genre list, and one page of
 * contents by optional genre, sort type, optional termination and offset.
 */
package com.naver.series.data.repository.contents

import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.domain.model.contents.ContentsHomeList
import com.naver.series.domain.model.contents.genre.Genre

interface WebNovelContentsRepository {
    suspend fun getHeaderContents(sectionType: String, genreList: List<Genre>): List<ContentsHomeItem>?
    suspend fun getContents(genreNo: Int?, sortType: SortType, termination: Boolean?, offset: Int): ContentsHomeList?
}
