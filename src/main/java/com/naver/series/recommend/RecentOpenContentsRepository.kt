/*
 * Keeps the local table of recently opened contents in step with reading and the server. It builds
 * a RecentOpenContents row from Contents, EndContentsModel or AudiblePlayData, then upserts it
 * through the locker DAO, merging into any stored row with the same user id and contentsNo.
 * Reading progress goes to read history and to the server, and the server's answer is copied back
 * into the row. Refreshes fetch contents from the API in batches, request each contentsNo at most
 * once per repository instance, and report progress through networkState. The user id comes from
 * SLoginManager and is an empty string when it is null.
 */
package com.naver.series.recommend

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.series.auth.SLoginManager
import com.naver.series.common.constants.ContentsType
import com.naver.series.common.constants.ServiceType
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.end.model.LastReadLandingType
import com.naver.series.end.model.VolumeModel
import com.naver.series.extension.getApiResultIfSucceed
import com.naver.series.extension.observeOnMain
import com.naver.series.extension.subscribeOnIO
import com.naver.series.extension.subscribeSingle
import com.naver.series.extension.unwrapResponse
import com.naver.series.home.model.Contents
import com.naver.series.home.model.PropertyBadge
import com.naver.series.home.model.StateBadge
import com.naver.series.locker.recentOpen.RecentOpenViewModel
import com.naver.series.repository.database.end.ReadHistoryDao
import com.naver.series.repository.database.locker.LockerUserRecentOpenContentsDao
import com.naver.series.data.model.viewer.end.EndContentsModel
import com.naver.series.repository.model.RecentOpenContents
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState
import io.reactivex.Maybe
import io.reactivex.Single
import timber.log.Timber
import com.naver.series.audible.model.AudiblePlayData
import javax.inject.Inject

class RecentOpenContentsRepository @Inject constructor(
        private val lockerUserRecentOpenContentsDao: LockerUserRecentOpenContentsDao,
        private val readHistoryDao: ReadHistoryDao
) {
    /**
     * Content numbers already sent to getContentsListRx by updateRemoteData. Nothing removes
     * entries, so each number is fetched at most once for the life of this instance.
     */
    private val requestedContentsNos = mutableSetOf<Int>()

    /**
     * updateRemoteData posts LOADING here before a request, then LOADED or an error state when the
     * request ends.
     */
    private val networkState = MutableLiveData<NetworkState>()
    /**
     * Exposes the same instance that updateRemoteData posts to, not a copy.
     */
    val networkStateLiveData: MutableLiveData<NetworkState>
        get() = networkState


    /**
     * Queries by the current user id; a logged-out user is queried with an empty string.
     */
    fun getWidgetRecentContents() = lockerUserRecentOpenContentsDao.getListForWidget(SLoginManager.getUserIdOrEmptyString())

    fun getRecommendRecentContents() = lockerUserRecentOpenContentsDao.getListForRecommend(SLoginManager.getUserIdOrEmptyString())

    /* 이어읽기 정보 업데이트 후 해당 작품의 최근 본 정보 반환 */
    fun updateContinuousReadAndSelect(
            userId: String,
            contentsNo: Int,
            lastReadVolume: VolumeModel?
    ) : LiveData<RecentOpenContents?> {
        // When lastReadVolume is null, no update runs and only the query below is returned.
        lastReadVolume?.let {
            // The DAO update is wrapped so it runs off the main thread; its result is ignored and
            // failures are only logged.
            val oberser = Single.fromCallable {
                lockerUserRecentOpenContentsDao.updateContinuousReadProperties(userId, contentsNo, it)
            }
            oberser.subscribeOnIO().observeOnMain()
                    .subscribeSingle({}, { Timber.w(it) })
        }
        // The LiveData is returned at once, without waiting for the update above to finish.
        return lockerUserRecentOpenContentsDao.getRecentContentsObservable(userId, contentsNo)
    }

    /**
     * If both sources are given, contents wins over endContents; if both are null, it returns null
     * and touches no data. The upsert runs on the calling thread.
     */
    fun addRecentContents(
            serviceType: ServiceType,
            endContents: EndContentsModel?,
            contents: Contents?,
            volumeNo: Int,
            displayVolumeName: String?,
            subtitle: String?
    ): RecentOpenContents? {
        // Both branches set the continuous-read volume equal to volumeNo with landing type
        // LAST_READ, and turn null names into empty strings.
        val newData = when {
            contents != null ->
                RecentOpenContents(
                        SLoginManager.getUserIdOrEmptyString(),
                        contents.contentsNo,
                        contents.title,
                        contents.displayAuthorName,
                        contents.genreName ?: "",
                        contents.stateBadge ?: StateBadge.NONE,
                        contents.ageRestriction,
                        contents.thumbnail,
                        contents.squareThumbnailUrl,
                        ServerTimeManager.getInstance().serverTime,
                        volumeNo,
                        displayVolumeName ?: "",
                        contents.volumeUnitName ?: "",
                        contents.propertyBadge ?: PropertyBadge.NONE,
                        serviceType,
                        contents.exclusive,
                        contents.contentsType,
                        continuousReadVolumeNo = volumeNo,
                        continuousReadVolumeName = displayVolumeName ?: "",
                        landingType = LastReadLandingType.LAST_READ.name,
                        subtitle = subtitle
                )
            // EndContentsModel supplies no badges or exclusivity here, so these are fixed to NONE
            // and false.
            endContents != null ->
                RecentOpenContents(
                        SLoginManager.getUserIdOrEmptyString(),
                        endContents.contentsNo,
                        endContents.title,
                        endContents.displayAuthor,
                        endContents.genreName ?: "",
                        StateBadge.NONE,
                        endContents.ageRestriction,
                        endContents.thumbnailUrl,
                        endContents.squareThumbnailUrl,
                        ServerTimeManager.getInstance().serverTime,
                        volumeNo,
                        displayVolumeName ?: "",
                        endContents.volumeSuffix,
                        PropertyBadge.NONE,
                        serviceType,
                        false,
                        endContents.contentsType,
                        continuousReadVolumeNo = volumeNo,
                        continuousReadVolumeName = displayVolumeName ?: "",
                        landingType = LastReadLandingType.LAST_READ.name,
                        subtitle = subtitle
                )
            else ->
                null
        }
        return upsertRecentContents(newData)
    }

    /**
     * add audible recent contents
     */
    fun addRecentContents(audiblePlayData: AudiblePlayData, endContents: EndContentsModel?): RecentOpenContents? {
        val audibleContents = audiblePlayData.contents
        // The current volume supplies the thumbnail and both the last-read and continuous-read
        // positions.
        val currentVolume = audiblePlayData.volumes.getCurVolume()

        // Audible rows always use service type NOVEL and contents type AUDIBLE; without
        // endContents, the author is empty and the age restriction is 0.
        val newData = RecentOpenContents(
                userId = SLoginManager.getUserIdOrEmptyString(),
                contentsNo = audibleContents.audibleContents.contentsNo,
                titleName = audibleContents.title,
                displayAuthor = endContents?.displayAuthor ?: "",
                genreName = audibleContents.genreName ?: "",
                state = StateBadge.NONE,
                ageRestriction = endContents?.ageRestriction ?: 0,
                thumbnailUrl = currentVolume.thumbnailUrl,
                squareThumbnailUrl = null,
                lastReadDate = ServerTimeManager.getInstance().serverTime,
                lastReadVolumeNo = currentVolume.volumeNo,
                lastReadVolumeName = currentVolume.displayVolumeName,
                lastReadVolumeSuffix = "\ud654",
                propertyBadge = PropertyBadge.NONE,
                serviceType = ServiceType.NOVEL,
                exclusive = false,
                contentsType = ContentsType.AUDIBLE.name,
                continuousReadVolumeNo = currentVolume.volumeNo,
                continuousReadVolumeName = currentVolume.displayVolumeName,
                landingType = LastReadLandingType.LAST_READ.name,
                subtitle = null
        )

        // On a stored row, updateByEntity copies this entry's continuous-read position over only
        // because its contents type is AUDIBLE.
        return upsertRecentContents(newData)
    }

    /**
     * 최근읽은 목록 추가 또는 수정시간 변경 후 반환
     */
    private fun upsertRecentContents(contents: RecentOpenContents?): RecentOpenContents? {
        // Null input comes from addRecentContents when it has no source to build from.
        if (contents == null) return null

        // A stored row is kept and merged, so fields that updateByEntity does not copy, such as
        // the continuous-read position of non-audible rows, keep their stored values.
        val existData = lockerUserRecentOpenContentsDao.get(contents.userId, contents.contentsNo)
        return if (existData != null) {
            existData.updateByEntity(contents)
            // The open time is refreshed even when nothing else changed.
            existData.lastReadDate = ServerTimeManager.getInstance().serverTime
            lockerUserRecentOpenContentsDao.update(listOf(existData))
            // The caller gets the merged stored row, not the object it passed in.
            existData
        } else {
            lockerUserRecentOpenContentsDao.insert(contents)
            contents
        }
    }

    /**
     * Blocks on a network call through execute(), so it must not run on the main thread.
     */
    @WorkerThread
    fun updateRecentPage(contentsNo: Int, volumeNo: Int, page: String, lastPage: Boolean) {
        // The local page is saved first, so it persists even if the network call below throws or
        // fails.
        readHistoryDao.updateRecentReadPage(contentsNo, volumeNo, page)

        val response = SeriesApiRepository.service.putViewerLastRead(contentsNo, volumeNo, page, lastPage).execute()
        // Only on a successful result is the returned volume copied into the stored row. If the
        // user has no row for contentsNo, nothing is written.
        response.getApiResultIfSucceed()?.let {
            lockerUserRecentOpenContentsDao.get(SLoginManager.getUserIdOrEmptyString(), contentsNo)?.apply {
                setContinuousReadProperties(it)
                lockerUserRecentOpenContentsDao.update(listOf(this))
            }
        }
    }

    /**
     * 추천용 새로고침
     */
    fun refreshForRecommend(): Maybe<List<RecentOpenContents>> =
            Maybe.fromCallable { lockerUserRecentOpenContentsDao.getListForRecommendRefresh(SLoginManager.getUserIdOrEmptyString()) }
                    .flatMap { updateRemoteData(it) }

    /**
     * Returns an empty Maybe when every number was already requested, so refreshForRecommend then
     * completes without emitting.
     */
    fun updateRemoteData(entities: List<RecentOpenContents>): Maybe<List<RecentOpenContents>> {
        val contentsNos = entities.map { it.contentsNo }
        // 이미 요청한 작품은 다시 요청하지 않음
        val newContentsNos = contentsNos.filter { !requestedContentsNos.contains(it) }
        if (newContentsNos.isEmpty()) {
            return Maybe.empty()
        }

        // Numbers are marked before the call, so a failed request is not retried by later calls on
        // this instance.
        requestedContentsNos.addAll(newContentsNos)
        networkState.postValue(NetworkState.LOADING)

        return SeriesApiRepository.service.getContentsListRx(newContentsNos)
                .unwrapResponse()
                .toMaybe()
                .doOnSuccess { result ->
                    newContentsNos.forEach {
                        // Rows with no match in the response are left as they are but are still
                        // written back below.
                        val contents = entities.firstOrNull { c -> c.contentsNo == it } ?: return@forEach
                        val dto = result?.contentsList?.firstOrNull { d -> d.data.contentsNo == it }?.data ?: return@forEach
                        contents.updateByContents(dto)
                    }
                    // Writes every entity, including those filtered out as already requested.
                    lockerUserRecentOpenContentsDao.update(entities)
                    networkStateLiveData.postValue(NetworkState.LOADED)
                }
                .doOnError {
                    Timber.tag(RecentOpenViewModel::class.java.name)
                    Timber.e(it.message)
                    // The error is still passed on to the subscriber after the state is posted.
                    networkStateLiveData.postValue(NetworkState.fromError(it))
                }.map {
                    // Emits the same input list, now changed in place.
                    entities
                }
    }
}
