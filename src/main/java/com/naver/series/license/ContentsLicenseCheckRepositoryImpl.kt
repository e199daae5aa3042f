/*
 * Checks whether a user may read a downloaded volume and writes the rental window onto the stored
 * volume row. loadVolumeLicense runs a one-item Rx chain on the io scheduler. fetchLicense reads
 * the cache or calls the license API, buildVolume copies the dates onto the volume, and
 * updateVolume saves it. publishVolume then hands the result to the LiveData on the main thread.
 * An error ends the chain and is only logged, so the returned LiveData then gets no value.
 */
package com.naver.series.license

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.core.database.SeriesMemoryDatabase
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.data.model.database.contents.ContentsLicenseCacheEntity
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class ContentsLicenseCheckRepositoryImpl {
    private val licenseCacheDao = SeriesMemoryDatabase.getInstance().contentsLicenseCacheDao()
    private val downloadVolumeDao = SeriesDatabase.getInstance().getDownloadVolumeDao()
    private var disposables = CompositeDisposable()

    /**
     * 유저 아이디 / 컨텐츠번호 / 권번호 등을 인자로 입력으로 받아
     * 해당 권이 대여가 유효한지 접근 권한을 체크하고 결과를 특정 DownloadVolume 객체에 반영
     */
    fun loadVolumeLicense(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): LiveData<DownloadVolumeEntity?> {
        val liveData = MutableLiveData<DownloadVolumeEntity?>()
        // Emitting a single item lets the blocking DAO and network calls below run inside the
        // chain, on the io thread chosen by subscribeOn.
        val disposable = Flowable.just(Any())
            .map { fetchLicense(userId, contentsNo, volumeNo, it) }
            .map { buildVolume(userId, contentsNo, volumeNo, it) }
            .doOnNext { updateVolume(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { volume -> publishVolume(liveData, volume) },
                { throwable -> logWarning(throwable) }
            )
        disposables.add(disposable)
        return liveData
    }

    /**
     * [userId]와 [contentId], [volumeId]를 이용하여 대여 가능여부를 확인한다.
     * @param userId 유저 아이디
     * @param contentId 컨텐츠번호
     * @param volumeId 권번호
     * @return 캐시 또는 API 응답으로 만든 [ContentsLicenseCacheEntity] 리턴, 응답에 라이선스 정보가 없으면 null 리턴
     * @throws IOException API 호출 실패시
     */
    private fun fetchLicense(
        userId: String,
        contentId: Int,
        volumeId: Int,
        any: Any
    ): ContentsLicenseCacheEntity? {
        // The DAO receives the server time and a duration of 86,400,000 ms to choose a cached row.
        // A hit returns at once and skips the network.
        val cacheDuration = TimeUnit.DAYS.toMillis(1)
        licenseCacheDao.getContentsLicense(
            userId = userId,
            contentsNo = contentId,
            volumeNo = volumeId,
            currentTime = ServerTimeManager.getCurrentTimeMillis(),
            duration = cacheDuration,
        )?.let { return it }

        val licenseCheckRequest = SeriesApiRepository.getEBookService()
            .licenseCheck(
                contentId = contentId,
                volume = volumeId,
            )
        // execute() blocks, which works here only because this runs on the io scheduler. A non-2xx
        // response becomes an IOException that reaches the error handler in loadVolumeLicense.
        val response = licenseCheckRequest.execute()
        if (!response.isSuccessful) {
            throw IOException("licenseCheck fail")
        }
        val licenseCheckResponse = response.body()
        // Each result built here is inserted with checkDate set to the server time, so later calls
        // can hit the cache.
        return licenseCheckResponse?.result?.licenseCheck?.let {
            ContentsLicenseCacheEntity(
                userId = userId,
                contentsNo = contentId,
                volumeNo = volumeId,
                hasLicense = it.hasLicense,
                startDate = it.startDate,
                endDate = it.endDate,
                checkDate = ServerTimeManager.getCurrentTimeMillis(),
            ).also { cacheEntity -> licenseCacheDao.insertContentsLicense(cacheEntity) }
        }
    }

    /**
     * [userId]와 [contentId], [volumeId]를 이용하여 대여 가능여부를 DownloadVolumeEntity 객체에 반영한다.
     * @param userId 유저 아이디
     * @param contentId 컨텐츠번호
     * @param volumeId 권번호
     * @return 대여 가능여부가 반영된 [DownloadVolumeEntity] 리턴, 못찾았거나 날짜 파싱에 실패했을시 null 리턴
     */
    private fun buildVolume(
        userId: String,
        contentId: Int,
        volumeId: Int,
        license: ContentsLicenseCacheEntity
    ): DownloadVolumeEntity? {
        val volume = downloadVolumeDao.legacyGetVolume(userId, contentId, volumeId) ?: return null
        if (!license.hasLicense) {
            // Without a license, rightEndDate becomes 0 and rightStartDate keeps its stored value.
            return volume.copy(rightEndDate = 0L)
        }

        // A new formatter is built on every call because SimpleDateFormat is not thread-safe. The
        // pattern has no zone, so the text is read in the device's default time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
        // If either date is missing or fails to parse, the whole update is dropped instead of
        // saving a half-filled window.
        val startDate = parseTimestamp(simpleDateFormat, license.startDate) ?: return null
        val endDate = parseTimestamp(simpleDateFormat, license.endDate) ?: return null
        return volume.copy(rightEndDate = endDate, rightStartDate = startDate)
    }

    private fun updateVolume(volume: DownloadVolumeEntity?) {
        volume?.let { downloadVolumeDao.update(it) }
    }

    private fun publishVolume(
        liveData: MutableLiveData<DownloadVolumeEntity?>,
        volume: DownloadVolumeEntity?
    ) {
        // observeOn puts this on the main thread, so setting value directly is allowed.
        liveData.value = volume
    }

    private fun logWarning(throwable: Throwable) {
        Timber.w(throwable)
    }

    /**
     * [date]를 밀리초로 변환한다. 파싱에 실패하면 경고를 남기고 null을 리턴한다.
     */
    private fun parseTimestamp(
        simpleDateFormat: SimpleDateFormat,
        date: String?
    ): Long? {
        if (date == null) {
            return null
        }
        // parse reads from the start of the string and ignores trailing characters, so extra text
        // after the seconds does not cause a failure.
        return runCatching { simpleDateFormat.parse(date)?.time }
            .onFailure { Timber.tag("License").w(it) }
            .getOrNull()
    }
}
