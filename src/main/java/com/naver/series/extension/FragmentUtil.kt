/*
 * Packs key-value pairs into a Bundle for fragment arguments and forwards toasts to the fragment's
 * context. putArgs returns the same fragment for chaining, and each toast helper does nothing
 * while context is null.
 */
package com.naver.series.extension

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.naver.series.domain.model.badge.ServiceType
import java.io.Serializable

fun <T : Fragment> T.putArgs(vararg params: Pair<String, Any?>) = this.apply {
    arguments = toBundles(*params)
}

fun toBundles(vararg params: Pair<String, Any?>): Bundle {
    val bundle = Bundle()
    // Values of any other type, null included, are skipped. String is tested before Serializable,
    // which it implements, and ServiceType is stored by its name as a string.
    params.forEach { (key, value) ->
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is ServiceType -> bundle.putString(key, value.name)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
        }
    }
    return bundle
}

fun Fragment.toast(@StringRes messageId: Int) {
    context?.let { context -> context.toast(getString(messageId)) }
}

fun Fragment.toastNetworkError() {
    context?.let { it.toastNetworkError() }
}

fun Fragment.toast(message: String) {
    context?.let { it.toast(message) }
}
