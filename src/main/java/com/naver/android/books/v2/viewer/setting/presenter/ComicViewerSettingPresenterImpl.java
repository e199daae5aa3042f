/*
 * Handles the comic viewer's view-type, page-flip-effect and volume-key settings. Each callback
 * saves the value to the PocketViewerConfiguration instance, refreshes the matching view and
 * forwards the change to an IEffectChangedListener. The constructor loads only the stored
 * volume-key state. Switching the view type also enables or disables the page-flip and volume-key
 * views, using the in-memory pageEffectType and the stored volume-key value.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

import com.naver.android.books.v2.viewer.setting.IEffectChangedListener;
import com.naver.android.books.v2.viewer.setting.view.PageFlipEffectSettingView;
import com.naver.android.books.v2.viewer.setting.view.ViewTypeSettingView;
import com.naver.android.books.v2.viewer.setting.view.VolumeKeySettingView;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;

public class ComicViewerSettingPresenterImpl implements ComicViewerSettingPresenter {

    /**
     * When true, onViewTypeChanged does not save STRAIGHT_MODE but still updates the view and
     * notifies the listener.
     */
    private boolean isScrollView = false;

    /**
     * It changes only through setPageEffectType, not through onPageFlipEffectChanged. Choosing
     * view type 0 re-enables the page-flip view with this value.
     */
    private int pageEffectType = 0;

    private IEffectChangedListener effectChangedListener;

    private ViewTypeSettingView viewTypeSettingView;

    private PageFlipEffectSettingView pageFlipEffectSettingView;

    private VolumeKeySettingView volumeKeySettingView;

    private PocketViewerConfiguration configuration;

    public ComicViewerSettingPresenterImpl(IEffectChangedListener effectChangedListener,
                                           ViewTypeSettingView viewTypeSettingView,
                                           PageFlipEffectSettingView pageFlipEffectSettingView,
                                           VolumeKeySettingView volumeKeySettingView) {
        this.effectChangedListener = effectChangedListener;
        this.viewTypeSettingView = viewTypeSettingView;
        this.pageFlipEffectSettingView = pageFlipEffectSettingView;
        this.volumeKeySettingView = volumeKeySettingView;

        configuration = PocketViewerConfiguration.getInstance();

        // Only a stored 1 counts as on; any other value shows the volume keys off.
        if( configuration.getInt(
                PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED) == 1 )
            this.volumeKeySettingView.updateVolumeKeyStatus(true);
        else
            this.volumeKeySettingView.updateVolumeKeyStatus(false);

    }

    public void setIsScrollView(boolean status) {
        isScrollView = status;
    }

    @Override
    public void onViewTypeChanged(int changedViewType) {
        if( !isScrollView ) {
            configuration.setInt(
                    PocketViewerConfiguration.CONFIGURATION_TYPE.STRAIGHT_MODE, changedViewType);
        }
        viewTypeSettingView.updateViewTypeStatus(changedViewType);

        // page flip effect and volume keys are only available for view type 0
        if( changedViewType == 0 ) {
            pageFlipEffectSettingView.enablePageFlipEffect(true, pageEffectType);
            // The stored value is read again so the re-enabled volume-key view shows the last
            // saved choice instead of off.
            boolean volumeKeyUsed = configuration.getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED) == 1;
            volumeKeySettingView.enableVolumeKeySet(true, volumeKeyUsed);
        } else if( changedViewType == 1 ) {
            // View type 1 disables both settings and shows the volume keys off. A value other than
            // 0 or 1 changes neither view but is still saved and forwarded.
            pageFlipEffectSettingView.enablePageFlipEffect(false, pageEffectType);
            volumeKeySettingView.enableVolumeKeySet(false, false);
        }
        effectChangedListener.onViewTypeChanged(changedViewType);
    }

    @Override
    public void onPageFlipEffectChanged(int changedPageEffectType) {
        // only transition type 2 is stored as 1, every other type as 0
        int changedTransition = changedPageEffectType == 2 ?
            1 : 0;

        // For example, type 2 is saved as 1 but the view and listener still get the raw 2; type 1
        // is saved as 0.
        configuration.setInt(PocketViewerConfiguration.CONFIGURATION_TYPE.COMIC_TRANSITION_TYPE, changedTransition);
        pageFlipEffectSettingView.updatePageFlipEffectStatus(changedPageEffectType);
        effectChangedListener.onPageFlipEffectChanged(changedPageEffectType);
    }

    public void onVolumeKeyClicked(boolean selected) {
        // This uses the same 1/0 encoding that the constructor reads back with == 1.
        int changedVolumeKeyValue = selected ? 1 : 0;
        configuration.setInt
                (PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED, changedVolumeKeyValue);
        effectChangedListener.onVolumeKeySetChanged(changedVolumeKeyValue);
    }

    public int getPageEffectType() { return pageEffectType; }

    public void setPageEffectType(int pageEffectType) { this.pageEffectType = pageEffectType; }

}
