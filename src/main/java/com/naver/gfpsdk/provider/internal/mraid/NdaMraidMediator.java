/*
 * Drives the MRAID JavaScript layer of an attached ad web view from the Android side. Each execute
 * method formats a mraidmediator.* call string and evaluates it in the web view, and does nothing
 * while no view is attached. attachView must come before startMonitoring, which reads the view
 * without a null check and wires a ViewObserver and an AudioVolumeMonitor back into
 * executeSetIsViewable, executeExposureChangeEvent and executeAudioVolumeChange. detachView stops
 * both monitors before dropping the view, and prevIsViewable is shared state that keeps repeated
 * viewability values from reaching the script.
 */
package com.naver.gfpsdk.provider.internal.mraid;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpSdk;
import com.naver.gfpsdk.ViewObserver;
import com.naver.gfpsdk.internal.InternalGfpSdk;
import com.naver.gfpsdk.internal.properties.AdvertisingId;
import com.naver.gfpsdk.provider.NdaWebViewBase;

import java.util.Locale;

import org.json.JSONObject;

/**
 * NdaMraidMediator JS로 이벤트/데이터에 대한 처리
 *
 */
class NdaMraidMediator {
    /**
     * Bit flags for executeSetSupports; each uses its own bit so they can be combined, e.g.
     * SUPPORT_SMS | SUPPORT_INLINE_VIDEO = 5.
     */
    static final int SUPPORT_SMS = 1;
    static final int SUPPORT_TEL = 2;
    static final int SUPPORT_INLINE_VIDEO = 4;

    /**
     * Non-null exactly between attachView and detachView; isAttached tests only this field, so
     * every execute method goes silent once it is cleared.
     */
    @VisibleForTesting
    NdaWebViewBase mraidWebView;
    @VisibleForTesting
    ViewObserver viewObserver;
    @VisibleForTesting
    ViewObserver.ExposureChangeObserverContext exposureChangeObserverContext;

    @VisibleForTesting
    AudioVolumeMonitor audioVolumeMonitor;

    /**
     * Bound to the main looper; executeAudioVolumeChange posts through it so the evaluate call
     * runs on the main thread whichever thread the volume callback arrives on.
     */
    @VisibleForTesting
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Last viewability value sent to the script; starting at false means a first
     * setIsViewable(false) is never sent. Neither detachView nor stopMonitoring resets it.
     */
    @VisibleForTesting
    boolean prevIsViewable = false;

    void attachView(@NonNull NdaWebViewBase mraidWebView) {
        this.mraidWebView = mraidWebView;
    }

    void detachView() {
        // Monitoring is stopped first so the observer and volume monitor are shut down while the
        // view is still referenced.
        stopMonitoring();
        this.mraidWebView = null;
    }

    View getAttachedView() {
        return isAttached() ? mraidWebView.getView() : null;
    }

    NdaWebViewBase getMraidWebView() {
        return mraidWebView;
    }

    boolean isAttached() {
        return mraidWebView != null;
    }

    /**
     * Requires attachView first. The flag reaches MraidObserverContextListener, where true
     * suppresses exposure-change events; viewability changes are sent either way.
     */
    void startMonitoring(boolean enableTwoPartTouchEvent) {
        viewObserver = new ViewObserver();

        exposureChangeObserverContext = new ViewObserver.ExposureChangeObserverContext(new MraidObserverContextListener(enableTwoPartTouchEvent));
        viewObserver.observe(mraidWebView.getView(), exposureChangeObserverContext);

        // Volume levels are reported through executeAudioVolumeChange, which hops to the main
        // thread before touching the web view.
        audioVolumeMonitor = new AudioVolumeMonitor(mraidWebView.getView()
                .getContext(), this::executeAudioVolumeChange);
        audioVolumeMonitor.start();
    }

    /**
     * Each step is null-guarded, so this is harmless before startMonitoring or when called twice,
     * as detachView may do.
     */
    @VisibleForTesting
    void stopMonitoring() {
        if (viewObserver != null) {
            viewObserver.disconnect();
            viewObserver = null;
        }
        exposureChangeObserverContext = null;
        if (audioVolumeMonitor != null) {
            audioVolumeMonitor.stop();
            audioVolumeMonitor = null;
        }
    }

    /**
     * Turns pairs of old and new observer entries into MRAID viewability and exposure calls on the
     * enclosing mediator.
     */
    @VisibleForTesting
    class MraidObserverContextListener implements ViewObserver.ObserverContextListener {
        private final boolean isTwoPart;

        public MraidObserverContextListener(boolean enableTwoPartAdInteractionEvent) {
            this.isTwoPart = enableTwoPartAdInteractionEvent;
        }

        /**
         * A change from not attached to attached counts as becoming viewable and sends nothing
         * else; every other pair, including attached to detached, goes to the intersection checks.
         * Example with both entries attached: old not intersecting, new intersecting at 37.5
         * percent, not two-part, sends setIsViewable(true) and then exposureChangeEvent with 37.5.
         */
        @Override
        public void onFulfilled(@NonNull ViewObserver.ObserverEntry oldObserverEntry,
                @NonNull ViewObserver.ObserverEntry newObserverEntry) {
            //didShowAd와 동일하게 처리
            // attached 상태는 true or false 둘 중 하나만 반환 하고 있으므로 아래와 같이 체크 하면 didShowAd 형태와 동일동작 추측
            if (!oldObserverEntry.isAttached() && newObserverEntry.isAttached()) {
                executeSetIsViewable(true);
                // NOTE.
                // attached false일 때 아무 처리를 하지 않습니다.
            } else {
                // Only an edge in intersection changes viewability; when intersection stays the
                // same no viewability call is made.
                if (!oldObserverEntry.isIntersecting() && newObserverEntry.isIntersecting()) {
                    executeSetIsViewable(true);
                } else if (oldObserverEntry.isIntersecting() && !newObserverEntry.isIntersecting()) {
                    executeSetIsViewable(false);
                }

                //ExposureChange 기능은 2 Part 지원지모드에서는 동작 하지 환경으로 이벤트를 전달 하지 않는다.
                if (!isTwoPart) {
                    // Reached on every callback outside the attach change, even with unchanged
                    // intersection, so the script receives each new ratio and rectangle.
                    executeExposureChangeEvent(newObserverEntry.getIntersectingRatioBy100P(), newObserverEntry
                        .getIntersectingRect());
                }
            }
        }
    }

    /**
     * Formatted with one decimal in US locale, e.g. 0.66 becomes 0.7. Attachment is checked when
     * the posted task runs, so a detach in between drops the update.
     */
    void executeAudioVolumeChange(double level) {
        handler.post(() -> {
            if (isAttached()) {
                mraidWebView.evaluateJavascript(String.format(Locale.US, "mraidmediator.audioVolumeChange(%.1f)",
                        level), null);
            }
        });
    }

    void executeExposureChangeEvent(double exp, @Nullable Rect rect) {
        if (isAttached()) {
            // Rect(10, 20, 110, 70) becomes {'x':10,'y':20,'width':100,'height':50}; a null rect
            // becomes the literal null.
            String str = rect != null ? String.format(Locale.US, "{'x':%d,'y':%d,'width':%d,'height':%d}",
                    rect.left, rect.top,
                    rect.width(), rect.height()) : "null";
            // Locale.US keeps a period as decimal separator, e.g. 37.5 rather than 37,5, so the
            // literal stays valid JavaScript; occlusionRectangles is always sent as null.
            String exposureChangeEventExcute = String.format(Locale.US, "mraidmediator.exposureChangeEvent({'exposedPercentage':%.1f,'visibleRectangle':%s,'occlusionRectangles':null})",
                    exp, str);

            mraidWebView.evaluateJavascript(exposureChangeEventExcute, null);
        }
    }

    void executeNotifyErrorEvent(@NonNull String message, @NonNull String action) {
        if (isAttached()) {
            // JSONObject.quote wraps each string in double quotes and escapes inner quotes and
            // backslashes, so the message stays inside one string literal.
            mraidWebView.evaluateJavascript(String.format("mraidmediator.notifyErrorEvent(%s, %s)", JSONObject
                    .quote(message),
                    JSONObject.quote(action)), null);
        }
    }

    void executeNotifyReadyEvent() {
        if (isAttached()) {
            mraidWebView.evaluateJavascript("mraidmediator.notifyReadyEvent()", null);
        }
    }

    void executeNotifySizeChanged(int width, int height) {
        if (isAttached()) {
            mraidWebView.evaluateJavascript(String.format(Locale.US, "mraidmediator.notifySizeChangeEvent(%d, %d)",
                    width, height), null);
        }
    }

    void executeNotifyStateChanged(@NonNull String state) {
        if (isAttached()) {
            mraidWebView.evaluateJavascript(String.format("mraidmediator.notifyStateChangeEvent(%s)", JSONObject.quote(
                    state)),
                    null);
        }
    }

    void executeResetOrientationProperties() {
        if (isAttached()) {
            mraidWebView.evaluateJavascript("mraidmediator.resetOrientationProperties()", null);
        }
    }

    void executeSetCurrentAppOrientation(@NonNull String text, boolean allowOrientationChange) {
        if (isAttached()) {
            // %b writes the literals true or false, which the script reads as booleans.
            mraidWebView.evaluateJavascript(String.format("mraidmediator.setCurrentAppOrientation(%s, %b)", JSONObject
                    .quote(text),
                    allowOrientationChange), null);
        }
    }

    void executeSetCurrentPosition(int left, int top, int width, int height) {
        if (isAttached()) {
            String executeCurrentPosition = String.format(Locale.US, "mraidmediator.setCurrentPosition(%d, %d, %d, %d)"
                    , left, top, width, height);
            mraidWebView.evaluateJavascript(executeCurrentPosition, null);
        }
    }

    void executeSetDefaultPosition(int left, int top, int width, int height) {
        if (isAttached()) {
            String executeDefaultPosition = String.format(Locale.US, "mraidmediator.setDefaultPosition(%d, %d, %d, %d)",
                    left, top, width, height);
            mraidWebView.evaluateJavascript(executeDefaultPosition, null);
        }
    }

    /**
     * Sends only a change: with prevIsViewable false, a call with false does nothing and a call
     * with true is sent and stored. When detached nothing is sent and prevIsViewable stays as it
     * was.
     */
    void executeSetIsViewable(boolean flag) {
        // 이전 상태와 다를 때만 전달
        if (isAttached() && prevIsViewable != flag) {
            mraidWebView.evaluateJavascript(String.format("mraidmediator.setIsViewable(%b)", flag), null);
            prevIsViewable = flag;
        }
    }

    void executeSetMaxSize(int maxWidth, int maxHeight) {
        if (isAttached()) {
            String executeMaxSize = String.format(Locale.US, "mraidmediator.setMaxSize(%d, %d)", maxWidth, maxHeight);
            mraidWebView.evaluateJavascript(executeMaxSize, null);
        }
    }

    void executeSetMraidEnvironment() {
        if (isAttached()) {
            // When the cached result is null, ifa is sent as an empty string and limitAdTracking
            // as false.
            AdvertisingId advertisingId = InternalGfpSdk.getCachedAdvertisingId()
                    .getResult();

            // The object fixes version to 3.0 and coppa to false; the SDK version and advertiser
            // id go through JSONObject.quote, while limitAdTracking is inserted as a bare true or
            // false.
            String executeSetMraid = String.format("mraidmediator.setMRAIDEnv(%s)",
                    "{"
                            + "'version':'3.0',"
                            + "'sdk':'GFP SDK',"
                            + "'sdkVersion':" + JSONObject.quote(GfpSdk.getSdkProperties()
                            .getSdkVersion()) + ","
                            + "'ifa':" + JSONObject.quote(advertisingId != null ? advertisingId.getAdvertiserId() : "") +
                            ","
                            + "'limitAdTracking':" + (advertisingId != null && advertisingId.isLimitAdTracking()) +
                            ","
                            + "'coppa':false"
                            + "}");
            mraidWebView.evaluateJavascript(executeSetMraid, null);
        }
    }

    void executeSetPlacementType(@NonNull String adTypeStr) {
        if (isAttached()) {
            String executePlacementType = String.format("mraidmediator.setPlacementType(%s)", JSONObject.quote(
                    adTypeStr));
            mraidWebView.evaluateJavascript(executePlacementType, null);
        }
    }

    void executeSetScreenSize(int displayWidth, int displayHeight) {
        if (isAttached()) {
            String executeScreenSize = String.format(Locale.US, "mraidmediator.setScreenSize(%d, %d)", displayWidth,
                    displayHeight);
            mraidWebView.evaluateJavascript(executeScreenSize, null);
        }
    }

    void executeSetSupports(int support) {
        if (isAttached()) {
            // Seven positional booleans; only the first, second and fifth come from bits, and the
            // rest are always false. Example: support 5 sends true, false, false, false, true,
            // false, false.
            mraidWebView.evaluateJavascript(String.format("mraidmediator.setSupports(%b, %b, %b, %b, %b, %b, %b)",
                    isSupportedFeature(support, SUPPORT_SMS),
                    isSupportedFeature(support, SUPPORT_TEL),
                    false,
                    false,
                    isSupportedFeature(support, SUPPORT_INLINE_VIDEO),
                    false,
                    false
            ), null);
        }
    }

    void executeSetSupportsOne(@NonNull String mraidCommand, boolean supported) {
        if (isAttached()) {
            String executeSupportsOne = String.format("mraidmediator.setSupportsOne(%s, %b)", JSONObject.quote(
                    mraidCommand), supported);
            mraidWebView.evaluateJavascript(executeSupportsOne, null);
        }
    }

    @VisibleForTesting
    boolean isSupportedFeature(int support, int feature) {
        // True only when every bit of feature is set: support 6 with feature 2 gives 6 & 2 = 2,
        // true; with feature 1 gives 0, false. A feature of 0 always yields true.
        return (support & feature) == feature;
    }
}
