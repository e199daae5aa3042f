/*
 * Builds a download bundle for one content by paging through its remote volume list and keeping
 * the volumes the user may read, then emits the new bundle's id with the first kept volume's
 * number. fetchDownloadableVolumes drives the paging. For each page it first calls
 * requestFreeVolumeList, which requests grants for free volumes that lack a right, saves the
 * returned rights and sends their Braze events. It then drops the volumes already downloaded
 * locally. All repository calls happen inside the flow, so nothing runs until it is collected.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.core.exception.NonValidVolumesException
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.repository.common.BrazeRepository
import com.naver.series.domain.repository.contentshome.LocalEndVolumeRepository
import com.naver.series.domain.repository.contentshome.RemoteEndVolumeRepository
import com.naver.series.domain.repository.download.BundleDownloadVolumeRepository
import com.naver.series.domain.repository.volume.DownloadVolumeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class ListenRetentionVolumeDownloadUseCase @Inject constructor(
    private val brazeRepository: BrazeRepository,
    private val bundleDownloadVolumeRepository: BundleDownloadVolumeRepository,
    private val downloadVolumeRepository: DownloadVolumeRepository,
    private val localEndVolumeRepository: LocalEndVolumeRepository,
    private val remoteEndVolumeRepository: RemoteEndVolumeRepository
) : UseCase<ListenRetentionVolumeDownloadUseCase.Parameters, Flow<ListenRetentionVolumeDownloadUseCase.DownloadBundleInfo>>() {

    /**
     * Returns a cold flow that emits exactly one DownloadBundleInfo, or fails the collector with
     * NonValidVolumesException when no volume is left to download.
     */
    override fun execute(parameters: Parameters): Flow<DownloadBundleInfo> {
        return flow {
            val volumes = fetchDownloadableVolumes(parameters)
            if (volumes.isEmpty()) {
                throw NonValidVolumesException()
            } else {
                val bundleId = bundleDownloadVolumeRepository.updateBundleDownloadVolumes(volumes)
                // first() cannot fail here because the list was checked to be non-empty; it is the
                // earliest kept volume in the order the pages were returned.
                emit(DownloadBundleInfo(bundleId, volumes.first().volumeNo))
            }
        }
    }

    /**
     * Pages through the remote volumes and collects those that have a right or are free
     * and are not ended locally.
     */
    private suspend fun fetchDownloadableVolumes(params: Parameters): List<Volume> {
        val downloadableVolumes = mutableListOf<Volume>()
        var page = 0
        var hasDownloadableVolumes = false
        var hasMore: Boolean
        do {
            // The offset grows by 100 per page, so pages 0, 1 and 2 request offsets 0, 100 and
            // 200.
            val remoteVolumes = remoteEndVolumeRepository.getVolumeList(
                contentsNo = params.contentsNo,
                offset = page * REQUEST_PAGE_OFFSET,
                order = "FIRST",
                confirmFree = params.confirmFree,
                noneContentsService = params.noneContentsService,
                noneVolumeService = params.noneVolumeService
            )
            page++
            hasMore = remoteVolumes.hasMore
            // Stamps the caller's user and content numbers onto every volume from this page.
            val newVolumes = remoteVolumes.volumes.map {
                it.copy(
                    userId = params.userId,
                    contentsNo = params.contentsNo
                )
            }
            val allowedVolumes = newVolumes.filter {
                it.availableRight != null || it.free
            }
            // A free volume that already has a right is left out, so only rightless free volumes
            // get a grant request.
            val freeVolumeList = allowedVolumes.filter {
                it.availableRight == null && it.free
            }
            // Grants are requested before the local-completion filter, so free volumes that were
            // already downloaded are still included in the request.
            requestFreeVolumeList(params.userId, params.contentsNo, freeVolumeList)
            val notLocalEndAllowedVolumes = allowedVolumes.filter {
                !localEndVolumeRepository.checkDownloadCompleted(params.userId, params.contentsNo, it.volumeNo)
            }
            if (notLocalEndAllowedVolumes.isNotEmpty()) {
                hasDownloadableVolumes = true
            }
            downloadableVolumes.addAll(notLocalEndAllowedVolumes)
        } while (hasMore && remoteVolumes.volumes.isNotEmpty())
        return if (hasDownloadableVolumes) downloadableVolumes else emptyList()
    }

    private suspend fun requestFreeVolumeList(
        userId: String,
        contentsNo: Int,
        freeVolumeList: List<Volume>
    ) {
        var position = 0
        while (position < freeVolumeList.size) {
            // Splits the list into batches of 10: for 23 free volumes, the batches cover positions
            // 0 to 10, 10 to 20 and 20 to 23.
            val lastPosition = (position + FREE_VOLUMES_REQUEST_SIZE).coerceAtMost(freeVolumeList.size)
            val allowedFreeVolumeList = freeVolumeList.subList(position, lastPosition)
                .map { it.volumeNo }
            val volumes = remoteEndVolumeRepository.freeGrants(
                contentsNo = contentsNo,
                volumeNoList = ArrayList(allowedFreeVolumeList)
            )
            val volumeRightParams = volumes.map {
                DownloadVolumeRepository.VolumeRightParam(
                    contentsNo = contentsNo,
                    volumeNo = it.volumeNo,
                    userId = userId,
                    rightStartDate = it.rightStartDate,
                    rightEndDate = it.rightEndDate,
                    useType = it.useType
                )
            }
            // Stores the rights from the granted volumes only, which may be fewer than were
            // requested.
            downloadVolumeRepository.saveVolumeRights(volumeRightParams)
            // Volumes without an event list are skipped, and each remaining list is tracked with
            // its own call.
            volumes.mapNotNull { it.brazeEventList  }
                .forEach {
                    brazeRepository.trackBrazeEvents(it)
                }
            // Advancing by the full batch size ends the loop after a short last batch, because the
            // position then reaches or passes the list size.
            position += FREE_VOLUMES_REQUEST_SIZE
        }
    }

    data class Parameters(
        val userId: String,
        val contentsNo: Int,
        val confirmFree: Boolean,
        val noneVolumeService: Boolean,
        val noneContentsService: Boolean
    )

    data class DownloadBundleInfo(
        val bundleId: Long,
        val firstDownloadVolumeNo: Int
    )

    companion object {
        private const val REQUEST_PAGE_OFFSET = 100
        private const val FREE_VOLUMES_REQUEST_SIZE = 10
    }
}
