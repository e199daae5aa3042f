/*
 * Manages DRM licenses and certificates for downloaded volumes through DalriNexDRMSequences, and
 * keeps locally stored volume rights in step with the server. Most entry points call
 * verifyCertificate first, then check the license status and, when needed, delete and re-download
 * the license in downloadLicense. refreshLicense also fetches the contents right from the server,
 * which rewrites the matching local volume row before any download. Suspend methods move blocking
 * DRM and network calls to Dispatchers.IO; removeLicense runs on the caller's thread.
 */
package com.naver.series.download

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

import com.naver.series.core.architecture.SeriesBuildConfig
import com.naver.series.core.database.download.DownloadVolumeDao
import com.naver.series.core.device.id.DeviceIdGenerator
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.exception.CertificationUpdateException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.core.secrets.SeriesKeybox
import com.naver.series.data.mapper.contentshome.LimitOfflineEntityMapper
import com.naver.series.data.model.network.right.ContentsRightResponse
import com.naver.series.data.model.network.shared.contents.LimitOfflineResponse
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.extension.kotlin.formatDay
import com.navercorp.nid.login.NidLoginManager

import java.io.File
import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import old.com.nhn.android.nbooks.drm.DalriNexDRMSequences

import timber.log.Timber

@Singleton
class LicenseRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val deviceIDProvider: DeviceIdProvider,
    private val downloadVolumeDao: DownloadVolumeDao,
    private val limitOfflineEntityMapper: LimitOfflineEntityMapper,
    private val seriesBuildConfig: SeriesBuildConfig,
    private val seriesKeybox: SeriesKeybox
) : LicenseRepository {
    /**
     * Serializes the check, delete and download steps in downloadLicense so concurrent callers
     * cannot interleave them on the DRM instance.
     */
    private val lock = Object()
    /**
     * An init result other than 1 triggers a certificate download, which succeeds only when
     * downloadCertificate returns 0 and hasKeyStore2 returns 1; otherwise
     * CertificationUpdateException carries both codes and a generated device id.
     */
    private fun verifyCertificate(userId: String) {
        val drm = DalriNexDRMSequences.getInstance()
        val initResult = drm.initialize(userId, seriesKeybox.dalrinexDrmToken)
        if (initResult != 1) {
            Timber.w("invalid cert file. start update.")

            val downloadCertResult = drm.downloadCertificate()
            val hasKeystoreResult = drm.hasKeyStore2()

            if (downloadCertResult == 0 && hasKeystoreResult == 1) {
                Timber.d("succeed download cert.")
                Timber.w("updated cert file.")
            } else {
                val deviceId =
                    DeviceIdGenerator.generateDeviceId(context, seriesBuildConfig.applicationId)
                throw CertificationUpdateException("download cert result : $downloadCertResult, hasKeystore $hasKeystoreResult, deviceId $deviceId")
            }
        } else {
            Timber.d("bootstrap has valid cert file.")
        }
    }

    // A right ending in 2099 or later counts as permanent.
    private fun isPermanentRight(rightEndDate: Long?): Boolean {
        // A null end date becomes epoch 0, whose year (1970, or 1969 in zones behind UTC, since
        // Calendar uses the default zone) is never permanent.
        val endDateCal = Calendar.getInstance().apply {
            timeInMillis = rightEndDate ?: 0
        }
        val endYear = endDateCal.get(Calendar.YEAR)
        return endYear >= 2099
    }

    /**
     * Returns true only after a download with result code 0, false when a status-2 license is
     * kept, and throws createLicenseException's result for any other code.
     */
    private fun downloadLicense(
        filePath: String,
        purchaseSequence: Long,
        forceDownload: Boolean
    ): Boolean {
        synchronized(lock) {
            val dalriNexDrm = DalriNexDRMSequences.getInstance()
            // License status 2 means a valid license is already present.
            if (forceDownload.not()) {
                val licenseStatus = dalriNexDrm.checkLicenseStatus(filePath)
                if (licenseStatus == 2)
                    return false
            }
            // Any existing license is deleted before downloading; the re-check catches a status-2
            // license that survived the delete, and then no download is attempted.
            dalriNexDrm.deleteLicense2(filePath)
            val deletedLicenseStatus = dalriNexDrm.checkLicenseStatus(filePath)
            if (deletedLicenseStatus == 2) {
                Timber.w("기존 라이선스 삭제 후에도 유효한 라이선스가 남아 있어 발급을 생략한다. path : $filePath")
                return false
            }

            val result = dalriNexDrm.downloadLicenseWithExtra(filePath, purchaseSequence.toString())

            when (result.resultCode) {
                0 -> {
                }
                else -> {
                    throw createLicenseException(result.resultCode, result.errorReason)
                }
            }
            return true
        }
    }

    /**
     * Does nothing when no local row exists for the effective user, contents and volume; a missing
     * login gives an empty user id. A null startDate keeps the stored start, but useType and
     * limitOffline are overwritten even when null.
     */
    private fun updateLocalVolumeRight(
        contentsNo: Int,
        volumeNo: Int,
        startDate: Long?,
        endDate: Long,
        contentUseType: String?,
        limitOffline: LimitOfflineResponse?,
    ) {
        val userId = NidLoginManager.getEffectiveId() ?: ""
        val localVolume = downloadVolumeDao.legacyGetVolume(userId, contentsNo, volumeNo)
        if (localVolume != null) {
            Timber.d(
                """
                    |local volume right : ${localVolume.displayVolumeName}
                    |${endDate.formatDay()}
                    |${isPermanentRight(endDate)}
                    """.trimMargin()
            )
            downloadVolumeDao.update(
                localVolume.copy(
                    rightEndDate = endDate,
                    rightStartDate = startDate ?: localVolume.rightStartDate,
                    useType = contentUseType,
                    limitOffline = limitOfflineEntityMapper.reverseMap(limitOffline)
                )
            )
        }
    }

    /**
     * Calls the contents-right API synchronously with execute(), so it must run off the main
     * thread, as it does inside refreshLicense.
     */
    private fun fetchContentsRight(contentsNo: Int, volumeNo: Int): ContentsRightResponse {
        val right = try {
            val response = SeriesApiRepository.getLegacyService().getContentsRight(contentsNo, volumeNo, deviceIDProvider.deviceId)
                .execute()
            response.bodyOrThrow()
        } catch (e: SeriesApiException) {
            // Code 2002 becomes BlockedUserException; code 4005 first resets the local right to
            // end date 0 with null use type and offline limit, then the original exception is
            // rethrown like any other code.
            when (e.apiError.code) {
                2002 -> {
                    throw BlockedUserException(e.apiError.message, e)
                }
                4005 -> updateLocalVolumeRight(contentsNo, volumeNo, null, 0, null, null)
            }
            throw e
        } ?: throw IllegalStateException("CheckRightApiState Error")
        if (right.endDate == null) {
            throw IllegalStateException("CheckRightApiState Error. right=$right, endDate=${right.endDate}")
        }
        updateLocalVolumeRight(contentsNo, volumeNo, right.startDate, right.endDate ?: 0, right.useType, right.limitOffline)
        return right
    }

    /**
     * Deletes the DRM license for the path, then the file itself; failures of either step are
     * logged and swallowed. fileDeleted is false when the file is missing, delete returns false,
     * or an exception occurred.
     */
    override suspend fun readLicenseFile(filePath: String) {
        withContext(Dispatchers.IO) {
            kotlin.runCatching {
                DalriNexDRMSequences.getInstance().deleteLicense2(filePath)
            }.onFailure {
                Timber.w(it, "라이선스 삭제 실패. path : $filePath")
            }

            val fileDeleted = kotlin.runCatching {
                File(filePath).let { it.exists() && it.delete() }
            }.onFailure {
                Timber.w(it, "DRM 파일 삭제 실패. path : $filePath")
            }.getOrDefault(false)
            Timber.i("라이선스·DRM 파일 삭제. path : $filePath, fileDeleted : $fileDeleted")
        }
    }

    /**
     * Always forces a fresh license; contentsNo and volumeNo are only logged. A false result,
     * meaning a status-2 license survived deletion, becomes IllegalStateException.
     */
    override suspend fun fetchLicense(
        licenseFilePath: String,
        contentsNo: Int,
        volumeNo: Int,
        purchaseSequence: Long,
        userId: String,
    ) {
        withContext(Dispatchers.IO) {
            verifyCertificate(userId)
            val isLicenseDownloaded = downloadLicense(
                licenseFilePath,
                purchaseSequence,
                true
            )
            if (isLicenseDownloaded.not()) {
                throw IllegalStateException("기존 라이선스가 삭제되지 않아 재발급하지 못했다. path : $licenseFilePath")
            }
            Timber.i("구매 후 라이선스 재발급 완료. contentsNo : $contentsNo, volumeNo : $volumeNo")
        }
    }

    /**
     * Runs downloadLicense with the caller's forceDownload flag and ignores its Boolean result;
     * all DRM calls block the caller's thread.
     */
    override fun removeLicense(filePath: String, purchaseSequence: Long, forceDownload: Boolean, userId: String) {
        verifyCertificate(userId = userId)
        downloadLicense(filePath, purchaseSequence, forceDownload)
    }

    override suspend fun refreshLicense(
        licenseFilePath: String,
        contentsNo: Int,
        volumeNo: Int,
        forceDownload: Boolean,
        userId: String,
    ) {
        withContext(Dispatchers.IO) {
            verifyCertificate(userId = userId)
            val dalriNexDrm = DalriNexDRMSequences.getInstance()
            val licenseStatus = dalriNexDrm.checkLicenseStatus(licenseFilePath)

            // With forceDownload false and status 2 nothing happens; with forceDownload true and
            // status 2 only the server right and local row are refreshed; any other status fetches
            // the right and downloads a license with the server's purchase sequence.
            val licenseVerified = licenseStatus == 2
            if (forceDownload || licenseVerified.not()) {
                Timber.d("Update ContentRight.")
                val right = fetchContentsRight(contentsNo, volumeNo)
                if (licenseVerified.not()) {
                    // Passing false is enough because the status was just found not to be 2;
                    // downloadLicense re-reads it under the lock.
                    downloadLicense(licenseFilePath, right.purchaseSequence, false)
                }
            }
        }
    }

    /**
     * Initializes the DRM without a certificate update, so an init result other than 1 yields
     * false instead of an exception; otherwise true only for license status 2.
     */
    override suspend fun verifyLicense(filePath: String, userId: String): Boolean {
        return withContext(Dispatchers.IO) {
            if (filePath == null) return@withContext false

            val dalriNexDrm = DalriNexDRMSequences.getInstance()
            val firstInitSuccess = dalriNexDrm.initialize(userId, seriesKeybox.dalrinexDrmToken)
            if (firstInitSuccess == 1) {
                val status = dalriNexDrm.checkLicenseStatus(filePath)
                return@withContext status == 2
            } else {
                return@withContext false
            }
        }
    }
}
