/*
 * Declares no methods, so implementing it adds no members to a class.
 */
package old.com.nhn.android.nbooks.viewer.settings.view;

public interface PageFlipEffectSettingView {
}
