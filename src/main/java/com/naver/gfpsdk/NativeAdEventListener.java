package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * 광고 렌더링 결과에 따라 호출되는 콜백
 *
 */
public interface NativeAdEventListener {
    /**
     * 네이티브 광고 아이템이 클릭 되었을 경우 호출되는 콜백
     *
     * @param nativeAd 네이티브 ad
     */
    void onAdClicked(GfpNativeAd nativeAd);

    /**
     * 네이티브 광고 아이템이 Impression 되었을 경우 호출되는 콜백
     *
     * @param nativeAd 네이티브 ad
     */
    void onAdImpression(GfpNativeAd nativeAd);

    /**
     * 네이티브 광고 아이템에서 에러가 발생할 경우 호출되는 콜백
     *
     * @param nativeAd 네이티브 ad
     * @param error 에러 객체
     */
    void onError(GfpNativeAd nativeAd, GfpError error);
}
