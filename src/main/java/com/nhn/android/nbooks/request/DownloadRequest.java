/*
 * The base class for HTTP requests made by the downloader, holding the URL, response listener,
 * timeouts, retry limit, headers, POST flag and body, along with a numeric state that cancel and
 * pause change. shouldStopDownloading reads that state, so the number chosen for each state
 * constant decides whether a download keeps going. Subclasses add result slots and may override
 * cancel, getHeaderProperty and validateMobileConnectivity.
 */
package com.nhn.android.nbooks.request;

import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.model.downloader.NetworkConnectivity;

import java.net.URL;
import java.util.HashMap;

public class DownloadRequest {

    private static final String TAG = "Request";

    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_NORMAL = 5;
    public static final int PRIORITY_HIGH = 10;

    /**
     * shouldStopDownloading treats every state at or above STATE_PAUSED as a stop, so paused,
     * canceled and all failure codes (100s, 200s, 1000s) stop a download while NONE and SUCCESS do
     * not; any new state must be numbered with that in mind.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_CANCELED = 3;

    public static final int STATE_FAILURE = 100;
    public static final int STATE_FAILURE_INVALID_REQUEST = 101;
    public static final int STATE_FAILURE_CONNECTION = 102;
    public static final int STATE_FAILURE_IOEXCEPTION = 103;
    public static final int STATE_FAILURE_DISKFULL = 104;
    public static final int STATE_FAILURE_FILE_NOT_FOUND = 105;

    public static final int STATE_DISK_NOT_ENOUGH_MEMORY = 1001;
    public static final int STATE_DISK_NOT_EXISTS = 1002;

    public static final int STATE_FAILURE_INVALID_LICENSE = 200;
    public static final int STATE_DOWNLOAD_FAILURE_LICENSE = 201;
    public static final int STATE_DOWNLOAD_FAILURE_NOT_DRM_FORMAT = 202;
    public static final int STATE_FAILURE_INVALID_LOGIN_COOKIE = 203;
    public static final int STATE_FAILURE_OVER_DOWNLOAD_COUNT = 204;
    public static final int STATE_FAILURE_DOWNLOAD_SIZE_ERROR = 205;
    public static final int STATE_FAILURE_LICENSE_CHECK = 206;

    /**
     * Defaults used by the shorter constructors: 3 retries, a 5000 connection timeout and a 15000
     * read timeout.
     */
    public static final int MAX_RETRIES = 3;
    public static final int MAX_CONN_TIMEOUT = 5000;
    public static final int MAX_READ_TIMEOUT = 15000;

    private int connectionTimeout;
    private int readTimeout;

    private int maxRetries;
    protected Object result;
    protected Object etcResult;
    public URL url;
    public int state;
    public IDownloadResponseListener listener;

    private HashMap<String, String> headerProperty;

    /**
     * Set by setPost and returned by isPostMethod; it stays false unless setPost(true) is called.
     */
    private boolean flag;
    private String body;

    /**
     * Both shorter constructors chain to the full one, filling in the default values.
     */
    public DownloadRequest(URL url, IDownloadResponseListener listener) {
        this(url, listener, MAX_RETRIES);
    }

    public DownloadRequest(URL url, IDownloadResponseListener listener, int maxRetries) {
        this(url, listener, maxRetries, MAX_CONN_TIMEOUT, MAX_READ_TIMEOUT);
    }

    public DownloadRequest(URL url, IDownloadResponseListener listener, int maxRetries, int connectionTimeout, int readTiemout) {
        this.url = url;
        this.listener = listener;
        this.maxRetries = maxRetries;

        this.connectionTimeout = connectionTimeout;
        this.readTimeout = readTiemout;
    }

    public int maxRetries(){
        return maxRetries;
    }

    public int connectionTimeout(){
        return connectionTimeout;
    }

    public int readTimeout(){
        return readTimeout;
    }

    public URL getURL() {
        return url;
    }

    public boolean isPostMethod(){
        return flag;
    }

    public String getBody(){
        return body;
    }

    /**
     * Clearing the listener means any code that reads the listener afterwards finds null.
     */
    public void cancel() {
        listener = null;
        state = STATE_CANCELED;
    }

    public void pause() {
        state = STATE_PAUSED;
    }

    public boolean shouldStopDownloading() {
        return state >= STATE_PAUSED;
    }

    public HashMap<String, String> getHeaderProperty() {
        // When no map has been set, each call returns a new empty map, so entries put into it are
        // kept only if it is also passed to setHeaderProperty.
        return headerProperty == null ? new HashMap<String, String>() : headerProperty;
    }

    public void setHeaderProperty(HashMap<String, String> headerProperty) {
        this.headerProperty = headerProperty;
    }

    public void setPost(boolean flag){
        this.flag = flag;
    }

    public void setBody(String body){
        this.body = body;
    }

    /**
     * By default the network is always accepted; subclasses such as ContentDownloadRequest
     * override this to stop on network changes.
     */
    public boolean validateMobileConnectivity(NetworkConnectivity networkState, int retryCount){
        return true;
    }





}
