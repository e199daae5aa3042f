/*
 * Callback for switching the book's original styling on or off.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

public interface OriginalStyleSettingPresenter {

    void onOriginalStyleChanged(boolean useOriginalStyle);
}
