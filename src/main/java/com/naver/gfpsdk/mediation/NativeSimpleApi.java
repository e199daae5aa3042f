/*
 * Base class for a native simple ad. Subclasses supply the media, the tracker and the invalidation
 * state, and this class runs the track/untrack cycle for one GfpNativeSimpleAdView. trackView
 * holds the view weakly, tells the Callback, then hands the view, the friendly obstruction views
 * still alive and the local extras to the tracker from getTracker(). untrackView drops the weak
 * view, asks the tracker to untrack, tells the callback, and clears the extras and the obstruction
 * list. Extras and obstruction views are read only inside trackView, so set them before calling
 * it. The asset getters return null unless a subclass overrides them.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.AdStyleOption;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpErrorType;
import com.naver.gfpsdk.GfpMediaData;
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.GfpNativeSimpleAdView;
import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.LabelOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class NativeSimpleApi implements NativeSimpleAssetProvider {
    private static final String LOG_TAG = NativeSimpleApi.class.getSimpleName();

    /**
     * Holds views passed to registerFriendlyObstructionView. Each is held weakly, so registering a
     * view never keeps it alive. An entry whose view was collected stays in the list until
     * untrackView clears it.
     */
    private final List<WeakReference<View>> weakFriendlyObstructionViews = new ArrayList<>();

    /**
     * Native Simple AD View
     * Holds only the "AdView" currently being tracked, and is cleared as soon as the NativeSimpleApi is untracked.
     */
    @Nullable
    private WeakReference<GfpNativeSimpleAdView> weakAdView = null;

    /**
     * Null before any trackView, after untrackView, and once the tracked view has been garbage
     * collected.
     */
    @Nullable
    public GfpNativeSimpleAdView getTrackedAdView() {
        return (weakAdView != null) ? weakAdView.get() : null;
    }

    @NonNull
    protected final GfpNativeSimpleAdOptions nativeSimpleAdOptions;

    @NonNull
    protected final Callback callback;

    /**
     * Both arguments are kept as given; callback receives every tracking event and error raised
     * below.
     */
    protected NativeSimpleApi(@NonNull GfpNativeSimpleAdOptions nativeSimpleAdOptions, @NonNull Callback callback) {
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
        this.callback = callback;
    }

    public abstract boolean isAdInvalidated();

    @Nullable
    public abstract String getMediaAltText();

    @NonNull
    public abstract GfpMediaData getMediaData();

    /**
     * Called anew on each trackView and untrackView, so untracking reaches whatever tracker this
     * returns at that moment.
     */
    @NonNull
    public abstract NativeSimpleAdTracker getTracker();

    @Nullable
    public String getVisualKey() {
        return null;
    }

    /**
     * The asset accessors from here down return null by default; a subclass overrides only the
     * assets its ad format supplies.
     */
    @Nullable
    @Override
    public String getExtraText(@NonNull String key) {
        return null;
    }

    @Nullable
    @Override
    public LabelOption getExtraTextWithOption(@NonNull String key) {
        return null;
    }

    @Nullable
    @Override
    public Image getExtraImage(@NonNull String key) {
        return null;
    }

    @Nullable
    @Override
    public Image getImage() {
        return null;
    }

    @Nullable
    @Override
    public AdStyleOption getAdStyleOption() {
        return null;
    }

    /**
     * No duplicate check is made. A view registered twice has two references here, but appears
     * once in the set built at tracking time because a HashSet collapses equal entries.
     */
    public void registerFriendlyObstructionView(View view) {
        weakFriendlyObstructionViews.add(new WeakReference<>(view));
    }

    /**
     * Builds a fresh set on each call from the references still alive. For example, three
     * registered views of which one was collected give a set of two.
     */
    private Set<View> getFriendlyObstructionViews() {
        Set<View> friendlyObstructionViews = new HashSet<>();
        for (WeakReference<View> weakFriendlyObstructionView : weakFriendlyObstructionViews) {
            View view = weakFriendlyObstructionView.get();
            if (view != null) {
                friendlyObstructionViews.add(view);
            }
        }
        return friendlyObstructionViews;
    }

    // Allow null values.
    @NonNull
    private final Map<String, Object> localExtras = new HashMap<>();

    /**
     * Replaces rather than merges: earlier keys are dropped before the new entries are copied in.
     * putAll copies the entries, so later edits to the caller's map are not seen.
     */
    public void setLocalExtras(@NonNull Map<String, Object> localExtras) {
        this.localExtras.clear();
        this.localExtras.putAll(localExtras);
    }

    /**
     * Starts tracking the given AdView and reports the result to the callback.
     */
    public void trackView(@NonNull GfpNativeSimpleAdView adView) {
        // Any exception from the callback or the tracker ends the sequence and is reported as
        // NATIVE_RENDERING_ERROR. weakAdView is assigned before the calls that can throw, so it
        // already refers to the new view when that happens.
        try {
            // Tracking a second view without untracking the first only logs a warning; the new
            // view then replaces the old reference.
            if (getTrackedAdView() != null) {
                NasLogger.w(LOG_TAG, "A 'GfpNativeSimpleAdView' already exists that has been tracked.");
            }

            weakAdView = new WeakReference<>(adView);

            // onStartTrackingView fires before the tracker runs. onTrackViewSuccess fires only if
            // the tracker's trackView returned without throwing.
            callback.onStartTrackingView();
            // Obstruction views and extras are read at this point, so views registered or extras
            // set after this call do not reach the tracker for this view.
            getTracker().trackView(adView, getFriendlyObstructionViews(), localExtras);
            callback.onTrackViewSuccess(adView);
        } catch (Exception exception) {
            // The exception's message is passed through as is, even when it is null.
            callback.onApiError(GfpError.create(
                    GfpErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_NATIVE_AD",
                    exception.getMessage()));
        }
    }

    /**
     * When a "GfpAdView" is untracked, the "GfpAdView" reference is explicitly
     * released to prevent a memory leak.
     * @param adView the native ad view.
     */
    public void untrackView(@NonNull GfpNativeSimpleAdView adView) {
        try {
            // A mismatch is only logged; the given view is still untracked and the stored
            // reference is cleared either way.
            if (getTrackedAdView() != adView) {
                NasLogger.w(LOG_TAG, "Attempt to 'untrackView' with a different View than previously tracked.");
            }

            // Release the reference to the GfpAdView before untracking it.
            weakAdView = null;

            // If the tracker throws here, onUntrackView and the clearing of localExtras are
            // skipped and GFP_FAILED_TO_UNTRACK is reported instead.
            getTracker().untrackView(adView);
            callback.onUntrackView();

            localExtras.clear();
        } catch (Exception exception) {
            callback.onApiError(GfpError.create(
                    GfpErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_UNTRACK",
                    exception.getMessage()));
        }
        // Sits outside the try, so the obstruction list is emptied even when untracking failed.
        // Views must be registered again before the next trackView.
        weakFriendlyObstructionViews.clear();
    }

    /**
     * For trackView, events arrive as onStartTrackingView followed by onTrackViewSuccess or
     * onApiError. For untrackView they are onUntrackView or onApiError. onPrepared is never called
     * from this class.
     */
    public interface Callback {

        void onPrepared(@NonNull NativeSimpleApi nativeApi);

        void onStartTrackingView();

        void onTrackViewSuccess(@NonNull View view);

        void onApiError(@NonNull GfpError error);

        void onUntrackView();

    }

}
