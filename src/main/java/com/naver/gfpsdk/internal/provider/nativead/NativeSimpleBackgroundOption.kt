/*
 * Resolves a native simple ad's background style. getStyle passes the extension's style, the
 * context, the stored theme and the resolve result to Style.resolveStyleRecord. It returns null
 * when the extension or its style is absent.
 */
package com.naver.gfpsdk.internal.provider.nativead

import android.content.Context
import com.naver.gfpsdk.AdTheme
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.internal.services.adcall.Style
import com.naver.gfpsdk.internal.services.adcall.StyleRecord
import com.naver.gfpsdk.provider.NativeAdResolveResult

internal class NativeSimpleBackgroundOption(
    private val ext: NativeData.Extension?,
    private val theme: AdTheme,
    private val resolveResult: NativeAdResolveResult
) {
    fun getStyle(context: Context): StyleRecord? {
        return ext?.style?.run {
            Style.resolveStyleRecord(this@run, context, theme, resolveResult)
        }
    }
}
