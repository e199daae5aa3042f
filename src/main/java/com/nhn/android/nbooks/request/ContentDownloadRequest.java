/*
 * A request for downloading content files, which allows more retries and a longer read timeout
 * than the base request and can resume a partial file. Before a retry, validateMobileConnectivity
 * checks the network: a new switch to mobile data can cancel the download so a mobile-data alert
 * can be shown, and being back on Wi-Fi re-arms that alert. getHeaderProperty adds an HTTP Range
 * header from the size of the file already on disk, so the transfer continues where it stopped.
 */
package com.nhn.android.nbooks.request;

import com.nhn.android.nbooks.controller.ContentDownloadService;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.data.DownloadedContentList;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.model.ContentDownloadWorker;
import com.nhn.android.nbooks.model.downloader.NetworkConnectivity;

import java.net.URL;
import java.util.HashMap;

public class ContentDownloadRequest extends DownloadRequest {

    private static final String TAG = "ContentDownloadRequest";

    public String serviceType;
    public int contentId;
    public int volume;

    public String purchaseSequence;
    public String serviceContentsFileType;
    
    public int retryCount;

    /**
     * Passed to the base constructor together with the shared MAX_CONN_TIMEOUT, so only the retry
     * count (20) and read timeout (30000) differ from the defaults.
     */
    private static final int MAX_DOWNLOAD_RETRY_COUNT = 20;
    private static final int MAX_DOWNLOAD_READ_TIMEOUT = 30000;

    public ContentDownloadRequest(URL url, IDownloadResponseListener listener) {
        super(url, listener, MAX_DOWNLOAD_RETRY_COUNT, MAX_CONN_TIMEOUT, MAX_DOWNLOAD_READ_TIMEOUT);
    }

    @Override
    public void cancel() {
        state = STATE_CANCELED;
    }

    @Override
    public boolean validateMobileConnectivity(NetworkConnectivity connectivity, int retryCount) {
        boolean download = true;

        ContentDownloadService service = ContentDownloadService.getInstance();
        DownloadedContentList.DownloadItemData data = null;
        if(service != null){
            // The retry count is recorded only when the download service exists; data stays null
            // otherwise, which skips every flag change below.
            this.retryCount = retryCount;
            data = service.get(contentId, volume);
        }

        // The download stops only if mobile data has just connected, the mobile-data popup
        // preference is on and this item's alert is still armed; the flags switch so the "changed"
        // alert can be shown once.
        if(connectivity.isNewlyMobileConnected()){
            if(PreferenceHelper.getInstance().isAllow3gPopup()){
                if(data != null && data.isShow3gAlert()){
                    data.setShow3gAlert(false);
                    data.setShow3gChangedAlert(true);

                    connectivity.setWifiConnectedPrevious(false);
                    state = STATE_CANCELED;
                    download = false;

                }
           }
        } else if(connectivity.isWifiConnected()){
            if (data != null) {
                data.setShow3gAlert(true);
                data.setShow3gChangedAlert(false);
            }
        }

        return download;
    }

    @Override
    public HashMap<String, String> getHeaderProperty() {
        HashMap<String, String> headerProperty = super.getHeaderProperty();
        // With 1024 bytes already saved, this adds "Range: bytes=1024-" so the server sends only
        // the rest; a length of zero or less means a fresh download with no range.
        long length = ContentDownloadWorker.getSingleton().getContentFileSize(this, true);

        if( length > 0 ){
            headerProperty.put("Accept-Ranges", "bytes");
            headerProperty.put("Range", "bytes=" + length + "-");
        }
        return headerProperty;
    }
}
