package com.cymenix.android.compose.epubreader.core.viewer.input

/**
 * 전달 처리기.
 * 매핑 후 결과(뷰로 전달 등)는 구현부 또는 [EPubHardwareTouchHandleResult]로 제어하세요.
 */
fun interface EPubHardwareTouchHandler {
    /**
     * The result decides whether the original event goes to the target view, is consumed, or is
     * left to Compose.
     */
    fun handle(event: EPubHardwareTouchEvent): EPubHardwareTouchHandleResult

    companion object {
        /**
         * 기본 구현: 매핑 후 [EPubHardwareTouchHandleResult.DISPATCH_TO_VIEW].
         */
        val defaultHandler: EPubHardwareTouchHandler = EPubHardwareTouchHandler { event ->
            dispatchToView(event)
        }

        /**
         * Every event type maps to DISPATCH_TO_VIEW, so the default forwards everything it
         * receives.
         */
        private fun dispatchToView(event: EPubHardwareTouchEvent): EPubHardwareTouchHandleResult {
            return EPubHardwareTouchHandleResult.DISPATCH_TO_VIEW
        }
    }
}
