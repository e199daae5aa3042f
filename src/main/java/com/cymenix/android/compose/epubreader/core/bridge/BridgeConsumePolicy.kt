package com.cymenix.android.compose.epubreader.core.bridge

/**
 * Decides whether the queue can dispatch the next bridge function.
 *
 * While the initial load is pending, dispatch is withheld until a Load function is present.
 */
internal fun canDispatchNext(
    isWebReady: Boolean,
    hasCurrentFunction: Boolean,
    isQueueEmpty: Boolean,
    isInitialLoadPending: Boolean,
    hasLoadFunction: Boolean
): Boolean = isWebReady && !hasCurrentFunction && !isQueueEmpty && (!isInitialLoadPending || hasLoadFunction)
