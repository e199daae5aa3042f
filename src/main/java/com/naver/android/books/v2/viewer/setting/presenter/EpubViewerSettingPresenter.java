/*
 * Groups the eight setting interfaces that make up the EPUB viewer settings.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

public interface EpubViewerSettingPresenter extends OriginalStyleSettingPresenter, FontTypeSettingPresenter,
    FontSizeSettingPresenter, LineSpacingSettingPresenter, PageFlipEffectSettingPresenter, BrightnessSettingPresenter,
    FontColorSettingPresenter, VolumeKeySettingPresenter{
}
