/*
 * Renders an image ad into the media view. The factory-built image view's listener swaps loading
 * and failure placeholders, reports lazy-load events and fills the promotion texts. A text and
 * coupon overlay, an optional dim layer and an optional lighting sweep are stacked above the
 * image. The sweep needs both a loaded image and a met visibility condition, and both onSuccess
 * and onIntersecting call tryStartLightingAnimation, so the two may arrive in either order.
 * Shopping coupons are cached so a later render can reapply them, and unrender clears the view
 * references and flags so the next render starts fresh.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.Placeholder
import com.naver.gfpsdk.internal.debugger.DebuggerLazyListenerWrapper
import com.naver.gfpsdk.internal.mediation.ResolvedImageViewFactory
import com.naver.gfpsdk.internal.mediation.nda.nativead.ScrollTransformImageView
import com.naver.gfpsdk.internal.mediation.nda.nativead.ShoppingCouponContainerView
import com.naver.gfpsdk.internal.mediation.nda.raw.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.personalization.shopping.PersonalizedShoppingResponse
import com.naver.gfpsdk.mediation.nda.R
import java.lang.ref.WeakReference

/**
 * The observation condition handed to the base class is derived from motionType, so a lighting
 * renderer asks for full visibility while the default NONE asks for none.
 */
internal class ImageRenderer constructor(
    resolvedAd: ResolvedAd,
    private val imageViewFactory: ResolvedImageViewFactory,
    private val motionType: MotionType = MotionType.NONE
) : MediaRenderer(resolvedAd, getResolvedObservationCondition(motionType)) {

    /**
     * Construction throws with the given message when the ad resolves no main_image, so every
     * other member can rely on imageResource being present.
     */
    private val imageResource: ImageResource =
        Validate.checkNotNull(resolvedAd.getResolvedImageResource("main_image"), "Main image is required.")
    /**
     * Optional; when the ad has no blur image, blurThumbnailImage is null.
     */
    private val blurImageResource: ImageResource? = resolvedAd.getResolvedImageResource("main_blur_image")

    /**
     * Holds whichever placeholder, loading or failure, is currently in the media view, so the next
     * listener callback can remove it before adding another.
     */
    @VisibleForTesting
    internal var placeHolderView: View? = null
    /**
     * Weak, so the renderer does not keep the view alive; the lighting update listener reads its
     * width on each frame.
     */
    private var weakImageView: WeakReference<ImageView>? = null
    private var overlayView: FrameLayout? = null
    private var dimOverlayView: View? = null
    private var promotionText1: NasTextView? = null
    private var promotionText2: NasTextView? = null
    private var couponContainer: ShoppingCouponContainerView? = null
    /**
     * Kept across unrender so that the next render reapplies the coupons to its freshly inflated
     * container.
     */
    private var pendingPersonalizedShoppingResponse: PersonalizedShoppingResponse? = null

    // Lighting animation fields
    private var lightingOverlay: ImageView? = null
    private var lightingAnimation: ValueAnimator? = null
    @VisibleForTesting
    internal var hasAnimationStarted = false
    @VisibleForTesting
    internal var isImageLoaded = false
    @VisibleForTesting
    internal var isIntersectionConditionMet = false
    /**
     * Counts how many delayed repeats have been started; cancelLightingAnimation resets it so a
     * new sweep gets its full repeat budget.
     */
    private var animationRepeatCount = 0

    init {
        val mediaType = resolvedAd.mediaType
        // Any media type other than IMAGE makes construction throw.
        Validate.checkState(mediaType == NativeAsset.MediaType.IMAGE, "Invalid media type. $mediaType")
    }

    override val mediaType: GfpMediaType
        get() = GfpMediaType.IMAGE

    /**
     * A scroll-transform factory always reports 1; otherwise the ratio is width over height, so a
     * 1200x600 image gives 2.0.
     */
    override val aspectRatio: Float
        get() = imageViewFactory.let { factory ->
            if (factory is ScrollTransformImageView.Factory) {
                1f
            } else {
                imageResource.image.run { width.toFloat() / height }
            }
        }

    override val blurThumbnailImage: Drawable?
        get() = blurImageResource?.image?.drawable

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        // The base render runs first, before any view is added here.
        super.render(context, renderingOptions, callback)

        val mediaView = renderingOptions.mediaView
        // On a repeated render, the previous image view, text overlay, dim and lighting overlay
        // are removed before new ones are added.
        weakImageView?.get()?.let {
            mediaView.removeView(it)
        }
        lightingOverlay?.let {
            mediaView.removeView(it)
        }
        overlayView?.let {
            mediaView.removeView(it)
        }
        dimOverlayView?.let {
            mediaView.removeView(it)
        }
        // Cleared so that, when dimming is off on this render, the field does not keep a view that
        // was just removed.
        dimOverlayView = null

        // Inflated without attaching, then added after the image view so it draws above it; the
        // dim overlay carries the same tag.
        overlayView = (
            LayoutInflater.from(context)
                .inflate(
                    R.layout.gfp__ad__image_renderer_overlay_view,
                    mediaView,
                    false
                ) as FrameLayout?
            )?.apply {
            tag = "follow_media_view_size"
        }
        promotionText1 = overlayView?.findViewById(R.id.promotion_text_1)
        promotionText2 = overlayView?.findViewById(R.id.promotion_text_2)
        couponContainer = overlayView?.findViewById(R.id.gfp__ad__image_renderer_overlay_coupon_container)
        // Coupons that arrived before this render are pushed into the new container right away.
        pendingPersonalizedShoppingResponse?.let(::applyCoupons)

        val imageView = imageViewFactory.create(
            context,
            imageResource.image,
            object : ResolvedImageViewFactory.RenderListener {
                override fun onError(
                    imageView: ImageView,
                    errorMessage: String,
                ) {
                    // The two-argument variant forwards with a null cause, so both paths share one
                    // handler.
                    onError(imageView, errorMessage, null)
                }

                override fun onError(
                    imageView: ImageView,
                    errorMessage: String,
                    cause: Throwable?
                ) {
                    logLazyImageLoadError(renderingOptions, errorMessage, cause)

                    // Only a configured failure placeholder replaces the current one; without it,
                    // the loading placeholder stays in place.
                    renderingOptions.lazyLoadingOptions?.failurePlaceholder?.let { placeHolder ->
                        placeHolderView?.let { mediaView.removeView(it) }
                        val failurePlaceholderView = PlaceholderView(
                            context,
                            renderingOptions.resolvedTheme,
                            placeHolder,
                            getPlaceholderAspectRatio()
                        )
                        placeHolderView = failurePlaceholderView
                        mediaView.addView(failurePlaceholderView)
                    }

                    // The failure event is sent whether or not lazy loading options exist, unlike
                    // the start and success events below.
                    callback.onAdEvent(
                        createAdEvent(
                            AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED,
                            lazyMediaScopeExtra(renderingOptions)
                        )
                    )
                    renderingOptions.lazyLoadingListener?.onFailure(errorMessage)
                }

                override fun onStart(imageView: ImageView) {
                    placeHolderView?.let { mediaView.removeView(it) }
                    // Falls back to the default placeholder, so a loading placeholder is shown
                    // even when no lazy loading options are set.
                    val loadingPlaceholder = renderingOptions.lazyLoadingOptions?.loadingPlaceholder
                        ?: Placeholder.defaultPlaceholder
                    val newPlaceHolderView = PlaceholderView(
                        context,
                        renderingOptions.resolvedTheme,
                        loadingPlaceholder,
                        getPlaceholderAspectRatio()
                    )
                    placeHolderView = newPlaceHolderView
                    mediaView.addView(newPlaceHolderView)
                    renderingOptions.lazyLoadingListener?.onStart()
                    if (renderingOptions.lazyLoadingOptions != null) {
                        callback.onAdEvent(
                            createAdEvent(
                                AdEvent.AdEventType.LAZY_RENDER_MEDIA_STARTED,
                                lazyMediaScopeExtra(renderingOptions)
                            )
                        )
                    }
                }

                override fun onSuccess(imageView: ImageView, drawable: Drawable) {
                    placeHolderView?.let { mediaView.removeView(it) }
                    // The view is created without the image, and the drawable is only set here
                    // once loading succeeds.
                    imageView.setImageDrawable(drawable)
                    renderingOptions.lazyLoadingListener?.onSuccess()
                    if (renderingOptions.lazyLoadingOptions != null) {
                        callback.onAdEvent(
                            createAdEvent(
                                AdEvent.AdEventType.LAZY_RENDER_MEDIA_SUCCESS,
                                lazyMediaScopeExtra(renderingOptions)
                            )
                        )
                    }

                    // Marking the image loaded lets a visibility condition that was met earlier
                    // start the sweep now.
                    isImageLoaded = true
                    tryStartLightingAnimation()

                    val textResource1 = resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_PROMOTION_TEXT_1)
                    val textResource2 = resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_PROMOTION_TEXT_2)

                    // Both texts are hidden first and shown only when their label resolves, so a
                    // missing label leaves its view gone.
                    promotionText1?.visibility = View.GONE
                    promotionText2?.visibility = View.GONE

                    textResource1?.let {
                        promotionText1?.visibility = View.VISIBLE
                        promotionText1?.text = it.text
                    }

                    textResource2?.let {
                        promotionText2?.visibility = View.VISIBLE
                        promotionText2?.text = it.text
                    }
                }
            }
        ).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }

        // Stored before the view is added; the lighting sweep reads the width through this
        // reference.
        weakImageView = WeakReference(imageView)

        imageView.contentDescription =
            imageView.resources.getString(com.naver.gfpsdk.R.string.gfp__ad__native_image_ad_desc)
        // Add order sets the stacking: image, then text and coupon overlay, then dim, then
        // lighting on top.
        mediaView.addView(imageView)
        mediaView.addView(overlayView)

        if (renderingOptions.enableMediaOverlayDim) {
            val overlay = View(context)
            overlay.tag = "follow_media_view_size"
            // The dim layer fills the media view with a fixed translucent colour when the
            // rendering options request it.
            overlay.setBackgroundColor(Color.parseColor(DIMMED_COLOR))
            overlay.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            dimOverlayView = overlay
            mediaView.addView(overlay)
        }

        // The sweep view keeps its drawable's intrinsic size, is centred vertically and stays
        // invisible until the animation starts.
        if (motionType == MotionType.LIGHTING) {
            val lightingView = ImageView(context)
            lightingView.setImageResource(R.drawable.gfp__ad__special_da_lighting)
            lightingView.visibility = View.INVISIBLE
            val intrinsicWidth = lightingView.drawable.intrinsicWidth
            val intrinsicHeight = lightingView.drawable.intrinsicHeight
            val lp = FrameLayout.LayoutParams(intrinsicWidth, intrinsicHeight)
            lp.gravity = Gravity.CENTER_VERTICAL
            lightingView.layoutParams = lp
            lightingOverlay = lightingView
            mediaView.addView(lightingView)
        }
    }

    /**
     * Returns null unless width, height and the resulting ratio are all positive and finite; a
     * 0x600 image yields null, and 1200x600 yields 2.0, or 1 with the scroll-transform factory.
     */
    private fun getPlaceholderAspectRatio(): Float? {
        val width = imageResource.image.width
        val height = imageResource.image.height
        return width.takeIf { it > 0 }
            ?.let { height.takeIf { it > 0 } }
            ?.let { aspectRatio }
            ?.takeIf { it > 0f && !it.isInfinite() && !it.isNaN() }
    }

    @SuppressLint("RestrictedApi")
    private fun logLazyImageLoadError(
        renderingOptions: MediaRenderingOptions,
        errorMessage: String,
        cause: Throwable?
    ) {
        // Without an ad call id, nothing is logged.
        val adCallId = renderingOptions.adCallId ?: return
        DebuggerLazyListenerWrapper.logLazyImageLoadError(
            adCallId, imageResource.image.uri.toString(), errorMessage, imageResource.image.width, imageResource.image.height, cause
        )
    }

    private fun applyCoupons(response: PersonalizedShoppingResponse) {
        // Gathers results typed COUPON from every mall, in mall order, into one list.
        val coupons = response.mall.flatMap { mall ->
            mall.results.filter { it.type == MALL_KEY_COUPON }
        }
        // Before render and after unrender the container is null, so the coupons only stay in the
        // pending field.
        couponContainer?.setCoupons(coupons)
    }

    override fun unrender() {
        super.unrender()
        placeHolderView = null
        // Only the referent is cleared; the WeakReference object remains until the next render
        // replaces it.
        weakImageView?.clear()
        hasAnimationStarted = false
        isImageLoaded = false
        isIntersectionConditionMet = false
        // Cancelled before the overlay reference is dropped, so the cancel can still hide the
        // overlay.
        cancelLightingAnimation()
        lightingOverlay = null
        overlayView = null
        dimOverlayView = null
        promotionText1 = null
        promotionText2 = null
        couponContainer = null
    }

    override fun onPersonalizedShoppingResponse(response: PersonalizedShoppingResponse) {
        // Cached first so a later render can reapply the coupons, then applied at once if a
        // container exists.
        pendingPersonalizedShoppingResponse = response
        applyCoupons(response)
    }

    /**
     * Cancelling fires the onAnimationCancel listeners, which hide the overlay and stop the repeat
     * scheduling.
     */
    private fun cancelLightingAnimation() {
        lightingAnimation?.cancel()
        lightingAnimation = null
        animationRepeatCount = 0
        lightingOverlay?.visibility = View.GONE
    }

    /**
     * hasAnimationStarted is not reset by cancelLightingAnimation, so a sweep cancelled by
     * scrolling away is not restarted within the same render; only unrender clears it.
     */
    private fun tryStartLightingAnimation() {
        if (motionType == MotionType.LIGHTING &&
            isImageLoaded &&
            isIntersectionConditionMet &&
            !hasAnimationStarted &&
            lightingOverlay != null
        ) {
            startLightingAnimation(lightingOverlay!!)
            hasAnimationStarted = true
        }
    }

    /**
     * The offset maps progress 0 to 1 onto the range from -lightingWidth to the image width; with
     * a lighting width of 200 and an image width of 1000, progress 0 gives -200, 0.5 gives 400 and
     * 1 gives 1000.
     */
    private fun startLightingAnimation(lightingOverlay: ImageView) {
        val lightingWidth = lightingOverlay.drawable.intrinsicWidth
        // Any running sweep is cancelled first so that two animators never drive the same view.
        lightingAnimation?.cancel()
        lightingOverlay.visibility = View.VISIBLE
        lightingOverlay.translationX = -lightingWidth.toFloat()

        lightingAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION_MS
            interpolator = EASE_IN_OUT_INTERPOLATOR
            addUpdateListener { animator ->
                val imageViewWidth = weakImageView?.get()?.width?.toFloat() ?: 0f
                if (imageViewWidth > 0 && lightingWidth > 0) {
                    val offset = -lightingWidth + (imageViewWidth + lightingWidth) * (animator.animatedValue as Float)
                    lightingOverlay.translationX = offset
                }
            }
            addListener(object : Animator.AnimatorListener {
                // Hides the sweep when it is cancelled mid-pass.
                override fun onAnimationCancel(animation: Animator) {
                    lightingOverlay.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                // onAnimationEnd also fires after a cancel, so this flag keeps a cancelled pass
                // from scheduling a repeat.
                private var isCancelled = false

                override fun onAnimationCancel(animation: Animator) {
                    isCancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (isCancelled) return
                    // With a maximum of 1, the first end schedules one more pass after the delay
                    // and the count becomes 1; the second end hides the overlay, giving two sweeps
                    // in total.
                    if (animationRepeatCount < MAX_ANIMATION_REPEAT_COUNT) {
                        // Delay before repeating
                        lightingOverlay.postDelayed({
                            // A repeat is skipped when the overlay has left the window during the
                            // delay.
                            if (lightingOverlay.isAttachedToWindow) {
                                animationRepeatCount++
                                lightingOverlay.visibility = View.VISIBLE
                                lightingOverlay.translationX = -lightingWidth.toFloat()
                                startLightingAnimation(lightingOverlay)
                            }
                        }, REPEAT_DELAY_MS)
                    } else {
                        lightingOverlay.visibility = View.GONE
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            start()
        }
    }

    override fun onIntersecting(
        isMetCondition: Boolean,
        isInBackground: Boolean,
        isIntersecting: Boolean
    ) {
        // The base class handles the intersection first; only a lighting renderer tracks it
        // further.
        super.onIntersecting(isMetCondition, isInBackground, isIntersecting)

        if (motionType == MotionType.LIGHTING) {
            // A met condition may start the sweep, and losing intersection altogether cancels it.
            isIntersectionConditionMet = isMetCondition
            if (isMetCondition) {
                tryStartLightingAnimation()
            }
            if (!isIntersecting) {
                cancelLightingAnimation()
            }
        }
    }

    /**
     * NONE asks for no observation condition and adds no sweep; LIGHTING asks for full visibility
     * and adds the lighting overlay.
     */
    enum class MotionType {
        NONE,
        LIGHTING
    }

    companion object {
        private const val DIMMED_COLOR = "#05000000"
        private const val EXTRA_TEXT_KEY_PROMOTION_TEXT_1 = "promotiontext1"
        private const val EXTRA_TEXT_KEY_PROMOTION_TEXT_2 = "promotiontext2"
        private const val MALL_KEY_COUPON = "COUPON"
        /**
         * One pass lasts 1600 ms, with a 1000 ms pause before the single repeat.
         */
        private const val ANIMATION_DURATION_MS = 1600L
        private const val REPEAT_DELAY_MS = 1000L
        private const val MAX_ANIMATION_REPEAT_COUNT = 1
        /**
         * A cubic Bézier with control points (0.65, 0) and (0.35, 1), giving a slow start, a fast
         * middle and a slow finish.
         */
        private val EASE_IN_OUT_INTERPOLATOR = PathInterpolator(0.65f, 0f, 0.35f, 1f)

        /**
         * Called from the constructor call to the base class, so it has to live in the companion
         * rather than on the instance.
         */
        private fun getResolvedObservationCondition(
            motionType: MotionType
        ): MediaRenderer.ResolvedObservationCondition = when (motionType) {
            MotionType.LIGHTING -> MediaRenderer.ResolvedObservationCondition.Percentage(100)
            else -> MediaRenderer.ResolvedObservationCondition.None
        }
    }
}
