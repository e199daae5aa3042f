package com.naver.ads.internal.video

/**
 * A companion slot that tags the view it is given, so the view can be found again.
 */
internal interface TagProvider {
    fun getChildViewTag(): Any?
}
