/*
 * Both suspend calls take a user ID and a baseTime; the check returns a Boolean.
 */
package com.naver.series.data.repository.user

interface UserRecordRepository {

    suspend fun checkInvalidData(userID: String, baseTime: Long): Boolean

    suspend fun clean(userID: String, baseTime: Long)
}
