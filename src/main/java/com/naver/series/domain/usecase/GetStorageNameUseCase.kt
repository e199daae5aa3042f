/*
 * Returns the download storage repository's download path as the storage name, which may be null.
 */
package com.naver.series.domain.usecase

import com.naver.series.domain.repository.storage.DownloadStorageRepository
import javax.inject.Inject

class GetStorageNameUseCase @Inject constructor(private val downloadStorageName: DownloadStorageRepository) {
    fun getStorageName(): String? = downloadStorageName.getDownloadPath()
}
