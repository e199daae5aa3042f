/*
 * Hands out the SLoginManager object through an instance method.
 */
package com.naver.series.auth.model

import com.naver.series.auth.SLoginManager

class SLoginManagerWrapper {
    fun getLoginManager(): SLoginManager = SLoginManager
}
