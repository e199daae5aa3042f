package com.naver.ads.video.player

import android.view.ViewGroup

/**
 * Where a companion ad is shown: a container and the size the companion must have
 * ([ViewGroup.LayoutParams.WRAP_CONTENT] for both lets the SDK pick the best fitting creative).
 */
public class CompanionAdSlot private constructor(
    public val width: Int,
    public val height: Int,
    public val container: ViewGroup,
    public val renderingType: RenderingType
) {
    private val clickListeners = mutableListOf<ClickListener>()

    public fun addClickListener(listener: ClickListener) {
        clickListeners.add(listener)
    }

    public fun removeClickListener(listener: ClickListener) {
        clickListeners.remove(listener)
    }

    /** True once a companion has been put into the container. */
    public fun isFilled(): Boolean = container.childCount > 0

    internal fun notifyClicked() {
        clickListeners.toList().forEach { it.onCompanionAdClick() }
    }

    /** Which companions the slot accepts. */
    public enum class RenderingType {
        /** Companions shown while the video plays. */
        ALLOW_ONLY_CONCURRENT,

        /** Companions shown after the video ended. */
        ALLOW_ONLY_END_CARD,

        ALLOW_ALL
    }

    public fun interface ClickListener {
        public fun onCompanionAdClick()
    }

    public companion object {
        @JvmStatic
        @JvmOverloads
        public fun create(
            width: Int,
            height: Int,
            container: ViewGroup,
            renderingType: RenderingType = RenderingType.ALLOW_ALL
        ): CompanionAdSlot = CompanionAdSlot(width, height, container, renderingType)
    }
}
