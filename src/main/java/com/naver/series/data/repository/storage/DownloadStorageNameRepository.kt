/*
 * Supplies the download storage name as a plain non-suspend String.
 */
package com.naver.series.data.repository.storage

interface DownloadStorageNameRepository {

    fun getDownloadStorageName(): String
}
