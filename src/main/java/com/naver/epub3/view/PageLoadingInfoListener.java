/*
 * Callback that receives an int page value for page loading information.
 */
package com.naver.epub3.view;

public interface PageLoadingInfoListener {
    void onPageLoadingInfo(int page);
}
