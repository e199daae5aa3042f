/*
 * Waits until the owner is resumed, then shows the download-canceled snackbar on the activity
 * unwrapped from the context, the same as cancelDownload.
 */
package com.naver.series.feature.contents.home.single

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.extension.android.unwrapActivity
import com.naver.series.feature.contents.home.R

internal suspend inline fun cancelDownloadSession(
    lifecycleOwner: LifecycleOwner,
    connectContext: Context?
) {
    lifecycleOwner.withResumed {
        // A null context or no underlying activity means no snackbar.
        connectContext?.unwrapActivity()?.showSnackbarRes(R.string.download_canceled)
    }
}
