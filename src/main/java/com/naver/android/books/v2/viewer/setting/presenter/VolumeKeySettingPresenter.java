/*
 * Callback for the volume-key toggle; the card and comic presenters store true as 1 and false as
 * 0.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

public interface VolumeKeySettingPresenter {

    void onVolumeKeyClicked(boolean selected);

}
