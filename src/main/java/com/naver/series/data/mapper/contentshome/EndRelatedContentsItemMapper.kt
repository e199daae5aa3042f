/*
 * Produces one EndRelatedContents.Item from either a network related-contents item or its stored
 * entity counterpart. Both Source cases copy the same two fields, contentsNo and isDiscount, so an
 * item looks the same whichever side it was read from.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.contentshome.RelatedContentsInfoEntity
import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import com.naver.series.domain.model.contentshome.EndRelatedContents
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EndRelatedContentsItemMapper @Inject constructor() :
    Mapper<EndRelatedContentsItemMapper.Source, EndRelatedContents.Item> {

    /**
     * Wraps the two possible inputs so that one Mapper type covers both; EndRelatedContentsMapper
     * picks the case that matches where the data came from.
     */
    sealed interface Source {
        data class API(val response: GetContentsHomeResponse.Contents.RelatedContents.Item) : Source
        data class Database(val entity: RelatedContentsInfoEntity) : Source
    }

    override fun map(source: Source): EndRelatedContents.Item =
        when (source) {
            is Source.API -> with(source.response) {
                EndRelatedContents.Item(
                    contentsNo = contentsNo,
                    isDiscount = isDiscount
                )
            }

            is Source.Database -> with(source.entity) {
                EndRelatedContents.Item(
                    contentsNo = contentsNo,
                    isDiscount = isDiscount
                )
            }
        }
}
