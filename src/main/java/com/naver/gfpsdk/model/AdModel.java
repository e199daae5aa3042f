/*
 * Describes one ad from a response as a serializable, Jackson-bound bean. It holds string
 * descriptors (encrypted request data, provider name, connection type, creative, render and layout
 * types, video output) and two nested objects. The ad payload sits in an AdInfoModel, and the
 * tracking URLs sit in an EventTrackingModel. A caller turns the tracking URLs into per-type lists
 * by calling getEventTrackingContainer on that nested model.
 */
package com.naver.gfpsdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Keys with no matching property are dropped during parsing instead of raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdModel implements Serializable {

    /** Request Encrypted Data */
    private String encrypted;
    /** ad provider network for Stat */
    private String adProviderName;
    /** Network Connection Type */
    private String connectionType;
    /** AdInfo 내부 object (adm, responseSize..etc) */
    private AdInfoModel adInfo;
    /** Tracking Url List */
    private EventTrackingModel eventTracking;
    /** 광고소재형태 */
    private String creativeType;
    /** 광고 렌더링 Type */
    private String renderType;
    /** 광고 레이아웃 Type */
    private String layoutType;
    /** 광고 컨텐츠 렌더링 방식 */
    private String videoOutput;

    public String getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(String encrypted) {
        this.encrypted = encrypted;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getAdProviderName() {
        return adProviderName;
    }

    public void setAdProviderName(String adProviderName) {
        this.adProviderName = adProviderName;
    }

    /**
     * Null when the JSON has no adInfo object, because the field then keeps its default.
     */
    public AdInfoModel getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfoModel adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Null when the response has no eventTracking object, so callers must check it before calling
     * getEventTrackingContainer.
     */
    public EventTrackingModel getEventTracking() {
        return eventTracking;
    }

    public void setEventTracking(EventTrackingModel eventTracking) {
        this.eventTracking = eventTracking;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    public String getRenderType() {
        return renderType;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getVideoOutput() {
        return videoOutput;
    }

    public void setVideoOutput(String videoOutput) {
        this.videoOutput = videoOutput;
    }
}
