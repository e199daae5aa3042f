/*
 * Implements all nine callbacks of EpubViewerSettingPresenter, with the brightness interface
 * contributing two. It holds the same scroll-view flag, page-effect type, listener, view and
 * configuration fields as the comic presenter.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

import com.naver.android.books.v2.viewer.setting.IEffectChangedListener;
import com.naver.android.books.v2.viewer.setting.view.PageFlipEffectSettingView;
import com.naver.android.books.v2.viewer.setting.view.ViewTypeSettingView;
import com.naver.android.books.v2.viewer.setting.view.VolumeKeySettingView;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;

public class EpubViewerSettingPresenterImpl implements EpubViewerSettingPresenter {

    private boolean isScrollView = false;

    private int pageEffectType = 0;

    private IEffectChangedListener effectChangedListener;

    private ViewTypeSettingView viewTypeSettingView;

    private PageFlipEffectSettingView pageFlipEffectSettingView;

    private VolumeKeySettingView volumeKeySettingView;

    private PocketViewerConfiguration configuration;

    @Override
    public void onFontBackGroundColorChanged(int selectedColor) {

    }

    /**
     * This is the font-size callback, which FontSizeSettingPresenter expresses as a zoom level.
     */
    @Override
    public void onZoomLevelChanged(int changedZoomLevel) {

    }

    @Override
    public void onFontTypeChanged(int changedFontType) {

    }

    @Override
    public void onLineSpacingChanged(int changedLineSpacing) {

    }

    @Override
    public void onOriginalStyleChanged(boolean useOriginalStyle) {

    }

    @Override
    public void onPageFlipEffectChanged(int changedTransitionType) {

    }

    @Override
    public void onVolumeKeyClicked(boolean selected) {

    }

    @Override
    public void onBrightnessChanged(float changedBrightnessLevel) {

    }

    @Override
    public void onSystemDefaultBrightnessSelected(boolean isSelected, float latestUsedBrightnessLevel) {

    }
}
