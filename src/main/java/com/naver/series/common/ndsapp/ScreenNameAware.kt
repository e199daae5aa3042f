/*
 * Lets a component report its screen name, which may be null.
 */
package com.naver.series.common.ndsapp

interface ScreenNameAware {
    fun getScreenName(): String?
}
