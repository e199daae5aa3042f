/*
 * Contract for comic contents: header items for a home menu, and one page of contents chosen by
 * section type, optional genre, sort type, optional termination and offset.
 */
package com.naver.series.data.repository.contents

import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.domain.model.contents.ContentsHomeList
import com.naver.series.domain.model.home.HomeMenu

interface ComicContentsRepository {
    suspend fun getHeaderContents(homeMenu: HomeMenu): List<ContentsHomeItem>?
    suspend fun getContents(sectionType: String, genreNo: Int?, sortType: SortType, termination: Boolean?, offset: Int): ContentsHomeList?
}
