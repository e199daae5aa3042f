/*
 * Contract for loading contents items of a section type and genre number, possibly null.
 */
package com.naver.series.data.repository.contents

import com.naver.series.domain.model.contents.ContentsHomeItem

interface GenreNovelContentsRepository {
    suspend fun getContents(sectionType: String, genreNo: Int): List<ContentsHomeItem>?
}
