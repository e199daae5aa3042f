/*
 * Groups the view-type, page-flip-effect and volume-key callbacks for the comic viewer settings.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

public interface ComicViewerSettingPresenter extends ViewTypeSettingPresenter, PageFlipEffectSettingPresenter, VolumeKeySettingPresenter {
}
