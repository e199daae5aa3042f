/*
 * Per-user download queries: delete all, count entries before a base time, list stored paths.
 */
package com.naver.series.core.database.download

interface DownloadDataAccess {
    suspend fun deleteAll(userID: String)
    suspend fun getCountBefore(userID: String, baseTime: Long): Int
    suspend fun getDownloadPathBy(userID: String): List<String>
}
