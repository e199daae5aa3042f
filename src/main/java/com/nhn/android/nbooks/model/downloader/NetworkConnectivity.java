/*
 * Network state view that DownloadThread builds from NetworkStater for validateMobileConnectivity.
 */
package com.nhn.android.nbooks.model.downloader;

public interface NetworkConnectivity {
    boolean isWifiConnected();
    boolean isNewlyMobileConnected();
    void setWifiConnectedPrevious(boolean previous);
}
