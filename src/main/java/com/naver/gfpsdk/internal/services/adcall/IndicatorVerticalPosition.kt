package com.naver.gfpsdk.internal.services.adcall

/**
 * Where the page indicator of a full-width slide sits: below the media or over it.
 */
sealed interface IndicatorVerticalPosition {
    object BelowMedia : IndicatorVerticalPosition

    object OnMedia : IndicatorVerticalPosition
}
