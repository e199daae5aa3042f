/*
 * Fragment shortcuts that delegate to the Context helpers and do nothing while the fragment has no
 * context.
 */
package com.naver.series.common.ui.extension

import android.net.Uri
import androidx.fragment.app.Fragment

fun Fragment.startUriActivity(uri: String?) {
    context?.openUriString(uri)
}

fun Fragment.startUriActivity(uri: Uri) {
    context?.openUri(uri)
}

fun Fragment.handleSchemeActivityException(action: () -> Unit) {
    context?.invokeOrShowError(action)
}

fun Fragment.toastNetworkError() {
    context?.showNetworkErrorToast()
}
