/*
 * Callback for a view-type change; the comic presenter handles 0 and 1 specially.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

public interface ViewTypeSettingPresenter {

    void onViewTypeChanged(int changedViewType);

}
