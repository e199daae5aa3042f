/*
 * Offers two labels, LEND and BUY, each pairing a display string with a string resource id;
 * getType looks one up by its exact enum name.
 */
package com.naver.series.common.ui.purchase

import com.naver.series.common.ui.R

enum class UseTypeLabel (
    val displayName: String,
    val textResId: Int
    ){
    LEND("대여", R.string.lend),
    BUY("소장", R.string.buy);

    companion object {
        // Unknown names fall back to LEND
        @JvmStatic
        fun getType(name: String): UseTypeLabel {
            return kotlin.runCatching {
                valueOf(name)
            }.getOrDefault(LEND)
        }
    }
}
