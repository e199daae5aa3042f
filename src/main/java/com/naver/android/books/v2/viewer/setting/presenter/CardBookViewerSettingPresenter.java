/*
 * Groups the brightness and volume-key callbacks for the card book viewer settings.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

public interface CardBookViewerSettingPresenter extends BrightnessSettingPresenter, VolumeKeySettingPresenter {
}
