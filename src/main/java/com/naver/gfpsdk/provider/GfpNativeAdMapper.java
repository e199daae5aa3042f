package com.naver.gfpsdk.provider;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.RenderType;

import java.util.Map;

/**
 * 광고 소재 객체(NativeAd)를 {@link GfpNativeAdAdapter}에서 사용 가능한 객체로 매핑합니다.
 */
public abstract class GfpNativeAdMapper<T> {

    final T nativeAd;
    final GfpNativeAdOptions nativeAdOptions;
    final NativeAdTrackListener trackListener;
    /**
     * All asset values live in one Bundle under fixed string keys. Each getter must read the same
     * key its setter writes, and an asset that was never set reads back as null.
     */
    private Bundle assets = new Bundle();

    /**
     * GfpNativeAdMapper 생성자
     *
     * @param nativeAd       외부 광고 소재 제공자로부터 제공되는 Native Ad 정보
     * @param nativeAdOptions 로드 광고에 대한 NativeAdOptions
     * @param trackListener  광고 소재 trackView 에 대한 리스너
     */
    public GfpNativeAdMapper(@NonNull T nativeAd, @NonNull GfpNativeAdOptions nativeAdOptions, @NonNull NativeAdTrackListener trackListener) {
        this.nativeAd = nativeAd;
        this.nativeAdOptions = nativeAdOptions;
        this.trackListener = trackListener;
    }

    /**
     * @return 외부 광고 소재 제공자로부터 제공되는 Native Ad 객체 반환
     */
    @NonNull
    public T getNativeAd() {
        return nativeAd;
    }

    /**
     * @return 광고가 무효화되었는지 여부
     */
    public abstract boolean isAdInvalidated();

    /**
     * Native Ad Mapper 를 기준으로 유효한 Ad인지
     *
     * @return GfpNativeAdMapper 유효하면 true , 아니면 false
     */
    protected abstract boolean isValidNativeAd();

    /**
     * @return 광고 소재 렌더링 유형
     */
    @NonNull
    public abstract RenderType getRenderType();

    /**
     * {@code GfpAdContainer}의 GfpAdView(GfpNativeAdView, GfpMediaView 등)에
     * View 를 추가한 이후에 해당 View를 인식하도록 View와 GfpAdView를 관리합니다.
     *
     * @param gfpNativeAdView 광고 소재를 표시하는 기본 뷰
     * @param gfpMediaView    동영상 광고를 표시하는 뷰
     * @param assetViews      rendering 시에 노출 로그 관리가 되는 asset 키와 이에 연결된 View 목록
     */
    public void trackView(@NonNull GfpNativeAdView gfpNativeAdView, @Nullable GfpMediaView gfpMediaView, @NonNull Map<String, View> assetViews) {
        // The base version only signals that tracking has started. Subclasses that override it
        // must call super, or the listener never receives onStartTrackingView.
        trackListener.onStartTrackingView();
    }

    /**
     * {@code GfpAdContainer}의 GfpAdView(GfpNativeAdView, GfpMediaView)에
     * 추가한 View를 track 목록에서 제외합니다.
     */
    public abstract void untrackView(@NonNull GfpNativeAdView gfpNativeAdView, @Nullable GfpMediaView mediaView);

    void setAdvertiserName(String advertiserName) {
        assets.putString("100", advertiserName);
    }

    void setTitle(String title) {
        assets.putString("101", title);
    }

    void setBody(String body) {
        assets.putString("102", body);
    }

    void setImage(Image image) {
        // Images are stored as Serializable and cast back to Image by getImage and getIcon, so
        // only Image values may be put under these keys.
        assets.putSerializable("104", image);
    }

    void setIcon(Image icon) {
        assets.putSerializable("105", icon);
    }

    void setCallToAction(String callToAction) {
        assets.putString("106", callToAction);
    }

    void setSocialContext(String socialContext) {
        assets.putString("200", socialContext);
    }

    @NonNull
    public String getAdvertiserName() {
        return assets.getString("100");
    }

    @NonNull
    public String getTitle() {
        return assets.getString("101");
    }

    @NonNull
    public String getBody() {
        return assets.getString("102");
    }

    public Image getImage() {
        return (Image) assets.getSerializable("104");
    }

    public Image getIcon() {
        return (Image) assets.getSerializable("105");
    }

    @NonNull
    public String getCallToAction() {
        return assets.getString("106");
    }

    @NonNull
    public String getSocialContext() {
        return assets.getString("200");
    }

    /**
     * Mapper 에서 발생한 상태 변화를 전달하기 위한 리스너
     */
    protected interface NativeAdMapperListener {
        /**
         * 광고 매핑 성공
         */
        void onMappingSuccess();

        /**
         * 광고 매핑 오류 발생
         *
         * @param message 오류 사유
         */
        void onMappingFailed(@NonNull String message);
    }

    /**
     * Ad View Track 요청에 대한 이벤트를 전달하기 위한 리스너
     */
    public interface NativeAdTrackListener {

        /**
         * 기본 track view 호출 시
         */
        void onStartTrackingView();

        /**
         * track view 로 성공적으로 표시되었을 시
         *
         * @param trackingView 성공적으로 표시된 trackingView
         */
        void onTrackViewSuccess(@NonNull View trackingView);

        /**
         * track 했지만 error 로 판단
         *
         * @param error 실패 reason
         */
        void onTrackViewFailed(@NonNull GfpError error);

        /**
         * un track view 호출 시
         */
        void onUntrackView();
    }
}
