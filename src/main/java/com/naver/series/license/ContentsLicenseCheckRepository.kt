/*
 * Decides whether a downloaded volume is still licensed and writes the rights dates into its
 * download record. checkLicense runs one pass on the io scheduler. It reads a cached check younger
 * than one day or else asks the server and caches the answer. It then updates the stored volume
 * and posts it to the returned LiveData on the main thread. Every subscription joins one
 * CompositeDisposable, which clear() disposes.
 */
package com.naver.series.license

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.download.dao.DownloadVolumeDao
import com.naver.series.download.model.DownloadVolume
import com.naver.series.download.model.LicenseCheckResponse
import com.naver.series.license.model.ContentsLicenseCache
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.database.SeriesMemoryDatabase
import com.naver.series.repository.remote.SeriesApiRepository

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import retrofit2.Response

import timber.log.Timber

class ContentsLicenseCheckRepository {

    private val licenseCacheDao = SeriesMemoryDatabase.getInstance().ebookLicenseDao
    private val downloadVolumeDao: DownloadVolumeDao = SeriesDatabase.getInstance().downloadVolumeDao()

    private var disposables = CompositeDisposable()

    fun checkLicense(userId: String, contentsNo: Int, volumeNo: Int): LiveData<DownloadVolume?> {
        val liveData = MutableLiveData<DownloadVolume?>()

        // A single dummy item starts the chain, so the blocking database and network calls run on
        // the io thread chosen below.
        val d = Flowable.just(Any())
            .map<ContentsLicenseCache> {
                // A cached row counts while checkDate + 86,400,000 ms > serverTime.
                val durationInMilli: Long = TimeUnit.DAYS.toMillis(1) // 1일.
                var ebookLicense = licenseCacheDao.getContentsLicense(userId, contentsNo, volumeNo, ServerTimeManager.serverTime, durationInMilli)
                if (ebookLicense == null) {
                    val response: Response<LicenseCheckResponse> = SeriesApiRepository.ebookService.licenseCheck(contentsNo, volumeNo, forceCheck = false).execute()
                    // A failed HTTP status ends the chain in the error callback, which only logs.
                    if (!response.isSuccessful) {
                        throw IOException("licenseCheck fail")
                    }
                    val result = response.body()?.result
                    ebookLicense = result?.licenseCheck?.let {
                        ContentsLicenseCache(userId, contentsNo, volumeNo, it.hasLicense, it.startDate, it.endDate, ServerTimeManager.serverTime)
                    }

                    if (ebookLicense != null) {
                        licenseCacheDao.insertContentsLicense(ebookLicense)
                    }
                }

                // RxJava 2 rejects a null from map, so when the response carries no licenseCheck
                // the chain errors and the LiveData gets no value.
                ebookLicense
            }
            .map {
                // A volume not in the download table stays null: nothing is updated and null is
                // posted.
                val downloadVolume = downloadVolumeDao.getVolume(userId, contentsNo, volumeNo)
                if (!it.hasLicense) {
                    downloadVolume?.rightEndDate = 0L
                } else {
                    try {
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
                        // The end date is set before the start date is parsed, so a bad start
                        // string still leaves the new end date in place. Both strings are read in
                        // the device's default time zone.
                        downloadVolume?.rightEndDate = sdf.parse(it.endData).time
                        downloadVolume?.rightStartDate = sdf.parse(it.startDate).time
                    } catch (e: Exception) {
                        Timber.tag("License").w(e)
                    }
                }

                downloadVolume
            }
            .doOnNext {
                it?.let { downloadVolume ->
                    downloadVolumeDao.update(downloadVolume)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // setValue needs the main thread, which observeOn above provides.
                liveData.value = it
            }, {
                Timber.w(it)
            })

        disposables.add(d)

        return liveData
    }

    fun clear() {
        // A disposed CompositeDisposable disposes anything added later, so a checkLicense call
        // after clear() is cancelled as soon as it is added.
        disposables.dispose()
    }
}
