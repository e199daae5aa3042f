/*
 * Sends scrap sync requests built from SyncData and parses the replies into ScrapListData. Each
 * request overload first sets up the Handler and SyncDownloader if they are missing, builds a
 * ScrapSyncListRequest through getRequest, attaches headers (and, for the second overload, a POST
 * flag and a body) and enqueues it. The base sync worker later parses each reply with a new
 * ScrapSyncXmlParser, and applyParsedItems stores the result. Every call on the singleton shares
 * one downloader, which cancel clears.
 */
package com.nhn.android.nbooks.model;

import android.os.Handler;

import com.nhn.android.nbooks.entry.ScrapListData;
import com.nhn.android.nbooks.listener.ISyncListListener;
import com.nhn.android.nbooks.model.downloader.SyncDownloader;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.ScrapSyncXmlParser;
import com.nhn.android.nbooks.request.ScrapSyncListRequest;
import com.nhn.android.nbooks.request.SyncListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.viewer.data.SyncData;

import java.net.URL;
import java.util.HashMap;

public class ScrapSyncListWorker extends AbstractSyncListWorker {
    private static final String TAG = "ScrapSyncListWorker";
    private static ScrapSyncListWorker instance;

    /**
     * Created by the first request or getRequest call and reused afterwards; it is null until
     * then, so calling cancel before any request does nothing.
     */
    private SyncDownloader downloader;

    private ScrapSyncListWorker() {}

    public static ScrapSyncListWorker getSingleton() {
        if (instance == null) {
            instance = new ScrapSyncListWorker();

        }

        return instance;
    }

    @Override
    protected ContentXmlParser getContentXmlParser() {
        return new ScrapSyncXmlParser();
    }

    @Override
    protected void applyParsedItems(ContentXmlParser parser, SyncListRequest request) {
        // A parser of another type leaves the request's result unset.
        if(parser instanceof ScrapSyncXmlParser) {
            ScrapListData scrapListData = ((ScrapSyncXmlParser) parser).getResult();
            request.setResult(scrapListData);
        }
    }

    public void cancel() {
        if (downloader != null) {
            downloader.clear();
        }
    }

    /**
     * Returns true once the request is enqueued. Any exception while building or enqueuing, such
     * as a MalformedURLException from new URL for an unparsable url, is logged and reported as
     * false instead of being thrown.
     */
    public boolean request(SyncData syncData, String url, ISyncListListener syncListener,
            HashMap<String, String> headerProperty) {
        if (getHandler() == null) {
            // The no-argument Handler constructor binds to the calling thread's Looper and throws
            // if that thread has none.
            setHandler(new Handler());
        }

        if (downloader == null) {
            downloader = new SyncDownloader();
        }

        boolean isRequested = true;
        try {
            SyncListRequest request = getRequest(syncData, new URL(url), syncListener);
            request.setHeaderProperty(headerProperty);
            downloader.enqueue(request, 10);
        } catch (Exception e) {
            DebugLogger.e(TAG, e.getMessage());
            isRequested = false;
        }

        return isRequested;
    }

    /**
     * Works like the first overload but also sets whether to POST and which body to send; the
     * request is logged before it is enqueued.
     */
    public boolean request(SyncData syncData, String url, String body, ISyncListListener syncListener,
            HashMap<String, String> headerProperty, boolean post) {
        if (getHandler() == null) {
            setHandler(new Handler());
        }

        if (downloader == null) {
            downloader = new SyncDownloader();
        }

        boolean isRequested = true;
        try {
            ScrapSyncListRequest request = getRequest(syncData, new URL(url), syncListener);
            request.setPost(post);
            request.setBody(body);
            request.setHeaderProperty(headerProperty);            
            DebugLogger.d(TAG, "request = " + request.toString());
            downloader.enqueue(request, 10);
        } catch (Exception e) {
            DebugLogger.e(TAG, e.getMessage());
            isRequested = false;
        }

        return isRequested;
    }

    /**
     * Copies the content id, volume, sync type, user id and service type from syncData onto the
     * new request. A null syncData throws NullPointerException, which both public overloads catch
     * and turn into false.
     */
    private ScrapSyncListRequest getRequest(SyncData syncData, URL url, ISyncListListener syncListener) {
        if (getHandler() == null) {
            setHandler(new Handler());
        }

        if (downloader == null) {
            downloader = new SyncDownloader();

            // duplicate requests are not filtered out
            downloader.processDuplicatedRequest(false);
        }

        ScrapSyncListRequest request = new ScrapSyncListRequest(url, this, syncListener);
        request.contentId = syncData.getContentId();
        request.volume = syncData.getVolume();
        request.syncType = syncData.getType();
        request.userId = syncData.getUserId();
        request.serviceType = syncData.getServiceType();

        return request;
    }
}
