/*
 * Returns the temporary download path straight from the storage repository; as a plain UseCase it
 * runs synchronously and takes no real input.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.storage.DownloadStorageRepository
import javax.inject.Inject

class GetDownloadStoragePreferenceUseCase @Inject constructor(
    private val downloadStorageRepository: DownloadStorageRepository
) : UseCase<Unit, String>() {
    override fun execute(parameters: Unit): String {
        return downloadStorageRepository.getTempDownloadPath()
    }
}
