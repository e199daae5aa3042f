package com.cymenix.android.compose.epubreader.core.viewer

/**
 * Result of routing a consumer scroll delta through WebView's internal scroll.
 */
internal sealed class WebViewScrollResult {
    /** Delta was entirely consumed by WebView's own pixel scroll. */
    data object FullyConsumed : WebViewScrollResult()

    /**
     * Delta was split: [webViewScrollBy] went to WebView pixel scroll,
     * [overflowForLazyList] passes through to the LazyColumn.
     */
    data class DeltaSplit(
        val webViewScrollBy: Int,
        val overflowForLazyList: Float,
    ) : WebViewScrollResult()

    /**
     * WebView is at the scroll boundary. [overflowForLazyList] passes through
     * to the LazyColumn.
     */
    data class BoundaryReached(
        val overflowForLazyList: Float,
    ) : WebViewScrollResult()

    /** No scrollable range exists in the requested direction. */
    data object NoScrollRange : WebViewScrollResult()
}
