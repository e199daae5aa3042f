package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 광고의 에러, 노출, 클릭, 재생에 대한 이벤트를 수신하기 위한 클래스입니다. 이 클래스를 선언하고 GfpAdLoader의 GfpAdLoader.OnAdLoadedListener 와 함께 GfpAdLoader.GfpAdLoaderBuilder 의
 * GfpAdLoader.GfpAdLoaderBuilder.setAdEventListener(AdEventListener) 로 전달하여 사용하세요.
 *
 * 일부 광고에서는 {@link #onAdErrorDetailed} 호출 후 {@link #onAdDestroyed} 이 수행되지만, {@link #onAdError} 이벤트에서는 어떤 광고에서 에러가 발생했는지
 * 식별이 어려워 광고의 에러 이벤트 수신이 제한될 수 있습니다.
 */
public class AdEventListener {
    /**
     * 광고로 클릭이 전달될 때 호출됩니다.
     */
    public void onAdClicked() {
    }

    /**
     * 새로운 GfpAd 가 로드될 때 호출됩니다. 이 때 GfpAd 인스턴스는 캐싱된 참조입니다. 매 호출마다 새로 받은 GfpAd 를 사용하기 위해선 GfpAdLoader.OnAdLoadedListener 를 참고하세요.
     *
     * @param ad 새로 불러온 광고의 참조를 전달합니다.
     */
    public void onAdLoaded(@NonNull GfpAd ad) {
    }

    /**
     * 광고가 음소거될 때 호출됩니다. GfpRewardVideoAd, GfpAppReturnAd (동영상 광고 사용 시), GfpBannerAdView, GfpNativeSimpleAd 를 사용하는 경우에
     * 동영상 재생 시 호출됩니다.
     */
    public void onAdMuted() {
    }

    /**
     * 광고가 노출될 때 호출됩니다.
     *
     * @param ad 노출된 광고의 참조를 전달합니다.
     */
    public void onAdImpression(@NonNull GfpAd ad) {
    }

    /**
     * 광고가 재생되는 동안에 특정 시점의 상태 정보를 전달할 때 호출됩니다. GfpRewardVideoAd, GfpAppReturnAd 중에서 동영상 광고 사용 시에 호출됩니다.
     */
    public void onAdMetaChanged(@NonNull GfpAd ad, @NonNull Map<String, String> meta) {
    }

    /**
     * 광고 요청 정보를 전달받을 때 호출됩니다.
     *
     * @param data Map 형태의 광고 요청 정보
     */
    public void onAdDataReceived(@NonNull Map<String, String> data) {
    }

    /**
     * 광고가 사용자에게 성공적으로 렌더링되고 노출을 시작했을 때 호출됩니다.{@link #onAdImpression} 이벤트보다 먼저 수신됩니다.
     */
    public void onAdRendered() {
    }

    /**
     * 광고가 설정된 만료 시간에 의해 광고의 노출이 제한될 때 호출됩니다.
     *
     * @param ad 만료된 광고의 참조를 전달합니다.
     */
    public void onAdExpired(@NonNull GfpAd ad) {
    }

    /**
     * GfpBannerAdView.destroy() 호출 후 광고 리소스가 제거된 이후에 호출됩니다. 여기서는 광고 리소스 해제를 보장하지 않습니다.
     *
     * @param ad 배너의 참조를 전달합니다.
     */
    public void onAdDestroyed(@NonNull GfpAd ad) {
    }

    /**
     * 배너 크기가 변경 될 때 호출됩니다. GfpBannerAdView 를 사용하는 경우에만 호출됩니다.
     *
     * @param ad   배너의 참조를 전달합니다.
     * @param size 새로 변경된 배너 사이즈를 전달합니다.
     */
    public void onAdSizeChanged(@NonNull GfpAd ad, @NonNull GfpBannerAdSize size) {
    }

    /**
     * 배너 사이즈가 변경 될 때 호출됩니다. GfpBannerAdView 에서 동적으로 크기가 변경되는 배너 소재를 사용하는 경우에만 호출됩니다.
     *
     * @param size 새로 변경된 배너 사이즈를 전달합니다.
     */
    public void onBannerSizeChanged(@NonNull GfpBannerAdSize size) {
    }

    /**
     * GfpBannerAdView 로딩 상태에 따라 호출됩니다. 로딩이 완료될 때까지 여러번 호출됩니다.
     *
     * @param ad       배너의 참조를 전달합니다.
     * @param progress 로딩의 비율을 percentage (0 to 100) 의 int 로 전달합니다.
     */
    public void onAdLoadProgress(@NonNull GfpAd ad, int progress) {
    }

    /**
     * 광고 혹은 광고를 불러오는 도중에 특정 광고에 대한 에러가 발생했을 때 호출됩니다.{@code error} 와 함께 {@code responseInfo} 를 전달합니다.
     */
    public void onAdErrorDetailed(@NonNull GfpAd ad, @NonNull GfpError error, @NonNull GfpResponseInfo responseInfo) {
        // The default forwards to onAdError and drops the ad argument. A subclass that overrides
        // this without calling super never receives onAdError.
        onAdError(error, responseInfo);
    }

    /**
     * {@link #onAdErrorDetailed} 에서 호출됩니다.
     */
    public void onAdError(@NonNull GfpError error, @NonNull GfpResponseInfo responseInfo) {
    }

    /**
     * 확장형 광고 이벤트가 발생할 때 호출됩니다.
     */
    public void onExpandableAdEvent(@NonNull ExpandableAdEvent expandableAdEvent) {
    }

    /**
     * 특정 광고에 대해 확장형 광고 이벤트가 발생할 때 호출됩니다.
     */
    public void onExpandableAdEventFor(@NonNull GfpAd ad, @NonNull ExpandableAdEvent expandableAdEvent) {
    }
}
