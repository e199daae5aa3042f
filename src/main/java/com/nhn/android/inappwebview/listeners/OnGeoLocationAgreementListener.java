package com.nhn.android.inappwebview.listeners;

/**
 * Asked once location permission is granted; returning true means the listener answers the page
 * itself (through InAppWebChromeClient.invokeGeoCallBack).
 */
public interface OnGeoLocationAgreementListener {
    boolean onRequestLocationAgreement(String origin);
}
