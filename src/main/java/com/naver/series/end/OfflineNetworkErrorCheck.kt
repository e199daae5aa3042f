/*
 * Suspending check that shows a network error toast when the view model is in offline mode and the
 * given network state reports success.
 */
package com.naver.series.end

import com.naver.series.extension.toastNetworkError
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.repository.remote.model.Status
import kotlinx.coroutines.flow.first

class OfflineNetworkErrorCheck(
        private val fragment: NormalContentsEndFragment,
        private val networkState: NetworkState?
) {
    suspend fun check() {
        // first() suspends until the flow emits once, then stops collecting.
        val offline = fragment.endViewModel.offlineMode.first()
        // A null network state never equals SUCCESS, so no toast is shown.
        if (offline && networkState?.status == Status.SUCCESS) {
            fragment.toastNetworkError()
        }
    }
}
