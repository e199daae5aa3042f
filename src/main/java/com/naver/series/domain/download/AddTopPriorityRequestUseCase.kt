/*
 * Queues one volume for download for the logged-in user and returns the stored pending request.
 * execute first waits for a user id from the login state. It then builds and saves a
 * DownloadVolume from the contents and volume metadata, and inserts a request holding a single
 * PENDING DownloadState. Next it reads that request back by the id the insert returned. Last, it
 * extends or starts the per-contents DownloadSession to cover that id, so the session step must
 * come after the insert.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginState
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
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class AddTopPriorityRequestUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadRequestRepository: DownloadRequestRepository,
    private val downloadSessionRepository: DownloadSessionRepository,
    private val contentsMetadataRepository: ContentsMetadataRepository,
    private val volumeMetadataRepository: VolumeMetadataRepository,
    private val downloadVolumeRepository: DownloadVolumeRepository
) : CoroutineUseCase<AddTopPriorityRequestUseCase.Parameters, DownloadRequest?>() {
    override suspend fun execute(parameters: Parameters): DownloadRequest? {

        // States whose userId is null are skipped, so this suspends until a logged-in user id
        // appears and takes only the first one.
        val userNo = loginRepository.state.mapNotNull { (it as LoginState).userId }.first()

        val contentsMetadata = contentsMetadataRepository.getContentsMetadata(parameters.contentsNo)
        val volumeMetadata = volumeMetadataRepository.getVolumeMetadata(parameters.contentsNo, parameters.volumeNo)
        // Arguments are positional. The two counters start at 0L, and a missing volumeUnitName is
        // stored as an empty string. The volume is saved before any request refers to it.
        val downloadVolume = DownloadVolume(
            userNo,
            contentsMetadata.contentsNo,
            volumeMetadata.volumeNo,
            volumeMetadata.displayVolumeName,
            volumeMetadata.thumbnailUrl,
            contentsMetadata.title,
            contentsMetadata.thumbnail,
            contentsMetadata.serviceType.name,
            0L,
            0L,
            null,
            null,
            contentsMetadata.volumeUnitName ?: "",
            volumeMetadata.subtitle,
            null,
            null,
            contentsMetadata.genreNo,
            contentsMetadata.genreName,
            contentsMetadata.serial,
            contentsMetadata.ageRestriction
        )
        downloadVolumeRepository.saveDownloadVolumes(downloadVolume)
        // The state starts as PENDING with zero progress, and the expected size falls back to 0L
        // when mobileFileSize is null.
        val downloadState = DownloadState(
            userNo,
            parameters.contentsNo,
            parameters.volumeNo,
            "",
            0L,
            volumeMetadata.mobileFileSize ?: 0L,
            DownloadStatus.PENDING,
            0L,
            0,
            parameters.preferenceStorage,
            parameters.registerTime,
            null,
            null,
            DrmType.DALRINEX
        )
        // Each call inserts exactly one request holding one volume. The returned id is used both
        // to read the request back and as the session boundary.
        val requestId = downloadRequestRepository.insertDownloadRequest(
            userId = userNo,
            contentsNo = parameters.contentsNo,
            downloadVolumeList = listOf(downloadState),
            registerTime = parameters.registerTime
        )
        // This value becomes the result of execute and may be null, matching the nullable return
        // type.
        val downloadRequest = downloadRequestRepository.getPendingDownloadRequest(requestId)

        // Update download session
        val removedDownloadSession = downloadSessionRepository.getDownloadSession(userNo, parameters.contentsNo)
        // A stored session is extended only when it exists and reports hasRemainingResults. For
        // example, start 10, end 14 and total 5 become start 10, end set to the new id, and total
        // 6. In every other case a fresh session spans just this request with a total of 1.
        val downloadSession = if (removedDownloadSession?.hasRemainingResults == true) {
            removedDownloadSession.copy(
                endReqId = requestId,
                total = removedDownloadSession.total + 1
            )

        } else {
            DownloadSession(
                userId = userNo,
                contentsNo = parameters.contentsNo,
                startReqId = requestId,
                endReqId = requestId,
                total = 1
            )
        }
        downloadSessionRepository.saveDownloadSession(downloadSession)

        return downloadRequest
    }

    /**
     * registerTime is written into both the DownloadState and the request, while preferenceStorage
     * goes only into the state.
     */
    data class Parameters(
        val contentsNo: Int,
        val volumeNo: Int,
        val registerTime: Long,
        val preferenceStorage: String
    )
}
