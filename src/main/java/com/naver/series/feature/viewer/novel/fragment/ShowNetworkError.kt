/*
 * Reports a network error by dismissing the dialog manager's dialog and showing a toast.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.extension.android.ui.showToast
import com.naver.series.feature.viewer.novel.R

internal fun ImageExtractFragment.showNetworkError() {
    dialogManager.dismiss()
    showToast(R.string.network_error_message)
}
