package com.naver.gfpsdk

/**
 * Where an in-stream video ad plays relative to the content: before it, during it or after it.
 */
enum class LinearAdType {
    PRE_ROLL,
    MID_ROLL,
    POST_ROLL
}
