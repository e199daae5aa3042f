/*
 * Callback for a font-size change, given as an integer zoom level.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

public interface FontSizeSettingPresenter {

    void onZoomLevelChanged(int changedZoomLevel);
}
