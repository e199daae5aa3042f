/*
 * Connects the card book viewer's brightness and volume-key views to the PocketViewerConfiguration
 * instance and to a listener that applies changes to the viewer. The constructor loads the stored
 * brightness level, system-default flag and volume-key value into the views, so both views must be
 * non-null when it runs. Each callback writes the new value to the configuration first and then
 * forwards it to the listener.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

import com.naver.android.books.v2.viewer.setting.ICardViewerSettingChangedListener;
import com.naver.android.books.v2.viewer.setting.view.BrightnessSettingView;
import com.naver.android.books.v2.viewer.setting.view.VolumeKeySettingView;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;

public class CardBookViewerSettingPresenterImpl implements CardBookViewerSettingPresenter {
    private ICardViewerSettingChangedListener cardViewerSettingChangedListener;
    private BrightnessSettingView brightnessSettingView;
    private VolumeKeySettingView volumeKeySettingView;
    private PocketViewerConfiguration configuration;

    public CardBookViewerSettingPresenterImpl(ICardViewerSettingChangedListener cardViewerSettingChangedListener,
                                              BrightnessSettingView brightnessSettingView,
                                              VolumeKeySettingView volumeKeySettingView) {
        this.cardViewerSettingChangedListener = cardViewerSettingChangedListener;
        this.brightnessSettingView = brightnessSettingView;
        this.volumeKeySettingView = volumeKeySettingView;

        // The comic presenter gets the same getInstance() configuration, so the volume-key value
        // written here is the one it reads.
        configuration = PocketViewerConfiguration.getInstance();
        this.brightnessSettingView.updateBrightnessProgress(
                configuration.getFloat(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL));
        this.brightnessSettingView.updateSystemBrightnessBtn(
                configuration.getBoolean(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL));

        // Only a stored 1 shows the volume keys as on; 0 or any other value shows them off.
        if( configuration.getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED)
                == 1 )
            this.volumeKeySettingView.updateVolumeKeyStatus(true);
        else
            this.volumeKeySettingView.updateVolumeKeyStatus(false);

    }

    public void onBrightnessChanged(float brightnessLevel) {
        configuration.setFloat
                (PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL, brightnessLevel);
        cardViewerSettingChangedListener.onBrightnessChanged(brightnessLevel);
    }

    public void onSystemDefaultBrightnessSelected(boolean isSelected, float latestUsedBrightnessLevel) {
        // Only the flag is saved here, and EPUB_BRIGHTNESS_LEVEL keeps its last value.
        configuration.setBoolean
                (PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL, isSelected);

        // -1 is passed on when the system default brightness is used
        float brightness = isSelected ? -1.0F : latestUsedBrightnessLevel;
        // For example, isSelected false with latestUsedBrightnessLevel 0.6 sends 0.6, while
        // isSelected true sends -1 whatever level is passed.
        cardViewerSettingChangedListener.onBrightnessChanged(brightness);
        brightnessSettingView.updateSystemDefaultBrightness(isSelected);
    }

    public void onVolumeKeyClicked(boolean selected) {
        // True maps to 1 and false to 0, and the same int is both stored and forwarded, which
        // matches the == 1 check in the constructor.
        int changedVolumeKeyValue = selected ? 1 : 0;
        configuration.setInt
                (PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED, changedVolumeKeyValue);
        cardViewerSettingChangedListener.onVolumeKeySetChanged(changedVolumeKeyValue);
    }
}
