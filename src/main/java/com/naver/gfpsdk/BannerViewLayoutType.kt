package com.naver.gfpsdk

/**
 * How a banner ad view sizes itself: the ad's own size, or the size of its parent in one or both
 * directions.
 */
enum class BannerViewLayoutType {
    FIXED,
    FLUID_WIDTH,
    FLUID_HEIGHT,
    FLUID
}
