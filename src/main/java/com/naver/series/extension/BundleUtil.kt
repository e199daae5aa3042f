/*
 * Hands the action the saved state when present, otherwise the launching intent's extras.
 */
package com.naver.series.extension

import android.app.Activity
import android.os.Bundle

fun Activity.getDataFromExtras(savedInstanceState: Bundle?, action: Bundle?.() -> Unit) {
    val bundle: Bundle? = savedInstanceState ?: intent.extras
    action.invoke(bundle)
}
