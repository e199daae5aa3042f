/*
 * A single presenter method that takes the new volume-key on or off state from a settings view.
 */
package old.com.nhn.android.nbooks.viewer.settings.presenter;

public interface VolumeKeySettingPresenter {

    public void setVolumeKeyUsed(boolean volumeKeyUsed);
}
