/*
 * Stores one DownloadVolume given by the caller through the repository, with no metadata lookup or
 * download request.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.repository.volume.DownloadVolumeRepository
import javax.inject.Inject

class AddDownloadVolumeUseCase @Inject constructor(
    private val downloadVolumeRepository: DownloadVolumeRepository
) : CoroutineUseCase<DownloadVolume, Unit>() {

    override suspend fun execute(parameters: DownloadVolume) {
        // The single volume goes to the vararg save as one element.
        downloadVolumeRepository.saveDownloadVolumes(parameters)
    }
}
