/*
 * Wraps one adapter for the life of a load. attach stores the listener and sets the call id on the
 * adapter. destroy destroys the adapter and clears the listener, so the null checks in subclasses
 * stop forwarding later callbacks.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.mediation.GfpAdAdapter;

abstract class AdapterStrategy<T extends GfpAdAdapter> {
    protected final T adapter;
    protected AdapterProcessorListener listener;

    AdapterStrategy(T adapter) {
        this.adapter = adapter;
    }

    void destroy() {
        adapter.destroy();
        listener = null;
    }

    final AdContextInfo getAdContextInfo() {
        return adapter.getAdContextInfo();
    }

    final String getAdProviderName() {
        return adapter.getAdProviderName();
    }

    final T getAdapter() {
        return adapter;
    }

    void attach(AdapterProcessorListener listener, String adCallId) {
        this.listener = listener;
        adapter.setAdCallId(adCallId);
    }
}
