/*
 * Declares a single-method callback that can be written as a lambda.
 */
package com.naver.webtoon.toonviewer.internal.listener

fun interface OnSingleTapListener {
    fun onSingleTap()
}
