/*
 * Runs the license-check step of an ebook download. On an IO coroutine it requests the license for
 * the shared state's contents and volume, then checks the reply. It writes the rights end date and
 * viewer file type into the stored download volume, and records the file URL and starting byte
 * count in the shared state info. Success calls doOnNext, and any failure calls doOnError with an
 * IOException. next() reads the DRM type and file type that a successful execute sets, and builds
 * the ebook download phase from them.
 */
package com.naver.series.download.ebook

import com.naver.series.common.download.DownloadProgress
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.domain.model.download.DrmType
import com.naver.series.download.model.LicenseCheckResponse
import com.naver.series.download.state.DownloadPhase
import com.naver.series.download.state.StateInfoGettable
import com.naver.series.extension.android.withSafetyIOContext
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import old.com.nhn.android.nbooks.drm.DRMServiceFactory
import retrofit2.Response
import timber.log.Timber

/**
 * isPreview is sent with the license request and chooses between the preview and the full DRM file
 * URL.
 */
class LicenseCheckState(
    val doOnNext: () -> Unit,
    val doOnError: (Throwable) -> Unit,
    private val updateDownloadProgress: (DownloadProgress) -> Unit,
    private val stateInfoGettable: StateInfoGettable,
    private val isPreview: Boolean
) : DownloadPhase {
    /**
     * Set from the updated volume copy in updateLocalDownload; next() falls back to "EPUB2" when
     * it is null.
     */
    private var serviceContentsFileType: String? = null
    /**
     * Assigned only on the success path of execute, just before doOnNext.
     */
    private var drmType: DrmType? = null

    override fun execute() {
        // The launched job is not kept anywhere, and cancel() does not reach it.
        CoroutineScope(Dispatchers.IO).launch {
            val contentsNo = stateInfoGettable.contentsNo
            val volumeNo = stateInfoGettable.volumeNo
            val licenseResponse = fetchLicense(contentsNo, volumeNo, isPreview)

            // A null reply from fetchLicense and a non-successful HTTP status both end the step
            // the same way.
            if (licenseResponse == null || !licenseResponse.isSuccessful) {
                doOnError(IOException("licenseCheck fail"))
                return@launch
            }

            Timber.tag(LicenseCheckState::class.java.name).d(licenseResponse.body()?.toString())

            // Holds the preview URL only when isPreview is true; otherwise it holds the full
            // drmFileUrl, and either value is stored as filePath.
            val previewFileUrl: String? = if (isPreview)
                licenseResponse.body()?.result?.contentsFileExtraInfo?.previewDrmFileUrl
            else
                licenseResponse.body()?.result?.contentsFileExtraInfo?.drmFileUrl
            // purchaseSequence is a string that defaults to "0"; the later toLong throws if it is
            // not numeric.
            val downloadedBytes =
                licenseResponse.body()?.result?.licenseCheck?.purchaseSequence ?: "0"
            val endDate = licenseResponse.body()?.result?.licenseCheck?.endDate
            val startDate = licenseResponse.body()?.result?.licenseCheck?.startDate

            // If any of these four values is missing, the step fails before the database is
            // touched.
            if (licenseResponse.body() == null || previewFileUrl == null || endDate == null || startDate == null) {
                doOnError(IOException("licenseCheck fail"))
                return@launch
            }

            val userId = stateInfoGettable.userId

            // False when no local volume row exists for this user, contents and volume.
            val result = updateLocalDownload(
                userId, contentsNo, volumeNo, licenseResponse.body()!!
            )

            if (result) {
                // Must be set before doOnNext, because next() dereferences it with !!.
                drmType =
                    DRMServiceFactory.parseDrmType(licenseResponse.body()!!.result!!.contentsFileExtraInfo!!.drmType)
                stateInfoGettable.filePath = previewFileUrl
                val downloadedLength = downloadedBytes.toLong()
                stateInfoGettable.downloadedBytes = downloadedLength
                doOnNext()
            } else {
                doOnError(IOException("download volume is null"))
            }
        }
    }

    override fun cancel() {}

    private suspend fun fetchLicense(
        contentsNo: Int,
        volumeNo: Int,
        isPreview: Boolean
    ): Response<LicenseCheckResponse>? =
        withSafetyIOContext {
            SeriesApiRepository.getEBookService().licenseCheck(
                contentsNo, volumeNo, isPreview = isPreview
            ).execute()
        }

    private suspend fun updateLocalDownload(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
        checkResult: LicenseCheckResponse
    ): Boolean = withSafetyIOContext {
        // A missing volume row makes the whole call return false without updating anything.
        val legacyVolume = SeriesDatabase.getInstance().getDownloadVolumeDao().legacyGetVolume(
            userId,
            contentsNo,
            volumeNo
        ) ?: return@withSafetyIOContext false
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
        // execute has already rejected a null endDate. The pattern has no zone field, so parsing
        // uses the formatter's default time zone.
        val endTimestamp = sdf.parse(checkResult.result?.licenseCheck?.endDate!!)!!.time
        val viewer = checkResult.result?.contentsFileExtraInfo?.serviceContentsFileType
        legacyVolume.copy(
            rightEndDate = endTimestamp,
            serviceContentsFileType = viewer
        ).let {
            // Copied into the field so that next() uses the same file type that was written to the
            // database.
            serviceContentsFileType = it.serviceContentsFileType
            SeriesDatabase.getInstance().getDownloadVolumeDao().update(
                it
            )
        }
        true
    } ?: false

    override fun next(): DownloadPhase {
        val fileUrl = drmType!!
        return EBookDownloadState(
            fileUrl,
            serviceContentsFileType ?: "EPUB2",
            doOnNext,
            doOnError,
            updateDownloadProgress,
            stateInfoGettable
        )
    }
}
