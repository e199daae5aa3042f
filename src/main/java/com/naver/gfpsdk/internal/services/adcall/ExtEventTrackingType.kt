/*
 * Names four extra tracking events as EventTracker.Event values, each with its JSON key, and all
 * keep the default oneTime of true.
 */
package com.naver.gfpsdk.internal.services.adcall

import com.naver.gfpsdk.internal.EventTracker

enum class ExtEventTrackingType(
    override val key: String,
    override val oneTime: Boolean = true,
) : EventTracker.Event {

    COLLAPSE("collapse"),
    EXPAND("expand"),
    RESUME_BTN("resumeBtn"),
    PAUSE_BTN("pauseBtn");

    var progress: Boolean = false
        private set
}
