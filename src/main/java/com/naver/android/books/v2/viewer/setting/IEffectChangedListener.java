/*
 * Callback for page-flip effect, view type and volume-key setting changes, each passed as an int.
 */
package com.naver.android.books.v2.viewer.setting;

public interface IEffectChangedListener {
    public void onPageFlipEffectChanged(int pageFlipEffect);

    public void onViewTypeChanged(int viewType);

    public void onVolumeKeySetChanged(int useVolumeKeys);
}
