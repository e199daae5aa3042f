/*
 * Receives volume-key status and brightness changes from the card setting presenter.
 */
package old.com.nhn.android.nbooks.viewer.settings;

public interface ICardViewerSettingChangedListener {

    public void onVolumeKeyChanged(int status);
    public void onBrightnessChanged(float changedBrightness);
}
