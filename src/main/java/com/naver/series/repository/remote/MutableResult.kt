/*
 * Holds writable LiveData for data, network state and error, which a producer updates and then
 * hands out read-only.
 */
package com.naver.series.repository.remote

import androidx.lifecycle.MutableLiveData

import com.naver.series.core.network.exception.ApiError
import com.naver.series.repository.remote.model.NetworkState

class MutableResult<T>(
    val data: MutableLiveData<T> = MutableLiveData(),
    val networkState: MutableLiveData<NetworkState> = MutableLiveData(),
    val error: MutableLiveData<ApiError> = MutableLiveData()
) {
    /**
     * Wraps the same three LiveData objects, so later updates here reach observers of the returned
     * result.
     */
    fun toImmutable(): ObservableResult<T> =
        ObservableResult(data, networkState, error)
}
