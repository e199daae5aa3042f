/*
 * Deprecated public facade that passes every call on to GfpAdDebugger. isEnabled and setEnabled
 * share the same state, while show goes to showForAd, which opens the debugger screen without the
 * activation and server checks of GfpAdDebugger.show.
 */
package com.naver.gfpsdk

import android.content.Context
import kotlin.jvm.JvmStatic

@Deprecated(
    message = "Use GfpAdDebugger instead.",
    replaceWith = ReplaceWith("GfpAdDebugger", "com.naver.gfpsdk.GfpAdDebugger")
)
@PublicApi
object GfpAdInspector {

    /**
     *  광고 인스펙터 기능의 활성화 여부를 반환합니다.
     */
    @JvmStatic
    @JvmName("isEnabled")
    @Deprecated(
        message = "Use GfpAdDebugger.isEnabled() instead.",
        replaceWith = ReplaceWith("GfpAdDebugger.isEnabled()", "com.naver.gfpsdk.GfpAdDebugger")
    )
    /**
     * Reads the same flag as GfpAdDebugger, including activation made by the server.
     */
    fun isEnabled(): Boolean {
        return GfpAdDebugger.isEnabled()
    }

    /**
     *  광고 인스펙터 기능을 활성화 또는 비활성화합니다.
     */
    @JvmStatic
    @JvmName("setEnabled")
    @Deprecated(
        message = "Use GfpAdDebugger.setEnabled() instead.",
        replaceWith = ReplaceWith("GfpAdDebugger.setEnabled(enabled)", "com.naver.gfpsdk.GfpAdDebugger")
    )
    fun setEnabled(enabled: Boolean) {
        // Disabling here also clears the server activation and debug logs.
        GfpAdDebugger.setEnabled(enabled)
    }

    /**
     * 지정된 광고에 대한 광고 인스펙터 화면을 표시합니다.
     */
    @JvmStatic
    @Deprecated(
        message = "Use GfpAdDebugger.show() instead.",
        replaceWith = ReplaceWith("GfpAdDebugger.show(context, ad)", "com.naver.gfpsdk.GfpAdDebugger")
    )
    fun show(context: Context, ad: GfpAd?) {
        GfpAdDebugger.showForAd(context, ad)
    }
}
