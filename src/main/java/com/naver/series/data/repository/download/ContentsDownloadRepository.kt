/*
 * Contract with a single suspend call that deletes contents for a user ID.
 */
package com.naver.series.data.repository.download

interface ContentsDownloadRepository {

    suspend fun deleteContents(userID: String)
}
