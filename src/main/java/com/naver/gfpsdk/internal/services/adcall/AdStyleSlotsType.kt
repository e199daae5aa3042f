/*
 * Maps the server's slot style keys to rendering options and, for each style, a check on how many
 * ads it needs plus a trim of the ad list. A caller resolves a type with parse from a key and an
 * optional visual key. It can then run slotsValidator before slotsNormalizer on the ads and read
 * the item spacing converted to pixels. Two pairs of entries share a key and differ in visual
 * keys, so parse alone decides between them.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.content.Context
import android.graphics.Rect
import com.naver.ads.util.DeviceUtils

/**
 * The defaults accept any ad list and pass it on unchanged. The two collection entries instead
 * need at least 4 ads and keep the first 4, so 6 ads become 4 and 3 ads fail validation.
 */
enum class AdStyleSlotsType(
    val key: String,
    val renderingOptions: AdStyleSlotsRenderingOptions,
    val slotsValidator: (List<Ad>) -> Boolean = { true },
    val slotsNormalizer: (List<Ad>) -> List<Ad> = { it },
    val visualKeys: List<String> = emptyList()
) {
    SLIDE_HORIZONTAL_1(
        "SLIDE_HORIZONTAL_1",
        WithoutPaging(
            orientation = Orientation.HORIZONTAL,
            horizontalItemSpaceInDp = 8f,
            verticalItemSpaceInDp = 0f,
            spanCount = 1
        )
    ),

    SLIDE_HORIZONTAL_ONE_LINE(
        "SLIDE_HORIZONTAL_1",
        object : WithoutPaging(
            orientation = Orientation.HORIZONTAL,
            horizontalItemSpaceInDp = 8f,
            verticalItemSpaceInDp = 0f,
            spanCount = 1
        ) {
            // Same spacing as SLIDE_HORIZONTAL_1, but with the bottom removePadding flag set;
            // parse chooses this entry only when it gets one of the visual keys below.
            override val removePadding = AdStyleSlotsRenderingOptions.RemovePadding(
                bottom = true
            )
        },
        visualKeys = listOf(
            "CAROUSEL_IMAGE_MEDIA",
            "CAROUSEL_VIDEO_MEDIA",
            "CAROUSEL_IMAGE_MEDIA_RETAIL"
        )
    ),
    SLIDE_HORIZONTAL_2(
        "SLIDE_HORIZONTAL_2",
        WithoutPaging(
            orientation = Orientation.HORIZONTAL,
            horizontalItemSpaceInDp = 10f,
            verticalItemSpaceInDp = 0f,
            spanCount = 1
        )
    ),

    COLLECTION_2(
        key = "COLLECTION_2",
        renderingOptions = NonScroll(
            orientation = Orientation.VERTICAL,
            horizontalItemSpaceInDp = 10f,
            verticalItemSpaceInDp = 12f,
            spanCount = 2
        ),
        slotsValidator = { it.count() >= 4 },
        slotsNormalizer = { it.take(4) }
    ),

    COLLECTION_1_3(
        "COLLECTION_3",
        object : NonScroll(
            orientation = Orientation.VERTICAL,
            horizontalItemSpaceInDp = 8f,
            verticalItemSpaceInDp = 11f,
            spanCount = 3,
            applyRichMediaPaddingToParent = false
        ) {
            // With spanCount 3, position 0 takes all 3 spans and every later item takes 1, so 4
            // ads lay out as one full-width item above a row of three.
            override fun getSpanSize(position: Int) = when (position) {
                0 -> 3
                else -> 1
            }

            // Returns true only for span group 1, which under the span sizes above is the row
            // holding positions 1 to 3.
            override fun isSpanGroupExcluded(spanGroupIndex: Int) = spanGroupIndex == 1
        },
        { it.count() >= 4 },
        { it.take(4) }
    ),
    FULL_SLIDE_HORIZONTAL_1(
        key = "FULL_SLIDE_HORIZONTAL_1",
        renderingOptions = WithIndicator(
            0f,
            0f,
            1,
            true,
            IndicatorVerticalPosition.BelowMedia
        )
    ),
    FULL_SLIDE_HORIZONTAL_1_INDICATOR_ON_MEDIA(
        key = "FULL_SLIDE_HORIZONTAL_1",
        renderingOptions = WithIndicator(
            0f,
            0f,
            1,
            true,
            IndicatorVerticalPosition.OnMedia
        ),
        visualKeys = listOf(
            "CAROUSEL_IMAGE_CUSTOM"
        )
    ),
    AUTO_TRANSITION(
        "AUTO_TRANSITION",
        WithAutoTransition(
            0f,
            0f,
            spanCount = 1,
            fullWidth = true
        )
    );

    fun getHorizontalItemSpaceInPixels(context: Context): Int =
        DeviceUtils.dpToPixels(context, renderingOptions.horizontalItemSpaceInDp)

    fun getVerticalItemSpaceInPixels(context: Context): Int =
        DeviceUtils.dpToPixels(context, renderingOptions.verticalItemSpaceInDp)

    internal companion object {
        // emptyMargins hands out this one shared Rect on every access rather than a new instance.
        private val EMPTY_MARGINS = Rect(0, 0, 0, 0)
        internal val emptyMargins: Rect
            get() = EMPTY_MARGINS

        // A type matching both key and visual key wins; otherwise fall back to a type without visual keys.
        @JvmStatic
        fun parse(key: String?, visualKey: String? = null): AdStyleSlotsType? {
            // Partitioning keeps declaration order, so when keys repeat the first declared match
            // wins. A null or unlisted visualKey never matches. For example,
            // ("SLIDE_HORIZONTAL_1", "CAROUSEL_VIDEO_MEDIA") gives SLIDE_HORIZONTAL_ONE_LINE,
            // ("SLIDE_HORIZONTAL_1", null) gives SLIDE_HORIZONTAL_1, and an unknown key gives
            // null.
            val (slotWithVisualKeys, slotWithoutVisualKeys) = AdStyleSlotsType.values()
                .partition { it.visualKeys.isNotEmpty() }
            val slotWithVisualKey = slotWithVisualKeys.find { it.key == key && visualKey in it.visualKeys }
            return slotWithVisualKey ?: slotWithoutVisualKeys.find { it.key == key }
        }
    }
}
