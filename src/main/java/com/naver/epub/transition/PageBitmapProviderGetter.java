/*
 * Supplies the bitmap provider and the view that a page transition draws from.
 */
package com.naver.epub.transition;

import com.naver.epub.transition.surfaceview.PageBitmapProvider;

public interface PageBitmapProviderGetter {
    PageBitmapProvider getBitmapProvider();

    ProviderView getProviderView();
}
