/*
 * Declares a single suspend removal of stored right-contents data by user id.
 */
package com.naver.series.core.database.rightcontents

interface RightContentsDataAccess {
    suspend fun deleteBy(userID: String)
}
