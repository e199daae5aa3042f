/*
 * Groups the view-type, page-flip effect and volume-key presenter interfaces; only the volume-key
 * one declares a method.
 */
package old.com.nhn.android.nbooks.viewer.settings.presenter;

public interface ComicViewerSettingPresenter extends ViewTypeSettingPresenter, PageFlipEffectSettingPresenter, VolumeKeySettingPresenter {

}
