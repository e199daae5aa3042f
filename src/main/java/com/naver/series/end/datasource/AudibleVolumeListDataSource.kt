/*
 * Pages the audible volume list for one contents number from the remote API and feeds
 * EndVolumeSection items to a PagedList. loadInitial and loadAfter follow the same flow. Each
 * posts LOADING and calls the service synchronously, then wraps every volume as EndVolume. It
 * appends EndFooter when the server reports no more, then records reachedEnd and posts LOADED.
 * Once reachedEnd is set, later loadAfter calls stop, and loadBefore never loads.
 */
package com.naver.series.end.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.end.model.VolumeListResponse
import com.naver.series.repository.remote.ErrorUtils
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState
import java.io.IOException
import retrofit2.Response

/**
 * contentsNo and sortOrder are fixed per instance, so showing another order requires a new source
 * from the factory.
 */
class AudibleVolumeListDataSource(
    private var contentsNo: Int,
    private val sortOrder: VolumeOrder,
) : ItemKeyedDataSource<Int, EndVolumeSection>() {
    private val className = this::class.java.name

    /**
     * Carries LOADING, LOADED or an error for each request; postValue can be called from any
     * thread, as the blocking fetches below require.
     */
    val networkStateLiveData: MutableLiveData<NetworkState> = MutableLiveData()
    /**
     * Set from the last response's hasMore; once true, loadAfter delivers an empty page without
     * calling the network.
     */
    private var reachedEnd = false

    // getKey 에 넓은 범위를 사용했기 때문에 부정확 할 수 있음 Factory 및 PagedList 가 아닌 다른 데이터 구조를 사용하는 것이 바람직 할 수 있음
    override fun getKey(item: EndVolumeSection): Int {
        // Only EndVolume yields a real key; every other section returns 0.
        return when (item) {
            is EndVolumeSection.EndVolume -> item.volumeModel.volumeNo
            is EndVolumeSection.EndEmptyVolume, is EndVolumeSection.EndVolumeWithEvent, is EndVolumeSection.EndFooter -> 0
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<EndVolumeSection>,
    ) {
        networkStateLiveData.postValue(NetworkState.LOADING)

        try {
            // No page key is sent for the first load; params.requestedInitialKey is not used.
            val response = fetchVolumeList(null)

            if (!response.isSuccessful) {
                // On an HTTP error, the parsed error message is wrapped in an IOException for the
                // network state, and an empty list is delivered.
                networkStateLiveData.postValue(NetworkState.fromError(IOException(ErrorUtils.parse(response).message)))
                callback.onResult(listOf())
                return
            }

            val volumePageModels: MutableList<EndVolumeSection> = ArrayList(response.body()!!.volumes.map { EndVolumeSection.EndVolume(volumeModel = it) })
            if (!response.body()!!.hasMore) {
                // Marks the end of the list: a reply with 12 volumes and hasMore false gives 12
                // EndVolume items plus one EndFooter.
                volumePageModels.add(EndVolumeSection.EndFooter())
            }
            callback.onResult(volumePageModels)

            reachedEnd = !response.body()!!.hasMore

            networkStateLiveData.postValue(NetworkState.LOADED)
        } catch (e: IOException) {
            networkStateLiveData.postValue(NetworkState.fromError(e))
        }
    }
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<EndVolumeSection>,
    ) {
        if (reachedEnd) {
            callback.onResult(listOf())
            return
        }

        networkStateLiveData.postValue(NetworkState.LOADING)

        try {
            // params.key comes from getKey of the last loaded item, so after a page ending with
            // volumeNo 30 the request sends 30 as volumePage.
            val response = fetchVolumeList(params.key)

            if (!response.isSuccessful) {
                networkStateLiveData.postValue(NetworkState.fromError(IOException(ErrorUtils.parse(response).message)))
                callback.onResult(listOf())
                return
            }

            val volumePageModels: MutableList<EndVolumeSection> = ArrayList(response.body()!!.volumes.map { EndVolumeSection.EndVolume(volumeModel = it) })
            if (!response.body()!!.hasMore) {
                volumePageModels.add(EndVolumeSection.EndFooter())
            }
            callback.onResult(volumePageModels)

            reachedEnd = !response.body()!!.hasMore

            networkStateLiveData.postValue(NetworkState.LOADED)
        } catch (e: IOException) {
            networkStateLiveData.postValue(NetworkState.fromError(e))
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<EndVolumeSection>,
    ) {
        // Nothing to do
    }

    /**
     * execute() runs the Retrofit call synchronously and blocks the calling thread; network
     * failures surface as IOException, which both callers catch.
     */
    private fun fetchVolumeList(volumePage: Int?): Response<VolumeListResponse> {
        return SeriesApiRepository.service
            .getAudibleVolumeList(
                contentsNo,
                volumePage,
                PAGE_SIZE,
                sortOrder.name,
            )
            .execute()
    }

    companion object {
        /**
         * The requested page size is always 30; the paging config's load sizes are never passed to
         * the service.
         */
        private const val PAGE_SIZE = 30
    }
}
