/*
 * Holds a mutable reference to a fling coroutine Job, or null.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import kotlinx.coroutines.Job

class FlingJobHolder internal constructor() {
    var job: Job? = null
}
