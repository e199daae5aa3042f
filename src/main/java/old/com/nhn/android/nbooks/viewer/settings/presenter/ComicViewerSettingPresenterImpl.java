/*
 * Implements the comic presenter. setVolumeKeyUsed has an empty body, so calls to it do nothing.
 */
package old.com.nhn.android.nbooks.viewer.settings.presenter;

public class ComicViewerSettingPresenterImpl implements ComicViewerSettingPresenter {

    @Override
    public void setVolumeKeyUsed(boolean volumeKeyUsed) {
    }
}
