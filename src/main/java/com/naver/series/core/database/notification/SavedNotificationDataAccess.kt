/*
 * Single suspending call that removes every saved notification belonging to one user.
 */
package com.naver.series.core.database.notification

interface SavedNotificationDataAccess {

    suspend fun deleteBy(userID: String)
}
