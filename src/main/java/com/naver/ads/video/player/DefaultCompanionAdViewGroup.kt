/*
 * Shows one companion creative inside a CompanionAdSlot's container, adding itself to that
 * container at full size when constructed. Whenever the view gets a size while no companion is
 * selected, selectResolvedCompanion is asked for one that fits that size. Image resources are
 * downloaded and decoded in the background, then set on the UI thread. The web view path fills the
 * content into a controller made by the rendering options' factory. Clicks notify the slot's click
 * listeners and report CompanionEvent.Clicked, and failures report CompanionEvent.Error with a
 * fetching or rendering code.
 */
package com.naver.ads.video.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.naver.ads.deferred.Deferrer
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResourcesProvider.Resource
import com.naver.ads.webview.AdWebViewControllerListener
import com.naver.ads.webview.AdWebViewErrorCode
import com.naver.ads.webview.AdWebViewSize
import java.net.URL

/**
 * Companion view that shows image companions in an [ImageView] and html/iframe companions in an ad web view.
 */
@SuppressLint("ViewConstructor")
internal class DefaultCompanionAdViewGroup(
    context: Context,
    companionAdSlot: CompanionAdSlot,
    preSelectedCompanion: ResolvedCompanion?,
    companionCreatives: List<ResolvedCompanion>
) : ResolvedCompanionAdViewGroup(context, companionAdSlot, preSelectedCompanion, companionCreatives) {

    init {
        companionAdSlot.container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        preSelectedCompanion?.let { selected = it }
    }

    private var selected: ResolvedCompanion? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Once a companion is selected, later resizes keep it; while selectResolvedCompanion
        // returns null, every resize tries again.
        if (selected == null) selected = selectResolvedCompanion(w, h)
    }

    override fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: Resource,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        val uri = (resource as Resource.Image).uri
        // The network read and the decode both run off the UI thread. decodeStream returns null
        // for data it cannot decode, which leads to the error branch below.
        Deferrer.callInBackground {
            URL(Uri.parse(uri).toString()).openStream().use { BitmapFactory.decodeStream(it) }
        }.addCompleteCallback { deferred ->
            post {
                val bitmap = deferred.result
                if (bitmap == null) {
                    // A missing bitmap reports COMPANION_AD_FETCHING_FAILED and sets no child
                    // view.
                    eventListener?.onEvent(
                        CompanionEvent.Error(resolvedCompanion, VideoAdErrorCode.COMPANION_AD_FETCHING_FAILED)
                    )
                } else {
                    imageView.setImageBitmap(bitmap)
                    setChildView(imageView, resolvedCompanion)
                }
            }
        }
        // The click listener is attached right away, before the image arrives.
        imageView.setOnClickListener { onCompanionClick(resolvedCompanion, adsRenderingOptions) }
    }

    override fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: Resource,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        val controller = adsRenderingOptions.adWebViewControllerFactory.create(context, AdWebViewSize(-1, -1))
        // Stored in the inherited adWebViewController field.
        adWebViewController = controller
        controller.setControllerListener(object : AdWebViewControllerListener {
            override fun onAdLoaded() = Unit

            // Web view clicks notify the slot's listeners and report Clicked without going through
            // clickHandler, unlike image clicks.
            override fun onAdClicked() {
                companionAdSlot.notifyClicked()
                eventListener?.onEvent(CompanionEvent.Clicked(resolvedCompanion))
            }

            // Every web view error code maps to COMPANION_AD_RENDERING_FAILED; the specific code
            // is not passed on.
            override fun onAdError(errorCode: AdWebViewErrorCode) {
                eventListener?.onEvent(
                    CompanionEvent.Error(resolvedCompanion, VideoAdErrorCode.COMPANION_AD_RENDERING_FAILED)
                )
            }
        })
        controller.fillContent(resource.content)
        setChildView(controller.adWebViewContainer, resolvedCompanion)
    }

    private fun onCompanionClick(resolvedCompanion: ResolvedCompanion, adsRenderingOptions: VideoAdsRenderingOptions) {
        // Without a click-through URL, the click is ignored. Slot listeners and the Clicked event
        // are notified only when clickHandler reports that it opened the URL.
        val clickThrough = resolvedCompanion.clickThroughUrlTemplate ?: return
        if (adsRenderingOptions.clickHandler.openClickThrough(context, clickThrough)) {
            companionAdSlot.notifyClicked()
            eventListener?.onEvent(CompanionEvent.Clicked(resolvedCompanion))
        }
    }

    /**
     * Both placement hooks are no-ops, so concurrent and end-card companions get no extra handling
     * here.
     */
    override fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion) = Unit

    override fun setEndCardChildView(resolvedCompanion: ResolvedCompanion) = Unit

    /**
     * Reports an end card only when a child view has been set and the inherited endCard flag is
     * true.
     */
    override fun hasEndCard(): Boolean = childView != null && endCard

    /**
     * Playback state, progress and mute changes leave this view unchanged.
     */
    override fun internalUpdate(
        state: com.naver.ads.video.VideoAdState,
        adProgress: com.naver.ads.video.VideoProgressUpdate,
        muted: Boolean
    ) = Unit

    /**
     * Each call builds a new view, which adds itself to the slot's container as part of
     * construction.
     */
    class Factory : ResolvedCompanionAdViewGroup.Factory() {
        override fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            preSelectedCompanion: ResolvedCompanion?,
            companionCreatives: List<ResolvedCompanion>
        ): ResolvedCompanionAdViewGroup =
            DefaultCompanionAdViewGroup(context, companionAdSlot, preSelectedCompanion, companionCreatives)
    }
}
