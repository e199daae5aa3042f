/*
 * Turns a promotion badge name string into a PromotionBadge enum value, falling back to NONE.
 */
package com.naver.series.data.mapper.badge

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.badge.PromotionBadge
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromotionBadgeMapper @Inject constructor() : Mapper<String?, PromotionBadge> {
    override fun map(source: String?): PromotionBadge {
        return source?.let {
            // valueOf needs the exact constant name. An unknown name or a different letter case
            // throws, and the catch turns that into NONE, just as a null source does.
            try {
                PromotionBadge.valueOf(it)
            } catch (e: Exception) {
                null
            }
        } ?: PromotionBadge.NONE
    }
}
