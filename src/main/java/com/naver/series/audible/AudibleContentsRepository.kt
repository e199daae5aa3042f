/*
 * Fetches a single audible volume's play data through RxJava and builds a paged volume list from
 * AudibleVolumeDataSourceFactory. Both methods return LiveData wrappers that callers observe. Call
 * clear() to dispose of the pending play-data request.
 */
package com.naver.series.audible

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import com.naver.series.audible.model.AudiblePlayData
import com.naver.series.end.model.VolumeModel
import com.naver.series.repository.remote.ObservableResult
import com.naver.series.repository.remote.PagedListResult
import com.naver.series.repository.remote.SeriesApiException
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.ApiError
import com.naver.series.repository.remote.model.NetworkState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class AudibleContentsRepository @Inject constructor() {
    /**
     * Only the latest subscription is kept; a second call replaces it without disposing the
     * earlier one, so clear() cancels only the newest request.
     */
    private var disposable: Disposable? = null

    fun getAudibleContentsVolume(contentsNo: Int, volumeNo: Int?): ObservableResult<AudiblePlayData> {
        val data = MutableLiveData<AudiblePlayData>()
        val networkStateLiveData = MutableLiveData<NetworkState>()
        val erroLiveData = MutableLiveData<ApiError>()
        // With a null volumeNo, no request is made and the three LiveData holders are returned
        // empty.
        volumeNo ?: return ObservableResult(data, networkStateLiveData, erroLiveData)
        // A non-successful response is thrown as SeriesApiException, so the error callback sends
        // it to erroLiveData; any other failure becomes a NetworkState.
        disposable = SeriesApiRepository.getService().getAudiblePlayData(contentsNo, volumeNo).map { result ->
            if (!result.isSuccessful) throw SeriesApiException(result)
            result.body()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                data.value = it
            }, {
                Timber.e(it)
                if (it is SeriesApiException) {
                    erroLiveData.value = it.apiError
                } else {
                    networkStateLiveData.value = NetworkState.fromError(it)
                }
            })

        return ObservableResult(data, networkStateLiveData, erroLiveData)
    }

    fun getAudibleVolumeList(contentsNo: Int, pageSize: Int): PagedListResult<VolumeModel> {
        val factory = AudibleVolumeDataSourceFactory(contentsNo)

        val volumes = LivePagedListBuilder(factory, pageSize).build()
        // switchMap follows whichever data source the factory published last, so network state
        // keeps working after an invalidation creates a new source.
        val networksStates = factory.sourceLiveData.switchMap {
            it.networkState
        }

        return PagedListResult(volumes, networksStates)
    }

    fun clear() {
        disposable?.dispose()
    }
}
