/*
 * Loads the volume list of one content page by page for a positional paged list. Each load builds
 * a new VolumeListDataFetcher, which reads volumes from the in-memory temp volume table by
 * sequence, can request a page from the volume list API, and can write fetched volumes back into
 * that table. Loading progress is posted to networkStateLiveData, and whether the server reports
 * more volumes is posted to endOfList. loadInitial sets endReached, which then stops later range
 * loads. The invalidate methods first clear or edit cached volumes and then invalidate, so the
 * list is rebuilt from the changed cache.
 */
package com.naver.series.end.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.end.model.RightsInfo
import com.naver.series.end.model.TempVolumeModel
import com.naver.series.end.model.VolumeListResponse
import com.naver.series.end.model.VolumeModel
import com.naver.series.end.repository.ApiFetcher
import com.naver.series.extension.subscribeOnIO
import com.naver.series.extension.subscribeSingle
import com.naver.series.extension.toMap
import com.naver.series.home.model.Event
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.database.SeriesMemoryDatabase
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import timber.log.Timber

class VolumeListDataSource(
    private val userId: String,
    private val uniqueId: Long,
    private var contentsNo: Int,
    private val sortOrder: VolumeOrder,
    private val event: Event?,
    private var publishVolumeCount: Int
) : PositionalDataSource<EndVolumeSection>(), VolumeListDataSourceApi {

    companion object {
        const val TAG = "VolumeListDataSource"
    }

    /**
     * Set by loadInitial when the first page comes back shorter than requested or runs past
     * publishVolumeCount. From then on, loadRange returns at once for every later range.
     */
    private var endReached = false
    override val networkStateLiveData: MutableLiveData<NetworkState> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Posted as the inverse of the response's hasMore after each successful load.
     */
    override val endOfList = MutableLiveData<Boolean>()

    // On the first page, the event is shown with the seventh volume, or with the last one of a short list.
    private fun attachEventToVolume(offset: Int, endVolumes: ArrayList<EndVolumeSection>) {
        if (offset != 0) return
        if (event != null && endVolumes.isNotEmpty()) {
            // A list of exactly 10 puts the event on index 9. A list of 20 puts it on index 6. The
            // cast assumes the list holds only plain EndVolume items, which loadInitial builds.
            val index = if (endVolumes.size <= 10) endVolumes.size - 1 else 6
            val endVolume = endVolumes[index] as EndVolumeSection.EndVolume
            endVolumes[index] = EndVolumeSection.EndVolumeWithEvent(endVolume, event)
        }
    }

    private fun getPublishVolumeCount(): Int {
        return publishVolumeCount
    }

    private fun deleteTempVolumes() {
        SeriesMemoryDatabase.getInstance().tempVolumeModelDao.delete(userId, uniqueId, contentsNo)
    }

    /**
     * Reads the cached volume for the given contentsNo, which may differ from the field of the
     * same name.
     */
    private fun getTempVolumeModel(contentsNo: Int, volumeNo: Int): TempVolumeModel =
        SeriesMemoryDatabase.getInstance().tempVolumeModelDao
            .get(userId, uniqueId, contentsNo, volumeNo)

    override fun invalidateDataSource() {
        invalidate()
    }

    override fun invalidateWithVolumeCacheClear() {
        // Cancels pending work before the cache is deleted on the IO scheduler. The source is
        // invalidated only after the delete succeeds, so the rebuilt list finds no cached volumes
        // for this content.
        compositeDisposable.clear()
        Single.fromCallable { deleteTempVolumes() }
            .subscribeOnIO()
            .subscribeSingle(
                { invalidate() },
                {
                    Timber.tag(TAG).w(it)
                }
            )
    }

    override fun loadInitial(
        param: LoadInitialParams,
        callback: LoadInitialCallback<EndVolumeSection>
    ) {
        // With nothing published, the list is reported as empty with a total count of 0, and no
        // fetch is made.
        if (publishVolumeCount == 0) {
            callback.onResult(emptyList(), 0, 0)
            return
        }

        try {
            val position = computeInitialLoadPosition(param, publishVolumeCount)
            val loadSize = computeInitialLoadSize(param, position, publishVolumeCount)
            // A new fetcher per load means its remoteFetched flag starts false on every call.
            val response = VolumeListDataFetcher(
                userId,
                uniqueId,
                contentsNo,
                sortOrder,
                publishVolumeCount,
                networkStateLiveData,
                compositeDisposable
            ).get(ApiFetcher.RequestParams(position, loadSize))
            if (response != null) {
                val result = response.volumes.map { volume ->
                    EndVolumeSection.EndVolume(
                        volume,
                        volume.viewDate != null
                    ).apply { Timber.d("EndVolume. volumeNo=${this.volumeModel.volumeNo}, isRead=${this.isRead}, viewData=${volume.viewDate}") }
                }.toMutableList().let {
                    // A mutable ArrayList is needed because attachEventToVolume replaces one
                    // element in place.
                    ArrayList<EndVolumeSection>(it)
                }
                attachEventToVolume(position, result)

                // With 50 published volumes, position 0 and loadSize 30, a full 30-item page gives
                // a total of 50. A 20-item page gives a total of 20 and sets endReached.
                val size = if (getPublishVolumeCount() >= position + result.size && result.size == loadSize) {
                    getPublishVolumeCount()
                } else {
                    endReached = true
                    position + result.size
                }

                callback.onResult(result, position, size)
                endOfList.postValue(!response.hasMore)
                networkStateLiveData.postValue(NetworkState.LOADED)
            }
        } catch (e: Exception) {
            // Any failure, including an IOException from the API call, is reported as an error
            // state, and the callback is not called.
            networkStateLiveData.postValue(NetworkState.fromError(e))
            Timber.tag(TAG).w(e)
        }
    }

    override fun loadRange(
        param: LoadRangeParams,
        callback: LoadRangeCallback<EndVolumeSection>
    ) {
        // Positions at or beyond the published count, or any request after endReached, are
        // ignored.
        if (param.startPosition >= getPublishVolumeCount() || endReached) {
            return
        }

        try {
            val response = VolumeListDataFetcher(
                userId,
                uniqueId,
                contentsNo,
                sortOrder,
                publishVolumeCount,
                networkStateLiveData,
                compositeDisposable
            ).get(ApiFetcher.RequestParams(param.startPosition, param.loadSize))
            if (response != null) {
                val result = response.volumes.map { volume ->
                    EndVolumeSection.EndVolume(
                        volume,
                        volume.viewDate != null
                    )
                }
                callback.onResult(result)
                endOfList.postValue(!response.hasMore)
                return
            }
        } catch (e: Exception) {
            networkStateLiveData.postValue(NetworkState.fromError(e))
            Timber.tag(TAG).w(e)
        }
    }

    override fun release() {
        compositeDisposable.dispose()
    }

    /**
     * Reads the cached volume on the IO scheduler, stores the new rights on it, then invalidates
     * so the list is rebuilt from the updated row.
     */
    override fun updateVolumeRightsInfo(contentsNo: Int, volumeNo: Int, availableRightsInfo: RightsInfo) {
        Single.fromCallable {
            getTempVolumeModel(contentsNo, volumeNo)
        }.doOnSuccess {
            it.availableRight = availableRightsInfo
            SeriesMemoryDatabase.getInstance().tempVolumeModelDao.update(it)
        }
            .subscribeOn(Schedulers.io())
            .subscribeSingle(
                {
                    invalidate()
                },
                {
                    Timber.tag(TAG).w(it)
                }
            )
        compositeDisposable.clear()
    }

    class VolumeListDataFetcher(
        val userId: String,
        val instanceId: Long,
        val contentsNo: Int,
        val order: VolumeOrder,
        val publishVolumeCount: Int,
        val networkStateLiveData: MutableLiveData<NetworkState>,
        val compositeDisposable: CompositeDisposable
    ) : ApiFetcher<VolumeListResponse>() {

        // Set once the server was asked, so a short page read back afterwards is returned as is.
        private var remoteFetched = false

        override fun getLocalRepos(params: RequestParams): VolumeListResponse? {
            // Reads from the cache only for offset 0 or an offset inside the published range. With
            // 50 published volumes, offset 50 falls to the else branch, which gives an empty
            // response with hasMore false.
            if (publishVolumeCount - 1 >= params.offset || params.offset == 0) {
                val tempVolumeList = SeriesMemoryDatabase.getInstance().tempVolumeModelDao
                    .getTempVolumeModelList(userId, instanceId, contentsNo, params.offset, params.limit)

                if (tempVolumeList.isNotEmpty()) {
                    // If the first cached row's sequence does not match the requested offset, the
                    // cache for this content is dropped and null is returned.
                    if (params.offset != tempVolumeList.first().sequence) {
                        SeriesMemoryDatabase.getInstance().tempVolumeModelDao
                            .delete(userId, instanceId, contentsNo)
                        return null
                    }

                    val lastIndex = tempVolumeList.last().sequence
                    // A short cached page that is not the last one is fetched from the server once.
                    if (!remoteFetched && tempVolumeList.size < params.limit && lastIndex < publishVolumeCount - 1) {
                        return null
                    }
                    val volumeList = tempVolumeList.map { it.convertToVolumeModel() }

                    networkStateLiveData.postValue(NetworkState.LOADED)

                    // hasMore is true until the last cached sequence reaches publishVolumeCount -
                    // 1. For example, with 50 published volumes, sequence 49 gives false.
                    return VolumeListResponse(
                        publishVolumeCount = publishVolumeCount,
                        volumes = volumeList,
                        hasMore = lastIndex < publishVolumeCount - 1
                    )
                }
            } else {
                return VolumeListResponse(
                    publishVolumeCount = publishVolumeCount,
                    volumes = emptyList(),
                    hasMore = false
                )
            }
            return null
        }

        override fun insertLocalRepos(params: RequestParams, result: VolumeListResponse) {
            // Nothing is written for an empty page or after the data source was released.
            if (result.volumes.isEmpty() || compositeDisposable.isDisposed) {
                return
            }
            val responseVolumes = result.volumes
            SeriesMemoryDatabase.getInstance().tempVolumeModelDao
                .insert(responseVolumes.map { it.convertToTempVolumeModel(instanceId) })
            val volumes = responseVolumes.toMap { it.volumeNo }
            // Downloaded copies of these volumes get the fresh rights from the response. Missing
            // rights set both dates to 0 and useType and limitOffline to null.
            SeriesDatabase.getInstance().downloadVolumeDao()
                .getVolumes(userId, contentsNo, *(responseVolumes.map { it.volumeNo }.toTypedArray()))
                .onEach { downloadVolume ->
                    val volumeModel = volumes[downloadVolume.volumeNo]
                    if (volumeModel != null) {
                        val rightsInfo = volumeModel.availableRight
                        downloadVolume.rightEndDate = rightsInfo?.rightEndDate ?: 0L
                        downloadVolume.rightStartDate = rightsInfo?.rightStartDate ?: 0L
                        downloadVolume.useType = rightsInfo?.useType
                        downloadVolume.limitOffline = rightsInfo?.limitOffline
                    }
                }.also { SeriesDatabase.getInstance().downloadVolumeDao().update(it) }
        }

        @Throws(IOException::class)
        override fun getRemoteRepos(params: RequestParams): VolumeListResponse? {
            // Set before the call, so a later cache read by this fetcher returns short pages
            // instead of returning null.
            remoteFetched = true
            networkStateLiveData.postValue(NetworkState.LOADING)
            // The request runs synchronously on the calling thread, with eventType fixed to
            // "SERVICE".
            SeriesApiRepository.service.getVolumeList(
                contentNo = contentsNo,
                offset = params.offset,
                limit = params.limit,
                order = order.name,
                eventType = "SERVICE"
            ).execute().let {
                if (it.isSuccessful) {
                    networkStateLiveData.postValue(NetworkState.LOADED)
                    // userId and contentsNo are filled in on each volume, using this fetcher's
                    // values.
                    return it.body()!!.apply {
                        volumes.forEach {
                            it.userId = userId
                            it.contentsNo = contentsNo
                        }
                    }
                } else {
                    // An unsuccessful response posts an error state and the method returns null.
                    networkStateLiveData.postValue(NetworkState.fromError(SeriesApiException(it)))
                }
            }
            return null
        }
    }
}
