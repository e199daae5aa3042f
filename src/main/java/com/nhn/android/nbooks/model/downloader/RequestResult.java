/*
 * Outcome of one download attempt, each constant deciding what run() does next. OK and FAIL notify
 * the request's listener and return null so the next request is dequeued; RETRY returns the same
 * request so it runs again.
 */
package com.nhn.android.nbooks.model.downloader;

import com.nhn.android.nbooks.request.DownloadRequest;

public enum RequestResult {
    
    OK {
        @Override
        public DownloadRequest letRequestKnowResult(DownloadRequest request) {
            request.listener.requestProcessed(request);
            return null;
        }
    },
    FAIL {
        @Override
        public DownloadRequest letRequestKnowResult(DownloadRequest request) {
            request.listener.requestFailed(request);
            return null;
        }
    },
    RETRY {
        @Override
        public DownloadRequest letRequestKnowResult(DownloadRequest request) {
            return request;
        }
    };
    
    public abstract DownloadRequest letRequestKnowResult(DownloadRequest request);
    
}
