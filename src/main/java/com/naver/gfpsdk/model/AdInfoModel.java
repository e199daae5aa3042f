/*
 * Holds the ad-info block of an ad response: the ad markup, the served creative size, the
 * requested sizes, a string map of SDK request info and a timeout. It is a plain serializable bean
 * that Jackson fills through the setters, and AdModel carries it as its adInfo.
 */
package com.naver.gfpsdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown JSON keys are skipped rather than failing the parse, so the response can carry extra
 * fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdInfoModel implements Serializable {

    /** Ad Message(HTML) */
    private String adm;
    /** Creative Size (width, height) */
    private SizeModel responseSize;
    /** Creative Request Sizes */
    private List<SizeModel> requestSizes;
    /** SDK Request Info Map */
    private HashMap<String, String> sdkRequestInfo;
    /** timeout */
    private long timeout;

    public String getAdm() {
        return adm;
    }

    public void setAdm(String adm) {
        this.adm = adm;
    }

    public SizeModel getResponseSize() {
        return responseSize;
    }

    public void setResponseSize(SizeModel responseSize) {
        this.responseSize = responseSize;
    }

    public List<SizeModel> getRequestSizes() {
        return requestSizes;
    }

    public void setRequestSizes(List<SizeModel> requestSizes) {
        this.requestSizes = requestSizes;
    }

    /**
     * Returns the stored map itself, so a caller's changes show up in this object.
     */
    public HashMap<String, String> getSdkRequestInfo() {
        return sdkRequestInfo;
    }

    public void setSdkRequestInfo(HashMap<String, String> sdkRequestInfo) {
        this.sdkRequestInfo = sdkRequestInfo;
    }

    /**
     * Stays 0 when the JSON has no timeout, since the field is a primitive long.
     */
    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

}
