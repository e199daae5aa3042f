/*
 * Loads the volume list of one content, identified by an assisted contentsNo, for the paging base
 * class. loadItems builds use-case params from the current volume order, the first-load flag and
 * the offline flag. On success it passes the list to onSuccess. On failure it publishes a
 * NetworkState and calls onError. The offline flag from each successful response is sent with the
 * next request, and firstLoad is true only for the first request.
 */
package com.naver.series.end

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.error
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.core.architecture.usecase.succeededData
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.end.usecase.GetVolumeListUseCase
import com.naver.series.paging.BasePagingViewModel
import com.naver.series.paging.PagingConfig
import com.naver.series.repository.remote.model.NetworkState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class NoServiceVolumesViewModel @AssistedInject constructor(
    @Assisted private val contentsNo: Int,
    private val getVolumeListUseCase: GetVolumeListUseCase
    ) : BasePagingViewModel<EndVolumeSection>(PagingConfig()) {

    @AssistedFactory
    interface NoServiceVolumesViewModelFactory {
        fun create(contentsNo: Int): NoServiceVolumesViewModel
    }

    companion object {
        /**
         * The factory ignores modelClass and always builds this view model for the given
         * contentsNo, so the unchecked cast holds only when that class is requested.
         */
        fun provideFactory(assistedFactory: NoServiceVolumesViewModelFactory, contentsNo: Int): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(contentsNo) as T
                }
            }
    }

    private val volumeOrderLiveData = MutableLiveData(VolumeOrder.FIRST)
    private val networkStateLiveData = MutableLiveData<NetworkState>()

    private val disposables = CompositeDisposable()

    /**
     * Starts false; each successful response overwrites it so the next request reports the same
     * offline state.
     */
    private val offlineModeFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Only the first request sends true.
     */
    private var firstLoad: Boolean = true

    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }

    override suspend fun loadItems(
        offset: Int,
        limit: Int,
        onSuccess: (list: List<EndVolumeSection>, total: Int, hasNext: Boolean?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // loadItems returns as soon as the coroutine is launched, so results arrive later through
        // onSuccess or onError; the coroutine is cancelled with viewModelScope.
        viewModelScope.launch {
            val params = GetVolumeListUseCase.Params(
                contentsNo,
                offset,
                limit,
                volumeOrder,
                false,
                null,
                true,
                false,
                firstLoad,
                offlineModeFlow.first()
            )
            val result = getVolumeListUseCase(params)
            if (result.succeeded()) {
                offlineModeFlow.emit(result.succeededData().isOfflineModeData)
                // The total is reported as 0 and hasNext as null, not as values taken from the
                // response.
                onSuccess(result.succeededData().endVolumeSectionList, 0, null)
            } else {
                // If the failed result carries no error, neither callback runs and the network
                // state is left unchanged.
                result.error()?.let {
                    getNetworkState().value = NetworkState.fromError(it)
                    onError(it)
                }
            }
            // This runs after both success and failure, so a failed first request still clears the
            // flag.
            firstLoad = false
        }
    }

    fun getNetworkState() = networkStateLiveData

    /**
     * Setting the order only changes the params of later loadItems calls; nothing here starts a
     * reload.
     */
    var volumeOrder: VolumeOrder
        get() = volumeOrderLiveData.value ?: VolumeOrder.FIRST
        set(value) {
            volumeOrderLiveData.value = value
        }
}
