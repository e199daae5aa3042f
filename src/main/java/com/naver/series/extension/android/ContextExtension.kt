/*
 * Context helpers for finding the hosting activity, reading resources and theme attributes,
 * checking liveness, and showing toasts. showToast keeps a weak reference to the last toast, so
 * each new toast cancels the previous one without holding it in memory.
 */
package com.naver.series.extension.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import java.lang.ref.WeakReference

// 마지막으로 띄운 토스트
private var lastToast: WeakReference<Toast>? = null

/**
 * 겹겹히 쌓인 ContextWrapper를 Activity로 unwrap할 수 있다
 */
fun Context.unwrapActivity(): Activity? {
    // Follows baseContext links recursively until an Activity is found, and returns null when the
    // chain ends in a context that is not a wrapper.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.unwrapActivity()
        else -> null
    }
}

/**
 * @see android.content.Context.getTheme
 * @see android.content.res.Resources.Theme.resolveAttribute
 */
fun Context.resolveThemeAttr(@AttrRes attr: Int): TypedValue {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue
}

fun Context.getIntegerRes(@IntegerRes id: Int): Int {
    return resources.getInteger(id)
}

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun Context.isTablet(): Boolean {
    return resources.getBoolean(R.bool.is_tablet)
}

/**
 * Unlike isActivityAlive, an activity counts as alive while finishing as long as it is not
 * destroyed, and applications and other contexts are always alive.
 */
fun Context?.isContextAlive(): Boolean {
    if (this == null) {
        return false
    }

    return when (this) {
        is Application -> {
            true
        }

        is Activity -> {
            !isDestroyed
        }

        else -> {
            true
        }
    }
}

fun Context.showToastRes(@StringRes messageId: Int, length: Int = Toast.LENGTH_SHORT) {
    showToast(getString(messageId), length)
}

fun Context.showToast(message: CharSequence, length: Int = Toast.LENGTH_SHORT) {
    // 토스트 정지
    lastToast?.let { toast ->
        toast.get()?.cancel()
    }

    // The previous toast is already cancelled at this point, so a call from a dead activity clears
    // any visible toast and shows nothing.
    unwrapActivity()?.takeIf { !it.isActivityAlive() }?.let {
        return
    }

    Toast.makeText(this, message, length).also {
        lastToast = WeakReference(it)
    }.apply {
        show()
    }
}
