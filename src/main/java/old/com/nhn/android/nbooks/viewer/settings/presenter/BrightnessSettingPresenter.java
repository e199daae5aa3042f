/*
 * Brightness input from a view: either a manual level, or a system-mode switch along with the
 * current level.
 */
package old.com.nhn.android.nbooks.viewer.settings.presenter;

public interface BrightnessSettingPresenter {

    public void setBrightness(float brightness);
    public void setSystemBrightness(boolean auto, float bightness);
}
