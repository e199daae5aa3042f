/*
 * Header alignment options, each carrying the Android Gravity value to apply.
 */
package com.telribex.notice.model

import android.view.Gravity

enum class HeaderAlignment(val gravity: Int) {
    START(Gravity.START),
    CENTER(Gravity.CENTER)
}
