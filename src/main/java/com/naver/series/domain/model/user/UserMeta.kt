/*
 * Tracks per-user state for migrating and syncing recent reads; ofUserId builds the starting state
 * for a user given only an ID.
 */
package com.naver.series.domain.model.user

data class UserMeta(
    val userID: String,
    val isLegacyRecentReadMigrated: Boolean,
    val recentReadSyncDateTime: Long,
    val isRecentReadSyncAtLeastOnce: Boolean,
) {
    companion object {
        /**
         * Every field except userID gets a fixed value, so two calls with the same ID give equal
         * data objects.
         */
        fun ofUserId(userID: String): UserMeta {
            // 기본값.
            val isLegacyMigrated = false
            val lastSyncDateTime = 0L
            val isSyncAtLeastOnce = false
            return UserMeta(
                userID = userID,
                isLegacyRecentReadMigrated = isLegacyMigrated,
                recentReadSyncDateTime = lastSyncDateTime,
                isRecentReadSyncAtLeastOnce = isSyncAtLeastOnce
            )
        }
    }
}
