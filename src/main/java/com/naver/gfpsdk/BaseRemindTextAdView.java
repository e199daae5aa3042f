/*
 * Extends GfpNonLinearAdView with setting RemindTextAdViewAttributes and attaching to a
 * FrameLayout through attachToContainer2.
 */
package com.naver.gfpsdk;

import android.widget.FrameLayout;

public interface BaseRemindTextAdView extends GfpNonLinearAdView {
    void setAttributes(RemindTextAdViewAttributes attrs);

    void attachToContainer2(FrameLayout container2);
}
