/*
 * Fetches nudging notification XML and hands the parsed result to a per-request listener.
 * request() lazily creates a handler bound to the calling thread's Looper and a downloader, then
 * queues a request that carries the caller's listener. The downloader calls handleStream(), which
 * parses the XML into the request, and then requestProcessed() or requestFailed(), which post the
 * listener callback through the handler. All requests share the one handler and downloader of the
 * singleton.
 */
package com.nhn.android.nbooks.model;

import android.os.Handler;

import com.nhn.android.nbooks.entry.NudgingNotification;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.listener.IPushNotiNudgingListener;
import com.nhn.android.nbooks.model.downloader.Downloader;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.NudgingNotificationXmlParser;
import com.nhn.android.nbooks.request.DownloadRequest;
import com.nhn.android.nbooks.request.PushNotiNudgingRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class PushNotiNudgingWorker implements IDownloadResponseListener {
    private static PushNotiNudgingWorker instance;
    private static final String TAG = "PushNotiNudgingWorker";

    private Handler handler;
    private Downloader downloader;

    public static PushNotiNudgingWorker getSingleton() {
        if (instance == null) {
            instance = new PushNotiNudgingWorker();
        }
        return instance;
    }

    private PushNotiNudgingWorker() {
    }

    /**
     * Replaces the handler used for listener callbacks; request() only creates one when none is
     * set.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }

    protected ContentXmlParser getContentXmlParser() {
        return new NudgingNotificationXmlParser();
    }

    protected void applyParsedItems(ContentXmlParser parser, PushNotiNudgingRequest request) {
        // Any other parser type leaves the request's result unset.
        if (parser instanceof NudgingNotificationXmlParser) {
            NudgingNotification nn = ((NudgingNotificationXmlParser) parser).getResult();
            request.setResult(nn);
        }
    }

    public void cancel() {
        if (downloader != null) {
            // Drops every queued request, not just one.
            downloader.clear();
        }
    }

    public void cancel(URL url) {
        if (downloader != null) {
            downloader.cancel(url);
        }
    }

    public boolean request(String strUrl, IPushNotiNudgingListener pushNotiNudgingListener, HashMap<String, String> headerProperty) {
        // new Handler() needs a Looper on the calling thread, and this line sits outside the try,
        // so calling from a thread without one throws instead of returning false.
        if (getHandler() == null) {
            setHandler(new Handler());
        }

        if (downloader == null) {
            downloader = new Downloader();
        }

        try {
            // A malformed URL is caught below and reported as false.
            PushNotiNudgingRequest downloadRequest = new PushNotiNudgingRequest(new URL(strUrl), this, pushNotiNudgingListener);
            downloadRequest.setHeaderProperty(headerProperty);
            downloader.enqueue(downloadRequest, 10);
        } catch (Exception e) {
            DebugLogger.e(TAG, e.getMessage());
            return false;
        }

        return true;
    }

    public boolean parseXml(PushNotiNudgingRequest request, InputStream is) {
        ContentXmlParser parser = getContentXmlParser();
        // On a parse failure the request is left untouched; on success its error code and message
        // are copied before the result is applied.
        if (parser.parse(is)) {
            request.errorCode = parser.errorCode;
            request.errorMsg = parser.errorMsg;
            applyParsedItems(parser, request);
        } else {
            return false;
        }
        return true;
    }

    /**
     * xml 스트림 파싱 함수
     */
    @Override
    public boolean handleStream(int length, InputStream is, DownloadRequest req) {
        // Starts false, so only a successful parse reports success.
        boolean result = false;

        try {
            PushNotiNudgingRequest pushNotiNudgingRequest = (PushNotiNudgingRequest) req;
            result = parseXml(pushNotiNudgingRequest, is);
        } catch (Exception e) {
            DebugLogger.w(TAG, "handleStream() " + e.getMessage());
            // Also catches a request that is not a PushNotiNudgingRequest.
            return false;
        }
        return result;
    }

    @Override
    public void requestFailed(DownloadRequest req) {
        PushNotiNudgingRequest pushNotiNudgingRequest = (PushNotiNudgingRequest) req;
        postListFailed(pushNotiNudgingRequest);
    }

    @Override
    public void requestProcessed(DownloadRequest req) {
        PushNotiNudgingRequest pushNotiNudgingRequest = (PushNotiNudgingRequest) req;
        postListCompleted(pushNotiNudgingRequest);
    }

    @Override
    public void requestStarted(DownloadRequest req) {
    }

    /**
     * Completion is dropped with an error log when no handler is set.
     */
    protected void postListCompleted(final PushNotiNudgingRequest request) {
        if (getHandler() == null) {
            DebugLogger.e(TAG, "handler is null");
            return;
        }

        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Null is checked when the runnable runs, so a null request posts a no-op.
                if (request == null) {
                    return;
                }
                if (request.pushNotiNudgingListener != null) {
                    // The listener gets both this worker and the request, whose result was set
                    // during parsing.
                    request.pushNotiNudgingListener.onListCompleted(PushNotiNudgingWorker.this, request);
                }
            }
        });

    }

    protected void postListFailed(final PushNotiNudgingRequest request) {
        // Unlike completion, a failure with no handler is dropped without logging.
        if (getHandler() == null) {
            return;
        }

        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (request == null) {
                    return;
                }
                if (request.pushNotiNudgingListener != null) {
                    // Only the worker is passed; the failed request is not handed to the listener.
                    request.pushNotiNudgingListener.onListFailed(PushNotiNudgingWorker.this);
                }
            }
        });
    }
}
