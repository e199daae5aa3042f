package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.contentshome.PackageContentsVolume
import com.naver.series.domain.repository.download.BundleDownloadRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetBundleVolumeListUseCase @Inject constructor(
    private val bundleDownloadRepository: BundleDownloadRepository
) : UseCase<GetBundleVolumeListUseCase.Params, Flow<List<PackageContentsVolume>>>() {

    override fun execute(parameters: Params): Flow<List<PackageContentsVolume>> {
        // Pages through the bundle volumes, then drops the ones already fully downloaded
        return flow {
            var offset = parameters.offset
            do {
                val response = bundleDownloadRepository.getBundleVolumeList(
                    contentsNo = parameters.bundleContentsNo,
                    offset = offset,
                    parameters.limit)

                // Each page is emitted as its own list, so collectors get several filtered lists
                // rather than one combined list.
                emit(response.volumes)
                // The offset moves forward by limit after every page. With offset 0 and limit 20,
                // requests start at 0, 20, 40 until hasMore is false.
                offset += parameters.limit
            } while (response.hasMore)
        }.map { volumes ->
            volumes.filter { volume ->
                val bundleDownload = bundleDownloadRepository.getDownload(
                    parameters.userId,
                    parameters.originalContentsNo,
                    volume.volumeNo
                )
                // A null download record counts as not completed, so that volume stays in the
                // list.
                bundleDownload?.isCompleted != true
            }
        }.flowOn(Dispatchers.IO)
    }

    data class Params(
        val userId: String,
        val originalContentsNo: Int,    //묶음 상품에서 볼 수 있는 단독 상품 contentsNo
        val bundleContentsNo: Int,
        val offset: Int,
        val limit: Int
    )
}
