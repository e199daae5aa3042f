/*
 * Makes sure a DRM certificate and a license exist for the downloaded volume before the download
 * flow moves on. execute runs one item through two map steps on the IO scheduler: the first checks
 * or fetches the certificate, and the second checks or requests the license for the stored file
 * path. Any exception skips the rest and reaches doOnError on the main thread; otherwise doOnNext
 * runs there. The caller then uses next to move to DownloadCountAddApiState, passing along the
 * same callbacks and info source.
 */
package com.naver.series.download.ebook

import com.naver.series.SeriesApplication
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.core.device.id.DeviceIdGenerator
import com.naver.series.core.exception.CertificationUpdateException
import com.naver.series.domain.model.download.DrmType
import com.naver.series.download.state.DownloadPhase
import com.naver.series.download.state.StateInfoGettable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import old.com.nhn.android.nbooks.drm.DRMServiceFactory
import timber.log.Timber

class DRMLicenseDownloadState(
    private val drmType: DrmType,
    private val doOnNext: () -> Unit,
    private val doOnError: (Throwable) -> Unit,
    private val seriesInfoGettable: StateInfoGettable
) : DownloadPhase {

    /**
     * Holds the single subscription so cancel can drop it before results are delivered.
     */
    private val disposables = CompositeDisposable()
    override fun execute() {
        disposables.add(
            Flowable.just(Any())
                .subscribeOn(Schedulers.io())
                .map { service: Any ->
                    val drmService = DRMServiceFactory.createService(drmType)
                    val seriesInfo = seriesInfoGettable
                    // When initialize returns anything but 1, a certificate download is attempted.
                    // It counts as done only if the result is 0 and hasKeyStore returns 1.
                    // Otherwise the throw carries both values and the device id for the log.
                    if (drmService.initialize(seriesInfo.userId, "1234") != 1) {
                        val result = drmService.downloadCertificate()
                        val hasKeystore = drmService.hasKeyStore()
                        if (result == 0 && hasKeystore == 1) {
                            Timber.d("succeed download cert.")
                            Timber.w("updated cert file.")
                        } else {
                            throw CertificationUpdateException("download cert result : $result, hasKeystore $hasKeystore, deviceId ${DeviceIdGenerator.generateDeviceId(SeriesApplication.context, "com.nhn.android.nbooks")}")
                        }
                    } else {
                        Timber.d("bootstrap has valid cert file.")
                    }
                }
                .map { service: Any ->
                    val drmService = DRMServiceFactory.createService(drmType)
                    val seriesInfo = seriesInfoGettable
                    // The license is bound to the file path of the stored download row, so a
                    // missing row fails the phase with an IOException.
                    val downloadLegacy = SeriesDatabase.getInstance().getDownloadStateDao().getDownloadLegacy(seriesInfo.userId, seriesInfo.contentsNo, seriesInfo.volumeNo)
                        ?: throw IOException("${seriesInfo.contentsNo} ${seriesInfo.volumeNo} donwload is null")
                    val response: Int
                    // A status of 2 skips the request. Otherwise the request runs, the status is
                    // checked again, and the step throws unless the request returned 0 and the
                    // status is now 2.
                    if (drmService.checkLicenseStatus(downloadLegacy.path) != 2) {
                        response = drmService.requestLicense(
                            downloadLegacy.path,
                            seriesInfo.contentsNo,
                            seriesInfo.downloadedBytes.toString()
                        )
                        val hasLicense = drmService.checkLicenseStatus(downloadLegacy.path)
                        if (response != 0 || hasLicense != 2) {
                            throw DRMServiceFactory.DRMLicenseException("download license result : $response, hasLicense : $hasLicense, contentsNo : ${seriesInfo.contentsNo}, volumeNo : ${seriesInfo.volumeNo}")
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<Any> { doOnNext() },
                    Consumer<Throwable> { throwable ->
                        Timber.e(throwable)
                        doOnError(throwable)
                    }
                )
        )
    }

    override operator fun next(): DownloadPhase {
        // Shares doOnNext, doOnError and the info source with the next phase.
        return DownloadCountAddApiState(doOnNext, doOnError, seriesInfoGettable)
    }

    override fun cancel() {
        // Disposing stops results from reaching the callbacks.
        disposables.dispose()
    }
}
