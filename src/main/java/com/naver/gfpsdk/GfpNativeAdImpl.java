/*
 * Native ad that passes each asset getter to the NativeNormalApi given through setNormalApi, and
 * passes ad call id, response info and destroy to the UnifiedAdMediator given at construction.
 * Until normalApi is set, the asset getters return null, getMediaData returns an empty
 * GfpMediaDataImpl, isBodyHandled is false and isAdInvalidated is true. The mediator must not be
 * null, because getAdCallId, getResponseInfo and destroy call it without a check.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.internal.GfpMediaDataImpl;
import com.naver.gfpsdk.mediation.NativeNormalApi;

class GfpNativeAdImpl extends GfpNativeAd {

    private final AdParam adParam;
    private final UnifiedAdMediator mediator;
    /**
     * Set after construction and can be replaced; each getter reads whichever value is current.
     */
    NativeNormalApi normalApi;

    GfpNativeAdImpl(AdParam adParam, UnifiedAdMediator mediator) {
        this.adParam = adParam;
        this.mediator = mediator;
    }

    @Override
    public void destroy() {
        // Only resets the mediator; normalApi stays set, so asset getters still answer after
        // destroy.
        mediator.reset();
    }

    @Override
    NativeNormalApi getNormalApi() {
        return normalApi;
    }

    @Override
    public GfpMediaData getMediaData() {
        if (normalApi != null) {
            return normalApi.getMediaData();
        }
        // Returns a new empty object on each call instead of null, so callers need no null check
        // here.
        return new GfpMediaDataImpl();
    }

    @Override
    public String getVisualKey() {
        if (normalApi != null) {
            return normalApi.getVisualKey();
        }
        return null;
    }

    @Override
    public boolean isAdInvalidated() {
        // An ad with no normalApi yet counts as invalidated.
        return normalApi == null || normalApi.isAdInvalidated();
    }

    void release() {
    }

    public void setNormalApi(NativeNormalApi normalApi) {
        this.normalApi = normalApi;
    }

    @Override
    public String getAdCallId() {
        return mediator.getAdCallId();
    }

    @Override
    public GfpResponseInfo getResponseInfo() {
        return mediator.getResponseInfo();
    }

    @Override
    public AdStyleOption getAdStyleOption() {
        if (normalApi != null) {
            return normalApi.getAdStyleOption();
        }
        return null;
    }

    @Override
    public String getAdvertiserName() {
        if (normalApi != null) {
            return normalApi.getAdvertiserName();
        }
        return null;
    }

    @Override
    public LabelOption getAdvertiserNameWithOption() {
        if (normalApi != null) {
            return normalApi.getAdvertiserNameWithOption();
        }
        return null;
    }

    @Override
    public String getBody() {
        if (normalApi != null) {
            return normalApi.getBody();
        }
        return null;
    }

    @Override
    public LabelOption getBodyWithOption() {
        if (normalApi != null) {
            return normalApi.getBodyWithOption();
        }
        return null;
    }

    @Override
    public String getCallToAction() {
        if (normalApi != null) {
            return normalApi.getCallToAction();
        }
        return null;
    }

    @Override
    public LabelOption getCallToActionWithOption() {
        if (normalApi != null) {
            return normalApi.getCallToActionWithOption();
        }
        return null;
    }

    @Override
    public Image getExtraImage(String key) {
        if (normalApi != null) {
            return normalApi.getExtraImage(key);
        }
        return null;
    }

    @Override
    public String getExtraText(String key) {
        if (normalApi != null) {
            return normalApi.getExtraText(key);
        }
        return null;
    }

    @Override
    public LabelOption getExtraTextWithOption(String key) {
        if (normalApi != null) {
            return normalApi.getExtraTextWithOption(key);
        }
        return null;
    }

    @Override
    public Image getIcon() {
        if (normalApi != null) {
            return normalApi.getIcon();
        }
        return null;
    }

    @Override
    public Image getImage() {
        if (normalApi != null) {
            return normalApi.getImage();
        }
        return null;
    }

    @Override
    public String getNotice() {
        if (normalApi != null) {
            return normalApi.getNotice();
        }
        return null;
    }

    @Override
    public LabelOption getNoticeWithOption() {
        if (normalApi != null) {
            return normalApi.getNoticeWithOption();
        }
        return null;
    }

    @Override
    public String getSocialContext() {
        if (normalApi != null) {
            return normalApi.getSocialContext();
        }
        return null;
    }

    @Override
    public LabelOption getSocialContextWithOption() {
        if (normalApi != null) {
            return normalApi.getSocialContextWithOption();
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (normalApi != null) {
            return normalApi.getTitle();
        }
        return null;
    }

    @Override
    public LabelOption getTitleWithOption() {
        if (normalApi != null) {
            return normalApi.getTitleWithOption();
        }
        return null;
    }

    @Override
    public boolean isBodyHandled() {
        // False while no normalApi is set.
        return normalApi != null && normalApi.isBodyHandled();
    }
}
