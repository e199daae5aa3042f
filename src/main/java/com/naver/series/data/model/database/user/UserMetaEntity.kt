/*
 * Room entity holding one row per userID with migration and sync flags and a sync time.
 */
package com.naver.series.data.model.database.user

import androidx.annotation.Keep
import androidx.room.Entity

/** UserMeta 테이블의 메타 정보를 표현하는 데이터 모델 */
@Keep
@Entity(
    tableName = "UserMeta",
    primaryKeys = ["userID"]
)
data class UserMetaEntity(
    val userID: String,
    val isLegacyRecentReadMigrated: Boolean,
    val isRecentReadSyncAtLeastOnce: Boolean,
    val recentReadSyncDateTime: Long
)
