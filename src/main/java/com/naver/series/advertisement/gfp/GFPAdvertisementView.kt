/*
 * Shows one GFP ad inside a FrameLayout. loadAd builds an AdParam and a GfpAdLoader, then starts
 * the load on the main looper after a delay. The loader's callbacks go through companion functions
 * that first compare the request id captured at load time with the view's current requestId.
 * Callbacks from an older request have their ad destroyed; current ones are rendered as a normal
 * native ad or a native simple ad, while banners are logged and destroyed. Views are kept in a
 * shared map keyed by the caller's key so obtainView can reuse them, and reset clears that entry
 * along with all load and render state.
 */
package com.naver.series.advertisement.gfp

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.AdEventListener
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpAd
import com.naver.gfpsdk.GfpAdLoader
import com.naver.gfpsdk.GfpBannerAdView
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAd
import com.naver.gfpsdk.GfpNativeSimpleAd
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.GfpResponseInfo
import com.naver.gfpsdk.LazyTheme
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.UserShowInterestListener
import com.naver.series.advertisement.R
import kotlin.math.abs
import timber.log.Timber

class GFPAdvertisementView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Read from a string resource on first use, which happens when loadAd builds the AdParam.
     */
    private val adUnitId: String by lazy { context.getString(R.string.GFP_AD_UNIT_ID_VIEWER_END) }
    private var adParam: AdParam? = null
    private var adLoader: GfpAdLoader? = null
    /**
     * Becomes true when loadAd sets up a loader and stays true after the ad arrives; only reset
     * clears it, so later loadAd calls with unchanged params return early.
     */
    private var isLoading = false
    /**
     * Key under which this view was stored in adViewCache; reset removes the entry only while it
     * still points at this view.
     */
    private var currentAdKey: String? = null
    /**
     * Delayed load posted on mainHandler; kept so reset and a new scheduleLoad can remove it
     * before it runs.
     */
    private var pendingLoadRunnable: Runnable? = null
    private var nativeAd: GfpNativeAd? = null
    private var nativeSimpleAd: GfpNativeSimpleAd? = null
    /**
     * Theme used for the last successful normal native render; clearAds sets it to null, so a
     * later theme refresh always re-renders.
     */
    private var lastRenderedDarkTheme: Boolean? = null
    private var isDarkTheme = false
    private var videoAutoPlayBehavior: GfpVideoAutoPlayBehavior? = null
    /**
     * Generation counter raised by reset and by each loadAd; loader callbacks carry the value from
     * their own loadAd and are ignored or destroyed once it no longer matches.
     */
    private var requestId = 0L
    /**
     * Set only for a successfully bound CAROUSEL ad; it turns on the swipe handling in
     * onInterceptTouchEvent.
     */
    private var isCarouselAd = false
    /**
     * Coordinates of the last ACTION_DOWN, used to measure how far a carousel drag has moved.
     */
    private var downX = 0f
    private var downY = 0f
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    private var onClickListener: ((String) -> Unit)? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set by adEventListener when an error names the held native ad; retryNativeAdRendering checks
     * it and clears it.
     */
    private var renderFailed = false

    /**
     * Comes from the binder result and receives show-interest changes, but only for the current
     * request; clearAds drops it.
     */
    internal var ctaShowInterestUpdater: CtaShowInterestUpdater? = null

    /**
     * The 1px minimum height and match-parent / wrap-content params let the view keep a size
     * before any ad child is added.
     */
    init {
        minimumHeight = 1
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * Receives every click-through URL of the current request; reset clears it, but loadAd keeps
     * it across the reset caused by a param change.
     */
    var onClick: ((String) -> Unit)?
        get() = onClickListener
        set(value) {
            onClickListener = value
        }

    @VisibleForTesting
    internal fun getCurrentAdLoader() = this@GFPAdvertisementView.adLoader

    /**
     * Compares by identity: when the incoming ad is the ad already held, as in a theme refresh or
     * retry, only its views are removed and the ad survives. A different held ad is destroyed.
     * Fields are cleared before any destroy runs, so a destroy that throws leaves no reference
     * behind.
     */
    private fun clearAds(
        incomingNativeAd: GfpNativeAd?,
        incomingNativeSimpleAd: GfpNativeSimpleAd?,
    ) {
        // 같은 광고 객체를 다시 렌더링하는 경우 기존 뷰만 제거하고, 그 외의 이전 광고는 파괴한다.
        val previousNativeAd = this@GFPAdvertisementView.nativeAd.takeIf { it !== incomingNativeAd }
        val previousNativeSimpleAd =
            this@GFPAdvertisementView.nativeSimpleAd.takeIf { it !== incomingNativeSimpleAd }

        this@GFPAdvertisementView.nativeAd = null
        this@GFPAdvertisementView.nativeSimpleAd = null
        this@GFPAdvertisementView.isCarouselAd = false
        this@GFPAdvertisementView.ctaShowInterestUpdater = null
        this@GFPAdvertisementView.lastRenderedDarkTheme = null
        this@GFPAdvertisementView.renderFailed = false
        this@GFPAdvertisementView.removeAllViews()

        // Destruction runs after the child views are removed, and a failure is only logged.
        previousNativeAd?.apply { runDestroySafely("Native Normal") { destroy() } }
        previousNativeSimpleAd?.apply { runDestroySafely("Native Simple") { destroy() } }
    }

    /**
     * Catches RuntimeException only, so other throwables still reach the caller.
     */
    private fun runDestroySafely(adType: String, destroy: () -> Unit) {
        try {
            destroy()
        } catch (e: RuntimeException) {
            Timber.e(e, "%s 광고 자원 해제 실패", adType)
        }
    }

    /**
     * Picks a renderer by type, attaches its view, hands it the ad and keeps its show-interest
     * updater. For UNSUPPORTED, error() throws IllegalStateException, which inflateNativeAd
     * catches as a RuntimeException.
     */
    private fun bindNativeAd(nativeAdType: GfpNativeAdType, nativeAd: GfpNativeAd) {
        val rendered = when (nativeAdType) {
            GfpNativeAdType.FEED -> bindFeedNativeAd(this, nativeAd)
            GfpNativeAdType.CAROUSEL -> bindCarouselNativeAd(this, nativeAd)
            GfpNativeAdType.UNSUPPORTED -> {
                error("지원하지 않는 Native Normal 광고 유형")
            }
        }
        this@GFPAdvertisementView.addView(rendered.adView)
        rendered.adView.setNativeAd(nativeAd)
        this@GFPAdvertisementView.ctaShowInterestUpdater = rendered.ctaShowInterestUpdater
    }

    /**
     * Raising requestId first makes every in-flight loader callback stale. The loader is saved
     * before the field is nulled, so it is cancelled only after the state has been reset.
     */
    fun reset() {
        requestId += 1L
        // reset 시점에 같은 Handler의 pending callback을 함께 제거한다.
        pendingLoadRunnable?.let(mainHandler::removeCallbacks)
        pendingLoadRunnable = null
        val loadingAdLoader = adLoader
        val adKey = currentAdKey
        // Another view may have stored itself under the same key through its own loadAd; only an
        // entry that points at this view is removed.
        if (adKey != null && adViewCache[adKey] === this) {
            adViewCache.remove(adKey)
        }
        currentAdKey = null
        adLoader = null
        adParam = null
        videoAutoPlayBehavior = null
        onClickListener = null
        isLoading = false

        loadingAdLoader?.let(::cancelAdLoader)
        clearAds(incomingNativeAd = null, incomingNativeSimpleAd = null)
    }

    /**
     * Banners are not shown: the current ads are cleared, leaving the view empty, and the banner
     * is destroyed.
     */
    fun renderBannerAd(bannerAdView: GfpBannerAdView) {
        Timber.w("Banner 광고는 지원하지 않음: bannerAdView=%s", bannerAdView)
        clearAds(incomingNativeAd = null, incomingNativeSimpleAd = null)
        runDestroySafely("Banner") { bannerAdView.destroy() }
    }

    /**
     * Clears the view first, so an invalid, unsupported or failing ad leaves it empty. The ad is
     * stored, and the theme and carousel flag are recorded, only after the binder returns; tests
     * can pass their own binder.
     */
    fun inflateNativeAd(
        nativeAd: GfpNativeAd,
        nativeAdBinder: (GfpNativeAdType, GfpNativeAd) -> Unit = ::bindNativeAd,
    ) {
        clearAds(incomingNativeAd = nativeAd, incomingNativeSimpleAd = null)
        val mediaType = nativeAd.mediaData.mediaType
        val visualKey = nativeAd.visualKey
        // An invalidated ad is destroyed at once and never stored, so refresh and retry have
        // nothing to re-render.
        if (nativeAd.isAdInvalidated) {
            Timber.w(
                "만료·무효 Native Normal 광고: mediaType=%s, visualKey=%s",
                mediaType,
                visualKey,
            )
            runDestroySafely("Native Normal") { nativeAd.destroy() }
            return
        }
        val nativeAdType = GfpNativeAdType.fromMediaType(mediaType)
        if (nativeAdType == GfpNativeAdType.UNSUPPORTED) {
            Timber.w(
                "지원하지 않는 Native Normal 광고: mediaType=%s, visualKey=%s",
                mediaType,
                visualKey,
            )
            runDestroySafely("Native Normal") { nativeAd.destroy() }
            return
        }
        // If binding throws, the partly added views are removed and the ad is destroyed; nativeAd
        // stays null after that.
        try {
            nativeAdBinder(nativeAdType, nativeAd)
        } catch (e: RuntimeException) {
            Timber.e(
                e,
                "Native Normal 광고 렌더링 실패: type=%s, mediaType=%s, visualKey=%s",
                nativeAdType,
                mediaType,
                visualKey,
            )
            Timber.w(
                "Native Normal 광고 렌더러가 광고를 처리하지 않음: type=%s, mediaType=%s, visualKey=%s",
                nativeAdType,
                mediaType,
                visualKey,
            )
            this@GFPAdvertisementView.removeAllViews()
            runDestroySafely("Native Normal") { nativeAd.destroy() }
            return
        }
        // lastRenderedDarkTheme records the theme in effect at this render, which
        // refreshNativeAdWithBinder compares against later.
        this@GFPAdvertisementView.nativeAd = nativeAd
        lastRenderedDarkTheme = isDarkTheme
        isCarouselAd = nativeAdType == GfpNativeAdType.CAROUSEL
    }

    /**
     * Same pattern as the normal native path: clear, add a match-parent / wrap-content simple ad
     * view, bind, and store the ad only if nothing threw; on failure the views are removed and the
     * ad destroyed.
     */
    fun renderNativeSimpleAd(nativeSimpleAd: GfpNativeSimpleAd) {
        Timber.d("Native Simple 광고 렌더링: nativeSimpleAd=%s", nativeSimpleAd)
        clearAds(incomingNativeAd = null, incomingNativeSimpleAd = nativeSimpleAd)
        try {
            val nativeSimpleAdView = GfpNativeSimpleAdView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
            this@GFPAdvertisementView.addView(nativeSimpleAdView)
            nativeSimpleAdView.setNativeSimpleAd(nativeSimpleAd)
        } catch (e: RuntimeException) {
            Timber.e(e, "Native Simple 광고 렌더링 실패")
            this@GFPAdvertisementView.removeAllViews()
            runDestroySafely("Native Simple") { nativeSimpleAd.destroy() }
            return
        }
        this@GFPAdvertisementView.nativeSimpleAd = nativeSimpleAd
    }

    /**
     * Stores the theme, merges the custom params, and resets if they differ from the previous
     * load. It then returns if a load was already started; otherwise it registers the view, builds
     * the loader with callbacks tied to a new request id, and schedules the load.
     */
    fun loadAd(
        key: String,
        params: Map<String, String>,
        platformType: String,
        versionName: String,
        videoAutoPlayBehavior: GfpVideoAutoPlayBehavior,
        isDarkTheme: Boolean,
        loadDelayMillis: Long = 1_000L,
    ) {
        this@GFPAdvertisementView.isDarkTheme = isDarkTheme
        // platformType and appVersion overwrite any same-named keys in params.
        val customParam = params.toMutableMap().apply {
            put("platformType", platformType)
            put("appVersion", versionName)
        }

        // On the first load there are no previous params, so nothing counts as changed. Later, for
        // example, {a=1} followed by {a=2} counts as a change and forces a reset and a fresh load.
        val pastParam = adParam?.customParam
        if (isAdParamChanged(
                newCustomParam = customParam,
                previousCustomParam = pastParam,
                newVideoAutoPlayBehavior = videoAutoPlayBehavior,
                previousVideoAutoPlayBehavior = this.videoAutoPlayBehavior,
            )
        ) {
            // reset clears onClickListener, so it is saved and put back to survive the param
            // change.
            val clickListener = onClickListener
            reset()
            onClickListener = clickListener
            isLoading = false
        }

        // 이미 로딩 요청을 보낸 경우에는 다시 로딩하지 않는다.
        if (isLoading) return

        // If another view already sits under this key, the map entry is replaced with this view.
        this@GFPAdvertisementView.currentAdKey = key
        this@GFPAdvertisementView.videoAutoPlayBehavior = videoAutoPlayBehavior
        adViewCache[key] = this@GFPAdvertisementView
        isLoading = true
        adParam = AdParam.Builder()
            .setAdUnitId(adUnitId)
            .putCustomParams(customParam)
            .build()

        // 요청마다 식별자를 올려, 이전 요청에서 온 콜백은 무시한다.
        val requestId = ++this.requestId
        // Adds 16dp horizontal padding for rich media. LazyTheme asks currentTheme when the SDK
        // resolves the theme, so an isDarkTheme change made before rendering is picked up.
        val nativeAdOptions = videoAutoPlayBehavior.toNativeAdOptions().toBuilder()
            .setRichMediaPaddingInDp(
                Rect(
                    16,
                    0,
                    16,
                    0,
                ),
            )
            .setTheme(
                LazyTheme(object : LazyTheme.Resolver {
                    override fun getResolvedTheme(): ResolvedTheme = resolveThemeForView(this@GFPAdvertisementView)
                }),
            ).build()
        // Each listener captures the local requestId; the companion handlers compare it with
        // view.requestId before acting.
        adLoader = GfpAdLoader.Builder(context, requireNotNull(adParam))
            .setClickHandler(object : ClickHandler {
                override fun openClickThrough(context: Context, vararg clickThroughs: String): Boolean =
                    dispatchClickThroughs(
                        requestId = requestId,
                        view = this@GFPAdvertisementView,
                        context = context,
                        clickThroughs = arrayOf(*clickThroughs),
                    )
            })
            .setAdEventListener(adEventListener)
            .setBannerAdViewLoadedListener {
                onBannerLoaded(requestId = requestId, view = this@GFPAdvertisementView, bannerAdView = it)
            }
            .setNativeAdOptions(nativeAdOptions) {
                onNativeAdLoaded(requestId = requestId, view = this@GFPAdvertisementView, nativeAd = it)
            }
            .setNativeSimpleAdLoadedListener {
                onNativeSimpleAdLoaded(requestId = requestId, view = this@GFPAdvertisementView, nativeSimpleAd = it)
            }
            .setUserShowInterestListener(object : UserShowInterestListener {
                override fun onShowInterestChanged(showInterest: Boolean) {
                    setShowInterestIfCurrent(requestId = requestId, view = this@GFPAdvertisementView, showInterest = showInterest)
                }
            })
            .build()
        // The loader is built now, but loadAd on it runs only later from the main looper.
        scheduleLoad(loadDelayMillis)
    }

    /**
     * Replaces any earlier pending load. A delay of 0 or less is posted without a delay; the
     * default of 1_000L waits one second.
     */
    private fun scheduleLoad(loadDelayMillis: Long) {
        pendingLoadRunnable?.let(mainHandler::removeCallbacks)
        val runnable = Runnable {
            pendingLoadRunnable = null
            // Reads adLoader when the runnable runs, so a reset in between means nothing is
            // loaded.
            adLoader?.loadAd()
        }
        pendingLoadRunnable = runnable
        if (loadDelayMillis <= 0L) {
            mainHandler.post(runnable)
        } else {
            mainHandler.postDelayed(runnable, loadDelayMillis)
        }
    }

    /**
     * Clicks and impressions are only logged. An error marks renderFailed only when the failing ad
     * is the same object as the held nativeAd.
     */
    @VisibleForTesting
    internal val adEventListener = object : AdEventListener() {
        override fun onAdClicked() {
            Timber.d("GFP 광고 클릭")
        }

        override fun onAdImpression(ad: GfpAd) {
            Timber.d("GFP 광고 노출 성공: ad=%s", ad)
        }

        override fun onAdErrorDetailed(ad: GfpAd, error: GfpError, responseInfo: GfpResponseInfo) {
            Timber.e("GFP 광고 처리 실패: ad=%s, error=%s, responseInfo=%s", ad, error, responseInfo)
            if (ad === nativeAd) {
                renderFailed = true
            }
        }
    }

    fun refreshNativeAdTheme(isDarkTheme: Boolean) = refreshNativeAdWithBinder(
        isDarkTheme = isDarkTheme,
        nativeAdBinder = ::bindNativeAd,
    )

    /**
     * Stores the new theme even when no ad is held. It re-renders only when it differs from the
     * last render: for example, rendered with false, then called with true, re-inflates; a second
     * call with true does nothing.
     */
    fun refreshNativeAdWithBinder(
        isDarkTheme: Boolean,
        nativeAdBinder: (GfpNativeAdType, GfpNativeAd) -> Unit,
    ) {
        this@GFPAdvertisementView.isDarkTheme = isDarkTheme
        val currentNativeAd = nativeAd ?: return
        if (lastRenderedDarkTheme == isDarkTheme) return
        inflateNativeAd(
            nativeAd = currentNativeAd,
            nativeAdBinder = nativeAdBinder,
        )
    }

    /**
     * Called by the LazyTheme resolver through resolveThemeForView.
     */
    fun currentTheme(): ResolvedTheme {
        return if (isDarkTheme) ResolvedTheme.DARK else ResolvedTheme.LIGHT
    }

    fun retryNativeAdRenderingIfFailed() = retryNativeAdRendering(
        nativeAdBinder = ::bindNativeAd,
    )

    /**
     * Does nothing unless an error was recorded and an ad is still held. The flag is cleared
     * before rebinding; if the rebind throws, the ad is destroyed and nativeAd stays null.
     */
    fun retryNativeAdRendering(
        nativeAdBinder: (GfpNativeAdType, GfpNativeAd) -> Unit,
    ) {
        if (!renderFailed) return
        val currentNativeAd = nativeAd ?: return

        renderFailed = false
        Timber.d(
            "에러가 기록된 Native Normal 광고를 재바인딩해 복구: nativeAd=%s",
            currentNativeAd,
        )
        inflateNativeAd(
            nativeAd = currentNativeAd,
            nativeAdBinder = nativeAdBinder,
        )
    }

    /**
     * Only for carousel ads: on touch-down the parent is kept from intercepting so horizontal
     * swipes reach the carousel.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isCarouselAd) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.getX()
                    downY = ev.getY()
                    // 터치가 시작되면 부모가 이벤트를 가로채지 못하게 한다.
                    this.parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val offsetX = abs(ev.getX() - downX)
                    val offsetY = abs(ev.getY() - downY)
                    // With a touchSlop of 8, a move of dx=5, dy=12 gives the gesture back to the
                    // parent for vertical scrolling, while dx=20, dy=12 stays with the carousel.
                    if (offsetY > touchSlop && offsetY > offsetX) {
                        // 세로 이동이 더 크면 부모가 터치 이벤트를 처리하도록 권한을 돌려준다.
                        this.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP,
                -> {
                    // 터치가 끝나면 부모의 가로채기를 다시 허용한다.
                    this.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // This view never intercepts by itself; it only changes what the parent may do.
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        /**
         * Shared by all instances: loadAd writes entries and reset removes them.
         */
        private val adViewCache = mutableMapOf<String, GFPAdvertisementView>()
        val viewCache: Map<String, GFPAdvertisementView> get() = adViewCache

        /**
         * Returns the view cached for the key, detached from its current parent so the caller can
         * add it elsewhere; otherwise returns a new, uncached view.
         */
        internal fun obtainView(key: String, context: Context): GFPAdvertisementView {
            return viewCache[key]?.also { view ->
                (view.parent as? ViewGroup)?.removeView(view)
            } ?: GFPAdvertisementView(context)
        }

        /**
         * Returns false when either previous value is null, meaning there was no earlier load;
         * otherwise true if the custom params or the video behavior differ.
         */
        internal fun isAdParamChanged(
            newCustomParam: Map<String, String>,
            previousCustomParam: Map<String, String>?,
            newVideoAutoPlayBehavior: GfpVideoAutoPlayBehavior,
            previousVideoAutoPlayBehavior: GfpVideoAutoPlayBehavior?,
        ): Boolean {
            if (previousCustomParam == null || previousVideoAutoPlayBehavior == null) {
                return false
            }
            return newCustomParam != previousCustomParam ||
                newVideoAutoPlayBehavior != previousVideoAutoPlayBehavior
        }

        private fun destroyStaleBannerAd(bannerAdView: GfpBannerAdView) {
            bannerAdView.destroy()
        }

        private fun destroyStaleNormalAd(nativeAd: GfpNativeAd) {
            nativeAd.destroy()
        }

        private fun destroyStaleSimpleAd(nativeSimpleAd: GfpNativeSimpleAd) {
            nativeSimpleAd.destroy()
        }

        /**
         * Drops show-interest updates from older requests; with no updater the update is ignored.
         */
        private fun setShowInterestIfCurrent(
            requestId: Long,
            view: GFPAdvertisementView,
            showInterest: Boolean,
        ) {
            if (requestId != view.requestId) return
            view.ctaShowInterestUpdater?.setShowInterest(showInterest)
        }

        /**
         * A stale request returns false and forwards nothing. Otherwise each URL goes to the click
         * listener in order, and true is returned even when no listener is set.
         */
        private fun dispatchClickThroughs(
            requestId: Long,
            view: GFPAdvertisementView,
            context: Context,
            clickThroughs: Array<String>,
        ): Boolean {
            if (requestId != view.requestId) return false
            clickThroughs.forEach { url ->
                view.onClickListener?.invoke(url)
            }
            return true
        }

        /**
         * Same gate as the native handlers: the current request renders, and an older one only
         * destroys the delivered ad with failures logged.
         */
        private fun onBannerLoaded(
            requestId: Long,
            view: GFPAdvertisementView,
            bannerAdView: GfpBannerAdView,
        ) {
            if (requestId == view.requestId) {
                view.renderBannerAd(bannerAdView)
            } else {
                view.runDestroySafely("Banner") { destroyStaleBannerAd(bannerAdView) }
            }
        }

        private fun resolveThemeForView(view: GFPAdvertisementView): ResolvedTheme {
            return view.currentTheme()
        }

        /**
         * A current request inflates with the default bindNativeAd binder.
         */
        private fun onNativeAdLoaded(
            requestId: Long,
            view: GFPAdvertisementView,
            nativeAd: GfpNativeAd,
        ) {
            if (requestId == view.requestId) {
                view.inflateNativeAd(nativeAd)
            } else {
                view.runDestroySafely("Native Normal") { destroyStaleNormalAd(nativeAd) }
            }
        }

        /**
         * A current request renders through renderNativeSimpleAd; an older one is destroyed.
         */
        private fun onNativeSimpleAdLoaded(
            requestId: Long,
            view: GFPAdvertisementView,
            nativeSimpleAd: GfpNativeSimpleAd,
        ) {
            if (requestId == view.requestId) {
                view.renderNativeSimpleAd(nativeSimpleAd)
            } else {
                view.runDestroySafely("Native Simple") { destroyStaleSimpleAd(nativeSimpleAd) }
            }
        }

        /**
         * Cancels by destroying the loader; a RuntimeException is logged, not rethrown, so reset
         * still goes on to clearAds.
         */
        private fun cancelAdLoader(adLoader: GfpAdLoader) {
            try {
                adLoader.destroy()
            } catch (e: RuntimeException) {
                Timber.e(e, "GFP 광고 loader 취소 실패")
            }
        }
    }
}
