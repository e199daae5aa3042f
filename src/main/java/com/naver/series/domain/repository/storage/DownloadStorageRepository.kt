/*
 * Returns the download directory path and a separate temporary download path as strings.
 */
package com.naver.series.domain.repository.storage

interface DownloadStorageRepository {
    fun getDownloadPath(): String
    fun getTempDownloadPath(): String
}
