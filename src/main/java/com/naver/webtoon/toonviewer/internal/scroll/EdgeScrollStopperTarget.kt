/*
 * Supplies view width, unscaled content width and transform matrix for edge checks.
 */
package com.naver.webtoon.toonviewer.internal.scroll

import android.graphics.Matrix

interface EdgeScrollStopperTarget {

    val viewWidth: Int

    val contentWidth: Int

    val transformMatrix: Matrix

}
