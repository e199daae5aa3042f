/*
 * Carries a request status with an optional error. LOADED and LOADING are shared instances
 * returned by loaded() and loading(), while fromError creates a new FAILED state on each call,
 * even when the error is null.
 */
package com.naver.series.repository.remote.model

import android.content.Context

import androidx.annotation.Keep

import com.naver.series.dialog.DialogHelper

import com.naver.series.extension.toastNetworkError

import retrofit2.HttpException

import com.naver.series.repository.remote.model.Status

@Keep
data class NetworkState(
    val status: Status,
    val error: Throwable? = null
) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)

        fun fromError(e: Throwable?): NetworkState {
            return NetworkState(Status.FAILED, e)
        }

        fun loaded(): NetworkState {
            return LOADED
        }

        fun loading(): NetworkState {
            return LOADING
        }
    }

    fun showErrorAlert(context: Context, onClickConfirm: (() -> Unit)? = null) {
        if (status == Status.FAILED) {
            error?.let {
                // An HTTP failure opens an alert with the response message and a callback that
                // invokes onClickConfirm; any other throwable falls back to a network-error toast.
                if (it is HttpException) DialogHelper.showAlert(context, it.response()?.message()) {
                    onClickConfirm?.invoke()
                } else {
                    context.toastNetworkError()
                }
            }
        }
    }
}
