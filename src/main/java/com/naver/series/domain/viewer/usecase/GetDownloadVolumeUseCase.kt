/*
 * Looks up the download record for one volume by contents and volume number, passing the
 * repository's answer straight through; a null result is returned as is, with no fallback or
 * exception.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import javax.inject.Inject

class GetDownloadVolumeUseCase @Inject constructor(
    private val viewerInfoRepository: ViewerInfoRepository
) : UseCase<GetDownloadVolumeUseCase.Params, DownloadVolume?>() {

    override fun execute(parameters: Params): DownloadVolume? {
        return viewerInfoRepository.getDownloadVolume(parameters.contentsNo, parameters.volumeNo)
    }

    data class Params(val contentsNo: Int, val volumeNo: Int)
}
