/*
 * Turns a related-contents response into a RelatedContentsItem, keeping the relation description
 * as is and converting the contents through the shared ContentsMapper.
 */
package com.naver.series.data.mapper.viewer.end

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.network.viewer.end.RelatedContentsItemResponse
import com.naver.series.domain.model.viewer.end.RelatedContentsItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RelatedContentsItemMapper @Inject constructor(
    private val contentsMapper: ContentsMapper,
) : Mapper<RelatedContentsItemResponse, RelatedContentsItem> {

    /**
     * Called by EndViewItemMapper once per entry of a RelatedContents item.
     */
    override fun map(source: RelatedContentsItemResponse): RelatedContentsItem =
        RelatedContentsItem(
            source.relationDescription,
            contentsMapper.map(source.contents),
        )
}
