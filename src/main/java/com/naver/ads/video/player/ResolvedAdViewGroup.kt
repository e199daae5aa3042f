package com.naver.ads.video.player

import android.content.Context
import com.naver.ads.video.vast.ResolvedAd

/**
 * The overlay shown over a linear video ad (play, mute, close, cta ...).
 */
public abstract class ResolvedAdViewGroup(context: Context) : UiElementViewGroup<ResolvedAd>(context) {

    public interface Factory : UiElementViewGroup.Factory<ResolvedAd> {
        public fun create(context: Context): ResolvedAdViewGroup
    }
}
