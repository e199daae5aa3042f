/*
 * Converts one collection item value into the domain ContentsCollectionItem for bridge lists.
 * BridgeCollectionMapper and MiniNovelCollectionMapper call it once per entry. Most fields are
 * copied directly, and the state badge and age restriction go through the injected mappers.
 * Exclusive and editedByAdmin are fixed to false, and the property, promotion and right-bottom
 * badge lists are fixed to empty, so the source's values for these are ignored.
 */
package com.naver.series.data.mapper.collection

import com.naver.series.domain.model.badge.ExtraBadgeType
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.data.mapper.Mapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.StateBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper
import com.naver.series.data.model.collection.ContentsCollectionItemVO
import com.naver.series.domain.model.freeserial.ContentsCollectionItem
import javax.inject.Inject

class BridgeCollectionItemMapper @Inject constructor(
    stageBadgeMapper: StateBadgeMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
    private val ageRestrictionTypeMapper: AgeRestrictionTypeMapper,
) : Mapper<ContentsCollectionItemVO, ContentsCollectionItem> {
    /**
     * The constructor parameter is not a property, so it is kept here under the name that map
     * uses.
     */
    private val stateBadgeMapper = stageBadgeMapper

    override fun map(source: ContentsCollectionItemVO): ContentsCollectionItem {
        return with(source) {
            // infoTextSecondary takes genreName here, whereas FreeSerialCollectionItemMapper fills
            // it with sale-volume text.
            ContentsCollectionItem(
                contentsNo = contentsNo,
                title = title,
                thumbnailUrl = thumbnail,
                freeSerial = freeSerial,
                infoTextPrimary = displayAuthorName,
                infoTextSecondary = genreName,
                stateBadge = stateBadgeMapper.map(stateBadge),
                exclusive = false,
                editedByAdmin = false,
                ageRestrictionType = ageRestrictionTypeMapper.map(ageRestrictionTypeV2),
                propertyBadgeList = emptyList(),
                promotionBadgeList = emptyList(),
                starScoreAverage = starScoreAverage,
                extraBadgeList = extraBadgeList.map {
                    // Extra badges are rebuilt inline, one per source entry: the type is looked up
                    // by its name string and only the description is carried into the data.
                    ExtraBadge(
                        dataType = ExtraBadgeType.findByName(it.dataType),
                        data = ExtraBadge.Data(description = it.data.description)
                    )
                },
                rightBottomBadgeList = emptyList(),
                rank = rank
            )
        }
    }
}
