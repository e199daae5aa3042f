package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;
import com.naver.gfpsdk.ExpandableAdEvent;
import com.naver.gfpsdk.GfpError;

/**
 * Receives the load and lifecycle events of a native simple ad adapter; each adapter's
 * getAdapterListener() supplies a no-op one until a listener is set.
 */
public interface NativeSimpleAdapterListener {
    void onAdClicked(GfpNativeSimpleAdAdapter adapter);

    void onAdImpression(GfpNativeSimpleAdAdapter adapter);

    void onAdLoaded(GfpNativeSimpleAdAdapter adapter, NativeSimpleApi api);

    void onAdMuted(GfpNativeSimpleAdAdapter adapter);

    void onAdRendered(GfpNativeSimpleAdAdapter adapter);

    void onLoadError(GfpNativeSimpleAdAdapter adapter, GfpError error);

    void onStartError(GfpNativeSimpleAdAdapter adapter, GfpError error);

    void onExpandableAdEvent(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull ExpandableAdEvent event);
}
