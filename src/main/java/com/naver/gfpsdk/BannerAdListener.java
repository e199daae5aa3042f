package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * GfpBannerAdViewBase 객체에서 광고에 대한 이벤트를 수신하기 위한 클래스입니다. 이 핸들러를 선언하고 GfpBannerAd.OnBannerAdViewLoadedListener 와 함께 사용하세요.
 *
 */
public class BannerAdListener {
    /**
     * Receives the loaded banner. Like every callback here, it is empty unless overridden.
     */
    public void onBannerAdLoaded(@NonNull GfpBannerAd bannerAd) {
    }

    /**
     * 광고로 클릭이 전달될 때 호출됩니다.
     */
    public void onBannerAdClicked(@NonNull GfpBannerAd bannerAd) {
    }

    /**
     * 광고가 노출될 때 호출됩니다.
     */
    public void onBannerAdImpression(@NonNull GfpBannerAd bannerAd) {
    }

    /**
     * Receives the meta map reported for the banner. It is a no-op unless overridden.
     */
    public void onBannerAdMetaChanged(@NonNull GfpBannerAd bannerAd, @NonNull Map<String, String> meta) {
    }

    /**
     * 광고가 사용자에게 성공적으로 렌더링되고 노출을 시작했을 때 호출됩니다.
     */
    public void onBannerAdRendered(@NonNull GfpBannerAd bannerAd) {
    }

    /**
     * 광고가 재생되는 동안에 음소거 상태로 변경 될 때 호출됩니다. 동영상 광고 사용 시에만 호출됩니다.
     */
    public void onBannerAdMuted(@NonNull GfpBannerAd bannerAd) {
    }

    /**
     * GfpBannerAdViewBase.destroy() 호출 후 광고 리소스가 제거된 이후에 호출됩니다. 여기서는 광고 리소스 해제를 보장하지 않습니다.
     */
    public void onBannerAdClosed(@NonNull GfpBannerAd bannerAd) {
    }

    /**
     * 광고 혹은 광고를 불러오는 도중에 특정 광고에 대한 에러가 발생했을 때 호출됩니다. GfpError 형태의 error 를 전달합니다.
     */
    public void onBannerAdError(@NonNull GfpBannerAd bannerAd, @NonNull GfpError error) {
    }
}
