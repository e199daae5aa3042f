/*
 * Declares callbacks that enable the page flip effect choice with a default index and select an
 * index.
 */
package com.naver.android.books.v2.viewer.setting.view;

/**
 * set default effect animation
 *
 */
public interface PageFlipEffectSettingView {
    void enablePageFlipEffect(boolean enabled, int defaultValue);
    void updatePageFlipEffectStatus(int index);
}
