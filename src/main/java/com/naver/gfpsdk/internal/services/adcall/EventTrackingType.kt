package com.naver.gfpsdk.internal.services.adcall

import com.naver.gfpsdk.internal.EventTracker

/**
 * The tracking events of an ad; key is the name of the event's URL list in the ad call response.
 */
enum class EventTrackingType(
    override val key: String,
    override val oneTime: Boolean = true,
) : EventTracker.Event {
    ACK_IMPRESSION("ackImp"),
    CLICKED("click", false),
    COMPLETED("completion"),
    MUTED("mute", false),
    ATTACHED("attached"),
    RENDERED_IMPRESSION("renderedImp"),
    VIEWABLE_IMPRESSION("viewableImp"),
    LOAD_ERROR("loadError"),
    START_ERROR("startError"),
    LAZY_RENDER_MEDIA_FAILED("lazyRenderMediaFailed"),
    CLOSED("close"),
    V_IMP_1PX("vimp1px"),
    V_IMP_100("vimp100"),
    V_IMP_100P("vimp100p"),
    BOUNCE("bounce"),
    PRIV("priv", false);
}
