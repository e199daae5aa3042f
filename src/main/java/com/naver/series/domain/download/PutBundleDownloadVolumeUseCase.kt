/*
 * Stores a batch of volumes for bundle download and returns the Long produced by the repository
 * insert. The Parameters subtype chooses the insert: a MultiPurchase list goes to
 * insertBundleDownloadVolumes, while PackageContents also passes its contentsNo to
 * insertBundleVolumesForContents. Unlike the preparation use case, execute here is not a
 * suspending function.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.download.BundleDownloadVolumeRepository
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.PackageContentsVolume
import javax.inject.Inject

class PutBundleDownloadVolumeUseCase @Inject constructor(
    private val bundleDownloadVolumeRepository: BundleDownloadVolumeRepository,
) : UseCase<PutBundleDownloadVolumeUseCase.Parameters, Long>() {

    /**
     * Sealed, so the when in execute is exhaustive without an else, and adding a subtype forces a
     * new branch there.
     */
    sealed interface Parameters {
        data class MultiPurchase(val volumeList: List<MultiPurchaseVolume>) : Parameters
        data class PackageContents(val contentsNo: Int, val volumeList: List<PackageContentsVolume>) : Parameters

    }

    override fun execute(parameters: Parameters): Long = when (parameters) {
        is Parameters.MultiPurchase ->
            bundleDownloadVolumeRepository.insertBundleDownloadVolumes(
                volumeList = parameters.volumeList,
            )
        is Parameters.PackageContents ->
            bundleDownloadVolumeRepository.insertBundleVolumesForContents(
                contentsNo = parameters.contentsNo,
                volumeList = parameters.volumeList,
            )
    }
}
