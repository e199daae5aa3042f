package com.naver.ads.video

/**
 * Error codes of video ads. [code] is the VAST error code put into the [ERRORCODE] macro of error urls.
 */
public enum class VideoAdErrorCode(public val code: Int) {
    VAST_PARSING_ERROR(100),
    VAST_SCHEMA_VALIDATION_ERROR(101),
    VAST_VERSION_NOT_SUPPORTED(102),
    VAST_TRAFFICKING_ERROR(200),
    VAST_LINEARITY_MISMATCH(201),
    GENERAL_WRAPPER_ERROR(300),
    VAST_LOAD_TIMEOUT(301),
    WRAPPER_LIMIT_REACHED(302),
    VAST_EMPTY_RESPONSE(303),
    VIDEO_PLAY_ERROR(400),
    MEDIA_FILE_NOT_FOUND(401),
    MEDIA_LOAD_TIMEOUT(402),
    NO_SUPPORTED_MEDIA_FILE(403),
    COMPANION_AD_RENDERING_FAILED(600),
    COMPANION_ASSET_MISMATCH(601),
    COMPANION_AD_FETCHING_FAILED(603),
    UNDEFINED_ERROR(900),
    INTERNAL_ERROR(2000);

    public companion object {
        @JvmStatic
        public fun parse(code: Int): VideoAdErrorCode = entries.firstOrNull { it.code == code } ?: UNDEFINED_ERROR
    }
}
