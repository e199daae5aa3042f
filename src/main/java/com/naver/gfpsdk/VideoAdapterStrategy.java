/*
 * Binds a video ad adapter to an in-stream ad manager. Attaching starts the adapter's ad request
 * with the media parameters, and the adapter reports its callbacks back to this strategy.
 * Lifecycle events such as start, pause, resume, skip and complete go to the ad manager. Load
 * results, load errors, clicks and start errors also reach the inherited listener when it is
 * non-null.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.mediation.VideoAdMutableParam;
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter;
import com.naver.gfpsdk.mediation.VideoAdapterListener;

final class VideoAdapterStrategy extends AdapterStrategy<GfpVideoAdAdapter>
    implements VideoAdapterListener {
    private final VideoAdMutableParam mediaParam;
    private final BaseInStreamAdManager adManager;

    public VideoAdapterStrategy(
        GfpVideoAdAdapter adapter,
        VideoAdMutableParam mediaParam,
        BaseInStreamAdManager adManager
    ) {
        super(adapter);

        this.mediaParam = mediaParam;
        this.adManager = adManager;
    }

    @Override
    void attach(AdapterProcessorListener adapterProcessListener, String renderTypeName) {
        super.attach(adapterProcessListener, renderTypeName);
        // The ad is requested only after the base attach, and this strategy is passed as the
        // adapter's listener so every callback below returns here.
        adapter.requestAd(mediaParam, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpVideoAdAdapter adapter) {
        // The manager is always notified of the click; the listener is told only when it is set.
        adManager.notifyAdClicked();

        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdCompleted(@NonNull GfpVideoAdAdapter adapter) {
        adManager.notifyAdCompleted();
    }

    @Override
    public void onAdLoaded(@NonNull GfpVideoAdAdapter adapter) {
        // The player controller is attached before the listener is told, so a listener that
        // receives adManager finds the controller already in place.
        adManager.attachPlayerController(adapter.getPlayerController());
        if (listener != null) {
            listener.onAdLoaded(adManager);
        }
    }

    @Override
    public void onAdPaused(@NonNull GfpVideoAdAdapter adapter) {
        adManager.notifyAdPaused();
    }

    @Override
    public void onAdResumed(@NonNull GfpVideoAdAdapter adapter) {
        adManager.notifyAdResumed();
    }

    @Override
    public void onAdSkipped(@NonNull GfpVideoAdAdapter adapter) {
        adManager.notifyAdSkipped();
    }

    @Override
    public void onAdStarted(@NonNull GfpVideoAdAdapter adapter) {
        adManager.notifyAdStarted();
    }

    @Override
    public void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError gfpError) {
        // A load error goes only to the listener; the ad manager is not notified.
        if (listener != null) {
            listener.onAdLoadFailed(gfpError);
        }
    }

    @Override
    public void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError gfpError) {
        // A start error goes first to the manager and then to the listener, if one is set.
        adManager.notifyAdError(gfpError);
        if (listener != null) {
            listener.onAdError(gfpError);
        }
    }
}
