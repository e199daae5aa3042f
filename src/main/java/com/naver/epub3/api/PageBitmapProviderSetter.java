package com.naver.epub3.api;

import android.view.View;

import com.naver.epub.transition.surfaceview.PageBitmapProvider;

/**
 * 페이지 애니메이션 수행을 위한 Bitmap 제공자를 설정할 수 있는 interface
 *
 */
public interface PageBitmapProviderSetter {
    void setProvider(PageBitmapProvider provider);

    /**
     * view and capture may be the same object; TransitionDelegationView passes itself.
     */
    void attachCapture(View view, ImageCapture capture);

}
