/*
 * Pages an audible contents' volumes forward only, keyed by volume number, through synchronous API
 * calls. Each load posts LOADING, then LOADED or an error state, to networkState, which the
 * repository observes. fetchVolumeList turns failed or empty responses into
 * UnexpectedResultException.
 */
package com.naver.series.audible

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.VolumeListResponse
import com.naver.series.end.model.VolumeModel
import com.naver.series.repository.remote.ErrorUtils
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.UnexpectedResultException
import com.naver.series.repository.remote.model.NetworkState
import java.io.IOException
import timber.log.Timber

class AudibleVolumeDataSource(val contentsNo: Int) : ItemKeyedDataSource<Int, VolumeModel>() {
    private val networkStateLiveData = MutableLiveData<NetworkState>()
    val networkState: MutableLiveData<NetworkState> get() = networkStateLiveData
    /**
     * Set from the latest response's hasMore flag and cleared again by invalidate().
     */
    private var endReached = false

    /**
     * A null key asks the server for the first page.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<VolumeModel>) {
        networkStateLiveData.postValue(NetworkState.LOADING)
        try {
            val volumeListResponse = fetchVolumeList(null)
            callback.onResult(volumeListResponse.volumes)
            endReached = !volumeListResponse.hasMore
            networkStateLiveData.postValue(NetworkState.LOADED)
        } catch (e: IOException) {
            networkStateLiveData.postValue(NetworkState.fromError(e))
        }
    }

    /**
     * The list starts at the first volume and grows only forward, so there is nothing to load
     * before it.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<VolumeModel>) {
        // 빈 구현
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<VolumeModel>) {
        networkStateLiveData.postValue(NetworkState.LOADING)
        try {
            // params.key is the volumeNo of the last loaded item, from getKey, and the server
            // continues after it.
            val volumeListResponse = fetchVolumeList(params.key)
            callback.onResult(volumeListResponse.volumes)
            endReached = !volumeListResponse.hasMore
            networkStateLiveData.postValue(NetworkState.LOADED)
        } catch (e: IOException) {
            networkStateLiveData.postValue(NetworkState.fromError(e))
        }
    }

    override fun getKey(item: VolumeModel): Int {
        return item.volumeNo
    }

    override fun invalidate() {
        super.invalidate()
        endReached = false
    }

    /**
     * Blocking execute() is used because the paging library calls these loads off the main thread.
     * Each page asks for 30 volumes in FIRST order.
     */
    private fun fetchVolumeList(no: Int?): VolumeListResponse {
        val result = SeriesApiRepository.getService()
            .getAudibleVolumeList(contentsNo, no, 30, VolumeOrder.FIRST.name).execute()

        if (!result.isSuccessful) {
            val apiError = ErrorUtils.parse(result)
            val e = UnexpectedResultException(apiError)
            Timber.w(e)
            throw e
        }

        // A successful response with no body is also treated as an unexpected result.
        return result.body() ?: kotlin.run {
            val e = UnexpectedResultException()
            Timber.w(e)
            throw e
        }
    }
}
