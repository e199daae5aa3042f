/*
 * Lays out a Simple native ad as a FrameLayout that stacks an optional background container, a
 * media view, an overlay container and an additional container, with the last two kept on top by
 * the overridden addView and bringChildToFront. updateBackground builds or restyles the background
 * from a StyleRecord and stores its margins in backgroundLayoutParams, which calculateContentWidth
 * and updateBackgroundMargins read later. onMeasure sizes every child from the media view's
 * measured size, and onLayout then centers each visible child. setNativeSimpleAd binds a
 * NativeSimpleApi, releasing any earlier view-to-API pairing before it tracks this view.
 */
package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import androidx.core.view.children
import com.naver.ads.NasLogger
import com.naver.ads.util.MeasureUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.internal.BackgroundWithShadowView
import com.naver.gfpsdk.internal.debugger.GfpAdDebuggerAdCallIdProvider
import com.naver.gfpsdk.internal.debugger.GfpAdDebuggerOpenActionDetector
import com.naver.gfpsdk.internal.services.adcall.StyleRecord
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.NativeSimpleApi
import kotlin.math.min

/**
 * [GfpNativeSimpleAdView] is the layout of the Simple native ad.
 * It contains a background container, a media view, an overlay container
 * and an additional container for [GfpAdMuteView].
 */
class GfpNativeSimpleAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ViewExtensions,
    GfpAdDebuggerAdCallIdProvider {

    /**
     * Stays null until updateBackground runs with a non-null style; while it is null,
     * calculateContentWidth returns its input unchanged and the overlay is sized to the media
     * view.
     */
    @VisibleForTesting
    internal var backgroundContainer: BackgroundContainer? = null

    /**
     * This same object is set on the shadow background view, so updateBackgroundMargins edits it
     * in place; calculateContentWidth reads its left and right margins.
     */
    @VisibleForTesting
    internal var backgroundLayoutParams: LayoutParams? = null

    /**
     * The API that currently tracks this view; setNativeSimpleAd on another view clears it when
     * that view takes over the same API.
     */
    @VisibleForTesting
    internal var api: NativeSimpleApi? = null

    /**
     * Set in setNativeSimpleAd and read only through adCallIdForDebugger.
     */
    private var adCallId: String? = null

    /**
     * Returns the [GfpMediaView] bound to this native ad view.
     */
    val mediaView: GfpMediaView = GfpMediaView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    }

    /**
     * Returns the container for additional elements in the layout.
     * You can control the child views according to the structure of FrameLayout.
     */
    val additionalContainer: FrameLayout = FrameLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Returns the overlay container, kept between the media view and the additional container.
     * You can control the child views according to the structure of FrameLayout.
     */
    val overlayContainer: FrameLayout = FrameLayout(context)

    /**
     * Fed every touch from dispatchTouchEvent before the children handle it.
     */
    private val adDebuggerOpenActionDetector = GfpAdDebuggerOpenActionDetector(this)

    /**
     * Get additional ad views.
     */
    val extraAdViews = mutableMapOf<String, FrameLayout>()

    /**
     * These calls pass through the overridden addView, so the overlay and additional containers
     * end up above the media view.
     */
    init {
        addView(mediaView)
        addView(overlayContainer)
        addView(additionalContainer)
    }

    /**
     * Example: maxWidth 1080, a container maxWidth of 600 and margins of 16 and 16 with
     * excludeMargins gives min(600, 1080) - 32 = 568; with no container limit it gives 1048. The
     * result is floored at 0.
     */
    internal fun calculateContentWidth(excludeMargins: Boolean, maxWidth: Int): Int {
        val container = backgroundContainer ?: return maxWidth
        val layoutParams = backgroundLayoutParams
        val margins = if (excludeMargins && layoutParams != null) {
            layoutParams.leftMargin + layoutParams.rightMargin
        } else {
            0
        }
        val applicableMaxWidth = if (container.hasMaxWidth()) {
            min(container.maxWidth, maxWidth)
        } else {
            maxWidth
        }
        return (applicableMaxWidth - margins).coerceAtLeast(0)
    }

    /**
     * After any child is inserted, the overlay and then the additional container are raised again,
     * so the additional container stays topmost.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        super.bringChildToFront(overlayContainer)
        super.bringChildToFront(additionalContainer)
    }

    /**
     * Converts the style's maxWidth from dp to pixels; a null style gives 0, which hasMaxWidth
     * treats as no limit.
     */
    internal fun StyleRecord?.toPixels(): Int {
        return this@GfpNativeSimpleAdView.dpToPixelsCompat((this?.maxWidth ?: 0).toFloat())
    }

    /**
     * Any other child that is raised is put back beneath the two top containers.
     */
    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        if (overlayContainer != child && additionalContainer != child) {
            super.bringChildToFront(overlayContainer)
            super.bringChildToFront(additionalContainer)
        }
    }

    /**
     * With no background yet and no style, this does nothing. In every other case the margins are
     * rebuilt from the style in dp, and a null style gives zero margins.
     */
    internal fun updateBackground(
        style: StyleRecord?,
        bottomGradientMaxHeight: Int,
        resolvedTheme: ResolvedTheme
    ) {
        if (backgroundContainer == null && style == null) {
            return
        }
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(
                dpToPixelsCompat((style?.leftMargin ?: 0).toFloat()),
                dpToPixelsCompat((style?.topMargin ?: 0).toFloat()),
                dpToPixelsCompat((style?.rightMargin ?: 0).toFloat()),
                dpToPixelsCompat((style?.bottomMargin ?: 0).toFloat())
            )
        }.also {
            backgroundLayoutParams = it
        }
        val existingBackground = backgroundContainer
        existingBackground?.maxWidth = style.toPixels()
        // Reuses the existing shadow view at index 0 instead of creating a new one, so calling
        // this again only restyles it.
        val shadowBackgroundView = existingBackground?.getChildAt(0)
        if (shadowBackgroundView != null) {
            shadowBackgroundView.layoutParams = layoutParams
            (shadowBackgroundView as? BackgroundWithShadowView)?.apply {
                this.applyStyle(style)
                this.updateBottomGradient(bottomGradientMaxHeight, resolvedTheme)
            }
        } else {
            // Runs the first time: the container is centered and receives a fresh shadow view as
            // its first child.
            backgroundContainer = BackgroundContainer(context).apply {
                maxWidth = style.toPixels()
                this.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
            }
            val newBackgroundView = BackgroundWithShadowView(context).apply {
                this.applyStyle(style)
                this.layoutParams = layoutParams
                this.updateBottomGradient(bottomGradientMaxHeight, resolvedTheme)
            }
            backgroundContainer?.addView(newBackgroundView, 0)
        }
        // Removing and re-adding at index 0 puts the background behind the media view. The
        // overridden addView then raises the top containers again.
        backgroundContainer?.apply {
            this@GfpNativeSimpleAdView.removeView(this)
            this@GfpNativeSimpleAdView.addView(this, 0)
            this.clipChildren = false
        }
        // Clipping is turned off here and on the parent so children can draw outside their bounds.
        this.clipChildren = false
        parent.let { it as? ViewGroup }?.clipChildren = false
    }

    /**
     * Affects only the container's first child, and does nothing without a background.
     */
    fun setBackgroundAlpha(alpha: Float, gradientPrimaryAlpha: Float) {
        backgroundContainer?.run {
            if (this.childCount != 0) {
                val backgroundView = this.getChildAt(0)
                backgroundView.alpha = alpha
                (backgroundView as? BackgroundWithShadowView)?.apply {
                    this.setGradientAlpha(gradientPrimaryAlpha)
                }
                backgroundView.invalidate()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        adDebuggerOpenActionDetector.onTouch(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A negative margin keeps the current value: (-1, 8, -1, 8) changes only the top and bottom
     * margins. The values are applied as given, with no dp conversion, and a null shadowBasis
     * becomes 0.
     */
    fun updateBackgroundMargins(
        leftMargin: Int,
        topMargin: Int,
        rightMargin: Int,
        bottomMargin: Int,
        shadowBasis: Int?,
        bottomGradientMaxHeight: Int,
    ) {
        backgroundLayoutParams?.also {
            it.leftMargin = if (leftMargin < 0) it.leftMargin else leftMargin
            it.topMargin = if (topMargin < 0) it.topMargin else topMargin
            it.rightMargin = if (rightMargin < 0) it.rightMargin else rightMargin
            it.bottomMargin = if (bottomMargin < 0) it.bottomMargin else bottomMargin
        }
        val shadowBackgroundView = backgroundContainer?.children?.firstOrNull()
        if (shadowBackgroundView != null) {
            // Setting the mutated params again makes the view re-layout with the new margins.
            shadowBackgroundView.layoutParams = backgroundLayoutParams
            (shadowBackgroundView as? BackgroundWithShadowView)?.apply {
                this.shadowBasis = shadowBasis ?: 0
                this.updateBottomGradient(bottomGradientMaxHeight)
            }
        }
    }

    /**
     * Only the first BackgroundWithShadowView in the container is changed; without a background
     * nothing happens.
     */
    fun updateBackgroundShadowRadius(shadowRadius: Float) {
        backgroundContainer?.children
            ?.filterIsInstance<BackgroundWithShadowView>()
            ?.firstOrNull()?.run {
                this.shadowRadius = shadowRadius
            }
    }

    @get:RestrictTo
    override val adCallIdForDebugger: String? get() {
        return adCallId
    }

    /**
     * Margins and gravity are ignored. Example: a width of 1080 and a child 600 wide give
     * childLeft 240. A child larger than this view gets a negative offset and overflows both sides
     * equally.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val count = childCount
        (0 until count).forEach { i: Int ->
            getChildAt(i)?.let { view: View? ->
                val child: View? = if (view?.visibility == GONE) null else view
                child?.let {
                    // All children are aligned to the center.
                    val childLeft = ((right - left) - it.measuredWidth) / 2
                    val childTop = ((bottom - top) - it.measuredHeight) / 2
                    it.layout(
                        childLeft,
                        childTop,
                        childLeft + it.measuredWidth,
                        childTop + it.measuredHeight
                    )
                }
            }
        }
    }

    /**
     * The media view is measured first with the incoming specs, and its size then drives the size
     * of every other child.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val usedWidthSpec = widthMeasureSpec
        val usedHeightSpec = heightMeasureSpec
        measureChild(mediaView, usedWidthSpec, usedHeightSpec)
        val mediaViewMeasuredWidth = mediaView.measuredWidth
        val mediaViewMeasuredHeight = mediaView.measuredHeight
        val fitSuggestedWidth =
            resolveSize(suggestedMinimumWidth.coerceAtLeast(mediaViewMeasuredWidth), usedWidthSpec)
        val fitSuggestedHeight =
            resolveSize(mediaViewMeasuredHeight, usedHeightSpec)
        // For each GfpAdMuteView, its adChoicesContainer spans the whole ad view when placed in
        // the corner. Otherwise it spans the content width without margins when a background
        // exists, or the media view's size when it does not.
        for (i in 0 until additionalContainer.childCount) {
            val view = additionalContainer.getChildAt(i)
            if (view is GfpAdMuteView) {
                val width = if (view.placeInAdViewCorner) {
                    fitSuggestedWidth
                } else if (backgroundContainer != null) {
                    calculateContentWidth(true, fitSuggestedWidth)
                } else {
                    mediaViewMeasuredWidth
                }
                val height = if (view.placeInAdViewCorner) {
                    fitSuggestedHeight
                } else {
                    mediaViewMeasuredHeight
                }
                view.adChoicesContainer.let {
                    val layoutParams = it.layoutParams as LayoutParams
                    layoutParams.width = width
                    layoutParams.height = height
                    layoutParams.gravity = Gravity.CENTER
                    it.layoutParams = layoutParams
                }
            }
        }
        // The additional container always fills the full resolved size.
        MeasureUtils.measureExactly(additionalContainer, fitSuggestedWidth, fitSuggestedHeight)
        // The background and overlay share the content width with margins included; without a
        // background, the overlay matches the media view.
        backgroundContainer?.also {
            val backgroundWidth = calculateContentWidth(false, fitSuggestedWidth)
            MeasureUtils.measureExactly(it, backgroundWidth, fitSuggestedHeight)
            MeasureUtils.measureExactly(overlayContainer, backgroundWidth, fitSuggestedHeight)
        } ?: apply {
            MeasureUtils.measureExactly(overlayContainer, mediaViewMeasuredWidth, mediaViewMeasuredHeight)
        }
        setMeasuredDimension(fitSuggestedWidth, fitSuggestedHeight)
    }

    /**
     * Restores the fixed children in their original order, with the background first so it stays
     * behind.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        backgroundContainer?.apply {
            super.addView(this)
        }
        super.addView(mediaView)
        super.addView(overlayContainer)
        super.addView(additionalContainer)
    }

    /**
     * Requests to remove the media view or either container are ignored; the background and other
     * children can still be removed.
     */
    override fun removeView(view: View?) {
        if (additionalContainer != view && mediaView != view && overlayContainer != view) {
            super.removeView(view)
        }
    }

    fun setNativeSimpleAd(
        nativeSimpleAd: GfpNativeSimpleAd
    ) {
        // A missing simpleApi stops the binding here, before any state changes.
        val simpleApi = Validate.checkNotNull(nativeSimpleAd.simpleApi, "NativeSimpleApi is null.")
        adCallId = nativeSimpleAd.adCallId
        simpleApi.trackedAdView.also {
            // When this view is already tracked, this returns early after adCallId is updated;
            // extras, alt text and tracking are not reapplied.
            if (it == this) {
                NasLogger.i(LOG_TAG, "Same 'GfpNativeSimpleAdView' and 'NativeSimpleApi', so no need to track it back.")
                return
            } else if (it != null) {
                NasLogger.i(LOG_TAG, "There is a 'GfpNativeSimpleAdView' that was previously tracked by the given 'GfpNativeSimpleAd'.")
                it.api?.untrackView(it)
                it.api = null
            }
        }
        // Releases this view's own earlier API before taking the new one; trackView is called
        // last, after local extras and alt text are set.
        extraAdViews.clear()
        api?.untrackView(this)
        api = simpleApi
        @Suppress("UNCHECKED_CAST")
        simpleApi.setLocalExtras(nativeSimpleAd.assets as Map<String, Any>)
        simpleApi.mediaAltText?.also {
            mediaView.contentDescription = it
        }
        simpleApi.trackView(this)
    }

    /**
     * maxWidth is in pixels; 0 or a negative value means no width limit.
     */
    internal class BackgroundContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        internal var maxWidth: Int = 0
        internal fun hasMaxWidth(): Boolean {
            return maxWidth > 0
        }
    }

    companion object {
        private val LOG_TAG = GfpNativeSimpleAdView::class.java.simpleName
    }
}
