/*
 * A WebView that turns on file access in its settings whichever of its two constructors is used.
 */
package com.naver.series.novel.render.curl

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.webkit.WebView

class CurlTypeWebView : WebView {

    private val canvas = Canvas()

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        settings.allowFileAccess = true
    }
    /**
     * Routes through the two-argument constructor, so file access is set here too; defStyleAttr is
     * not passed on.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : this(context, attributeSet) {
    }
}
