/*
 * Shared core of a video ad manager: it places an inner layout in the ad container, loads an ad
 * through a VideoAdMediator and relays results to listeners. loadAd tears down any earlier
 * mediator, then asks a new one, given this manager, for an ad using the provider adapter classes
 * and the subclass's mutable parameters. The package-level notify methods log each event and
 * forward it to the ad and QoE listeners when set; notifyLoadSuccess also stores the player
 * controller. Playback calls such as start, pause, skip and the overlay controls go to that
 * controller and do nothing while none is stored.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.internal.EventUrlLogListener;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.internal.StateLogListener;
import com.naver.gfpsdk.internal.util.StateLogCreator;
import com.naver.gfpsdk.provider.AdVideoPlayer;
import com.naver.gfpsdk.provider.AdVideoPlayerController;
import com.naver.gfpsdk.provider.VideoAdMutableParam;
import com.naver.gfpsdk.provider.internal.Providers;

public abstract class GfpVideoAdManagerBase implements GfpVideoAd {

    private static final String LOG_TAG = GfpVideoAdManagerBase.class.getSimpleName();

    final Context context;
    protected final AdVideoPlayer player;
    /**
     * Layout added to the ad container; setAdContainer moves this same instance between
     * containers.
     */
    protected final FrameLayout innerLayout;

    @VisibleForTesting
    FrameLayout adContainer;
    @VisibleForTesting
    GfpVideoAdOptions adOptions;
    AdParam adParam;
    @VisibleForTesting
    OnStartListener startListener;
    VideoAdMediator mediator;
    @VisibleForTesting
    NonLinearAdInfo nonLinearAdInfo;
    /**
     * Set by notifyLoadSuccess and cleared by destroy; most playback calls are no-ops while it is
     * null.
     */
    @VisibleForTesting
    AdVideoPlayerController playerController;

    /**
     * Stays pre-roll unless the longer constructor supplies a type; getVideoAdOptions copies it
     * into the options.
     */
    @VisibleForTesting
    LinearAdType linearAdType = LinearAdType.PRE_ROLL;
    @VisibleForTesting
    VideoAdListener adListener;
    @VisibleForTesting
    GfpVideoAdQoeListener qoeListener;
    @VisibleForTesting
    EventUrlLogListener eventUrlLogListener;
    @VisibleForTesting
    StateLogListener stateLogListener;
    @VisibleForTesting
    GfpVideoAdQoeInfo qoeInfo;
    @VisibleForTesting
    long noticeDurationMillis;
    protected long positionMillis;
    @VisibleForTesting
    long timeOffsetMillis;

    protected GfpVideoAdManagerBase(@NonNull Context context,
                                    @NonNull AdParam adParam,
                                    @NonNull AdVideoPlayer adVideoPlayer,
                                    @NonNull FrameLayout adContainer) {
        this.context = context;
        this.adParam = adParam;
        this.player = adVideoPlayer;

        this.adContainer = adContainer;
        // The inner layout fills the container and is vertically centred in it; subclasses reach
        // it through the protected field.
        innerLayout = new FrameLayout(context);
        this.adContainer.addView(innerLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER_VERTICAL
        ));
    }

    GfpVideoAdManagerBase(@NonNull Context context,
                          @NonNull AdParam adParam,
                          @NonNull AdVideoPlayer adVideoPlayer,
                          @NonNull FrameLayout adContainer,
                          @NonNull LinearAdType linearAdType,
                          long timeOffsetMillis) {
        this(context, adParam, adVideoPlayer, adContainer);

        this.linearAdType = linearAdType;
        this.timeOffsetMillis = timeOffsetMillis;
    }

    @NonNull
    abstract VideoAdMutableParam createMutableParam();

    @Override
    public void clickVideoAd() {
        if (playerController != null) {
            playerController.clickVideoAd();
        }
    }

    /**
     * Destroys the mediator and drops the controller, so later playback calls do nothing until
     * another load succeeds.
     */
    public void destroy() {
        if (null != mediator) {
            mediator.destroy();
        }
        if (null != playerController) {
            playerController = null;
        }
    }

    @Override
    public AdParam getAdParam() {
        return adParam;
    }

    @Override
    public String getAdProviderName() {
        // Provider name and response info come from the mediator, so they are null before the
        // first loadAd.
        if (mediator != null) {
            return mediator.getAdProviderName();
        }
        return null;
    }

    @Override
    public GfpVideoAdQoeInfo getAdQoeInfo() {
        return qoeInfo;
    }

    @Override
    public String getLoudnessInfo() {
        if (playerController != null) {
            return playerController.getLoudnessInfo();
        }
        return null;
    }

    @Override
    public NonLinearAdInfo getNonLinearAdInfo() {
        return nonLinearAdInfo;
    }

    @Override
    public long getNoticeDurationMillis() {
        return noticeDurationMillis;
    }

    @Override
    public GfpResponseInfo getResponseInfo() {
        if (null != mediator) {
            return mediator.getResponseInfo();
        }
        return null;
    }

    @Override
    public long getTimeOffsetMillis() {
        return timeOffsetMillis;
    }

    @Override
    public VideoMediaInfo getVideoMediaInfo() {
        if (null != playerController) {
            return playerController.getVideoMediaInfo();
        }
        return null;
    }

    @Override
    public void hideOverlayUi() {
        if (playerController != null) {
            playerController.hideOverlayUi();
        }
    }

    long getPositionMillis() {
        return positionMillis;
    }

    @CallSuper
    public void loadAd() {
        // Calls destroy first so a second load does not leave the earlier mediator or its
        // controller active.
        destroy();
        mediator = new VideoAdMediator(context, adParam, this);
        // Adapter classes come from Providers; the subclass builds the mutable parameters anew for
        // each request.
        mediator.requestAd(Providers.videoAdapterClasses, createMutableParam());
    }

    public abstract void setGfpVideoProperties(GfpVideoProperties p);

    @NonNull
    protected GfpVideoAdOptions getVideoAdOptions() {
        // Created lazily, and the linear ad type is written on every call, so it overrides the
        // type in options passed to setVideoAdOptions.
        if (adOptions == null) {
            adOptions = new GfpVideoAdOptions();
        }
        adOptions.setLinearAdType(linearAdType);
        return adOptions;
    }

    void notifyAdClicked(GfpVideoAdQoeInfo qoeInfo) {
        GfpLogger.d(LOG_TAG, "adClicked");

        if (null != adListener) {
            adListener.onAdClicked(this);
        }

        if (qoeListener != null) {
            qoeListener.onAdClicked(qoeInfo);
        }
    }

    void notifyAdCompleted(GfpVideoAdQoeInfo qoeInfo) {
        GfpLogger.d(LOG_TAG, "adCompleted");

        if (null != adListener) {
            adListener.onAdCompleted(this);
        }

        if (qoeListener != null) {
            qoeListener.onAdCompleted(qoeInfo);
        }
    }

    /**
     * Runtime errors and load failures reach both listeners the same way, through onError; only
     * the log text differs.
     */
    void notifyAdError(GfpError error) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());

        if (null != adListener) {
            adListener.onError(this, error);
        }

        if (qoeListener != null) {
            qoeListener.onError(error);
        }
    }

    /**
     * Pause, resume and skip go only to the QoE listener, not to the ad listener.
     */
    void notifyAdPaused(GfpVideoAdQoeInfo qoeInfo) {
        GfpLogger.d(LOG_TAG, "adPaused");

        if (qoeListener != null) {
            qoeListener.onAdPaused(qoeInfo);
        }
    }

    void notifyAdResumed(GfpVideoAdQoeInfo qoeInfo) {
        GfpLogger.d(LOG_TAG, "adResumed");

        if (qoeListener != null) {
            qoeListener.onAdResumed(qoeInfo);
        }
    }

    void notifyAdSkipped(GfpVideoAdQoeInfo qoeInfo) {
        GfpLogger.d(LOG_TAG, "adSkipped");

        if (qoeListener != null) {
            qoeListener.onAdSkipped(qoeInfo);
        }
    }

    void notifyAdStarted(GfpVideoAdQoeInfo qoeInfo) {
        GfpLogger.d(LOG_TAG, "adStarted");

        if (null != adListener) {
            adListener.onAdStarted(this);
        }

        if (qoeListener != null) {
            qoeListener.onAdStarted(qoeInfo);
        }
    }

    void notifyLoadSuccess(AdVideoPlayerController player, GfpVideoAdQoeInfo loadedQoeInfo) {
        GfpLogger.d(LOG_TAG, "successToLoad");

        // Stored even when null, in which case nonLinearAdInfo keeps its earlier value.
        this.playerController = player;

        if (null != playerController) {
            nonLinearAdInfo = playerController.getNonLinearAdInfo();
        }

        // A null QoE info keeps the previous value, yet the QoE listener below still receives the
        // null one.
        if (loadedQoeInfo != null) {
            this.qoeInfo = loadedQoeInfo;
        }

        if (null != adListener) {
            adListener.onAdLoaded(this);
        }

        if (qoeListener != null) {
            qoeListener.onAdLoaded(loadedQoeInfo);
        }
    }

    void notifyFailedToLoad(GfpError error) {
        GfpLogger.e(LOG_TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());

        if (null != adListener) {
            adListener.onError(this, error);
        }

        if (qoeListener != null) {
            qoeListener.onError(error);
        }
    }

    void notifyFailedToLogEvent(String eventName, String errorMessage) {
        if (null != eventUrlLogListener) {
            eventUrlLogListener.onFailedToLogEvent(eventName, errorMessage);
        }
    }

    void notifyLogEventSuccess(String eventName) {
        if (null != eventUrlLogListener) {
            eventUrlLogListener.onSuccessToLogEvent(eventName);
        }
    }

    void notifyStateLog(StateLogCreator.StateLog log) {
        if (stateLogListener != null) {
            stateLogListener.onChangedStateLog(log);
        }
    }

    @Override
    public void pause() {
        if (null != playerController) {
            playerController.pause();
        }
    }

    @Override
    public void resume() {
        if (null != playerController) {
            playerController.resume();
        }
    }

    public void setAdContainer(FrameLayout adContainer) {
        // Same container: skipping avoids removing and re-adding the layout.
        if (this.adContainer == adContainer) {
            return;
        }
        // The inner layout is removed from its old parent first, as Android refuses to add a view
        // that already has a parent.
        if (this.adContainer != null) {
            this.adContainer.removeView(innerLayout);
        }
        this.adContainer = adContainer;
        // Passing null only detaches the inner layout.
        if (adContainer != null) {
            adContainer.addView(innerLayout, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER_VERTICAL
            ));
        }
    }

    public void setAdListener(VideoAdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdParam(@NonNull AdParam adParam) {
        this.adParam = adParam;
    }

    void setEventUrlLogListener(EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    void setStartListener(@NonNull OnStartListener startListener) {
        this.startListener = startListener;
    }

    public void setNoticeDurationMillis(long noticeDurationMillis) {
        this.noticeDurationMillis = noticeDurationMillis;
    }

    public void setQoeListener(GfpVideoAdQoeListener qoeListener) {
        this.qoeListener = qoeListener;
    }

    public void setVideoAdOptions(GfpVideoAdOptions options) {
        adOptions = options;
    }

    @Override
    public void showNonLinearAd(GfpNonLinearAdView.ContainerType containerType) {
        // Both the info and its view must exist; either one missing logs a warning and shows
        // nothing.
        if (null == nonLinearAdInfo) {
            GfpLogger.w(LOG_TAG, "nonLinearAdInfo is null.");
            return;
        }

        GfpNonLinearAdView nonLinearAdView = nonLinearAdInfo.getView();
        if (null == nonLinearAdView) {
            GfpLogger.w(LOG_TAG, "GfpNonLinearAdView is null.");
            return;
        }

        nonLinearAdView.show(containerType);
    }

    @Override
    public void showOverlayUi() {
        if (playerController != null) {
            playerController.showOverlayUi();
        }
    }

    @Override
    public void skip() {
        if (null != playerController) {
            playerController.skip();
        }
    }

    @Override
    public void start(boolean isVisible) {
        // The start listener hears every start request, visible or not, before playback is
        // decided.
        if (null != startListener) {
            startListener.onStart(isVisible);
        }
        // Playback begins only when a controller is loaded and the ad is visible; otherwise the
        // reason is logged.
        if (null != playerController && isVisible) {
            playerController.start();
        } else {
            GfpLogger.d(LOG_TAG, "start - 'videoPlayerController != null' is " + (null != playerController) + ", enabled = " + isVisible);
        }
    }

    interface OnStartListener {
        void onStart(boolean isVisible);
    }
}
