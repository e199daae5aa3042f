/*
 * Converts the domain UserMeta into its database entity for storage. UserMetaMapper does the
 * reverse, so the two must carry the same four fields for a round trip to keep every value.
 */
package com.naver.series.data.mapper.usermeta

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.user.UserMetaEntity
import com.naver.series.domain.model.user.UserMeta
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class UserMetaEntityMapper @Inject constructor() : Mapper<UserMeta, UserMetaEntity> {

    /**
     * All four fields are copied by name. The argument order differs from UserMetaMapper, but
     * named arguments make the order irrelevant.
     */
    override fun map(source: UserMeta): UserMetaEntity {
        return UserMetaEntity(
            userID = source.userID,
            isRecentReadSyncAtLeastOnce = source.isRecentReadSyncAtLeastOnce,
            isLegacyRecentReadMigrated = source.isLegacyRecentReadMigrated,
            recentReadSyncDateTime = source.recentReadSyncDateTime
        )
    }

}
