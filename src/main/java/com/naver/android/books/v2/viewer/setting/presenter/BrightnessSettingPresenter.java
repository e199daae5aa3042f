/*
 * Receives brightness slider changes and the system-default toggle along with the last manual
 * level.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

public interface BrightnessSettingPresenter {

    void onBrightnessChanged(float brightnessLevel);

    void onSystemDefaultBrightnessSelected(boolean isSelected, float latestUsedBrightnessLevel);

}
