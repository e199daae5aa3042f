/*
 * Contract for an object that draws an ad. render takes a context, the options and a Callback that
 * receives errors, ad events and expandable-ad events, and unrender ends that rendering.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.ImageExtractViewModel

interface AdRenderer<TRenderingOptions : AdRenderingOptions> {

    interface Callback : AdErrorListener, AdEvent.AdEventListener, ImageExtractViewModel.ExpandableAdEventListener {
        override fun onExpandableAdEvent(event: ImageExtractViewModel)
    }

    val clickHandler: ClickHandler

    fun onAdClicked()

    fun onAdError(error: GfpError)

    fun onAdMuted()

    fun onLazyRenderMediaFailed()

    /**
     * BaseAdRenderer keeps this callback until unrender clears it.
     */
    fun render(
        context: Context,
        renderingOptions: TRenderingOptions,
        callback: Callback,
    )

    fun unrender()
}
