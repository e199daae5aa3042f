/*
 * Holds a keyed, optionally linked label text with an optional theme and style, which it turns
 * into a label option.
 */
package com.naver.gfpsdk.internal.provider.raw

import com.naver.gfpsdk.AdTheme
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.internal.provider.StyledLabelOption
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.adcall.NativeData

import labeloption.StringLabelOption

data class LabelResource(
    override val key: String,
    override val link: NativeData.Link?,
    val text: String,
    val theme: AdTheme? = null,
    val style: NativeAsset.LabelStyle? = null
) : LinkableResource {

    /**
     * The styled option is used only when theme and style are both set; if either is null, the
     * plain text option is used.
     */
    fun getLabelOption(): LabelOption = if (theme != null && style != null) {
        StyledLabelOption(text, theme, style)
    } else {
        StringLabelOption(text)
    }
}
