/*
 * Builds one page of a title's volume list as display sections, reading from the remote repository
 * or the local store depending on the loading phase and offline state. execute first picks a
 * VolumesFilter from the request flags, then calls getRemoteVolumeList or getLocalVolumeList. Both
 * paths end in toVolumeSections, which wraps each volume and may attach the event to one position.
 * On the remote path, every fetched volume is stamped with the current user id and contents
 * number, and its rights dates are pushed to the download repository before sections are built.
 */
package com.naver.series.end.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.data.repository.volume.DownloadVolumeRepository
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.end.model.EndVolumeSectionListAndNetworkInfo
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.end.model.VolumesFilter
import com.naver.series.end.repository.LocalEndVolumeRepository
import com.naver.series.end.repository.RemoteEndVolumeRepository
import com.naver.series.login.SeriesLoginManager

import javax.inject.Inject

class GetVolumeListUseCase @Inject constructor(
    private val downloadVolumeRepository: DownloadVolumeRepository,
    private val remoteEndVolumeRepository: RemoteEndVolumeRepository,
    private val localEndVolumeRepository: LocalEndVolumeRepository,
    private val loginManager: SeriesLoginManager
) : CoroutineUseCase<GetVolumeListUseCase.Params, EndVolumeSectionListAndNetworkInfo>() {

    data class Params(
        val contentsNo: Int,
        val offset: Int,
        val limit: Int,
        val sortOrder: VolumeOrder,
        val rightsOnly: Boolean,
        val event: EventVO?,
        val stoppedVolume: Boolean,
        val stoppedService: Boolean,
        val isInitialLoading: Boolean,
        val offlineMode: Boolean
    )

    private fun toVolumeSections(
        volumeList: List<VolumeModelVO>,
        parameters: Params,
        isOfflineMode: Boolean,
        filter: VolumesFilter
    ): EndVolumeSectionListAndNetworkInfo {
        // Position (relative to the whole list) at which the event section is attached
        val i = if (volumeList.size <= 10) volumeList.size - 1 else 6
        /**
         * The event compares the absolute position (offset + index) with i, so the page's offset
         * matters. For an 8-item page at offset 0, i is 7 and the last item gets the event; for a
         * 25-item page at offset 0, the item at index 6 does.
         */
        return EndVolumeSectionListAndNetworkInfo(volumeList.mapIndexed { index: Int, item: VolumeModelVO ->
            EndVolumeSection.EndVolume(item, item.viewDate != null).let {
                // An event wraps a volume only when all four conditions hold: an event exists, the
                // data is not offline, the position matches, and the filter is SERVICE.
                if (parameters.event != null && !isOfflineMode && parameters.offset + index == i && filter == VolumesFilter.SERVICE) {
                    EndVolumeSection.EndVolumeWithEvent(it, parameters.event)
                } else {
                    it
                }
            }
        }, isOfflineModeData = isOfflineMode)
    }

    private suspend fun getLocalVolumeList(
        parameters: Params,
        volumeFilter: VolumesFilter
    ): EndVolumeSectionListAndNetworkInfo {
        val contentsNo = parameters.contentsNo
        val offset = parameters.offset
        val limit = parameters.limit
        val sortOrder = parameters.sortOrder
        // With no logged-in user id, an empty string is passed to the local lookup.
        val localContents = loginManager.getUserId() ?: ""

        val volumeList =
            localEndVolumeRepository.getVolumeList(localContents, contentsNo, offset, limit, sortOrder)
        // Local results are always marked as offline data, so they never receive the event.
        return toVolumeSections(volumeList, parameters, true, volumeFilter)
    }
    /**
     * Network failures from the remote repository are not caught here; they propagate to execute.
     */
    @Throws(RemoteEndVolumeRepository.NetworkStateError::class)
    private suspend fun getRemoteVolumeList(
        parameters: Params,
        volumeFilter: VolumesFilter
    ): EndVolumeSectionListAndNetworkInfo {
        val volumeList = remoteEndVolumeRepository.getVolumeList(
            contentsNo = parameters.contentsNo,
            offset = parameters.offset,
            limit = parameters.limit,
            order = parameters.sortOrder,
            filter = volumeFilter
        ).map {
            // Each volume is copied with the current user id and the requested contentsNo, and
            // updateDownloadVolume keys its rights update on these values.
            it.copy(
                userId = loginManager.getUserId() ?: "",
                contentsNo = parameters.contentsNo
            )
        }
        // Rights are synced before sections are returned, so a failure here aborts the whole
        // fetch.
        updateDownloadVolume(volumeList)
        return toVolumeSections(volumeList, parameters, false, volumeFilter)
    }

    private suspend fun updateDownloadVolume(volumeList: List<VolumeModelVO>) {
        downloadVolumeRepository.updateVolumeRight(volumeList.map {
            val rightsInfo = it.availableRight

            DownloadVolumeRepository.VolumeRightParam(
                it.contentsNo,
                it.volumeNo,
                it.userId,
                rightsInfo?.rightStartDate ?: 0L,
                rightsInfo?.rightEndDate ?: 0L
            )
        })
    }

    @Throws(RemoteEndVolumeRepository.NetworkStateError::class)
    override suspend fun execute(parameters: Params): EndVolumeSectionListAndNetworkInfo = with(parameters) {

        // The flags are checked in precedence order. For example, with stoppedService and
        // rightsOnly both true, the filter is RIGHT.
        val volumeFilter = when {
            parameters.stoppedVolume -> VolumesFilter.NONSERVICE_RIGHT
            parameters.stoppedService -> VolumesFilter.RIGHT
            parameters.rightsOnly -> VolumesFilter.SERVICE_RIGHT
            else -> VolumesFilter.SERVICE
        }

        // After the first load there is no fallback: offline mode reads only local data, and
        // otherwise remote errors propagate.
        if (!parameters.isInitialLoading) {
            return if (parameters.offlineMode) {
                getLocalVolumeList(parameters, volumeFilter)
            } else {
                getRemoteVolumeList(parameters, volumeFilter)
            }
        }

        // On initial loading, fall back to locally stored volumes when the network is unavailable
        return try {
            getRemoteVolumeList(parameters, volumeFilter)
        } catch (e:RemoteEndVolumeRepository.NetworkStateError) {
            // Only NetworkStateError triggers the local fallback, and on initial loading
            // offlineMode is not consulted. Any other exception still propagates.
            getLocalVolumeList(parameters, volumeFilter)
        }
    }
}
