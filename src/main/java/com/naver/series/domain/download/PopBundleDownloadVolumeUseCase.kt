/*
 * Fetches the bundle download volumes stored under one id by calling the repository directly, with
 * no coroutine.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.download.BundleDownloadVolume
import com.naver.series.domain.repository.download.BundleDownloadVolumeRepository
import javax.inject.Inject

class PopBundleDownloadVolumeUseCase @Inject constructor(
    private val bundleDownloadVolumeRepository: BundleDownloadVolumeRepository
) : UseCase<PopBundleDownloadVolumeUseCase.Parameters, List<BundleDownloadVolume>?>() {

    data class Parameters(val id: Long)

    /**
     * The repository's list is returned as is, so callers must treat a null result separately from
     * an empty list.
     */
    override fun execute(parameters: Parameters): List<BundleDownloadVolume>? =
        bundleDownloadVolumeRepository.getBundleDownloadVolumeList(parameters.id)
}
