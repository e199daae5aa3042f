/*
 * Contract for promotion contents: header items built from a service type, section type, genre
 * type and genre list, and one page of contents filtered by service type, optional genre number
 * and sort type.
 */
package com.naver.series.data.repository.contents

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.domain.model.contents.ContentsHomeList
import com.naver.series.domain.model.contents.genre.Genre

interface PromotionContentsRepository {
    suspend fun getHeaderContents(serviceType: ServiceType, sectionType: String, genreType: String, genreList: List<Genre>): List<ContentsHomeItem>?
    suspend fun getContents(serviceType: ServiceType, genreNo: Int?, sortType: SortType, offset: Int): ContentsHomeList?
}
