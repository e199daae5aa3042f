/*
 * Activity helpers for reading launch parameters, showing snackbars and copying deep-link query
 * values into the intent. The extra readers prefer the restored bundle over the intent, so values
 * saved on recreation win over the original launch values. Snackbar creation widens margins by the
 * system bar insets for activities that implement EdgeToEdgeSnackbarInsetOwner, and stretches the
 * bar to full width on tablets.
 */
package com.naver.series.extension.android

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.snackbar.Snackbar

/**
 * 저장된 파라미터를 가져오거나
 * 저장된 값이 없다면 인텐트로 부터 파라미터를 가져온다
 */
fun Activity.getBooleanExtra2(
    savedInstanceState: Bundle?,
    name: String,
    defaultValue: Boolean = false,
): Boolean = if (savedInstanceState != null) {
    // With a saved bundle present, a missing key yields false rather than defaultValue, and the
    // intent is not consulted.
    savedInstanceState.getBoolean(name)
} else {
    intent.getBooleanExtra(name, defaultValue)
}

/**
 * 저장된 파라미터를 가져오거나
 * 저장된 값이 없다면 인텐트로 부터 파라미터를 가져온다
 */
fun Activity.getIntExtra2(
    savedInstanceState: Bundle?,
    name: String,
    defaultValue: Int = 0,
): Int = if (savedInstanceState != null) {
    // Same rule as the Boolean reader: a missing saved key yields 0, ignoring defaultValue and the
    // intent.
    savedInstanceState.getInt(name)
} else {
    intent.getIntExtra(name, defaultValue)
}

/**
 * 저장된 파라미터를 가져오거나
 * 저장된 값이 없다면 인텐트로 부터 파라미터를 가져온다
 */
fun Activity.getStringExtra2(
    savedInstanceState: Bundle?,
    name: String,
): String? {
    return if (savedInstanceState != null) {
        // Unlike the Boolean and Int readers, a missing saved value falls back to the intent
        // extra.
        savedInstanceState.getString(name) ?: intent.getStringExtra(name)
    } else {
        intent.getStringExtra(name)
    }
}

/**
 * 저장된 파라미터가 있으면 파라미터를 전달
 * 아니면 인텐트의 파라미터를 전달한다
 */
fun Activity.withSavedOrIntentExtras(savedInstanceState: Bundle?, action: (Bundle?) -> Unit) {
    action.invoke(savedInstanceState ?: intent.extras)
}

fun Activity?.isActivityAlive(): Boolean {
    return this?.let {
        !isFinishing && !isDestroyed
    } ?: false
}

fun Activity.showSnackbarRes(@StringRes stringRes: Int) {
    showSnackbar(getString(stringRes))
}

fun Activity.makeSnackbarRes(@StringRes stringRes: Int): Snackbar? {
    return makeSnackbar(getString(stringRes))
}

fun Activity.makeSnackbar(text: CharSequence): Snackbar? {
    // Returns null when the content view cannot be found, so callers show nothing.
    val contentView = findViewById<View>(android.R.id.content) ?: return null
    val snackbar = Snackbar
        .make(contentView, text, Snackbar.LENGTH_SHORT)

    // 인셋만큼 스낵바의 원래 여백을 늘린다
    if (this is EdgeToEdgeSnackbarInsetOwner) {
        // Captures the margins before any inset is added. Every later update adds insets to these
        // fixed values, so repeated inset dispatches never stack: an original bottom of 8 with a
        // 48 bar inset stays 56.
        val originalSnackbarViewMargin = (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
            Rect(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin,
            )
        }
        if (originalSnackbarViewMargin != null) {
            ViewCompat.setOnApplyWindowInsetsListener(snackbar.view) { snackbarView, insets ->
                val barInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the left, right and bottom margins grow, and the top margin keeps its
                // original value.
                snackbarView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = originalSnackbarViewMargin.left + barInsets.left
                    rightMargin = originalSnackbarViewMargin.right + barInsets.right
                    bottomMargin = originalSnackbarViewMargin.bottom + barInsets.bottom
                }
                insets
            }

            // The listener fires only on a later inset dispatch, so the current root insets are
            // also applied at once. If none are attached yet, only the listener takes effect.
            ViewCompat.getRootWindowInsets(contentView)?.getInsets(WindowInsetsCompat.Type.systemBars())?.let { sys ->
                snackbar.view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = originalSnackbarViewMargin.left + sys.left
                    rightMargin = originalSnackbarViewMargin.right + sys.right
                    bottomMargin = originalSnackbarViewMargin.bottom + sys.bottom
                }
            }
        }
    }

    if (isTablet()) {
        snackbar.view.run {
            updateLayoutParams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }
    return snackbar
}

fun Activity.showSnackbar(text: CharSequence) {
    makeSnackbar(text)?.show()
}

/**
 * 쿼리 파라미터를 인텐트 내부의 Extra로 교체
 */
fun Activity.putQueryParamsToExtras(
    vararg queryParamToExtra: QueryParamMapping<*>,
) {
    val data = intent.data ?: return
    // A mapping is skipped when its query parameter is absent or its converter returns null, which
    // leaves any existing extra untouched.
    queryParamToExtra.forEach { param ->
        val paramValue = data.getQueryParameter(param.queryParamName)?.let { text ->
            param.converter.invoke(text)
        } ?: return@forEach
        // Values of types other than those listed are dropped without being stored.
        when (paramValue) {
            is Int -> intent.putExtra(param.extraName, paramValue)
            is Long -> intent.putExtra(param.extraName, paramValue)
            is Boolean -> intent.putExtra(param.extraName, paramValue)
            is Float -> intent.putExtra(param.extraName, paramValue)
            is Double -> intent.putExtra(param.extraName, paramValue)
            is String -> intent.putExtra(param.extraName, paramValue)
        }
    }
}
