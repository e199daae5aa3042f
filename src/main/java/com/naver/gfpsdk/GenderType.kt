package com.naver.gfpsdk

/**
 * The user's gender as given to the SDK; code is the value sent with ad calls.
 */
enum class GenderType(val code: String) {
    UNKNOWN(""),
    MALE("M"),
    FEMALE("F"),
}
