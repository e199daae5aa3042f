package com.naver.gfpsdk;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.debugger.GfpAdDebuggerAdCallIdProvider;
import com.naver.gfpsdk.internal.debugger.GfpAdDebuggerOpenActionDetector;
import com.naver.gfpsdk.internal.mediation.BannerAdMutableParam;

import java.util.Map;

/**
 * The GfpBannerAdView is an ad UI that can be displayed in the activity.
 */
public abstract class GfpBannerAdViewBase extends RelativeLayout implements GfpBannerAd, GfpAdDebuggerAdCallIdProvider {

    private static final String LOG_TAG = GfpBannerAdViewBase.class.getSimpleName();

    AdParam adParam;
    BannerAdListener adListener;
    GfpBannerAdSize bannerAdSize;

    AdMediator adMediator;

    private boolean destroyed = false;
    long timeoutMillis;

    GfpBannerAdOptions bannerAdOptions;

    private final GfpAdDebuggerOpenActionDetector debuggerOpenActionDetector;

    /**
     * Every constructor path creates the debugger detector, since dispatchTouchEvent uses it with
     * no null check.
     */
    protected GfpBannerAdViewBase(Context context, AdParam adParam) {
        super(context);
        this.adParam = adParam;
        this.debuggerOpenActionDetector = new GfpAdDebuggerOpenActionDetector(this);
    }

    /**
     * Views built with a UnifiedAdMediator are not standalone, so the public setters below throw
     * on them.
     */
    GfpBannerAdViewBase(Context context, AdParam adParam, UnifiedAdMediator adMediator) {
        this(context, adParam);
        this.adMediator = adMediator;
    }

    void notifyAdLoaded() {
        if (adListener != null) {
            adListener.onBannerAdLoaded(this);
        }
    }

    /**
     * Logs the code, subcode and message, then reports through onBannerAdError; notifyFailedToLoad
     * does the same with a different log prefix.
     */
    void notifyAdError(GfpError error) {
        NasLogger.w(GfpBannerAdViewBase.LOG_TAG, "adError: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (adListener != null) {
            adListener.onBannerAdError(this, error);
        }
    }

    void notifyAdClicked() {
        if (adListener != null) {
            adListener.onBannerAdClicked(this);
        }
    }

    void notifyAdReward(Map kv) {
        if (adListener != null) {
            adListener.onBannerAdMetaChanged(this, kv);
        }
    }

    /**
     * The detector sees every touch before the children do. The return value still comes from the
     * normal dispatch, so the detector never consumes an event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        debuggerOpenActionDetector.onTouch(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    void notifyAdImpression() {
        if (adListener != null) {
            adListener.onBannerAdRendered(this);
        }
    }

    void notifyAdClosed() {
        if (adListener != null) {
            adListener.onBannerAdMuted(this);
        }
    }

    void notifyAdResized(GfpBannerAdSize adSize) {
        bannerAdSize = adSize;
        if (adListener != null) {
            adListener.onBannerAdClosed(this);
        }
    }

    /**
     * @return current adCallId
     */
    @Nullable
    @Override
    public String getAdCallId() {
        // Null before a mediator is set and after clearAdMediator or destroy.
        return adMediator != null ? adMediator.getAdCallId() : null;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Nullable
    @Override
    public String getAdCallIdForDebugger() {
        return getAdCallId();
    }

    @Nullable
    public AdContextInfo getAdContextInfo() {
        return adMediator != null ? adMediator.getAdContextInfo() : null;
    }

    public AdParam getAdParam() {
        return adParam;
    }

    public String getAdProviderName() {
        return adMediator != null ? adMediator.getAdapterProviderName() : null;
    }

    /**
     * Created lazily with a FIXED layout when no options were set, so callers never get null.
     */
    protected GfpBannerAdOptions getBannerAdOptions() {
        if (bannerAdOptions == null) {
            bannerAdOptions = new GfpBannerAdOptions.Builder().setViewLayoutType(BannerViewLayoutType.FIXED).build();
        }

        return bannerAdOptions;
    }

    public GfpBannerAdSize getBannerAdSize() {
        return bannerAdSize;
    }

    @NonNull
    abstract BannerAdMutableParam getMutableParam();

    /**
     * @return current ResponseInfo
     */
    @Override
    public GfpResponseInfo getResponseInfo() {
        return adMediator != null ? adMediator.getResponseInfo() : null;
    }

    long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Drops the last reported size together with the mediator. A later getter call then returns
     * null instead of stale data.
     */
    protected void clearAdMediator() {
        bannerAdSize = null;
        if (adMediator != null) {
            adMediator.reset();
        }
        adMediator = null;
    }

    /**
     * Marks this view as destroyed, drops the listener and releases the ad mediator.
     */
    public void destroy() {
        destroyed = true;
        adListener = null;
        clearAdMediator();
    }

    void notifyFailedToLoad(GfpError error) {
        NasLogger.w(GfpBannerAdViewBase.LOG_TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (adListener != null) {
            adListener.onBannerAdError(this, error);
        }
    }

    /**
     * True with no mediator or a BannerAdMediator; any other mediator means the view came from
     * GfpAdLoader.
     */
    protected final boolean isStandalone() {
        return adMediator instanceof BannerAdMediator || adMediator == null;
    }

    /**
     * Stores the size before notifying, so the listener can read it through getBannerAdSize.
     */
    void notifyAdSizeLoaded(GfpBannerAdSize adSize) {
        bannerAdSize = adSize;
        if (adListener != null) {
            adListener.onBannerAdImpression(this);
        }
    }

    /**
     * The {@link BannerAdListener} to receive state change notifications from GfpBannerAdView.
     *
     * @param adListener listener to set
     * @throws UnsupportedOperationException in case you try to use this method in GfpBannerAdView instances loaded through GfpAdLoader.
     */
    public void setAdListener(BannerAdListener adListener) {
        if (!isStandalone())
            throw new UnsupportedOperationException("Method not available in GfpBannerAdView loaded through GfpAdLoader.");
        this.adListener = adListener;
    }

    /**
     * Specifies the {@link AdParam} to be used by the GfpBannerAdView.
     *
     * @param adParam adParam to set
     * @throws UnsupportedOperationException in case you try to use this method in GfpBannerAdView instances loaded through GfpAdLoader.
     */
    public void setAdParam(@NonNull AdParam adParam) {
        if (!isStandalone())
            throw new UnsupportedOperationException("Method not available in GfpBannerAdView loaded through GfpAdLoader.");
        this.adParam = adParam;
    }

    /**
     * Specifies the {@link GfpBannerAdOptions} to be used by the GfpBannerAdView.
     *
     * @param bannerAdOptions bannerAdOptions to set
     * @throws UnsupportedOperationException in case you try to use this method in GfpBannerAdView instances loaded through GfpAdLoader.
     */
    public void setBannerAdOptions(@NonNull GfpBannerAdOptions bannerAdOptions) {
        if (!isStandalone())
            throw new UnsupportedOperationException("Method not available in GfpBannerAdView loaded through GfpAdLoader.");
        this.bannerAdOptions = bannerAdOptions;
    }

    /**
     * set request timeout limit time for AdLoader.
     *
     * @param timeoutMillis milliseconds
     * @throws UnsupportedOperationException in case you try to use this method in GfpBannerAdView instances loaded through GfpAdLoader.
     */
    public void setTimeoutMillis(@IntRange long timeoutMillis) {
        // No range is checked here; the value is stored as given and defaults to 0.
        if (!isStandalone())
            throw new UnsupportedOperationException("Method not available in GfpBannerAdView loaded through GfpAdLoader.");
        this.timeoutMillis = timeoutMillis;
    }
}
