/*
 * Companion-ad container for interstitials that gives the base class an InterstitialCloseButton
 * from its own layout and wires that button's clicks. It also keeps a top gradient image above
 * every other child. Adding, removing all, removing and reordering children are overridden so the
 * gradient is re-raised, restored or left in place.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.naver.ads.video.player.CompanionAdSlot
import com.naver.ads.video.player.PlayerEvent
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.gfpsdk.mediation.nda.R

@SuppressLint("ViewConstructor")
internal class InterstitialCompanionAdViewGroup @JvmOverloads constructor(
    context: Context,
    companionAdSlot: CompanionAdSlot,
    preSelectedCompanion: ResolvedCompanion? = null,
    companionCreatives: List<ResolvedCompanion> = emptyList()
) : BaseCompanionAdViewGroup<InterstitialCloseButton>(
    context,
    companionAdSlot,
    preSelectedCompanion,
    companionCreatives
) {

    /**
     * Null until inflation sets it, so while the layout itself is being inflated the child
     * overrides add no extra steps.
     */
    private var topGradient: ImageView? = null

    override val accessibilityDescription: String? get() {
        return resources?.getString(R.string.gfp__ad__fullscreen_companion_ad_desc)
    }

    override fun inflateLayoutAndGetCloseButton(): InterstitialCloseButton {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__interstitial_companion, this)
        return findViewById<InterstitialCloseButton>(R.id.gfp__ad__interstitial_close_button).also {
            topGradient = findViewById(R.id.gfp__ad__interstitial_top_gradient)
        }
    }

    override fun setCloseButtonClickListener(listener: () -> Unit) {
        closeButton.setCloseClickListener {
            listener()
        }
    }

    /**
     * On exposure the close icon appears without animation, and its click replaces any earlier
     * listener with one that sends PlayerEvent.Close.
     */
    override fun initCloseButtonOnExpose() {
        closeButton.showCloseButtonOnCompanionAd()
        closeButton.setCloseClickListener {
            dispatchEvent(PlayerEvent.Close)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Keep the top gradient above every newly added child.
        super.addView(child, index, params)

        topGradient?.also {
            super.bringChildToFront(it)
        }
    }

    /**
     * Adds the gradient back after clearing, so it survives a full reset of the children.
     */
    override fun removeAllViews() {
        super.removeAllViews()

        topGradient?.also {
            super.addView(it)
        }
    }

    /**
     * A request to remove the gradient is ignored, keeping it attached.
     */
    override fun removeView(view: View?) {
        if (topGradient != view) {
            super.removeView(view)
        }
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)

        // Raising the gradient only for other children avoids raising it twice.
        if (topGradient != child) {
            topGradient?.also {
                super.bringChildToFront(it)
            }
        }
    }
}
