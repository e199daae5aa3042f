/*
 * Returns one fixed color resource ID from the module's generated R class.
 */
package com.naver.bonui.foundation

object ResourceUtil {
    fun getGreenExtendedToparea() = R.color.greenExtendedEffectGradationLnbshopping1
}
