package com.naver.gfpsdk

/**
 * The main media of a native ad.
 */
enum class GfpMediaType {
    UNKNOWN,
    IMAGE,
    VIDEO,
    RICH_MEDIA,
}
