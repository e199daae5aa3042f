/*
 * Converts one related-contents item into its database entity, keeping only the content number and
 * the discount flag.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.contentshome.RelatedContentsInfoEntity
import com.naver.series.domain.model.contentshome.EndRelatedContents
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RelatedContentsInfoEntityMapper @Inject constructor() : Mapper<EndRelatedContents.Item, RelatedContentsInfoEntity> {

    /**
     * RelatedContentsEntityMapper reaches this mapper through reverseMap for each of its five item
     * groups.
     */
    override fun map(source: EndRelatedContents.Item): RelatedContentsInfoEntity =
        RelatedContentsInfoEntity(
            contentsNo = source.contentsNo,
            isDiscount = source.isDiscount
        )
}
