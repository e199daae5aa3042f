/*
 * Bundles three writable LiveData holders for a value, its network state and an API error;
 * toImmutable passes these same instances into a read-only ObservableResult, so writes here reach
 * its observers.
 */
package com.naver.series.data.model.common

import androidx.lifecycle.MutableLiveData
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.domain.model.common.NetworkState

@Deprecated(message = "LiveData는 장기적으로 Fadeout하고 Flow를 활용할 것")
class MutableResult<T>(
    val data: MutableLiveData<T> = MutableLiveData(),
    val networkState: MutableLiveData<NetworkState> = MutableLiveData(),
    val error: MutableLiveData<ApiError> = MutableLiveData(),
) {
    fun toImmutable(): ObservableResult<T> {
        return ObservableResult(
            data = data,
            networkState = networkState,
            error = error
        )
    }
}
