/*
 * Registers a bundle download for one content and returns the resulting pending request. It finds
 * the logged-in user, drops volumes already downloaded or in progress, and saves a volume record
 * for each remaining volume using the content's shared metadata. It then builds pending states for
 * those volumes and inserts them together as one download request. The request id from that insert
 * is needed to create or keep the session, to call the inherited updateDownloadSession and to read
 * the request back, so these steps must run in this order.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.domain.model.download.BundleDownloadVolume
import com.naver.series.domain.model.download.DownloadRequest
import com.naver.series.domain.model.download.DownloadSession
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.model.download.DrmType
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.contents.ContentsMetadataRepository
import com.naver.series.domain.repository.download.DownloadRequestRepository
import com.naver.series.domain.repository.download.DownloadSessionRepository
import com.naver.series.domain.repository.download.DownloadStateRepository
import com.naver.series.domain.repository.volume.DownloadVolumeRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * downloadStateRepository filters out volumes in this class, while drmDownloadStateRepository is
 * passed only to the base class along with the session repository and logger.
 */
class AddDownloadBundleRequestUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadRequestRepository: DownloadRequestRepository,
    private val downloadStateRepository: DownloadStateRepository,
    private val downloadSessionRepository: DownloadSessionRepository,
    private val contentsMetadataRepository: ContentsMetadataRepository,
    private val downloadVolumeRepository: DownloadVolumeRepository,
    drmDownloadStateRepository: DownloadStateRepository,
    logger: Logger,
) : UpdateDownloadSessionUseCase<AddDownloadBundleRequestUseCase.Parameters, DownloadRequest?>(
    drmDownloadStateRepository = drmDownloadStateRepository,
    downloadSessionRepository = downloadSessionRepository,
    logger = logger,
) {

    /**
     * contentsNo keys the metadata, request and session, while each bundle volume's own contentsNo
     * is used for the filter and its state. registerTime is stored on every state and on the
     * request, and preferenceStorage on every state.
     */
    data class Parameters(
        val contentsNo: Int,
        val volumeList: List<BundleDownloadVolume>,
        val registerTime: Long,
        val preferenceStorage: String,
    )

    override suspend fun execute(parameters: Parameters): DownloadRequest? {
        return with(parameters) {
            // Suspends until the login state emits a non-null userId and takes the first one. If
            // the flow completes without one, first throws NoSuchElementException.
            val userId = loginRepository.state
                .mapNotNull { it.userId }
                .first()

            // Loaded once, so every volume record gets the same total count, synopsis, genre,
            // serial and age fields.
            val contentsMetadata = contentsMetadataRepository.getContentsMetadata(contentsNo)

            // Volumes for which isDownloadedOrInProgress returns true are dropped and get no
            // volume record or state below.
            val targetVolumes = volumeList
                .filterNot { downloadStateRepository.isDownloadedOrInProgress(userId, it.contentsNo, it.volumeNo) }

            with(contentsMetadata) {

                // Number, display name, thumbnail and subtitle come from each bundle volume, and a
                // null volumeUnitName is stored as an empty string.
                val downloadVolumes = targetVolumes.map { volume ->

                    DownloadVolume(
                        userId,
                        totalCount,
                        volume.volumeNo,
                        volume.displayVolumeName,
                        volume.thumbnailUrl,
                        synopsis,
                        thumbnailUrl,
                        serviceType.name,
                        0,
                        0,
                        null,
                        null,
                        volumeUnitName ?: "",
                        volume.subtitle,
                        null,
                        null,
                        genreNo,
                        genreName,
                        serial,
                        ageRestriction
                    )
                }
                // The list is spread into the vararg, so it is called with no arguments when every
                // volume was filtered out.
                downloadVolumeRepository.saveDownloadVolumes(*downloadVolumes.toTypedArray())
            }

            // The index is the position in the filtered list, so orders stay contiguous: three
            // volumes with the middle one dropped get 0 and 1. A null fileSize becomes 0, and
            // every state starts as PENDING with DrmType.DALRINEX.
            val downloadStates = targetVolumes
                .mapIndexed { index, volume ->

                    DownloadState(
                        userId,
                        volume.contentsNo,
                        volume.volumeNo,
                        "",
                        0,
                        volume.fileSize ?: 0,
                        DownloadStatus.PENDING,
                        0,
                        index,
                        preferenceStorage,
                        registerTime,
                        null,
                        null,
                        DrmType.DALRINEX
                    )
                }

            // This still runs when every volume was dropped, inserting a request with an empty
            // state list.
            val downloadReqId = downloadRequestRepository.insertDownloadRequest(
                userId,
                contentsNo,
                downloadStates,
                registerTime
            )

            // An existing session that still has remaining results is left unchanged. One without
            // remaining results is replaced, and a missing one is created; in both cases the
            // session uses the new id in both id slots and 0 as its last value.
            downloadSessionRepository.getDownloadSession(userId, contentsNo)?.let { session ->
                if (!session.hasRemainingResults) {
                    downloadSessionRepository.saveDownloadSession(
                        DownloadSession(
                            userId,
                            contentsNo,
                            downloadReqId,
                            downloadReqId,
                            0
                        )
                    )
                }
            } ?: downloadSessionRepository.saveDownloadSession(
                DownloadSession(
                    userId,
                    contentsNo,
                    downloadReqId,
                    downloadReqId,
                    0
                )
            )

            // Called after the session is saved, so the base class sees the session for this user
            // and content.
            updateDownloadSession(userId, contentsNo, downloadReqId)

            // Returns null if the repository has no pending request under the new id.
            downloadRequestRepository.getPendingDownloadRequest(downloadReqId)
        }
    }
}
