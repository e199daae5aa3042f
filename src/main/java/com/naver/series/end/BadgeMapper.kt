/*
 * Exposes a nullable holder's badge info, yielding null for a null holder.
 */
package com.naver.series.end

import badge.BadgeHolder
import badge.BadgeInfo

object BadgeMapper: Function1<BadgeHolder?, BadgeInfo?> {
    override fun invoke(p1: BadgeHolder?): BadgeInfo? {
        return p1?.badgeInfo
    }
}
