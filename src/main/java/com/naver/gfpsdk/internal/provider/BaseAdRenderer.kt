/*
 * Base renderer that stores the callback and click handler on render. It turns clicks, mutes and
 * lazy media failures into AdEvent objects sent to that callback. Every notification is silently
 * dropped while no callback is set, which is before render and after unrender.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType.AD_CLICKED
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType.AD_MUTED
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd

internal abstract class BaseAdRenderer<TRenderingOptions : AdRenderingOptions>(
    protected val resolvedAd: ResolvedAd,
) : AdRenderer<TRenderingOptions> {

    protected var callback: AdRenderer.Callback? = null
        private set

    private var _clickHandler: ClickHandler? = null

    // Falls back to the SDK-wide click handler when the rendering options did not provide one.
    final override val clickHandler: ClickHandler
        get() = _clickHandler ?: GfpSdk.getSdkProperties().clickHandler

    override fun onAdClicked() {
        callback?.onAdEvent(createAdEvent(AD_CLICKED))
    }

    override fun onAdError(error: GfpError) {
        callback?.onAdError(error)
    }

    override fun onAdMuted() {
        callback?.onAdEvent(createAdEvent(AD_MUTED))
    }

    override fun onLazyRenderMediaFailed() {
        callback?.onAdEvent(createAdEvent(LAZY_RENDER_MEDIA_FAILED))
    }

    override fun render(
        context: Context,
        renderingOptions: TRenderingOptions,
        callback: AdRenderer.Callback,
    ) {
        // This is overwritten on each render, so a handler from earlier options does not carry
        // over.
        _clickHandler = renderingOptions.clickHandler
        this.callback = callback
    }

    override fun unrender() {
        // Only the callback is cleared, so clickHandler still returns the handler from the last
        // options.
        callback = null
    }

    /**
     * Builds an anonymous AdEvent with its type and extra fixed at creation. The three event
     * methods above use the default empty map.
     */
    protected fun createAdEvent(
        type: AdEventType,
        extra: Map<String, String> = emptyMap(),
    ): AdEvent = object : AdEvent {
        override val type: AdEventType = type
        override val extra: Map<String, String> = extra
    }
}
