/*
 * Callback for a newly selected font background colour, passed as an int.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

public interface FontColorSettingPresenter {

    void onFontBackGroundColorChanged(int selectedColor);

}
