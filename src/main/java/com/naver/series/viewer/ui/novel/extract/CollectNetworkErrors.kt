/*
 * Hides the popup dialog and shows a network error toast for each error the view model emits.
 */
package com.naver.series.viewer.ui.novel.extract

import com.naver.series.extension.showToast
import com.nhn.android.nbooks.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private suspend fun ImageExtractFragment.collectNetworkErrors(scope: CoroutineScope) =
    viewModel.networkErrors
        .collectLatest {
            popupDialog.hide()
            showToast(R.string.network_error_message)
        }
