/*
 * Wraps one native ad response, giving its text assets straight from the native data and its icon
 * and image from loaded bitmaps. loadAd runs once: it may create a rich media API and wait for its
 * prepare result, then loads the image requests and reports success or no-fill through the
 * Callback. Subclasses supply theme handling, image conversion and click listener wiring.
 * internalRegister attaches the media and clickable views and starts rich media, and unregister
 * undoes the listeners and rich media. preparedTimeMillis drives expiry: it is unset until loading
 * succeeds, then stamped, then pinned at Long.MAX_VALUE once registered.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.Image
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.internal.image.ImageRequest
import com.naver.gfpsdk.internal.services.adcall.AdChoice
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AdStyleType
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.ads.util.Validate
import com.naver.gfpsdk.internal.util.ViewUtils
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class BaseNdaNativeAd(
    protected val context: Context,
    adInfo: AdInfo,
    protected val eventReporter: EventReporter,
    protected val callback: Callback
) : NativeAssetProvider, RichMediaApi.LifecycleListener {
    companion object {
        private val LOG_TAG = BaseNdaNativeAd::class.java.simpleName
        const val DEF_ALT_TEXT = "광고 이미지"
        const val AD_MUTE_ALT_TEXT = "AD, 광고닫기"
    }

    interface Callback {
        fun onAdMuted(code: String)
        fun onAssetClicked(clickEventTrackers: List<NonProgressEventTracker>, vararg clickThroughs: String)
        fun onError(error: GfpError, richMediaFetchResult: NativeSimpleApi.RichMediaFetchResult? = null)
        fun onLoadSucceeded()
        fun onPrivacyClicked()
    }

    /**
     * The field type is non-null, so a missing native data or an unrecognised style type has to
     * fail inside checkNotNull while the object is being constructed.
     */
    protected val nativeData: NativeData = Validate.checkNotNull(adInfo.nativeData, "Native data is null.")
    protected val adStyleType: AdStyleType = Validate.checkNotNull(AdStyleType.valueOfType(adInfo.adStyle?.type), "AdStyleType is null or invalid.")

    protected val adChoice: AdChoice? = adInfo.adChoice
    internal val privacyUrl: String? = adChoice?.privacy
    internal val muteUrl: String? = adChoice?.mute
    private val expireTimeMillis: Long = adInfo.expireTimeMillis

    private val nativeAssetLoader = NativeAssetLoader()
    /**
     * Nothing here adds to this list; whatever subclasses put in before loadAd is what doPrepare
     * hands to the loader.
     */
    protected val imageRequests = mutableListOf<ImageRequest>()

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal var mediaView: NdaMediaView? = null
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal var clickableViews: Map<String, View>? = null

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal var nativeAssetLoaderResult: NativeAssetLoader.Result? = null

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal var preparedTimeMillis: Long = Long.MIN_VALUE
    /**
     * Guards loadAd so that only the first call does any work.
     */
    private val loaded = AtomicBoolean(false)
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal var richMediaApi: RichMediaApi? = null
    internal var theme: GfpTheme? = null
        /**
         * A null theme is stored without calling internalSetTheme; a non-null theme reaches the
         * subclass before it is stored.
         */
        @JvmName("setTheme")
        set(value) { value?.let { internalSetTheme(it) }; field = value }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract fun internalSetTheme(theme: GfpTheme)

    internal var richMediaParam: RichMediaParam? = null

    /**
     * Starts as NON_RICH and is overwritten by doPrepare, or by a rich media error that carries a
     * result.
     */
    internal var richMediaFetchResult: NativeSimpleApi.RichMediaFetchResult = NativeSimpleApi.RichMediaFetchResult.NON_RICH
        @JvmName("getRichMediaFetchResult") get

    override fun getTitle(): String? = nativeData.title?.text

    override fun getBody(): String? = nativeData.desc?.text

    override fun getCallToAction(): String? = nativeData.cta?.text

    override fun getAdvertiserName(): String? = nativeData.sponsor?.text

    override fun getSocialContext(): String? = null

    override fun getIcon(): Image? = nativeAssetLoaderResult?.getImageResultByTag("icon")

    override fun getImage(): Image? = nativeAssetLoaderResult?.getImageResultByTag("image")

    fun getMediaAltText(): String {
        // A blank alt such as " " falls back to the default text, as a missing one does.
        return nativeData.media?.ext?.alt?.takeIf { it.isNotBlank() } ?: DEF_ALT_TEXT
    }

    @JvmName("loadAd")
    internal fun loadAd() {
        // compareAndSet lets only one call through, even across threads; later calls only log, so
        // a failed load is never retried here.
        if (loaded.compareAndSet(false, true)) {
            val api = RichMediaApi.Factory.create(context, nativeData, eventReporter, this)
            richMediaApi = api
            // A null factory result means no rich media, so preparation goes straight to image
            // loading as NON_RICH.
            if (api != null) {
                api.prepare(::doPrepare)
            } else {
                doPrepare(NativeSimpleApi.RichMediaFetchResult.NON_RICH)
            }
        } else GfpLogger.w(LOG_TAG, "Already loaded.")
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun doPrepare(richMediaFetchResult: NativeSimpleApi.RichMediaFetchResult) {
        this@BaseNdaNativeAd.richMediaFetchResult = richMediaFetchResult
        // On RICH_FAIL the rich media API is released and cleared, so register and unregister skip
        // it later. The images still load, and the ad can still succeed while the stored result
        // stays RICH_FAIL.
        if (richMediaFetchResult == NativeSimpleApi.RichMediaFetchResult.RICH_FAIL) {
            richMediaApi?.unregister()
            richMediaApi = null
        }
        nativeAssetLoader.load(NativeAssetLoader.Properties(imageRequests, null, ::getImageConverter,
            object : NativeAssetLoader.Callback {
                override fun onLoadError(errorMessage: String) {
                    // Any image loading error is reported as a no-fill error.
                    callback.onError(GfpError(GfpErrorType.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL", errorMessage, EventTrackingStatType.NO_FILL))
                }

                override fun onLoadSucceeded(result: NativeAssetLoader.Result) {
                    // Starts the expiry clock read by isAdInvalidated.
                    preparedTimeMillis = System.currentTimeMillis()
                    nativeAssetLoaderResult = result
                    callback.onLoadSucceeded()
                }
            }))
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract fun getImageConverter(pair: Pair<ImageRequest, Bitmap?>): Image

    override fun onClicked(clickEventTrackers: List<NonProgressEventTracker>, clickThrough: String?) {
        // A non-blank click-through from rich media wins; otherwise the native data's link is
        // used, and if that is also absent the click is dropped.
        if (!clickThrough.isNullOrBlank()) {
            callback.onAssetClicked(clickEventTrackers, clickThrough)
        } else {
            nativeData.link?.let { link ->
                callback.onAssetClicked(link.trackers, link.curl)
            }
        }
    }

    override fun onError(errorMessage: String?, richMediaFetchResult: NativeSimpleApi.RichMediaFetchResult?) {
        // A null result keeps the previously stored value.
        richMediaFetchResult?.let {
            this.richMediaFetchResult = it
        }
        callback.onError(
            GfpError(
                GfpErrorType.NATIVE_RENDERING_ERROR,
                "GFP_FAILED_TO_RENDER_NATIVE_AD", errorMessage
            ),
            richMediaFetchResult
        )
    }

    override fun onRegistered(view: View) {
        mediaView?.run {
            // The rich media view replaces the main image. It is detached from any earlier parent
            // first, because Android refuses to add a view that already has a parent.
            mainImageView?.visibility = View.GONE
            ViewUtils.removeFromParent(view)
            addView(view)
        }
    }

    override fun onUnregistered(view: View) {
        mediaView?.run {
            // Reverses onRegistered by showing the main image again.
            mainImageView?.visibility = View.VISIBLE
            removeView(view)
        }
    }

    @JvmName("unregister")
    internal fun unregister() {
        // mediaView, clickableViews and preparedTimeMillis are left as they are, so the ad still
        // counts as not expired after unregistering.
        disconnectClickListener()
        richMediaApi?.unregister()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun internalRegister(mediaView: NdaMediaView?, clickableViews: Map<String, View>) {
        this.mediaView = mediaView
        this.clickableViews = clickableViews
        // Once registered, the ad never expires, even after a later unregister.
        preparedTimeMillis = Long.MAX_VALUE

        // Rich media starts only when both the API and a media view exist, and it gets the theme
        // and param before register. Click listeners below are connected either way.
        richMediaApi?.let { richMediaApi ->
            mediaView?.let {
                richMediaApi.setTheme(theme)
                richMediaApi.setRichMediaParam(richMediaParam)
                richMediaApi.register()
            }
        }
        connectClickListener()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract fun connectClickListener()
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract fun disconnectClickListener()

    // Long.MIN_VALUE: not prepared yet, Long.MAX_VALUE: registered and no longer expires.
    @JvmName("isAdInvalidated")
    internal fun isAdInvalidated(): Boolean {
        // A zero or negative expireTimeMillis turns expiry off. For example, with an expiry of
        // 3600000, preparation at 1000000 and the current time at 4700000, the elapsed 3700000 is
        // greater than the expiry, so the ad is invalidated.
        if (expireTimeMillis > 0) {
            // While expiry is on, an ad that has not finished preparing counts as invalidated.
            if (preparedTimeMillis == Long.MIN_VALUE) {
                return true
            }
            if (preparedTimeMillis != Long.MAX_VALUE) {
                return System.currentTimeMillis() - preparedTimeMillis > expireTimeMillis
            }
            return false
        }
        return false
    }
}
