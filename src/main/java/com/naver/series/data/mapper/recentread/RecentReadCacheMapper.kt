/*
 * Builds a RecentReadCacheEntity row from one recent-read item in the network response, tagged
 * with the user ID passed as the second argument. Most fields are copied as they are. The view
 * date string is parsed into epoch milliseconds, and the restriction age is read from
 * ageRestrictionTypeV2.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.data.model.database.recentread.RecentReadCacheEntity
import com.naver.series.data.model.network.recentread.RecentReadContentsItemResponse
import com.naver.series.extension.android.parseInstant
import com.naver.series.extension.kotlin.intOrZero
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentReadCacheMapper @Inject constructor() :
    MapperPair<RecentReadContentsItemResponse, String, RecentReadCacheEntity> {
    override fun map(
        source: RecentReadContentsItemResponse,
        userID: String
    ): RecentReadCacheEntity {

        // If parseInstant yields null, the stored viewDate becomes 0L, the start of the epoch.
        val dateTime = source.viewDate.parseInstant()
        // ageRestrictionRuleType is written as the fixed string "NONE" for every item, whatever
        // ageRestrictionTypeV2 holds. Only its restrictionAge is kept, passed through intOrZero.
        val entity = RecentReadCacheEntity(
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            serviceType = source.serviceType,
            title = source.title,
            thumbnailUrl = source.thumbnailUrl,
            squareThumbnailUrl = source.squareThumbnailUrl,
            displayAuthor = source.displayAuthor,
            exclusive = source.exclusive,
            hiddenYn = source.hiddenYn,
            latestVolumeDisplayName = source.latestVolumeDisplayName,
            propertyBadgeList = source.propertyBadgeList,
            rightBottomBadgeList = source.rightBottomBadgeList,
            stateBadge = source.stateBadge,
            viewDate = dateTime?.toEpochMilli() ?: 0L,
            userID = userID,
            ageRestrictionRuleType = "NONE",
            restrictionAge = source.ageRestrictionTypeV2.restrictionAge.intOrZero(),
            genreNo = source.genreNo,
            serial = source.serial,
        )
        return entity
    }
}
