/*
 * Callback for brightness level and volume-key setting changes in the card viewer.
 */
package com.naver.android.books.v2.viewer.setting;

public interface ICardViewerSettingChangedListener {
    public void onBrightnessChanged(float brightnessLevel);

    public void onVolumeKeySetChanged(int useVolumeKeys);
}
