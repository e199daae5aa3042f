/*
 * Loads one page of a content's volumes for the current user, from either the server or local
 * storage, and flags whether the data came from offline storage. execute first picks a server-side
 * filter from the params, then chooses the source. Initial loads try the server and fall back to
 * local data on a network error; later loads follow offlineMode. Server results are stamped with
 * the user and content numbers, and their rights are stored through the download repository before
 * the page is returned.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.contentshome.EndVolume
import com.naver.series.domain.model.contentshome.EndVolumeListAndNetworkInfo
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.model.contentshome.VolumesFilter
import com.naver.series.domain.repository.common.DateTimeRepository
import com.naver.series.domain.repository.contentshome.LocalEndVolumeRepository
import com.naver.series.domain.repository.contentshome.RemoteEndVolumeRepository
import com.naver.series.domain.repository.volume.DownloadVolumeRepository

import kotlinx.coroutines.flow.first
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class GetVolumeListUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val dateTimeRepository: DateTimeRepository,
    private val downloadVolumeRepository: DownloadVolumeRepository,
    private val localEndVolumeRepository: LocalEndVolumeRepository,
    private val remoteEndVolumeRepository: RemoteEndVolumeRepository
) : CoroutineUseCase<GetVolumeListUseCase.Params, EndVolumeListAndNetworkInfo>() {

    data class Params(
        val contentsNo: Int,
        val offset: Int,
        val limit: Int,
        val sortOrder: VolumeOrder,
        val rightsOnly: Boolean,
        val stoppedVolume: Boolean,
        val stoppedService: Boolean,
        val isInitialLoading: Boolean,
        val offlineMode: Boolean
    )

    override suspend fun execute(parameters: Params): EndVolumeListAndNetworkInfo {
        /**
         * A logged-out state gives an empty userId instead of failing; only the first emitted
         * login state is read.
         */
        val userId = loginRepository.state.first().userId.orEmpty()

        /**
         * Order matters: stoppedVolume wins over stoppedService, which wins over rightsOnly; when
         * none is set, the plain service filter is used.
         */
        val volumesFilter = when {
            parameters.stoppedVolume -> {
                VolumesFilter.NONSERVICE_RIGHT
            }

            parameters.stoppedService -> {
                VolumesFilter.RIGHT
            }

            parameters.rightsOnly -> {
                VolumesFilter.SERVICE_RIGHT
            }

            else -> {
                VolumesFilter.SERVICE
            }
        }

        /**
         * Only NetworkStateError triggers the local fallback; any other exception propagates to
         * the caller.
         */
        if (parameters.isInitialLoading) {
            return try {
                getRemoteVolumeList(userId, parameters, volumesFilter)
            } catch (e: RemoteEndVolumeRepository.NetworkStateError) {
                getLocalVolumeList(userId, parameters)
            }
        }

        /**
         * After the first page, offlineMode alone fixes the source, with no fallback in either
         * direction.
         */
        return if (parameters.offlineMode) {
            getLocalVolumeList(userId, parameters)
        } else {
            getRemoteVolumeList(userId, parameters, volumesFilter)
        }
    }

    /**
     * The local query is not given the filter but does receive the current time, and its result is
     * always marked offline.
     */
    private suspend fun getLocalVolumeList(userId: String, parameters: Params): EndVolumeListAndNetworkInfo =
        localEndVolumeRepository.getVolumeList(
            userId,
            parameters.contentsNo,
            parameters.offset,
            parameters.limit,
            parameters.sortOrder,
            dateTimeRepository.getCurrentTime()
        ).toEndVolumeListAndNetworkInfo(isOfflineMode = true)

    private suspend fun getRemoteVolumeList(
        userId: String,
        parameters: Params,
        volumesFilter: VolumesFilter
    ): EndVolumeListAndNetworkInfo {
        return remoteEndVolumeRepository.getVolumeModelList(
            parameters.contentsNo,
            parameters.offset,
            parameters.limit,
            parameters.sortOrder,
            volumesFilter
        )
            .map {
                // Items from the server are re-stamped with the caller's userId and contentsNo, so
                // the stored rights and the returned EndVolumes are tied to this user and content.
                it.copy(userId = userId, contentsNo = parameters.contentsNo)
            }.also {
                // Rights are saved before conversion, so a failure while saving fails the whole
                // remote load.
                saveVolumeRights(it)
            }.toEndVolumeListAndNetworkInfo(isOfflineMode = false)
    }

    private suspend fun saveVolumeRights(volumeList: List<Volume>) {
        downloadVolumeRepository.saveVolumeRights(
            volumeList.map { volume ->
                val right = volume.availableRight
                // A volume with no availableRight is stored with both dates set to 0 and a null
                // useType.
                DownloadVolumeRepository.VolumeRightParam(
                    contentsNo = volume.contentsNo,
                    volumeNo = volume.volumeNo,
                    userId = volume.userId,
                    rightStartDate = right?.rightStartDate ?: 0,
                    rightEndDate = right?.rightEndDate ?: 0,
                    useType = right?.useType
                )
            }
        )
    }

    /**
     * A volume counts as read when it has any viewDate.
     */
    private fun List<Volume>.toEndVolumeListAndNetworkInfo(isOfflineMode: Boolean): EndVolumeListAndNetworkInfo {
        return EndVolumeListAndNetworkInfo(
            map { volume ->
                EndVolume(
                    volume = volume,
                    isRead = volume.viewDate != null
                )
            },
            isOfflineMode
        )
    }
}
