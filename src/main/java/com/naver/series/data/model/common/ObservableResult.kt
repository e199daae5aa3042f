/*
 * Read-only LiveData view of a value, its network state and an API error, as built by
 * MutableResult.toImmutable.
 */
package com.naver.series.data.model.common

import androidx.lifecycle.LiveData
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.domain.model.common.NetworkState

@Deprecated(message = "LiveData는 장기적으로 Fadeout하고 Flow를 활용할 것")
class ObservableResult<T>(
    val data: LiveData<T>,
    val networkState: LiveData<NetworkState>,
    val error: LiveData<ApiError>
)
