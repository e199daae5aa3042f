/*
 * Runs as an Android service that queues bookmark (scrap) sync requests and works through them one
 * at a time. It merges scrap lists fetched from the server into the local bookmark database and
 * uploads local scraps that are not yet synced. requestServerSync adds a request to the static
 * queue and, when idle, calls startSync, which dequeues a request and issues it. The worker
 * callbacks (onListCompleted and onListFailed) then either chain the next step of the same request
 * or call startSync for the next queued one. Termination requests first compare server and local
 * last-update times to choose between fetching and uploading. The queue, listeners and instance
 * are static; the handler and DB controller exist only after a start command.
 */
package com.nhn.android.nbooks.controller;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.nhn.android.nbooks.constants.ConfigConstants;
import com.nhn.android.nbooks.controller.PocketViewerServerSyncController.SyncType;
import com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.database.DBControlBookmark;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.entry.ScrapData;
import com.nhn.android.nbooks.entry.ScrapListData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.IServerSyncListener;
import com.nhn.android.nbooks.listener.ISyncListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.AbstractSyncListWorker;
import com.nhn.android.nbooks.model.ContentLastUpdateWorker;
import com.nhn.android.nbooks.model.ScrapSyncListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.request.ScrapSyncListRequest;
import com.nhn.android.nbooks.request.SyncListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.GZIPStringUtil;
import com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.viewer.data.SyncData;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 책갈피 서버 동기화 서비스.<br/>
 * 
 * 1. 요청받은 동기화 작업을 대기열에 넣고 차례대로 서버에 요청한다.<br/>
 * 2. 책갈피 리스트를 가져올때 서버 책갈피 리스트와 병합작업을 한다.<br/>
 * 
 */
public class PocketViewerServerSyncService extends Service implements
        ISyncListListener, IContentListListener {
    private static final String TAG = "PocketViewerServerSyncService";

    /**
     * Page size for each server list fetch and the cap on scraps packed into one upload body;
     * paging advances start by this amount (1, 501, 1001).
     */
    public static final int LIST_LOAD_MORE_COUNT = 500;

    /**
     * Set by each start command and cleared on destroy when it still points at this object, so
     * getInstance returns null until a start command has been handled.
     */
    private static PocketViewerServerSyncService instance = null;

    /**
     * Static so subscriptions outlive a service object; changes and the notification loops lock on
     * the list itself.
     */
    private static ArrayList<IServerSyncListener> listenerList; // 구독자
    private static IScrapServerSyncServiceListener serviceListener;

    private DBControlBookmark dbController;
    /**
     * Unsynced scraps of the current request, loaded by getSyncData and reset to null in
     * startSync; each confirmed or failed upload removes the sent scraps so the next call builds
     * the following batch.
     */
    private ArrayList<PocketViewerScrap> scrapSyncList;
    /**
     * Scraps put into the most recent upload body; deleteScrapSyncList removes them from
     * scrapSyncList when the server answers, the request fails or it cannot be created.
     */
    private ArrayList<PocketViewerScrap> deleteScrapSyncList = new ArrayList<PocketViewerScrap>();// 전송한 데이터 리스트

    /**
     * Created in handleCommand on the thread running onStartCommand, which Android runs on the
     * main thread, so subscriber callbacks are posted there.
     */
    private Handler handler;
    /**
     * Waiting requests; lazily created by enqueue, set to null by releaseSyncDataList and guarded
     * by locking on the list.
     */
    private static ArrayList<SyncData> syncList; // 동기화 요청 리스트
    /**
     * Request in progress; null means idle, which requestServerSync checks to decide whether to
     * start processing.
     */
    private SyncData currentSyncData; // 현재 동기화 요청

    private long time;
    /**
     * Number of scraps in the last built body, capped at LIST_LOAD_MORE_COUNT; updateScrapDB reads
     * it after the server confirms that body, so no new body may be built in between.
     */
    private int syncSaveCnt;

    /**
     * Told when a start command is handled and when the static state is torn down.
     */
    public interface IScrapServerSyncServiceListener {
        public void onStarted();

        public void onDestroyed();
    }

    /**
     * @return PocketViewerServerSyncService
     */
    public static PocketViewerServerSyncService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.handleCommand(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns null, so clients reach the running service through getInstance.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the static queue and listeners, so pending requests are dropped and subscribers
        // must register again.
        destroyDownloadStaticVariable();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Runs on every start command: rebinds instance, replaces the handler, tells serviceListener
     * the service is up and creates the DB controller once; the intent is not read.
     */
    private void handleCommand(Intent intent) {
        instance = this;

        if (handler != null) {
            handler = null;
        }

        handler = new Handler();

        if (serviceListener != null) {
            serviceListener.onStarted();
        }

        if (dbController == null) {
            dbController = new DBControlBookmark();
        }
    }

    /**
     * Same teardown as destroyDownloadStaticVariable plus clearing instance, so getInstance
     * returns null until the next start command.
     */
    public static void initDownloadStaticVariable() {
        if (serviceListener != null) {
            serviceListener.onDestroyed();
            serviceListener = null;
        }

        exitDownloader();
        releaseListener();
        releaseSyncDataList();

        if (instance != null) {
            instance = null;
        }

    }

    /**
     * Notifies serviceListener once, cancels the scrap sync worker, drops all subscribers and
     * empties the queue; instance is left for onDestroy to clear.
     */
    public static void destroyDownloadStaticVariable() {
        if (serviceListener != null) {
            serviceListener.onDestroyed();
            serviceListener = null;
        }

        exitDownloader();
        releaseListener();
        releaseSyncDataList();
    }

    public static void setServiceListener(IScrapServerSyncServiceListener serviceListener) {
        PocketViewerServerSyncService.serviceListener = serviceListener;
    }

    public static void removeDownloadListener(IServerSyncListener listner) {
        if (listenerList != null) {
            synchronized (listenerList) {
                listenerList.remove(listner);
            }
        }
    }

    /**
     * A listener already present is not added twice, so each receives one callback per event.
     */
    public static void addDownloadListener(IServerSyncListener listener) {
        if (listenerList == null) {
            listenerList = new ArrayList<IServerSyncListener>();
        }

        synchronized (listenerList) {
            if (!listenerList.contains(listener)) {
                listenerList.add(listener);
            }
        }
    }

    /**
     * 동기화 요청 대기열을 비운다.<br/>
     * Synchronized 사용.
     */
    synchronized public static void releaseSyncDataList() {
        // Locks the class and then the list; an empty list is left in place rather than nulled,
        // and enqueue recreates a null list when needed.
        if (syncList == null)
            return;

        if (syncList.size() == 0)
            return;

        synchronized (syncList) {
            syncList.clear();
            syncList = null;
        }
    }

    private static void exitDownloader() {
        // Teardown calls cancel on the shared ScrapSyncListWorker when one exists.
        ScrapSyncListWorker downloadWorker = ScrapSyncListWorker.getSingleton();
        if (downloadWorker != null) {
            downloadWorker.cancel();
        }
    }

    private static void releaseListener() {
        // Drops serviceListener without notifying it, and empties but keeps the subscriber list.
        if (serviceListener != null) {
            serviceListener = null;
        }
        if (listenerList != null) {
            synchronized (listenerList) {
                listenerList.clear();
            }
        }
    }

    /**
     * 1. 요청받은 SyncData를 syncList에 넣는다.<br/>
     * 2. 현재 작업 중인 요청이 없으면 새로 작업을 시작한다.<br/>
     * 
     * @param syncData 동기화 요청 데이터
     * @return boolean 새로운 작업생성 여부.
     */
    public boolean requestServerSync(SyncData syncData) {
        // True whenever this call found the service idle and ran startSync, even if every queued
        // request then failed to be created.
        boolean isStartSync = false;

        if (syncData != null) {
            enqueue(syncData);

            // While a request is in flight the new item only waits; the callback chain calls
            // startSync once the current request finishes.
            if (currentSyncData == null) {
                DebugLogger.i(TAG, "[requestServerSync] startSync is called.");
                startSync();
                isStartSync = true;
            } else {
                DebugLogger.i(TAG, "[requestServerSync] startSync is not called.");
            }
        }

        return isStartSync;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.nhn.android.nbooks.listener.IContentListListener#onListCompleted
     * (com.nhn.android.nbooks.model.AbstractContentListWorker,
     * com.nhn.android.nbooks.request.ContentListRequest)
     */
    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        // Handles the last-update check that startSync issues for termination requests; a missing
        // worker, request or result, or an error code, abandons the current request and moves on.
        if (worker == null || request == null) {
            startSync();
            return;
        }

        // == 실패
        if (!TextUtils.isEmpty(request.errorCode)) {
            startSync();
            return;
        }

        if (worker instanceof ContentLastUpdateWorker) {
            LastUpdateMsgData result = (LastUpdateMsgData) request.getResult();
            if (result == null) {
                startSync();
                return;
            }

            // Local time comes from the library entry and is 0 when there is none, so any positive
            // server time counts as newer and leads to a fetch.
            long serverLastUpdate = TimeUtility.getTimeByString(result.lastUpdate);
            long localLastUpdate = getScrapLastUpdate(currentSyncData.getContentId(),
                    currentSyncData.getVolume(), currentSyncData.getUserId());

            boolean requestSync = false;

            // 서버가 변경됨.
            if (serverLastUpdate > localLastUpdate) {
                // A newer server wins over local changes: a save becomes a fetch, and after
                // merging, the fetch path uploads any local unsynced scraps anyway.
                requestSync = true;

                // 전송 -> 요청
                if (currentSyncData.getSyncType() == SyncType.SCRAP_SAVE) {
                    currentSyncData.setSyncType(SyncType.SCRAP_INFO);
                } else if (currentSyncData.getSyncType() == SyncType.SCRAP_TERMINATION_SAVE) {
                    currentSyncData.setSyncType(SyncType.SCRAP_TERMINATION_INFO);
                }
            }
            // 로컬이 변경됨
            else if (isNotSyncScrap(currentSyncData)) {
                // Reached only when the server is not newer; a fetch becomes an upload because
                // local rows still have isSync false.
                requestSync = true;

                // 요청 -> 전송
                if (currentSyncData.getSyncType() == SyncType.SCRAP_INFO) {
                    currentSyncData.setSyncType(SyncType.SCRAP_SAVE);
                } else if (currentSyncData.getSyncType() == SyncType.SCRAP_TERMINATION_INFO) {
                    currentSyncData.setSyncType(SyncType.SCRAP_TERMINATION_SAVE);
                }
            }

            if (requestSync) {

                String body = null;

                switch (currentSyncData.getSyncType()) {
                    case SCRAP_SAVE:
                    case SCRAP_TERMINATION_SAVE:
                        // Builds the first batch of up to 500 unsynced scraps; null when there are
                        // none.
                        body = getSyncData(currentSyncData);
                        break;

                    case SCRAP_INFO:
                    case SCRAP_TERMINATION_INFO:
                        // A fetch starts at item 1 with page size 500; later pages are advanced in
                        // the sync-list callback.
                        currentSyncData.setDisplay(LIST_LOAD_MORE_COUNT);
                        currentSyncData.setStart(1);
                        break;
                }

                requestScrapSyncOrNext(body);
            } else {
                // Server and local data agree, so nothing is requested and the next queued request
                // starts.
                startSync();
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.nhn.android.nbooks.listener.IContentListListener#onListFailed
     * (com.nhn.android.nbooks.model.AbstractContentListWorker)
     */
    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        // A failed last-update check drops the current request without notifying subscribers.
        startSync();
    }

    /*
     * (non-Javadoc)
     * @see com.nhn.android.nbooks.listener.ISyncListListener#onListCompleted
     * (com.nhn.android.nbooks.model.AbstractSyncListWorker,
     * com.nhn.android.nbooks.request.SyncListRequest)
     */
    @Override
    public void onListCompleted(AbstractSyncListWorker worker, SyncListRequest request) {
        // Drives a scrap request through its steps: fetch pages are merged one by one, then local
        // unsynced scraps are uploaded in batches, each confirmed batch marked synced, until
        // nothing remains.
        if (worker == null || request == null) {
            postSyncCompleted(worker, request);
            startSync();
            return;
        }

        // == 실패
        if (!TextUtils.isEmpty(request.errorCode)) {
            postSyncCompleted(worker, request);
            startSync();
            return;
        }

        if (worker instanceof ScrapSyncListWorker) {
            ScrapSyncListRequest scrapRequest = (ScrapSyncListRequest) request;
            ScrapListData listResult = (ScrapListData) scrapRequest.getResult();

            if (scrapRequest.syncType == SyncType.SCRAP_INFO
                    || scrapRequest.syncType == SyncType.SCRAP_TERMINATION_INFO) {
                if (listResult != null) {

                    // 로컬데이터 동기화
                    updateScrapList(scrapRequest);

                    // Start index of the page just merged, carried on currentSyncData between
                    // callbacks.
                    int nextStart = currentSyncData.getStart();
                    // The server list is paged and this equality marks the last page. With start 1
                    // and 500 returned of a total of 500, 500 + 1 - 1 = 500, so merging is done.
                    // With a total of 1200, pages start at 1, 501 and 1001, and the last one
                    // returns 200: 200 + 1001 - 1 = 1200. A page that reaches past the total also
                    // ends paging, so a total that changes between pages still finishes.
                    if (listResult.total <= listResult.display + nextStart - 1) {
                        // After the last page, local scraps still unsynced are packed; switching
                        // the type sends the server's reply to the save branch below.
                        String body = getSyncData(currentSyncData);
                        if (body != null) {
                            switch (scrapRequest.syncType) {
                                case SCRAP_INFO:
                                    currentSyncData.setSyncType(SyncType.SCRAP_SAVE);
                                    break;
                                case SCRAP_TERMINATION_INFO:
                                    currentSyncData.setSyncType(SyncType.SCRAP_TERMINATION_SAVE);
                                    break;
                                default:
                                    break;
                            }
                            requestScrapSyncOrNext(body);
                        } else {
                            // 로컬 데이터 업데이트를 했으므로 업데이트 시간을 갱신한다.
                            setScrapLastUpdate(scrapRequest.contentId, scrapRequest.volume,
                                    TimeUtility.getTimeByString(listResult.scrapLastUpdate));
                            // 동기화 완료
                            postSyncCompleted(worker, request);
                            startSync();
                        }
                    } else {
                        // Not the last page yet: the next page is requested with no body, e.g.
                        // start 1 becomes 501.
                        currentSyncData.setStart(nextStart + LIST_LOAD_MORE_COUNT);
                        requestScrapSyncOrNext(null);
                    }
                } else {
                    // A null list result ends the request as completed without merging or storing
                    // a timestamp.
                    postSyncCompleted(worker, request);
                    startSync();
                }
            } else if (scrapRequest.syncType == SyncType.SCRAP_SAVE
                    || scrapRequest.syncType == SyncType.SCRAP_TERMINATION_SAVE) {
                // Order matters: sent scraps leave the cache, then are marked synced in the DB
                // using syncSaveCnt of the confirmed body, and only then getSyncData builds the
                // next batch and overwrites syncSaveCnt.
                deleteScrapSyncList(); // 전송한 책갈피를 대기 리스트에서 빼고
                updateScrapDB(scrapRequest.contentId, scrapRequest.volume, scrapRequest.userId); // 책갈피 상태를 업데이트 해준다.

                // With 1200 unsynced scraps the bodies hold 500, 500 and 200, one round trip each;
                // null means everything was sent.
                String body = getSyncData(currentSyncData);
                if (body != null) {
                    requestScrapSyncOrNext(body);
                } else {
                    // 로컬 데이터 업데이트를 했으므로 업데이트 시간을 갱신한다.
                    if (listResult != null) {
                        // The timestamp is stored only when the save reply carries a list result.
                        setScrapLastUpdate(scrapRequest.contentId, scrapRequest.volume,
                                TimeUtility.getTimeByString(listResult.scrapLastUpdate));
                    }

                    deleteSyncRomveScrapDB(scrapRequest.contentId, scrapRequest.volume,
                            scrapRequest.userId); // 삭제된 책갈피 동기화된 것들 삭제
                    postSyncCompleted(worker, request);
                    startSync();
                }
            } else {
                // Other sync types finish at once with a completion notice.
                postSyncCompleted(worker, request);
                startSync();
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.nhn.android.nbooks.listener.ISyncListListener#onListFailed
     * (com.nhn.android.nbooks.model.AbstractSyncListWorker,
     * com.nhn.android.nbooks.request.SyncListRequest)
     */
    @Override
    public void onListFailed(AbstractSyncListWorker worker, SyncListRequest request) {
        // The failed batch leaves the cache, and since updateScrapDB is not called its rows stay
        // unsynced in the DB for a later request.
        deleteScrapSyncList();
        postSyncFailed(worker, (ScrapSyncListRequest) request);
        startSync();
    }

    /**
     * 동기화 완료를 구독자들에게 알린다.
     * 
     * @param worker
     * @param request
     */
    private void postSyncCompleted(final AbstractSyncListWorker worker,
            final SyncListRequest request) {
        // Listeners run on the handler's thread; nothing is posted when no handler exists.
        postResult(new Runnable() {

            @Override
            public void run() {
                if (listenerList != null) {
                    DebugLogger.d(TAG, "postSyncCompleted() Runnable run() here..1");
                    if (request instanceof ScrapSyncListRequest) {
                        DebugLogger.d(TAG, "postSyncCompleted() Runnable run() syncType="
                                + ((ScrapSyncListRequest) request).syncType);
                        // Termination and recent-page syncs finish silently; every other type is
                        // announced to each subscriber.
                        switch (((ScrapSyncListRequest) request).syncType) {
                            case SCRAP_TERMINATION_INFO:
                            case SCRAP_TERMINATION_SAVE:
                            case RECENT_PAGE_SAVE:
                                break;

                            default:
                                DebugLogger.d(TAG, "postSyncCompleted() Runnable run() here..2");
                                synchronized (listenerList) {
                                    DebugLogger.d(TAG, "postSyncCompleted() Runnable run() here..3");
                                    for (IServerSyncListener listener : listenerList) {
                                        listener.onSyncCompleted(worker, request);
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 동기화 실패를 구독자들에게 알린다.
     * 
     * @param worker
     * @param request
     */
    private void postSyncFailed(final AbstractSyncListWorker worker, final SyncListRequest request) {
        // Same filtering as postSyncCompleted: termination and recent-page failures are not
        // reported.
        postResult(new Runnable() {

            @Override
            public void run() {
                if (listenerList != null) {
                    if (request instanceof ScrapSyncListRequest) {
                        switch (((ScrapSyncListRequest) request).syncType) {
                            case SCRAP_TERMINATION_INFO:
                            case SCRAP_TERMINATION_SAVE:
                            case RECENT_PAGE_SAVE:
                                break;

                            default:
                                synchronized (listenerList) {
                                    for (IServerSyncListener listener : listenerList) {
                                        listener.onSyncFailded(worker, request);
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    private void postResult(Runnable runnable) {
        // If handleCommand has not run, the runnable is dropped.
        if (handler != null)
            handler.post(runnable);
    }

    private void requestScrapSyncOrNext(String body) {
        // A request that cannot be created gets no callback, so the next queued request starts.
        if (!RequestHelper.requestScrapSync(currentSyncData, body, this)) {
            deleteScrapSyncList();
            startSync();
        }
    }

    /**
     * 1. 요청 리스트에서 다음 currentSyncData를 가져온다.<br/>
     * 2. 가져온 데이터가 없으면 종료한다.<br/>
     * 3. 요청 생성에 실패하면 다음 데이터로 반복한다.
     */
    private void startSync() {
        DebugLogger.d(TAG, "startSync...");
        // Loops because a request that cannot be created gets no callback; it keeps dequeuing
        // until one request is in flight or the queue is empty, leaving currentSyncData null in
        // that case.
        boolean requested;
        do {
            DebugLogger.d(TAG, "startSync...do while..");

            currentSyncData = dequeue();
            if (currentSyncData == null)
                break;

            // Makes getSyncData reload unsynced scraps for this request instead of reusing the
            // previous request's list.
            scrapSyncList = null;

            String body = null;

            switch (currentSyncData.getSyncType()) {
                case SCRAP_SAVE:
                case SCRAP_TERMINATION_SAVE:
                    // The body is built here even for termination saves, which first send a
                    // last-update check and do not use it.
                    body = getSyncData(currentSyncData);
                    break;

                case SCRAP_INFO:
                case SCRAP_TERMINATION_INFO:
                    currentSyncData.setDisplay(LIST_LOAD_MORE_COUNT);
                    currentSyncData.setStart(1);
                    break;
            }

            switch (currentSyncData.getSyncType()) {
                case SCRAP_TERMINATION_SAVE:
                case SCRAP_TERMINATION_INFO:
                    // Termination requests first compare last-update times; the answer arrives in
                    // the content-list onListCompleted, which may switch between fetch and save.
                    requested = RequestHelper.requestScrapLastUpdate(currentSyncData.getContentId(),
                            currentSyncData.getVolume(), currentSyncData.getServiceType(),
                            currentSyncData.getScrapLastUpdate(), this);
                    break;

                default:
                    // Other types go straight to a scrap fetch or upload.
                    requested = RequestHelper.requestScrapSync(currentSyncData, body, this);
                    break;
            }
        } while (!requested);

        DebugLogger.d(TAG, "startSync...do while..exit!");
    }

    /**
     * 작업을 대기열에 넣는다.<br/>
     * 같은 요청이 이미 있으면 넣지 않는다.
     * 
     * @param data 대기열에 넣을 데이터
     * @return 대기열에 추가되었는지 여부
     */
    private boolean enqueue(SyncData data) {
        boolean isAdded = false;

        if (syncList == null) {
            syncList = new ArrayList<SyncData>();
        }

        synchronized (syncList) {
            // Duplicates match on content id, volume, user id and scrap last-update only, so a
            // request that differs only in sync type or priority is dropped while an equal one
            // waits; the request in progress is not compared.
            for (SyncData sData : syncList) {
                if (data.getContentId() == sData.getContentId()
                        && data.getVolume() == sData.getVolume()
                        && TextUtils.equals(data.getUserId(), sData.getUserId())
                        && TextUtils.equals(data.getScrapLastUpdate(), sData.getScrapLastUpdate())) {
                    return isAdded;
                }
            }

            // 우선순위가 높은 요청은 맨 앞에 넣는다.
            if (data.getPriority() == 10) {
                // Priority 10 jumps the queue, so several such requests run newest-first.
                syncList.add(0, data);                
            } else {
                syncList.add(data);                
            }

            isAdded = true;
        }

        return isAdded;
    }

    /**
     * 
     * 작업을 가져온다.
     */
    private SyncData dequeue() {
        // Takes from the front, so ordinary requests run first in, first out; returns null when
        // the queue is missing or empty.
        SyncData item = null;
        if (syncList == null)
            return item;

        synchronized (syncList) {
            int count = syncList.size();
            if (count == 0)
                return item;

            item = syncList.remove(0);
        }
        return item;
    }

    /**
     * 요청받은 데이터로 책갈피 목록을 작성해서 리턴한다.<br/>
     * - Xml 로 작성<br/>
     * - Gzip 압축
     */
    private String getSyncData(final SyncData syncData) {
        // Returns the form parameter scrapList=<URL-encoded gzip of the XML>, or null when no
        // unsynced scraps remain; callers treat null as the end of uploading.
        String param = null;

        if (syncData == null)
            return param;

        // Loaded once per request; later calls reuse the list minus what deleteScrapSyncList
        // removed.
        if (scrapSyncList == null) {
            scrapSyncList = getNotSyncScrapList(syncData);
        }

        if (scrapSyncList == null) {
            syncSaveCnt = 0;
        } else {
            syncSaveCnt = scrapSyncList.size();
            // Caps a batch: 730 pending gives 500 now and 230 on the next call.
            if (syncSaveCnt > LIST_LOAD_MORE_COUNT)
                syncSaveCnt = LIST_LOAD_MORE_COUNT;
        }

        if (syncSaveCnt != 0) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("<scrapList>");

            PocketViewerScrap scrap;
            for (int i = 0; i < syncSaveCnt; i++) {
                scrap = scrapSyncList.get(i);

                if (scrap == null) {
                    continue;
                }

                deleteScrapSyncList.add(scrap); // 동기화를 보내는 책갈피들을 전송 리스트에도 담는다.
                // Each scrap serializes itself through toString inside the scrapList wrapper.
                buffer.append(scrap.toString());
            }

            buffer.append("</scrapList>");

            String xml = GZIPStringUtil.compress(buffer.toString());

            param = "scrapList=" + StringUtils.urlEncode(xml);
        }

        return param;
    }

    /**
     * 싱크를 안간 책갈피 리스트를 검색한다.<br/>
     * 전송이 간 책갈피는 전송 결과를 받고나서 삭제처리한다.<br/>
     */
    private ArrayList<PocketViewerScrap> getNotSyncScrapList(final SyncData data) {
        // Queries rows of this content, volume and user with isSync false, in tocIdx then pageNum
        // order; null when the DB controller has not been created.
        if (data == null)
            return null;

        ArrayList<PocketViewerScrap> list = null;

        if (dbController != null) {
            HashMap<String, Object> where = new HashMap<String, Object>();
            where.clear();

            where.put("contentId", data.getContentId());
            where.put("volume", data.getVolume());
            where.put("userId", data.getUserId());
            where.put("isSync", false);

            list = dbController.getBookmarkContentId(where, "tocIdx ASC, pageNum ASC", 0);
        }

        return list;

    }

    /**
     * data파라미터와 일치하는 동기화되지 않은 책갈피가 있는지 검색한다.<br/>
     * 있으면 true<br/>
     * 없으면 false<br/>
     */
    public boolean isNotSyncScrap(SyncData data) {
        // Counts the same rows getNotSyncScrapList loads; false when the DB controller does not
        // exist yet.
        boolean isHave = false;
        if (data == null)
            return isHave;
        if (dbController != null) {
            HashMap<String, Object> where = new HashMap<String, Object>();
            where.put("contentId", data.getContentId());
            where.put("volume", data.getVolume());
            where.put("userId", data.getUserId());
            where.put("isSync", false);
            if (dbController.getScrapCount(where) > 0) {
                isHave = true;
            }

        }
        return isHave;
    }

    /**
     * 내부DB를 서버DB에 맞춰서 update한다.
     * 
     * @param request 서버로부터 리자트를 받는데 사용된 request
     */
    private void updateScrapList(ScrapSyncListRequest request) {
        // Turns each server scrap into a synced local row for the request's content, volume,
        // service type and user, then writes them as one batch; an empty or missing server list
        // leaves the DB untouched.
        if (request != null) {
            ScrapListData listData = (ScrapListData) request.getResult();
            if (listData == null || listData.scrapDataList == null
                    || listData.scrapDataList.isEmpty()) {
                return;
            }

            ArrayList<PocketViewerScrap> localScrapList = new ArrayList<PocketViewerScrap>();
            int contentId = request.contentId;
            int volume = request.volume;
            String serviceType = request.serviceType;
            String userId = request.userId;

            for (ScrapData data : listData.scrapDataList) {
                PocketViewerScrap scrap;
                PocketViewerScrap.Builder builder = new PocketViewerScrap.Builder();
                builder.setContentId(contentId);
                builder.setVolume(volume);
                builder.setServiceType(serviceType);
                builder.setUserId(userId);
                builder.setSaveDate(TimeUtility.getTimeByString(data.lastUpdate));
                builder.setScrapUri(data.location);
                builder.setTocIndex(data.tocIdx);
                // set page number.
                if (StringUtils.isNovelEbookServiceType(serviceType)) {
                    // For service types accepted by isNovelEbookServiceType the percent is stored
                    // as the page number; other types parse location, so location "12" gives page
                    // 12, and a non-numeric location falls back to percent.
                    builder.setPageNum(data.percent);
                } else {
                    try {
                        builder.setPageNum(Integer.valueOf(data.location));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        builder.setPageNum(data.percent);
                    }
                }
                // set scrap type.
                if (TextUtils.equals(data.type, ConfigConstants.ScrapType.BOOKMARK.toString())) {
                    // A type matching none of BOOKMARK, HIGHLIGHT or MEMO leaves scrap type,
                    // highlight and memo unset on the builder.
                    builder.setScrapType(ConfigConstants.ScrapType.BOOKMARK);
                    builder.setHighlightText(data.highlightText);
                } else if (TextUtils.equals(data.type, ConfigConstants.ScrapType.HIGHLIGHT
                        .toString())) {
                    builder.setScrapType(ConfigConstants.ScrapType.HIGHLIGHT);
                    builder.setHighlightText(data.highlightText);
                } else if (TextUtils.equals(data.type, ConfigConstants.ScrapType.MEMO.toString())) {
                    builder.setScrapType(ConfigConstants.ScrapType.MEMO);
                    builder.setMemo(data.memo);
                    builder.setHighlightText(data.highlightText);
                }
                // set edit status.
                if (data.delYn) {
                    // Server deletions are stored as REMOVE rows here rather than deleted.
                    builder.setStatus(ConfigConstants.EditStatus.REMOVE);
                } else {
                    builder.setStatus(ConfigConstants.EditStatus.ADD);
                }
                // default sync status.
                builder.setSync(true);

                scrap = builder.build();
                localScrapList.add(scrap);
            }

            if (dbController != null) {
                dbController.updateScrapDB(localScrapList);
                dbController.execute();
            }
        }
    }

    /**
     * 전송한 책갈피들을 동기화된 상태로 업데이트한다.
     * 
     * @param contentId 컨텐츠 id
     * @param volume 컨텐츠 volume
     * @param userId 사용자 id
     */
    private void updateScrapDB(int contentId, int volume, String userId) {
        if (dbController != null) {
            // Nothing was sent when syncSaveCnt is 0, so no rows change.
            if (syncSaveCnt == 0) {
                return;
            }

            HashMap<String, Object> where = new HashMap<String, Object>();
            where.put("contentId", contentId);
            where.put("volume", volume);
            where.put("userId", userId);
            where.put("isSync", false);

            // Uses the same filter and order as getNotSyncScrapList and the size of the confirmed
            // batch, so it targets the rows that were packed; changing the order in only one place
            // would mark the wrong scraps.
            dbController.updateNotSyncDB(where, "tocIdx ASC, pageNum ASC", syncSaveCnt);
            dbController.execute();
        }
    }

    /**
     * 동기화 대기 리스트에서 이미 전송한 책갈피들을 빼준다.
     */
    private void deleteScrapSyncList() {
        // Skips when there is nothing to remove; removeAll matches by equals, and the sent list is
        // cleared only when removal actually runs.
        if (scrapSyncList == null || scrapSyncList.isEmpty() || deleteScrapSyncList.isEmpty()) {
            return;
        }

        scrapSyncList.removeAll(deleteScrapSyncList);
        deleteScrapSyncList.clear();
    }

    /**
     * 삭제 상태로 동기화된 책갈피들을 DB에서 삭제시킨다.<br/>
     * 
     * @param contentId
     * @param volume
     * @param userId
     */
    private void deleteSyncRomveScrapDB(final int contentId, final int volume, String userId) {
        // Called only after every batch is confirmed, so no REMOVE row is deleted before its
        // upload.
        if (dbController != null) {
            HashMap<String, Object> where = new HashMap<String, Object>();
            where.put("contentId", contentId);
            where.put("volume", volume);
            where.put("userId", userId);
            where.put("isSync", true);
            where.put("editStatus", ConfigConstants.EditStatus.REMOVE);

            dbController.deleteBookmark(where);
            dbController.execute();
        }
    }

    private void setScrapLastUpdate(int contentId, int volume, long lastUpdate) {
        // Writes the time into the library list as bookmarkLastUpdate, which getScrapLastUpdate
        // reads back for the next last-update check; the key is content and volume, not user.
        MyLibraryList.getInstance().changeDataValue(contentId, volume,
                "bookmarkLastUpdate", lastUpdate, true);
    }

    private long getScrapLastUpdate(int contentId, int volume, String userId) {
        MyLibraryData libraryData = MyLibraryList.getInstance()
                .getDataFromContentIdAndVolumeAndUserId(contentId, volume, userId);
        // 0 when the library has no entry for this content, volume and user.
        return libraryData == null ? 0 : libraryData.getBookmarkLastUpdate();
    }
}
