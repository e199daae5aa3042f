/*
 * Loads a native ad on the UI thread by creating one `GfpNativeAdImpl` per request. `loadAd`
 * cancels any request still in flight, then configures a new impl with the current options and the
 * inner listeners. The `nativeAdImpl` field is non-null exactly while a request is pending;
 * success, failure and `cancel` all clear it. The inner listeners read the outer listener fields
 * only when a callback arrives, so listeners set after `loadAd` still receive its results.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.naver.gfpsdk.model.AdParam;
import com.naver.gfpsdk.model.GfpError;

public class GfpNativeAdLoader {
    private static final String LOG_TAG = GfpNativeAdLoader.class.getSimpleName();

    private final Context context;
    private final AdParam adParam;
    NativeAdRequestListener requestListener;
    LogEventListener logEventListener;
    GfpNativeAdOptions nativeAdOptions;
    GfpNativeAdImpl nativeAdImpl;


    @UiThread
    public GfpNativeAdLoader(@NonNull Context context, @NonNull AdParam adParam) {
        this.context = context;
        this.adParam = adParam;
        // Default options used until `setNativeAdOptions` is called: AdChoice placement 1 and a
        // media view.
        this.nativeAdOptions = new GfpNativeAdOptions.Builder()
                .setAdChoicePlacement(1)
                .setHasMediaView(true)
                .build();
    }

    @UiThread
    public void setNativeAdOptions(@NonNull GfpNativeAdOptions nativeAdOptions) {
        // Takes effect at the next `loadAd`, because options are copied into the impl only when a
        // load starts.
        this.nativeAdOptions = nativeAdOptions;
    }

    @UiThread
    public void setRequestListener(@Nullable NativeAdRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    @UiThread
    void setLogEventListener(@Nullable LogEventListener logEventListener) {
        this.logEventListener = logEventListener;
    }

    @UiThread
    public void loadAd() {
        if (isLoading()) {
            GfpLogger.w(LOG_TAG, "Previous request is canceled.");
            // Destroys the pending impl so only one request is active. Its results are then no
            // longer delivered through this loader's field.
            cancel();
        }

        this.nativeAdImpl = new GfpNativeAdImpl(context, adParam);
        this.nativeAdImpl.setNativeAdOptions(nativeAdOptions);
        this.nativeAdImpl.setRequestListener(new InnerRequestListener());
        this.nativeAdImpl.setLogEventListener(new InnerLogEventListener());
        this.nativeAdImpl.loadAd();
    }

    @UiThread
    public void cancel() {
        // Does nothing when no request is pending.
        if (this.nativeAdImpl != null) {
            this.nativeAdImpl.destroy();
            this.nativeAdImpl = null;
        }
    }

    @UiThread
    public boolean isLoading() {
        return this.nativeAdImpl != null;
    }

    class InnerLogEventListener implements LogEventListener {

        @Override
        public void onSuccessToLogEvent(String url) {
            if (logEventListener != null) {
                logEventListener.onSuccessToLogEvent(url);
            }
        }

        @Override
        public void onFailedToLogEvent(String url, String errorMessage) {
            if (logEventListener != null) {
                logEventListener.onFailedToLogEvent(url, errorMessage);
            }
        }
    }

    class InnerRequestListener implements GfpNativeAdImpl.RequestListener {

        @Override
        public void onSuccessToLoad(GfpNativeAd gfpNativeAd) {
            // Cleared before notifying, so a listener that calls `loadAd` again does not see a
            // pending request and destroy the impl that just produced this ad.
            nativeAdImpl = null;
            if (requestListener != null) {
                requestListener.onSuccessToLoad(GfpNativeAdLoader.this, gfpNativeAd);
            }
        }

        @Override
        public void onFailedToLoad(GfpError error) {
            nativeAdImpl = null;
            if (requestListener != null) {
                requestListener.onFailedToLoad(GfpNativeAdLoader.this, error);
            }
        }
    }
}
