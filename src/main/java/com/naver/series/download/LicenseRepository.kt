/*
 * Makes sure a downloaded file has a usable license through the DalriNexDRMSequences singleton,
 * and keeps the local download record's right dates in step with the server. Each public entry
 * point first runs ensureCertificate, which calls init and replaces the certificate when init does
 * not return 1. It then runs ensureLicense, which requests a new license when hasLicense does not
 * return 2. updateLicense also calls fetchContentRight, which gets the volume's right from the
 * server with Retrofit's blocking execute, saves it locally and supplies the purchase sequence.
 */
package com.naver.series.download

import com.naver.series.SeriesApplication
import com.naver.series.auth.SLoginManager
import com.naver.series.core.device.id.DeviceIDProvider
import com.naver.series.core.device.id.DeviceIdGenerator
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.data.model.end.LimitOfflineVO
import com.naver.series.download.model.ContentRight
import com.naver.series.end.util.EndItemUtils
import com.naver.series.exception.CertificationUpdateException
import com.naver.series.extension.TAG
import com.naver.series.extension.getDayDateStringEndDot
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.remote.SeriesApiRepository
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import old.com.nhn.android.nbooks.drm.DalriNexDRMSequences
import timber.log.Timber

@Singleton
class LicenseRepository @Inject constructor(
  private val deviceIDProvider: DeviceIDProvider
) {
  private fun ensureCertificate() {
    DalriNexDRMSequences.getInstance().apply {
      // init 결과 1: 유효한 인증서 보유
      if (init(SLoginManager.getUserId(), "1234") != 1) {
        Timber.tag(this@LicenseRepository.TAG).w("invalid cert file. start update.")

        // Both results are taken before the check, so the exception message can report both.
        val downloadCertificateResult = startDownloadCertificate()
        val hasKeystore = hasKeyStore()

        // 인증서 다운로드 성공(0)이고 키스토어가 있는(1) 경우에만 성공
        if (downloadCertificateResult == 0 && hasKeystore == 1) {
          Timber.tag(this@LicenseRepository.TAG).d("succeed download cert.")
        } else {
          throw CertificationUpdateException("download cert result : $downloadCertificateResult, hasKeystore $hasKeystore, deviceId ${
            DeviceIdGenerator.getHashedDeviceId(
              SeriesApplication.context,
              "com.nhn.android.nbooks"
            )
          }")
        }

        Timber.tag(this@LicenseRepository.TAG).w("updated cert file.")
      } else {
        Timber.tag(this@LicenseRepository.TAG).d("bootstrap has valid cert file.")
      }
    }
  }

  /**
   * ensureLicense에서 성공적인 라이센스 발급이 이뤄지지 않는 경우 Exception 발생
   */
  private fun ensureLicense(filePath: String, purchaseSequence: Long) {
    DalriNexDRMSequences.getInstance().apply {
      // hasLicense 결과 2: 유효한 라이센스 보유
      if (hasLicense(filePath) != 2) {
        // The old license is deleted before the new request, so a failed request leaves this file
        // with no license.
        deleteLicense(filePath)
        val requestDownlaodLicense =
          requestDownlaodLicense(filePath, purchaseSequence.toString())
        // 0 is the only success; both failure types extend IOException, so a caller that catches
        // IOException handles either one.
        when (requestDownlaodLicense) {
          0 -> {
            return
          }
          -1 -> {
            throw UpdateLicenseFailException("license fail : $requestDownlaodLicense")
          }
          else -> {
            throw InvalidLicenseFailException("license download result : $requestDownlaodLicense")
          }
        }
      }
    }
  }

  private fun updateLocalVolumeRight(
    contentsNo: Int,
    volNo: Int,
    startDate: Long?,
    endDate: Long,
    contentUseType: String?,
    limitOffline: LimitOfflineVO?
  ) {
    val downloadVolumeDao =
      SeriesDatabase.getInstance().getDownloadVolumeDao()
    // The lookup is keyed by the user from SLoginManager plus contentsNo and volNo; if no row
    // matches, nothing is written.
    val downloadVolume =
      downloadVolumeDao.getVolume(SLoginManager.getUserIdOrEmptyString(), contentsNo, volNo)

    downloadVolume?.let {
      Timber.d(
        """local volume right : ${downloadVolume.displayVolumeName}
                |${endDate.getDayDateStringEndDot()}
                |${EndItemUtils.isPermanentLicense(endDate)}""".trimMargin()
      )

      // A null startDate keeps the stored start date, while useType and limitOffline are
      // overwritten even with null.
      startDate?.let { downloadVolume.rightStartDate = startDate }
      downloadVolume.useType = contentUseType
      downloadVolume.rightEndDate = endDate
      downloadVolume.limitOffline = limitOffline

      downloadVolumeDao.update(downloadVolume)
    }
  }

  class InvalidLicenseFailException(message: String) : IOException(message)

  class UpdateLicenseFailException(message: String) : IOException(message)

  /**
   * 서버에서 다운로드 권한이 있는지 검사하고, 로컬 볼륨 권한을 갱신한다.
   */
  private fun fetchContentRight(contentsNo: Int, volNo: Int): ContentRight {
    val checkRightResult = try {
      val call = SeriesApiRepository.service
        .checkRight(contentsNo, volNo, deviceIDProvider.getDeviceID())
      call.execute().getApiResultOrThrow()
    } catch (apiException: SeriesApiException) {
      // For API error code 4005 the local end date is set to 0 before the exception is rethrown;
      // any other API error is rethrown without a local change.
      if (apiException.getApiError().code == 4005) {
        updateLocalVolumeRight(
          contentsNo,
          volNo,
          null,
          0L,
          null,
          null
        ) // 기존권한을 삭제하기 위하여 endDate 값을 0으로 설정한다.
      }
      throw apiException
    }

    /**
     * A null result or a null endDate aborts with IllegalStateException before anything is stored.
     */
    val contentRight = checkRightResult ?: throw IllegalStateException("CheckRightApiState Error")
    val endDate = contentRight.endDate
      ?: throw IllegalStateException("CheckRightApiState Error. right=$contentRight, endDate=${contentRight.endDate}")

    updateLocalVolumeRight(
      contentsNo,
      volNo,
      contentRight.startDate,
      endDate,
      contentRight.useType,
      contentRight.limitOffline
    )
    return contentRight
  }

  fun downloadLicense(filePath: String, purchaseSequence: Long) {
    ensureCertificate()
    ensureLicense(filePath, purchaseSequence)
  }

  fun downloadLicenseSingle(filePath: String, purchaseSequence: Long): Single<Unit> =
    Single.fromCallable {
      ensureCertificate()
      ensureLicense(filePath, purchaseSequence)
    }

  fun hasLicense(filePath: String?): Boolean =
    filePath?.let {
      DalriNexDRMSequences.getInstance().run {
        // Only checks, never downloads: init must return 1 and the license must report 2, and a
        // null path gives false.
        init(SLoginManager.getUserId(), "1234") == 1 &&
          hasLicense(it) == 2
      }
    } ?: false

  fun updateLicense(filePath: String, contentsNo: Int, volNo: Int, forceUpdate: Boolean) {
    ensureCertificate()
    val localRightValid =
      DalriNexDRMSequences.getInstance()
        .hasLicense(filePath) == 2
    // Examples: forceUpdate false with a valid license does nothing; forceUpdate true with a valid
    // license only refreshes the stored right; an invalid license always fetches the right and
    // then requests a license with its purchaseSequence.
    if (forceUpdate || !localRightValid) {
      Timber.d("Update ContentRight.")
      val contentRight = fetchContentRight(contentsNo, volNo)
      if (!localRightValid) {
        ensureLicense(filePath, contentRight.purchaseSequence)
      }
    }
  }
}
