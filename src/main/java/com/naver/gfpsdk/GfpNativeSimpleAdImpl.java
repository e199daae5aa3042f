/*
 * Simple native ad that passes its image, extra-asset and style getters to the NativeSimpleApi
 * given through setSimpleApi, returning null while none is set. Ad call id, response info and
 * destroy go to the mediator given at construction.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.mediation.NativeSimpleApi;

class GfpNativeSimpleAdImpl extends GfpNativeSimpleAd {

    private final AdParam adParam;
    private final UnifiedAdMediator mediator;
    NativeSimpleApi simpleApi;

    GfpNativeSimpleAdImpl(AdParam adParam, UnifiedAdMediator mediator) {
        this.adParam = adParam;
        this.mediator = mediator;
    }

    @Override
    public void destroy() {
        // Resets the mediator only; simpleApi stays set, so getters still answer afterwards.
        mediator.reset();
    }

    @Override
    NativeSimpleApi getSimpleApi() {
        return simpleApi;
    }

    void release() {
    }

    public void setSimpleApi(NativeSimpleApi simpleApi) {
        this.simpleApi = simpleApi;
    }

    /**
     * Returns adCallId for ad request.
     *
     * @return Current ad callId
     */
    @Override
    public String getAdCallId() {
        // No null check, so the mediator must not be null; getResponseInfo and destroy rely on
        // this too.
        return mediator.getAdCallId();
    }

    @Override
    public GfpResponseInfo getResponseInfo() {
        return mediator.getResponseInfo();
    }

    @Override
    public AdStyleOption getAdStyleOption() {
        if (simpleApi != null) {
            return simpleApi.getAdStyleOption();
        }
        return null;
    }

    @Override
    public Image getExtraImage(String key) {
        if (simpleApi != null) {
            return simpleApi.getExtraImage(key);
        }
        return null;
    }

    @Override
    public String getExtraText(String key) {
        if (simpleApi != null) {
            return simpleApi.getExtraText(key);
        }
        return null;
    }

    @Override
    public LabelOption getExtraTextWithOption(String key) {
        if (simpleApi != null) {
            return simpleApi.getExtraTextWithOption(key);
        }
        return null;
    }

    @Override
    public Image getImage() {
        if (simpleApi != null) {
            return simpleApi.getImage();
        }
        return null;
    }
}
