/*
 * Connects the card viewer setting controls to the shared PocketViewerConfiguration store and to a
 * change listener. The constructor reads the saved brightness level, system-brightness flag and
 * volume-key status, then pushes them into the views. Each later call from the view writes the new
 * value to the configuration first and then notifies the listener, so the store is already updated
 * when listeners react.
 */
package old.com.nhn.android.nbooks.viewer.settings.presenter;

import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;
import old.com.nhn.android.nbooks.viewer.settings.ICardViewerSettingChangedListener;
import old.com.nhn.android.nbooks.viewer.settings.view.BrightnessSettingView;
import old.com.nhn.android.nbooks.viewer.settings.view.VolumeKeySettingView;

public class CardBookViewerSettingPresenterImpl implements CardBookViewerSettingPresenter {

    private ICardViewerSettingChangedListener listener = null;

    private PocketViewerConfiguration configuration = null;
    private BrightnessSettingView brightnessView = null;
    private VolumeKeySettingView volumeKeyView = null;
    
    public CardBookViewerSettingPresenterImpl(ICardViewerSettingChangedListener listener, BrightnessSettingView brightnessView, VolumeKeySettingView volumeKeyView) {
        
        this.listener = listener;
        
        this.brightnessView = brightnessView;
        this.volumeKeyView = volumeKeyView;
        
        configuration = PocketViewerConfiguration.getInstance();
        this.brightnessView.setBrightnessLevel(configuration.getFloat(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL));
        this.brightnessView.setBrightnessEnabled(configuration.getBoolean(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL));
                
        // Stored as an int. Only 1 turns the toggle on; any other value shows it off.
        int volumeKeyStatus = configuration.getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED);
        
        if (volumeKeyStatus == 1) {
            this.volumeKeyView.setVolumeKeyEnabled(true);
        } else {
            this.volumeKeyView.setVolumeKeyEnabled(false);
        }
    }

    @Override
    public void setBrightness(float brightness) {

        configuration.setFloat(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_BRIGHTNESS_LEVEL, brightness);
        listener.onBrightnessChanged(brightness);
    }

    @Override
    public void setSystemBrightness(boolean auto, float brightness) {

        // Saved before the listener is notified. The brightness level itself is not written here,
        // so the last manual level stays stored for when auto mode is turned off.
        configuration.setBoolean(PocketViewerConfiguration.CONFIGURATION_TYPE.EPUB_USED_SYSTEM_DEFAULT_BRIGHTNESS_LEVEL, auto);
        // -1 hands brightness control back to the system
        brightness = (auto == true) ? -1.0f : brightness;
        listener.onBrightnessChanged(brightness);
        // The view is updated last, after the listener already has the new brightness.
        brightnessView.setAutoBrightness(auto);
    }

    @Override
    public void setVolumeKeyUsed(boolean used) {
        
        // Encoded as 1 or 0, the same values the constructor reads back.
        int volumeKeyUsed = (used == true) ? 1 : 0;
        configuration.setInt(PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED, volumeKeyUsed);
        listener.onVolumeKeyChanged(volumeKeyUsed);
    }
}
