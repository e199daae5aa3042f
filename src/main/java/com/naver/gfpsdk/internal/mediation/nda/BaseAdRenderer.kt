/*
 * Base renderer that stores the callback and click handler given at render and turns its hook
 * calls into AdEvents sent to that callback. Before render and after unrender the callback is
 * null, so hooks do nothing. getClickHandler falls back to the SDK-wide handler when none was
 * given. prepareLinkClickHandler builds a LinkClickHandler whose click-through fires the link
 * trackers and then reports AD_CLICKED.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.NativeData.Link

abstract class BaseAdRenderer<TRenderingOptions : AdRenderingOptions>(
    protected val resolvedAd: ResolvedAd
) : AdRenderer<TRenderingOptions> {
    /**
     * Subclasses can read the callback but only render and unrender change it.
     */
    protected var callback: AdRenderer.Callback? = null
        private set
    /**
     * unrender does not clear this, so the last render's handler stays in use afterwards.
     */
    private var clickHandler: ClickHandler? = null

    override fun getClickHandler(): ClickHandler =
        clickHandler ?: GfpSdk.getSdkProperties().clickHandler

    protected fun createAdEvent(type: AdEventType, extra: Map<String, String> = emptyMap()) =
        object : AdEvent {
            override fun getType() = type

            override fun getExtra() = extra
        }

    @CallSuper
    override fun onAdClicked() {
        callback?.onAdEvent(createAdEvent(AdEventType.AD_CLICKED))
    }

    @CallSuper
    override fun onAdError(error: GfpError) {
        callback?.onAdError(error)
    }

    @CallSuper
    override fun onAdMuted() {
        callback?.onAdEvent(createAdEvent(AdEventType.AD_MUTED))
    }

    @CallSuper
    override fun onLazyRenderMediaFailed() {
        callback?.onAdEvent(createAdEvent(AdEventType.LAZY_RENDER_MEDIA_FAILED))
    }

    /**
     * Final, so a privacy tap always reports PRIVACY_CLICKED and never runs subclass logic.
     */
    final override fun onPrivacyClicked() {
        callback?.onAdEvent(createAdEvent(AdEventType.PRIVACY_CLICKED))
    }

    @VisibleForTesting
    internal open fun prepareLinkClickHandler(): AdRenderer.LinkClickHandler = object : AdRenderer.LinkClickHandler {
        // The handler is read once when this object is built, so one built before render keeps the
        // SDK fallback even after render sets a handler.
        private val clickHandler = this@BaseAdRenderer.getClickHandler()

        override fun getClickHandler() = clickHandler

        override fun onClickThrough(context: Context, link: Link, arg: Map<String, Any>) {
            // Trackers fire before AD_CLICKED is reported; this runs only after a URL was opened.
            onTrackingOnly(link)
            this@BaseAdRenderer.onAdClicked()
        }
    }

    @CallSuper
    override fun render(context: Context, renderingOptions: TRenderingOptions, callback: AdRenderer.Callback) {
        // Taken from the options on every render, so a later render replaces the previous handler
        // and callback.
        clickHandler = renderingOptions.clickHandler
        this.callback = callback
    }

    @CallSuper
    override fun unrender() {
        callback = null
    }
}
