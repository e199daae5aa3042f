/*
 * Shows a download-canceled snackbar on the activity behind the given context, but only once the
 * lifecycle owner is resumed.
 */
package com.naver.series.feature.contents.home.single

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.extension.android.unwrapActivity
import com.naver.series.feature.contents.home.R

internal suspend inline fun cancelDownload(
    lifecycleOwner: LifecycleOwner,
    connectContext: Context?
) {
    lifecycleOwner.withResumed {
        // A null context, or one that unwraps to no activity, shows nothing.
        connectContext?.unwrapActivity()?.showSnackbarRes(R.string.download_canceled)
    }
}
