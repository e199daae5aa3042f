/*
 * Callback for a line-spacing change, given as an integer value.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

public interface LineSpacingSettingPresenter {

    void onLineSpacingChanged(int changedLineSpacing);

}
