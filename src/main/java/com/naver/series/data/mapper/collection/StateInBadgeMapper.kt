/*
 * Wraps StateBadgeMapper behind the core Mapper<String?, StateBadge> interface that
 * FreeSerialCollectionItemMapper accepts, changing only a NEW result into IN.
 */
package com.naver.series.data.mapper.collection

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.badge.StateBadgeMapper
import com.naver.series.domain.model.badge.StateBadge
import javax.inject.Inject

class StateInBadgeMapper @Inject constructor(
    stageBadgeMapper: StateBadgeMapper,
) : Mapper<String?, StateBadge> {
    private val stateBadgeMapper = stageBadgeMapper

    override fun map(source: String?): StateBadge {
        return stateBadgeMapper.map(source).run {
            // Example: if StateBadgeMapper yields NEW for the given string, IN is returned. Any
            // other result, including the result for a null input, is returned unchanged.
            if (this == StateBadge.NEW) {
                StateBadge.IN
            } else {
                this
            }
        }
    }
}
