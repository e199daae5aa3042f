/*
 * Converts one page of contents from the network response into ContentsList. Each entry's data
 * goes through ContentsMapper, and hasMore is copied unchanged for the paging caller.
 */
package com.naver.series.data.mapper.contents

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsPagingResponse
import com.naver.series.domain.model.contents.ContentsList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContentsListMapper @Inject constructor(
    private val contentsMapper: ContentsMapper
) : Mapper<GetContentsPagingResponse, ContentsList> {
    /**
     * Entry order is kept, and an empty page gives an empty list.
     */
    override fun map(source: GetContentsPagingResponse): ContentsList {
        return with(source) {
            ContentsList(
                contentsList = contentsList.map { contentsMapper.map(it.data) },
                hasMore = hasMore
            )
        }
    }
}
