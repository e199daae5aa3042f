/*
 * Lists the two right types, each with a display label and a string resource. getType maps a name
 * to its type, or to LEND for any name valueOf rejects.
 */
package com.naver.series.end.constants

import androidx.annotation.StringRes
import com.naver.series.R

enum class UseType(val displayName: String, @StringRes val textResId: Int) {
    LEND("대여", R.string.lend), BUY("소장", R.string.buy);

    companion object {
        @JvmStatic
        fun getType(name: String): UseType =
                try {
                    UseType.valueOf(name)
                } catch (t: Throwable) {
                    LEND
                }
    }
}
