/*
 * Maps in the reverse direction of the other mappers here, from the domain Tag back to the network
 * TagItemResponse.
 */
package com.naver.series.data.mapper.contents

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogResponseMapper
import com.naver.series.data.model.network.tag.TagItemResponse
import com.naver.series.domain.model.contents.genre.Tag
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TagItemResponseMapper @Inject constructor(
    private val integrationLogResponseMapper: IntegrationLogResponseMapper
) : Mapper<Tag, TagItemResponse> {

    /**
     * Sequence and name are copied, and integration logs go through IntegrationLogResponseMapper
     * one by one; a null list stays null.
     */
    override fun map(source: Tag): TagItemResponse {
        return with(source) {
            TagItemResponse(
                tagSequence = tagSequence,
                tagName = tagName,
                integrationLogList = integrationLogList?.map(integrationLogResponseMapper::map)
            )
        }
    }
}
