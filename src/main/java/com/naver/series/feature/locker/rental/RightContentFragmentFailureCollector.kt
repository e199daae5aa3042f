/*
 * Shows each failure it receives as a snackbar on the fragment's activity, then tells the view
 * model to consume the sync error.
 */
package com.naver.series.feature.locker.rental

import com.naver.series.extension.android.showSnackbar
import com.naver.series.feature.locker.R
import kotlinx.coroutines.flow.FlowCollector

class RightContentFragmentFailureCollector(
    private val fragment: RightContentFragment
) : FlowCollector<SyncUiState.Failed> {
    override suspend fun emit(value: SyncUiState.Failed) {
        showFailure(value)
    }

    private suspend fun showFailure(failed: SyncUiState.Failed) {
        // A null error message falls back to the generic network error string.
        val message = failed.errorMessage
            ?: fragment.getString(R.string.network_error_message)
        fragment.requireActivity().showSnackbar(message)
        fragment.contentsListViewModel()
            .consumeSyncErrorMessage()
    }

}
