/*
 * Pages through a bundle's volumes from the repository, emitting one filtered list per page:
 * volumes with a completed download are dropped and the rest become view models. Paging and
 * filtering both run upstream of flowOn, so each page is fetched and filtered on the IO dispatcher
 * before the next request is made.
 */
package com.naver.series.end.bundle

import com.naver.series.download.model.isCompleted
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.end.model.toVolumeModelList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetBundleVolumeListUseCase @Inject constructor(
    private val repository: BundleDownloadRepository
) {
    suspend operator fun invoke(parameters: Params): Flow<List<VolumeModelVO>> =
        flow {
            // Page through the bundle until the server reports no more volumes
            var offset = parameters.offset
            do {
                // This is a do-while, so at least one request is made. With offset 0 and limit 20,
                // it requests 0, 20, 40 and so on until hasMore is false.
                val response = repository.getBundleVolumeList(parameters.bundleContentsNo, offset, parameters.limit)
                emit(response.volumes)
                offset += parameters.limit
            } while (response.hasMore)
        }
            .map { volumes ->
                // Leave out volumes whose download has already completed
                volumes.filterNot {
                    // This makes one download lookup per volume. A page whose volumes are all
                    // completed is still emitted, as an empty list.
                    repository.getDownload(parameters.userId, parameters.originalContentsNo, it.volumeNo).isCompleted
                }.toVolumeModelList(parameters.userId, parameters.originalContentsNo)
            }
            .flowOn(Dispatchers.IO)

    data class Params(
        val userId: String,
        val originalContentsNo: Int,
        val bundleContentsNo: Int,
        val offset: Int,
        val limit: Int
    )
}
