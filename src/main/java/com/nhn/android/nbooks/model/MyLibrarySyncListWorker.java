/*
 * Requests a library sync list and parses the XML reply into a MyLibraryVolumeSyncList stored on
 * the request. request creates the handler and SyncDownloader on first use, then queues a
 * SyncListRequest that carries the caller's listener and the given header map. cancel clears that
 * queue. Handler access goes through getHandler and setHandler, inherited from
 * AbstractSyncListWorker.
 */
package com.nhn.android.nbooks.model;

import android.os.Handler;

import com.nhn.android.nbooks.entry.MyLibraryVolumeSyncList;
import com.nhn.android.nbooks.listener.ISyncListListener;
import com.nhn.android.nbooks.model.downloader.SyncDownloader;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.MyLibraryVolumeSyncListXmlParser;
import com.nhn.android.nbooks.request.SyncListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.net.URL;
import java.util.HashMap;

/**
 * this class is for sync list.
 */
public class MyLibrarySyncListWorker extends AbstractSyncListWorker {
    private static final String TAG = "MyLibrarySyncListWorker";
	private static MyLibrarySyncListWorker instance;
    /**
     * This worker's own downloader, held in its own field. It stays null until the first request,
     * so an earlier cancel does nothing.
     */
    private SyncDownloader downloader;

    private MyLibrarySyncListWorker() {
        super();
    }

	public static MyLibrarySyncListWorker getSingleton() {
		if (instance == null) {
			instance = new MyLibrarySyncListWorker();
		}
		return instance;
	}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new MyLibraryVolumeSyncListXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, SyncListRequest syncListRequest) {
		// A parser of any other type leaves the request without a result instead of throwing.
		if (parser instanceof MyLibraryVolumeSyncListXmlParser) {
			MyLibraryVolumeSyncListXmlParser parserResult = (MyLibraryVolumeSyncListXmlParser) parser;
			MyLibraryVolumeSyncList syncList = parserResult.getResult();
			syncListRequest.setResult(syncList);
		}
	}
    public void cancel() {
        if (downloader != null) {
            downloader.clear();
        }
    }
    /**
     * The eTag map is sent as the request's header properties. Returns false only if building or
     * queueing the request throws, such as on a malformed URL.
     */
    public boolean request(String strUrl, ISyncListListener listener, HashMap<String, String> eTag) {
        boolean bResult = true;
        if (getHandler() == null) {
            setHandler(new Handler());
        }

        if(downloader == null) {
            downloader = new SyncDownloader();
        }

        try {
            SyncListRequest request = new SyncListRequest(new URL(strUrl), this, listener);
            request.setHeaderProperty(eTag);
            DebugLogger.d(TAG, "request = " + request.toString());
            downloader.enqueue(request, 10);
        } catch(Exception e) {
            DebugLogger.e(TAG, e.getMessage());
            bResult = false;
        }

        return bResult;
    }
}
