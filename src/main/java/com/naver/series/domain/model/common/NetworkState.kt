/*
 * Request status with an optional error; the companion hands out shared success and running
 * instances.
 */
package com.naver.series.domain.model.common

data class NetworkState(
    val status: RunningStatus,
    val error: Throwable? = null
) {
    companion object {
        private val successState = NetworkState(RunningStatus.SUCCESS)
        private val runningState = NetworkState(RunningStatus.RUNNING)
        val success: NetworkState get() = NetworkState.successState
        val running: NetworkState get() = NetworkState.runningState
        /**
         * Returns the same instance as the success property.
         */
        fun success(): NetworkState = NetworkState.successState
        /**
         * Each call builds a new FAILED state, and the error may be null.
         */
        fun failed(error: Throwable?): NetworkState = NetworkState(RunningStatus.FAILED, error)
    }
}
