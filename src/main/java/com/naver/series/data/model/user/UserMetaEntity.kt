/*
 * Holds one user's recent-read migration and sync flags plus the last sync time.
 */
package com.naver.series.data.model.user

import androidx.annotation.Keep

@Keep
data class UserMetaEntity(
    val userID: String,
    val isLegacyRecentReadMigrated: Boolean,
    val isRecentReadSyncAtLeastOnce: Boolean,
    val recentReadSyncDateTime: Long,
)
