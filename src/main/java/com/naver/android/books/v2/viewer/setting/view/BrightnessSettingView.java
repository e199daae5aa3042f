/*
 * Declares callbacks that set a brightness control's progress, system-default option and button
 * state.
 */
package com.naver.android.books.v2.viewer.setting.view;

public interface BrightnessSettingView {
    void updateBrightnessProgress(float brightness);
    void updateSystemDefaultBrightness(boolean enable);
    void updateSystemBrightnessBtn(boolean check);
}
