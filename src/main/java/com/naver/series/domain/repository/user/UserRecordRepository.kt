/*
 * Cleans, or checks for invalid data in, one user's stored records against a Long baseTime.
 */
package com.naver.series.domain.repository.user

interface UserRecordRepository {
    suspend fun clean(userID: String, baseTime: Long)

    suspend fun checkInvalidData(userID: String, baseTime: Long): Boolean
}
