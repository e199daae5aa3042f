package com.naver.gfpsdk.internal.location;

import android.net.wifi.rtt.RangingRequest;

/**
 * Static factory that returns a new Wi-Fi RTT RangingRequest builder on each call.
 */
public abstract class RangingRequestFactory {
    public static RangingRequest.Builder createRangingRequestBuilder() {
        return new RangingRequest.Builder();
    }
}
