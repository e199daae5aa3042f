/*
 * Queues one volume for download for the signed-in user. It waits for a user id, saves a
 * DownloadVolume built from the contents and volume metadata, and inserts a request that holds a
 * single PENDING DownloadState. It then extends or starts the DownloadSession for that contents
 * with the new request id. Finally it returns the pending request read back by that id.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.download.DownloadRequest
import com.naver.series.domain.model.download.DownloadSession
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.model.download.DrmType
import com.naver.series.domain.repository.contents.ContentsMetadataRepository
import com.naver.series.domain.repository.download.DownloadRequestRepository
import com.naver.series.domain.repository.download.DownloadSessionRepository
import com.naver.series.domain.repository.volume.DownloadVolumeRepository
import com.naver.series.domain.repository.volume.VolumeMetadataRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * The result is nullable because the final lookup of the pending request by id may find nothing.
 */
class AddDownloadRequestUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadRequestRepository: DownloadRequestRepository,
    private val downloadSessionRepository: DownloadSessionRepository,
    private val contentsMetadataRepository: ContentsMetadataRepository,
    private val volumeMetadataRepository: VolumeMetadataRepository,
    private val downloadVolumeRepository: DownloadVolumeRepository
) : CoroutineUseCase<AddDownloadRequestUseCase.Parameters, DownloadRequest?>() {

    /**
     * registerTime becomes both the request's register time and the state's timestamp, and
     * preferenceStorage becomes the state's storage.
     */
    data class Parameters(
        val contentsNo: Int,
        val volumeNo: Int,
        val registerTime: Long,
        val preferenceStorage: String
    )

    override suspend fun execute(parameters: Parameters): DownloadRequest? {
        /**
         * first() suspends until the login state emits a non-null userId, so this step does not
         * finish while no user id is present.
         */
        val userId = loginRepository.state.mapNotNull { it.userId }.first()
        /**
         * The saved volume takes contentsNo and volumeNo from this metadata and the next, while
         * the state and request below take them from parameters.
         */
        val contentsMetadata = contentsMetadataRepository.getContentsMetadata(parameters.contentsNo)
        val volumeMetadata = volumeMetadataRepository.getVolumeMetadata(parameters.contentsNo, parameters.volumeNo)
        /**
         * Rights dates start at zero and the file, use type and offline limits at null. A missing volumeUnitName is stored
         * as an empty string.
         */
        downloadVolumeRepository.saveDownloadVolumes(
            *arrayOf(
                DownloadVolume(
                    userId = userId,
                    contentsNo = contentsMetadata.contentsNo,
                    volumeNo = volumeMetadata.volumeNo,
                    displayVolumeName = volumeMetadata.displayVolumeName,
                    thumbnail = volumeMetadata.thumbnailUrl,
                    title = contentsMetadata.title,
                    titleThumbnail = contentsMetadata.thumbnail,
                    serviceType = contentsMetadata.serviceType.name,
                    rightEndDate = 0L,
                    rightStartDate = 0L,
                    serviceContentsFileType = null,
                    useType = null,
                    volumeUnitName = contentsMetadata.volumeUnitName ?: "",
                    subtitle = volumeMetadata.subtitle,
                    limitOfflineStartDate = null,
                    limitOfflineEndDate = null,
                    genreNo = contentsMetadata.genreNo,
                    genreName = contentsMetadata.genreName,
                    serial = contentsMetadata.serial,
                    ageRestriction = contentsMetadata.ageRestriction
                )
            )
        )

        /**
         * The state starts as PENDING with an empty path and zero bytes downloaded. A null
         * mobileFileSize gives contentLength 0. reqId stays 0 here because the real id comes from
         * the insert below.
         */
        val downloadState = DownloadState(
            userId = userId,
            contentsNo = parameters.contentsNo,
            volumeNo = parameters.volumeNo,
            path = "",
            downloadLength = 0L,
            contentLength = volumeMetadata.mobileFileSize ?: 0L,
            status = DownloadStatus.PENDING,
            reqId = 0L,
            downloadSeq = 0,
            storage = parameters.preferenceStorage,
            timestamp = parameters.registerTime,
            null,
            null,
            drmType = DrmType.DALRINEX
        )
        /**
         * The returned id is what the session update and the final lookup both depend on, so this
         * insert must come before them.
         */
        val reqId = downloadRequestRepository.insertDownloadRequest(
            userId = userId,
            contentsNo = parameters.contentsNo,
            downloadVolumeList = listOf(downloadState),
            registerTime = parameters.registerTime
        )
        /**
         * With no session or none with remaining results, a fresh one is built. For example, a
         * session of requests 10 to 12 with total 3, plus new request 13, becomes 10 to 13 with
         * total 4, keeping its startReqId.
         */
        val removedDownloadSession = downloadSessionRepository.getDownloadSession(userId, parameters.contentsNo)
        // Extend the previous session if it still has pending results, otherwise start a new one
        val session = removedDownloadSession?.takeIf(DownloadSession::hasRemainingResults)
            ?.copy(endReqId = reqId, total = removedDownloadSession.total + 1)
            ?: DownloadSession(
                userId = userId,
                contentsNo = parameters.contentsNo,
                startReqId = reqId,
                endReqId = reqId,
                total = 1
            )
        /**
         * The new or extended session is saved under the same user and contentsNo.
         */
        downloadSessionRepository.saveDownloadSession(session)
        /**
         * The request is read back, so the caller gets it as stored rather than as built here.
         */
        return downloadRequestRepository.getPendingDownloadRequest(reqId)
    }
}
