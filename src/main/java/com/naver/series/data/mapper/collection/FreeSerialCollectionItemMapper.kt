/*
 * Maps one collection item value into ContentsCollectionItem for free-serial lists. Unlike the
 * bridge and mini-novel item mappers, it receives its state badge mapper through the core
 * Mapper<String?, StateBadge> interface, so the injection binding decides how badge strings are
 * translated. It also keeps the source's exclusive and editedByAdmin flags. Promotion, extra and
 * right-bottom badge names are each resolved against their domain types, giving one output entry
 * per input name.
 */
package com.naver.series.data.mapper.collection

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper
import com.naver.series.data.model.collection.ContentsCollectionItemVO
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.ExtraBadgeType
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.freeserial.ContentsCollectionItem
import javax.inject.Inject

/**
 * Because this is typed by the interface, an implementation such as StateInBadgeMapper, which
 * reports NEW as IN, can be supplied in place of StateBadgeMapper.
 */
class FreeSerialCollectionItemMapper @Inject constructor(
    private val stateBadgeMapper: com.naver.series.core.architecture.mapper.Mapper<String?, StateBadge>,
    private val extraBadgeMapper: ExtraBadgeMapper,
    private val ageRestrictionTypeMapper: AgeRestrictionTypeMapper,
) : Mapper<ContentsCollectionItemVO, ContentsCollectionItem> {
    /**
     * PromotionBadge.valueOf matches only an exact constant name, so a name that differs only in
     * letter case also falls back to NONE instead of throwing.
     */
    override fun map(source: ContentsCollectionItemVO): ContentsCollectionItem {
        return with(source) {
            // infoTextSecondary is filled from saleVolumeCountDescription, so the second info slot
            // holds sale-volume text. Only property badges are dropped, and starScoreAverage is omitted,
            // so it takes its default.
            ContentsCollectionItem(
                contentsNo = contentsNo,
                title = title,
                thumbnailUrl = thumbnail,
                freeSerial = freeSerial,
                infoTextPrimary = displayAuthorName,
                infoTextSecondary = saleVolumeCountDescription,
                stateBadge = stateBadgeMapper.map(stateBadge),
                exclusive = exclusive,
                editedByAdmin = editedByAdmin,
                ageRestrictionType = ageRestrictionTypeMapper.map(ageRestrictionTypeV2),
                propertyBadgeList = emptyList(),
                promotionBadgeList = promotionBadgeList.map { name ->
                    // Unknown names give NONE, as PromotionBadgeMapper does.
                    runCatching { PromotionBadge.valueOf(name) }.getOrDefault(PromotionBadge.NONE)
                },
                extraBadgeList = extraBadgeList.map {
                    // Extra badges are built inline: dataType is resolved from its name string,
                    // and only the description of the source data is kept.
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
