/*
 * Combines the brightness and volume-key presenter methods into the one type the card setting view
 * calls.
 */
package old.com.nhn.android.nbooks.viewer.settings.presenter;

public interface CardBookViewerSettingPresenter extends BrightnessSettingPresenter, VolumeKeySettingPresenter {

}
