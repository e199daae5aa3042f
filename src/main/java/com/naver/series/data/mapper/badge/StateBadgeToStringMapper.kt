/*
 * Turns a state badge, which may be null, into its stored string form using the shared database
 * Converters.
 */
package com.naver.series.data.mapper.badge

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.converter.Converters
import com.naver.series.domain.model.badge.StateBadge
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StateBadgeToStringMapper @Inject constructor() : Mapper<StateBadge?, String?> {
    override fun map(source: StateBadge?): String? {
        // Converters decides both the string format and what a null badge becomes.
        return Converters.fromStateBadge(source)
    }
}
