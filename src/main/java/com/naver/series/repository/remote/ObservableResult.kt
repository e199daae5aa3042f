/*
 * Read-only counterpart of MutableResult, exposing data, network state and error as LiveData; the
 * internal constructor keeps creation inside the module.
 */
package com.naver.series.repository.remote

import androidx.lifecycle.LiveData

import com.naver.series.core.network.exception.ApiError
import com.naver.series.repository.remote.model.NetworkState

class ObservableResult<T> internal constructor(
    val data: LiveData<T>,
    val networkState: LiveData<NetworkState>,
    val error: LiveData<ApiError>
)
