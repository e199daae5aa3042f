package com.naver.gfpsdk.internal.mediation.nda;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * An event raised by an NDA ad or its renderers, with optional extra values (for example
 * "slotIndex" or "elapsed_time").
 */
public interface AdEvent {

    @NonNull
    AdEventType getType();

    @NonNull
    Map<String, String> getExtra();

    enum AdEventType {
        AD_CLICKED,
        AD_MUTED,
        AD_SLOT_CLICKED,
        PRIVACY_CLICKED,
        LAZY_RENDER_MEDIA_STARTED,
        LAZY_RENDER_MEDIA_SUCCESS,
        LAZY_RENDER_MEDIA_FAILED,
        FULL_SCREEN_AD_START,
        FULL_SCREEN_AD_IMPRESSION,
        FULL_SCREEN_AD_COMPLETE,
        FULL_SCREEN_AD_CLOSED,
        MARKUP_AD_LOADED,
        MARKUP_AD_RESIZED,
        MARKUP_AD_META_CHANGED,
        MARKUP_AD_UNLOADED
    }

    interface AdEventListener {
        void onAdEvent(@NonNull AdEvent adEvent);
    }
}
