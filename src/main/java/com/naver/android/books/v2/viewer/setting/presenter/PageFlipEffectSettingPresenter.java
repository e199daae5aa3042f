/*
 * Callback for a page transition change; the comic presenter forwards the raw type unchanged.
 */
package com.naver.android.books.v2.viewer.setting.presenter;

public interface PageFlipEffectSettingPresenter {

    void onPageFlipEffectChanged(int changedTransitionType);

}
