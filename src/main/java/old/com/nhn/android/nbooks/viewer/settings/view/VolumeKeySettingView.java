/*
 * Contract for a view that reflects whether the volume keys are enabled.
 */
package old.com.nhn.android.nbooks.viewer.settings.view;

public interface VolumeKeySettingView {
    void setVolumeKeyEnabled(boolean enabled);
}
