/*
 * Lists the SDK's error kinds, each pairing a numeric code with a default message. The shown codes
 * fall into groups: 1000s for setup and internal errors, 2000s for loading, and 3000s for
 * rendering and playback. Within loading, 2010–2012 cover request parameters, 2020s the waterfall,
 * 2030 the timeout and 2040 no fill.
 */
package com.naver.gfpsdk

/**
 * The kinds of errors the SDK reports, each with its numeric code and a default message.
 */
enum class GfpErrorType(val errorCode: Int, val defaultErrorMessage: String) {
    INIT_ERROR(1000, "Failed to initialize the SDK."),
    INTERNAL_ERROR(1100, "Internal error."),
    LOAD_ERROR(2000, "Failed to load the ad."),
    LOAD_PARAM_ERROR(2010, "Invalid ad request parameter."),
    LOAD_MISSING_AD_UNIT_ID_ERROR(2011, "Ad unit id is missing."),
    LOAD_INVALID_AD_PARAM_ERROR(2012, "Invalid ad parameter."),
    LOAD_REQUEST_WF_ERROR(2020, "Failed to request the waterfall."),
    LOAD_PARSE_WF_ERROR(2021, "Failed to parse the waterfall."),
    /**
     * Timeout and no fill each have a code of their own, apart from the general load failure 2000.
     */
    LOAD_REQUEST_TIMEOUT_ERROR(2030, "The ad request timed out."),
    LOAD_NO_FILL_ERROR(2040, "No fill."),
    NATIVE_RENDERING_ERROR(3100, "Failed to render the native ad."),
    INTERSTITIAL_RENDERING_ERROR(3200, "Failed to render the interstitial ad."),
    REWARDED_RENDERING_ERROR(3300, "Failed to render the rewarded ad."),
    REWARDED_ERROR(3310, "Rewarded ad error."),
    VIDEO_PLAYBACK_ERROR(3400, "Failed to play the video ad."),
    VIDEO_SCHEDULE_REQUEST_ERROR(3410, "Failed to request the video ad schedule."),
}
