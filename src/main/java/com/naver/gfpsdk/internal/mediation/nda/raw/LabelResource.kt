/*
 * Holds a label asset's text, link and optional theme and style, and picks the label option to
 * display from them.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.internal.DefaultLabelOption
import com.naver.gfpsdk.internal.mediation.nda.StyledLabelOption
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.adcall.NativeData

data class LabelResource(
    override val key: String,
    override val link: NativeData.Link?,
    val text: String,
    val theme: GfpTheme? = null,
    val style: NativeAsset.LabelStyle? = null
) : LinkableResource {
    /**
     * Computed on every read. A StyledLabelOption is built only when both theme and style are
     * present. If either is null, the text falls back to DefaultLabelOption.
     */
    val labelOption: LabelOption
        get() = if (theme != null && style != null) {
            StyledLabelOption(
                text = text,
                theme = theme,
                style = style
            )
        } else {
            DefaultLabelOption(text)
        }
}
