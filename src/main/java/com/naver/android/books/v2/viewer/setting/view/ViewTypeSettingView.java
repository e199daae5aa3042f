package com.naver.android.books.v2.viewer.setting.view;

/**
 * set default view type
 *
 */
public interface ViewTypeSettingView {
    /**
     * index selects the view type shown as current.
     */
    void updateViewTypeStatus(int index);
}
