/*
 * Contract for a view that shows brightness enablement, level and auto-brightness state.
 */
package old.com.nhn.android.nbooks.viewer.settings.view;

public interface BrightnessSettingView {
    void setBrightnessEnabled(boolean enabled);
    
    void setBrightnessLevel(float value);
    void setAutoBrightness(boolean enabled);
}
