package com.cymenix.android.compose.epubreader.core.viewer.input

/**
 * Controls what the interop modifier does after an [EPubHardwareTouchEvent] is mapped.
 */
enum class EPubHardwareTouchHandleResult {
    /**
     * Forward the original motion event to the target view's touch dispatch.
     */
    DISPATCH_TO_VIEW,

    /**
     * Consume this sequence so Compose does not continue processing it.
     * The base implementation will not dispatch to the target view.
     */
    CONSUMED,

    /**
     * Do not consume this event. Compose/system may continue with its normal handling.
     */
    PASS_THROUGH,
}
