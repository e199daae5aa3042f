/*
 * Callback for a font-type change, identified by an integer.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

public interface FontTypeSettingPresenter {

    void onFontTypeChanged(int changedFontType);
}
