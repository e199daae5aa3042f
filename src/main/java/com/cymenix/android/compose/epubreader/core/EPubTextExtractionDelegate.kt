/*
 * Forwards viewer text extraction requests to an EPubWebView, suspending until the view returns
 * the text.
 */
package com.cymenix.android.compose.epubreader.core

import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView

/**
 * [EPubViewerState] 의 텍스트 추출 요청을 [EPubWebView] 에 위임하는 구현체.
 */
internal class EPubTextExtractionDelegate(
    private val view: EPubWebView,
) : EPubViewerState.TextExtractionDelegate {

    /**
     * A null result comes straight from the view, with nothing substituted here.
     */
    override suspend fun wholeText(): String? = view.getWholeText()

    override suspend fun textInViewport(): String? = view.getTextInViewport()
}
