/*
 * Reads a stored UserMetaEntity back into the domain UserMeta and mirrors UserMetaEntityMapper
 * field for field.
 */
package com.naver.series.data.mapper.usermeta

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.user.UserMetaEntity
import com.naver.series.domain.model.user.UserMeta
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class UserMetaMapper @Inject constructor() : Mapper<UserMetaEntity, UserMeta> {

    /**
     * userID, both flags and recentReadSyncDateTime are copied without conversion, so the
     * date-time keeps the entity's type and value.
     */
    override fun map(source: UserMetaEntity): UserMeta {
        return UserMeta(
            userID = source.userID,
            isRecentReadSyncAtLeastOnce = source.isRecentReadSyncAtLeastOnce,
            recentReadSyncDateTime = source.recentReadSyncDateTime,
            isLegacyRecentReadMigrated = source.isLegacyRecentReadMigrated
        )
    }

}
