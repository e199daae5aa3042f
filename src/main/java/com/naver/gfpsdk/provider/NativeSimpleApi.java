package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.ErrorCode;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeSimpleAdView;
import com.naver.gfpsdk.MediaData;
import com.naver.gfpsdk.NativeSimpleAdOptions;

import java.lang.ref.WeakReference;

import logging.Logger;

/**
 * NativeApi는 Native Ad를 사용하기 위한 API 입니다.<BR>
 * 랜더링 시점에 outer class에 필요한 데이터를 전달하는 역할을 합니다.
 */
public abstract class NativeSimpleApi implements NativeSimpleAssetProvider {
    private static final String LOG_TAG = "NativeSimpleApi";

    @NonNull
    protected final NativeSimpleAdOptions nativeSimpleAdOptions;

    @NonNull
    protected final Callback callback;

    /**
     * Held weakly so that this API does not keep the view alive. getTrackedAdView returns null
     * once the view is collected or untracked.
     */
    private WeakReference<GfpNativeSimpleAdView> weakAdView = null;
    protected NativeSimpleApi(@NonNull NativeSimpleAdOptions nativeSimpleAdOptions,
                              @NonNull Callback callback) {
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
        this.callback = callback;
    }

    public interface Callback {
        /**
         * 랜더링 데이터가 준비되었음을 알립니다.
         */
        void onPrepared(@NonNull NativeSimpleApi nativeSimpleApi);

        /**
         * 광고 뷰를 트랙킹하기 직전에 Callback을 주입합니다.
         */
        void onStartTrackingView();

        /**
         * 광고 뷰를 트랙킹하고 난 후 Callback을 주입합니다.
         */
        void onTrackViewSuccess(@NonNull View view);

        /**
         * 광고 뷰를 해제하기 직전에 Callback을 주입합니다.
         */
        void onUntrackView();

        /**
         * 프로바이더 api 오류를 발생할 때 호출됩니다.
         * 이 메서드는 서드 파티 라이브러리의 오류를 통해 호출될 수 있습니다.
         */
        void onApiError(@NonNull GfpError error);
    }

    public abstract boolean isAdInvalidated();

    public GfpNativeSimpleAdView getTrackedAdView() {
        if (weakAdView != null) {
            return weakAdView.get();
        }
        return null;
    }

    @NonNull
    public abstract NativeSimpleAdTracker getTracker();

    /**
     * Gets a String description of the media.
     */
    public abstract String getMediaAltText();

    @NonNull public abstract MediaData getMediaData();

    public final void trackView(@NonNull GfpNativeSimpleAdView gfpNativeAdView) {
        try {
            // A second trackView replaces the earlier view with only a debug log. The earlier view
            // is not untracked here.
            if (getTrackedAdView() != null) {
                Logger.d(LOG_TAG, "A 'GfpNativeSimpleAdView' already exists that has been tracked.");
            }

            // The view is stored before the tracker runs, so it stays recorded even if tracking
            // throws.
            weakAdView = new WeakReference<>(gfpNativeAdView);

            callback.onStartTrackingView();

            getTracker().trackView(gfpNativeAdView);

            callback.onTrackViewSuccess(gfpNativeAdView);
        } catch (Exception e) {
            // Any exception, including one thrown by a callback, is turned into onApiError instead
            // of propagating.
            callback.onApiError(GfpError.create(ErrorCode.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_NATIVE_AD", e.getMessage()));
        }
    }

    public final void untrackView(@NonNull GfpNativeSimpleAdView gfpNativeAdView) {
        try {
            // A mismatch is only logged. The given view is still untracked and the stored
            // reference is cleared.
            if (getTrackedAdView() != gfpNativeAdView) {
                Logger.d(LOG_TAG, "Attempt to 'untrackView' with a different View than previously tracked.");
            }

            weakAdView = null;

            getTracker().untrackView(gfpNativeAdView);

            callback.onUntrackView();
        } catch (Exception e) {
            callback.onApiError(GfpError.create(ErrorCode.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_UNTRACK", e.getMessage()));
        }
    }
}
