/*
 * Declares callbacks that enable the volume-key option with a default and set its checked state.
 */
package com.naver.android.books.v2.viewer.setting.view;

public interface VolumeKeySettingView {
    void enableVolumeKeySet(boolean enable, boolean defaultValue);
    void updateVolumeKeyStatus(boolean checked);
}
