/*
 * Declares a presenter interface with no methods, mixed into the comic presenter.
 */
package old.com.nhn.android.nbooks.viewer.settings.presenter;

public interface PageFlipEffectSettingPresenter {
}
