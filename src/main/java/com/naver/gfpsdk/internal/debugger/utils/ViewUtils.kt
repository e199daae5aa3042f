/*
 * Pads a view's top and bottom by the system bar insets each time insets are applied, keeping its
 * left and right padding.
 */
package com.naver.gfpsdk.internal.debugger.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

internal object ViewUtils {

    fun installInsetsListener(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top and bottom padding are replaced, not added to, so any padding set earlier on
            // those sides is overwritten.
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
            insets
        }
    }
}
