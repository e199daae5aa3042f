/*
 * Maps a collection item value into ContentsCollectionItem for mini-novel lists. It fills the most
 * badge data of the three item mappers: property, promotion, extra and right-bottom badges are all
 * resolved by name. The exclusive flag comes from the source, but editedByAdmin is always false.
 * The state badge and age restriction go through the injected mappers, and infoTextSecondary shows
 * genreName.
 */
package com.naver.series.data.mapper.collection

import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.ExtraBadgeType
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.data.mapper.Mapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.StateBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper
import com.naver.series.data.model.collection.ContentsCollectionItemVO
import com.naver.series.domain.model.freeserial.ContentsCollectionItem
import javax.inject.Inject

class MiniNovelCollectionItemMapper @Inject constructor(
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
            // starScoreAverage is not passed, so the constructor default applies. A promotion name
            // with no matching PromotionBadge constant, for example one in a different letter
            // case, becomes NONE rather than throwing.
            ContentsCollectionItem(
                contentsNo = contentsNo,
                title = title,
                thumbnailUrl = thumbnail,
                freeSerial = freeSerial,
                infoTextPrimary = displayAuthorName,
                infoTextSecondary = genreName,
                stateBadge = stateBadgeMapper.map(stateBadge),
                exclusive = exclusive,
                editedByAdmin = false,
                ageRestrictionType = ageRestrictionTypeMapper.map(ageRestrictionTypeV2),
                propertyBadgeList = propertyBadgeList.map { PropertyBadge.findByName(it) },
                promotionBadgeList = promotionBadgeList.map { name ->
                    runCatching { PromotionBadge.valueOf(name) }.getOrDefault(PromotionBadge.NONE)
                },
                extraBadgeList = extraBadgeList.map {
                    // One ExtraBadge is built per source entry, with the type resolved by name and
                    // only the description copied over.
                    ExtraBadge(
                        dataType = ExtraBadgeType.findByName(it.dataType),
                        data = ExtraBadge.Data(description = it.data.description)
                    )
                },
                rightBottomBadgeList = rightBottomBadgeList.map { RightBottomBadge.findByName(it) },
                rank = rank,
            )
        }
    }
}
