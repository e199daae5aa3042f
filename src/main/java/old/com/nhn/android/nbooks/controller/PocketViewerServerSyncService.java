/*
 * Synchronizes a reader's scraps (bookmarks, highlights and memos) for one content item and volume
 * between the local bookmark database and a server, one queued SyncData at a time.
 * requestServerSync adds requests to a static queue, and startNextSync takes the head and either
 * posts it at once or, for termination types, first asks the server for its last-update time;
 * onResponse then picks download (INFO) or upload (SAVE). onListCompleted pages downloads in
 * blocks of 500 into the database, uploads pending local scraps in blocks of 500, records the
 * item's last-update time, notifies listeners through the Handler and moves to the next request.
 * currentSyncData marks the request in flight, while notSyncScraps, syncedScraps and scrapCount
 * carry upload progress between responses. The static queue, listeners and instance outlive a
 * single service object and are reset by destroyDownloadStaticVariable or
 * initDownloadStaticVariable.
 */
package old.com.nhn.android.nbooks.controller;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.naver.series.common.log.ApplicationClock;
import com.nhncorp.nelo2.android.NeloLog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import old.com.nhn.android.nbooks.LastUpdateResponse;
import old.com.nhn.android.nbooks.api.BooksApiServiceRepo;
import old.com.nhn.android.nbooks.api.error.ResponseErrorHandler;
import old.com.nhn.android.nbooks.api.model.response.ScrapDataSyncResponse;
import old.com.nhn.android.nbooks.api.service.BooksService;
import old.com.nhn.android.nbooks.api.utils.ApiCallManager;
import old.com.nhn.android.nbooks.api.utils.CallUtils;
import old.com.nhn.android.nbooks.api.utils.IServerSyncListenerWithRetrofit;
import old.com.nhn.android.nbooks.api.utils.ISyncListListenerWithRetrofit;
import old.com.nhn.android.nbooks.api.utils.RequestType;
import old.com.nhn.android.nbooks.constants.ConfigConstants;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController.SyncType;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.database.DBControlBookmark;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.GZIPStringUtil;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import old.com.nhn.android.nbooks.viewer.data.SyncData;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

public class PocketViewerServerSyncService extends Service implements ISyncListListenerWithRetrofit, Callback<LastUpdateResponse> {

    /**
     * Page size sent as the display parameter for downloads, the step added to start between
     * download pages, and the cap on scraps placed in one upload body.
     */
    public static final int LIST_LOAD_MORE_COUNT = 500;

    /**
     * Static so a caller can register before the service exists; it is told of start in
     * handleStart and of teardown in the static reset methods, which then drop it.
     */
    private static IScrapServerSyncServiceListener serviceListener;

    /**
     * Set on every start command, so getInstance returns null until the service has been started
     * and again after onDestroy or initDownloadStaticVariable.
     */
    private static PocketViewerServerSyncService instance;

    private DBControlBookmark bookmarkDb;

    /**
     * Created lazily by addDownloadListener and null until then; the list object itself is the
     * lock for every iteration and change.
     */
    private static ArrayList<IServerSyncListenerWithRetrofit> downloadListeners;

    /**
     * Pending requests, served first-in first-out except that priority 10 goes to the front;
     * created lazily by enqueueSyncData and set to null by releaseSyncDataList.
     */
    private static ArrayList<SyncData> syncDataQueue;

    /**
     * Cached result of the unsynced-scrap query for the current request. It is reset to null when
     * a new request starts and after a download, so the next buildScrapListXml reads the database
     * again; sent entries are removed after each upload response so the next body holds the next
     * block.
     */
    private ArrayList<PocketViewerScrap> notSyncScraps;

    /**
     * Request whose server calls are in flight; null means idle, which is what requestServerSync
     * checks before starting the queue.
     */
    private SyncData currentSyncData;

    /**
     * Number of scraps put in the last upload body, capped at 500 and 0 when nothing was pending;
     * updateNotSyncDb passes it as its limit.
     */
    private int scrapCount;

    /**
     * Scraps placed in the last upload body, removed from notSyncScraps once the server answers.
     */
    private ArrayList<PocketViewerScrap> syncedScraps = new ArrayList<PocketViewerScrap>();

    /**
     * Used only to post listener notifications; replaced on every start command.
     */
    private Handler handler;

    public interface IScrapServerSyncServiceListener {
        void onStarted();

        void onDestroyed();
    }

    /**
     * Returns the most recently started service, or null before the first start or after teardown.
     */
    public static PocketViewerServerSyncService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Logs a warning when the application clock flags this start as suspect.
        if (ApplicationClock.INSTANCE.isSuspectTrigger()) {
            Timber.tag("Trigger").w("application start by PocketViewerServerSyncService");
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        handleStart(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static listeners and queue and cancels pending sync calls, and drops
        // instance when it is this service.
        PocketViewerServerSyncService.destroyDownloadStaticVariable();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on every start command, not only the first: publishes this object as instance, makes a
     * fresh Handler on the calling thread, tells the service listener and opens the bookmark
     * database once. Until it has run, postToHandler drops notifications and the database queries
     * return null or false.
     */
    private void handleStart(Intent intent) {

        instance = this;

        if (handler != null)
        {
            handler = null;
        }

        handler = new Handler();

        if (serviceListener != null) {
            serviceListener.onStarted();
        }

        if (bookmarkDb == null)
        {
            bookmarkDb = new DBControlBookmark();
        }

    }

    /**
     * Same teardown as destroyDownloadStaticVariable, but also forgets instance whatever object it
     * is, so getInstance returns null until the next start.
     */
    public static void initDownloadStaticVariable() {

        if (serviceListener != null) {
            serviceListener.onDestroyed();
            serviceListener = null;
        }

        cancelSyncCalls();
        clearListeners();
        releaseSyncDataList();

        if (instance != null)
        {
            instance = null;
        }

    }

    /**
     * Notifies then drops the service listener, removes pending calls registered under
     * POCKETVIEWER_SCARP_DATA_SYNC, empties the download listeners and discards the queue.
     */
    public static void destroyDownloadStaticVariable() {

        if (serviceListener != null) {
            serviceListener.onDestroyed();
            serviceListener = null;
        }

        cancelSyncCalls();
        clearListeners();
        releaseSyncDataList();

    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public static void setServiceListener(IScrapServerSyncServiceListener listener) {

        DebugLogger.debug("PocketViewerServerSyncService", "setServiceListener=" + listener);

        serviceListener = listener;
    }

    /**
     * Does nothing when no listener was ever added.
     */
    public static void removeDownloadListener(IServerSyncListenerWithRetrofit listener) {

        if (downloadListeners == null) {
            return;
        }

        synchronized (downloadListeners) {
            downloadListeners.remove(listener);
        }

    }

    /**
     * contains compares with equals, so a listener registered twice still gets one callback per
     * event.
     */
    public static void addDownloadListener(IServerSyncListenerWithRetrofit listener) {

        if (downloadListeners == null) {
            downloadListeners = new ArrayList<IServerSyncListenerWithRetrofit>();
        }

        synchronized (downloadListeners) {
            if (downloadListeners.contains(listener) == false) {
                downloadListeners.add(listener);
            }
        }

    }

    /**
     * An empty queue is left in place; a non-empty one is cleared and set to null, so the next
     * enqueueSyncData makes a new list.
     */
    public static synchronized void releaseSyncDataList() {
        if (syncDataQueue == null || syncDataQueue.size() == 0) {
            return;
        }
        synchronized (syncDataQueue) {
            syncDataQueue.clear();
            syncDataQueue = null;
        }
    }

    /**
     * Only calls registered with the ApiCallManager under this request type are removed.
     */
    private static void cancelSyncCalls() {

        ApiCallManager.getInstance().removeCall(RequestType.POCKETVIEWER_SCARP_DATA_SYNC);

    }

    private static void clearListeners() {

        if (serviceListener != null) {
            serviceListener = null;
        }

        if (downloadListeners != null) {
            synchronized (downloadListeners) {
                downloadListeners.clear();
            }
        }

    }

    /**
     * Returns true only when this call started syncing. It returns false for null and whenever a
     * request is already in flight, in which case the data simply waits in the queue unless
     * enqueueSyncData rejected it as a duplicate.
     */
    public boolean requestServerSync(SyncData syncData) {

        if (syncData == null) {
            return false;
        }

        enqueueSyncData(syncData);

        if (currentSyncData == null) {
            DebugLogger.info("PocketViewerServerSyncService", "[requestServerSync] startSync is called.");
            startNextSync();
            return true;
        } else {
            DebugLogger.info("PocketViewerServerSyncService", "[requestServerSync] startSync is not called.");
            return false;
        }
    }

    /*
     * 응답값으로 부터 받은 서버의 lastupdate 값과 현재 DB에 저장된 lastupdate 값을 비교하여 동기화를 진행한다.
     */
    @Override
    public void onResponse(Call<LastUpdateResponse> call, retrofit2.Response<LastUpdateResponse> response) {

        // An error answer from the last-update check drops the current request and moves to the
        // next queued one without notifying listeners.
        final ResponseErrorHandler<LastUpdateResponse> errorHandler = new ResponseErrorHandler<>();
        boolean isError = errorHandler.handleResponse(call, response);

        if (isError) {
            startNextSync();
        } else {
            LastUpdateResponse.Result result = response.body().result;
            // A missing result, or no request in flight, is handled the same way as an error.
            if (result == null || currentSyncData == null) {
                startNextSync();
                return;
            }

            long serverLastUpdate = TimeUtility.parseTimeMillis(result.lastUpdate);
            // getBookmarkLastUpdate returns 0 when the item is not in the library, so any server
            // time after the epoch chooses the download branch.
            long currentLastUpdate = getBookmarkLastUpdate(currentSyncData.getContentId(), currentSyncData.getVolume(), currentSyncData.getUserId());

            boolean isNeedSync = false;

            if (serverLastUpdate > currentLastUpdate)// 서버시간이 DB 시간보다 최신이면 다운로드(INFO) 타입으로 변경하고 서버정보 갱신
            {
                if (currentSyncData.getType() == SyncType.SCRAP_SAVE) {
                    currentSyncData.setType(SyncType.SCRAP_INFO);
                } else if (currentSyncData.getType() == SyncType.SCRAP_TERMINATION_SAVE) {
                    currentSyncData.setType(SyncType.SCRAP_TERMINATION_INFO);
                }
                isNeedSync = true;
            } else if (isNotSyncScrap(currentSyncData))// 서버시간이 최신이 아니고, update가 안된 정보가 있을때는 업로드(SAVE) 타입으로 변경하고 서버정보 갱신
            {
                if (currentSyncData.getType() == SyncType.SCRAP_INFO) {
                    currentSyncData.setType(SyncType.SCRAP_SAVE);
                } else if (currentSyncData.getType() == SyncType.SCRAP_TERMINATION_INFO) {
                    currentSyncData.setType(SyncType.SCRAP_TERMINATION_SAVE);
                }
                isNeedSync = true;
            }

            if (isNeedSync) {
                // Prepares the call the same way startNextSync does: SAVE builds the compressed
                // body (null when nothing is pending) and reuses notSyncScraps if startNextSync
                // already read them, while INFO resets paging to start 1 with display 500.
                String jsonXmlScrapList = null;
                switch (currentSyncData.getType()) {
                    case SCRAP_SAVE:
                    case SCRAP_TERMINATION_SAVE:
                        jsonXmlScrapList = buildScrapListXml(currentSyncData);
                        break;
                    case SCRAP_TERMINATION_INFO:
                    case SCRAP_INFO:
                        currentSyncData.setDisplay(LIST_LOAD_MORE_COUNT);
                        currentSyncData.setStart(1);
                        break;
                }

                BooksService service = BooksApiServiceRepo.getDefaultInstance().getService();
                // The answer goes to onListCompleted, or to onListFailed on a transport failure.
                Call<ScrapDataSyncResponse> apiCall = service.postScrapData(buildSyncUrl(currentSyncData), jsonXmlScrapList);
                CallUtils.enqueueWithType(apiCall, new Callback<ScrapDataSyncResponse>() {

                    @Override
                    public void onFailure(Call<ScrapDataSyncResponse> call, Throwable t) {
                        PocketViewerServerSyncService.this.onListFailed(call, t);
                    }

                    @Override
                    public void onResponse(Call<ScrapDataSyncResponse> call, retrofit2.Response<ScrapDataSyncResponse> response) {
                        PocketViewerServerSyncService.this.onListCompleted(call, response);
                    }

                }, RequestType.POCKETVIEWER_SCARP_DATA_SYNC);

            } else {
                // Server not newer and nothing pending locally: the item is skipped without
                // notifying listeners.
                startNextSync();
            }

        }

    }

    /**
     * Builds the sync URL from the request. Example: comic content 123, volume 4, SCRAP_INFO,
     * start 1, no scrapLastUpdate gives
     * ?contentId=123&volume=4&start=1&display=500&serviceType=…&syncType=SCRAP_INFO&reqcompress=true.
     * onListCompleted and the notify methods read syncType, contentId, volume and serviceType back
     * from this URL, so these parameter names must stay in step with them.
     */
    private String buildSyncUrl(SyncData syncData) {
        final StringBuilder sbUrl = new StringBuilder("https://api.books.example/api/scrapDataSync");
        final String delimter1 = "?";
        final String delimiter2 = "&";

        // required
        sbUrl.append(delimter1 + String.format("contentId=%d", syncData.getContentId()));
        // Comic and novel send the request's volume; ebook, catalog and magazine always send 1.
        // Other service types send no volume, and readers of the URL then fall back to
        // currentSyncData.
        if (NaverBooksServiceType.isComicService(syncData.getServiceType())
                || NaverBooksServiceType.isNovelService(syncData.getServiceType())) {
            sbUrl.append(delimiter2 + String.format("volume=%d", syncData.getVolume()));
        } else if (NaverBooksServiceType.isEbookService(syncData.getServiceType())
                || NaverBooksServiceType.isCatalogService(syncData.getServiceType())
                || NaverBooksServiceType.isMagazineService(syncData.getServiceType())) {
            sbUrl.append(delimiter2 + String.format("volume=%d", 1));
        }

        // Paging and scrapLastUpdate are sent only for download types; upload types carry their
        // scraps in the body.
        if (syncData.getType() == SyncType.SCRAP_INFO || syncData.getType() == SyncType.SCRAP_TERMINATION_INFO) {
            if (TextUtils.isEmpty(syncData.getScrapLastUpdate()) == false) {
                sbUrl.append(delimiter2 + String.format("scrapLastUpdate=%s", URLEncoder.encode(syncData.getScrapLastUpdate())));
            }
            sbUrl.append(delimiter2 + String.format("start=%d", syncData.getStart()));
            sbUrl.append(delimiter2 + String.format("display=%d", syncData.getDisplay()));
        }

        // others
        sbUrl.append(delimiter2 + "serviceType=" + syncData.getServiceType());
        // The enum's toString is what the notify methods match against, through SyncType.getEnum
        // and string comparison.
        sbUrl.append(delimiter2 + "syncType=" + syncData.getType().toString());

        sbUrl.append(delimiter2 + "reqcompress=true");

        return sbUrl.toString();
    }

    /**
     * A transport failure of the last-update check drops the current request silently and moves
     * on.
     */
    @Override
    public void onFailure(Call<LastUpdateResponse> call, Throwable t) {
        startNextSync();
    }

    /**
     * Posts to the Handler, so nothing happens before handleStart has run. The sync type is read
     * from the finished call's URL because startNextSync, which callers run right after this,
     * replaces currentSyncData before the Runnable executes. Termination and recent-page types are
     * not reported; others go to each listener's onResponse2, and with no listener a warning with
     * the login id is logged and any progress dialog is dismissed.
     */
    private void notifyListenersCompleted(final Call<ScrapDataSyncResponse> call, final retrofit2.Response<ScrapDataSyncResponse> response) {

        postToHandler(new Runnable() {
            @Override
            public void run() {

                if (downloadListeners == null) {
                    return;
                }

                DebugLogger.debug("PocketViewerServerSyncService", "postSyncCompleted() Runnable run() here..1");

                SyncType syncType = SyncType.getEnum(call.request().url().queryParameter("syncType"));
                DebugLogger.debug("PocketViewerServerSyncService", "postSyncCompleted() Runnable run() syncType=" + syncType);

                switch (syncType) {
                    case SCRAP_TERMINATION_SAVE:
                    case SCRAP_TERMINATION_INFO:
                    case RECENT_PAGE_SAVE:
                        break;
                    default: {
                        DebugLogger.debug("PocketViewerServerSyncService", "postSyncCompleted() Runnable run() here..2");
                        synchronized (downloadListeners) {
                            DebugLogger.debug("PocketViewerServerSyncService", "postSyncCompleted() Runnable run() here..3");
                            if (downloadListeners == null) {
                                NeloLog.warn(new Exception("pocketviewerServerSync Listener is null."), "", "loginId = " + LogInHelper.getInstance().getUserId());
                                if (ProgressDialogHelper.isDialogShowing())
                                    ProgressDialogHelper.dismiss();
                            } else {
                                if (downloadListeners.size() == 0) {
                                    NeloLog.warn(new Exception("pocketviewerServerSync Listener size is 0."), "", "loginId = " + LogInHelper.getInstance().getUserId());
                                    if (ProgressDialogHelper.isDialogShowing())
                                        ProgressDialogHelper.dismiss();
                                }
                                for (IServerSyncListenerWithRetrofit listener : downloadListeners) {
                                    DebugLogger.debug("PocketViewerServerSyncService", "postSyncCompleted() Runnable run() listener : " + listener);
                                    listener.onResponse2(call, response);
                                }
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Posts to the Handler, skips termination and recent-page types by comparing the URL's
     * syncType string, and passes the failed call to each listener's onStart.
     */
    private void notifyListenersFailed(final Call<ScrapDataSyncResponse> call) {

        postToHandler(new Runnable() {
            @Override
            public void run() {

                if (downloadListeners == null) {
                    return;
                }

                String syncType = call.request().url().queryParameter("syncType");

                if (SyncType.SCRAP_TERMINATION_INFO.toString().equals(syncType) || SyncType.SCRAP_TERMINATION_SAVE.toString().equals(syncType)
                        || SyncType.RECENT_PAGE_SAVE.toString().equals(syncType))
                    return;

                synchronized (downloadListeners) {
                    for (IServerSyncListenerWithRetrofit listener : downloadListeners) {
                        listener.onStart(call);
                    }
                }

            }
        });

    }

    /**
     * Drops the runnable when no Handler exists, that is before handleStart has run.
     */
    private void postToHandler(Runnable r) {
        if (handler == null)
        {
            return;
        }

        handler.post(r);
    }

    /**
     * Replaces currentSyncData with the queue head; when the queue is empty it becomes null and
     * the service goes idle until the next requestServerSync.
     */
    private void startNextSync() {

        DebugLogger.debug("PocketViewerServerSyncService", "startSync...");

        DebugLogger.debug("PocketViewerServerSyncService", "startSync...do while..");

        currentSyncData = pollSyncData();

        if (currentSyncData != null) {
            String jsonXmlScrapList = null;
            // A new item starts, so its pending scraps must be read from the database again.
            notSyncScraps = null;

            switch (currentSyncData.getType()) {
                case SCRAP_SAVE:
                case SCRAP_TERMINATION_SAVE:
                    // Returns null when nothing is pending; for a plain SCRAP_SAVE the post still
                    // goes out with that null body.
                    jsonXmlScrapList = buildScrapListXml(currentSyncData);
                    break;
                case SCRAP_TERMINATION_INFO:
                case SCRAP_INFO:
                    currentSyncData.setDisplay(LIST_LOAD_MORE_COUNT);
                    currentSyncData.setStart(1);
                    break;
            }

            BooksService service = BooksApiServiceRepo.getDefaultInstance().getService();
            // TERMINATION 타입은 서버 정보의 최신여부를 확인하기 위해 먼저 lastupdate 값 확인하는 api 호출.
            switch (currentSyncData.getType()) {
                case SCRAP_TERMINATION_SAVE:
                case SCRAP_TERMINATION_INFO: {
                    // Uses the same volume rule as buildSyncUrl; the answer arrives in onResponse,
                    // which decides between download and upload.
                    int volume = currentSyncData.getVolume();
                    if (NaverBooksServiceType.isEbookService(currentSyncData.getServiceType()) || NaverBooksServiceType.isCatalogService(currentSyncData.getServiceType())
                            || NaverBooksServiceType.isMagazineService(currentSyncData.getServiceType())) {
                        volume = 1;
                    }
                    Call<LastUpdateResponse> lastUpdateApiCall = service.getScrapLastUpdate(currentSyncData.getContentId(), volume, currentSyncData.getScrapLastUpdate());
                    CallUtils.enqueue(lastUpdateApiCall, this);
                }
                break;
                default: {
                    // Non-termination types go straight to the sync call, answered by
                    // onListCompleted or onListFailed.
                    Call<ScrapDataSyncResponse> apiCall = service.postScrapData(buildSyncUrl(currentSyncData), jsonXmlScrapList);
                    CallUtils.enqueueWithType(apiCall, new Callback<ScrapDataSyncResponse>() {

                        @Override
                        public void onFailure(Call<ScrapDataSyncResponse> call, Throwable t) {
                            PocketViewerServerSyncService.this.onListFailed(call, t);
                        }

                        @Override
                        public void onResponse(Call<ScrapDataSyncResponse> call, retrofit2.Response<ScrapDataSyncResponse> response) {
                            PocketViewerServerSyncService.this.onListCompleted(call, response);
                        }

                    }, RequestType.POCKETVIEWER_SCARP_DATA_SYNC);
                }
                break;
            }
        }
        DebugLogger.debug("PocketViewerServerSyncService", "startSync...do while..exit!");

    }

    /**
     * A request is a duplicate when contentId, volume, userId and scrapLastUpdate all match a
     * queued one; type and priority are not compared, so such a request is dropped and false
     * returned. Priority 10 goes to the front, so two priority-10 requests A then B are served B
     * before A.
     */
    private boolean enqueueSyncData(SyncData syncData) {
        if (syncDataQueue == null) {
            syncDataQueue = new ArrayList<SyncData>();
        }

        synchronized (syncDataQueue) {
            for (SyncData sd : syncDataQueue) {
                if (syncData.getContentId() == sd.getContentId() && syncData.getVolume() == sd.getVolume() && TextUtils.equals(syncData.getUserId(), sd.getUserId())
                        && TextUtils.equals(syncData.getScrapLastUpdate(), sd.getScrapLastUpdate()))
                    return false;
            }

            // priority 10 은 큐 맨 앞에 추가
            if (syncData.getPriority() == 10) {
                syncDataQueue.add(0, syncData);
            } else {
                syncDataQueue.add(syncData);
            }
        }
        return true;
    }

    /**
     * Removes and returns the head, or null when the queue is missing or empty.
     */
    private SyncData pollSyncData() {
        if (syncDataQueue == null) {
            return null;
        }
        synchronized (syncDataQueue) {
            if (syncDataQueue.size() == 0) {
                return null;
            }
            return syncDataQueue.remove(0);
        }
    }

    /**
     * Reads pending scraps once per cache, takes at most the first 500 in table-of-contents and
     * page order, records them in syncedScraps, wraps each scrap's toString in a scrapList element
     * and gzips the text with GZIPStringUtil.compress2. Returns null when nothing is pending,
     * which callers take as upload finished. Example: 1200 pending scraps give blocks of 500, 500
     * and 200, then null. Null entries are skipped but still count toward scrapCount.
     */
    private String buildScrapListXml(SyncData syncData) {
        if (syncData == null) {
            return null;
        }

        if (notSyncScraps == null) {
            notSyncScraps = getNotSyncScrapList(syncData);
        }

        if (notSyncScraps == null) {
            scrapCount = 0;
        } else {
            scrapCount = notSyncScraps.size();
            if (scrapCount > LIST_LOAD_MORE_COUNT) {
                scrapCount = LIST_LOAD_MORE_COUNT;
            }
        }

        if (scrapCount == 0) {
            return null;
        }

        StringBuffer xmlString = new StringBuffer();
        xmlString.append("<scrapList>");
        for (int i = 0; i < scrapCount; i++) {
            PocketViewerScrap scrap = notSyncScraps.get(i);
            if (scrap != null) {
                syncedScraps.add(scrap);
                xmlString.append(scrap.toString());
            }
        }
        xmlString.append("</scrapList>");

        return GZIPStringUtil.compress2(xmlString.toString());

    }

    /**
     * Selects this item's unsynced scraps for the request's user, ordered by tocIdx then pageNum;
     * returns null when the database is not yet open.
     */
    private ArrayList<PocketViewerScrap> getNotSyncScrapList(SyncData syncData) {
        DebugLogger.debug("PocketViewerServerSyncService", "getNotSyncScrapList...data111=" + syncData);

        if (syncData == null || bookmarkDb == null) {
            return null;
        }
        DebugLogger.debug("PocketViewerServerSyncService", "getNotSyncScrapList...data22=" + syncData.toString());
        HashMap<String, Object> select = new HashMap<String, Object>();
        select.clear();
        select.put("contentId", syncData.getContentId());
        select.put("volume", syncData.getVolume());
        select.put("userId", syncData.getUserId());
        select.put("isSync", false);

        return bookmarkDb.selectScraps(select, "tocIdx ASC, pageNum ASC", 0);
    }

    /**
     * True when the database holds at least one unsynced scrap for this item and user; false when
     * the data is null or the database is not open.
     */
    public boolean isNotSyncScrap(SyncData syncData) {

        boolean isNotSync = false;

        if (syncData == null || bookmarkDb == null) {
            return false;
        }

        HashMap<String, Object> select = new HashMap<String, Object>();
        select.put("contentId", syncData.getContentId());
        select.put("volume", syncData.getVolume());
        select.put("userId", syncData.getUserId());
        select.put("isSync", false);

        int count = bookmarkDb.countByConditions(select);
        if (count > 0) {
            isNotSync = true;
        }

        return isNotSync;
    }

    /**
     * Turns a downloaded page into PocketViewerScrap entries and hands them to syncScraps in one
     * batch. contentId, volume and serviceType come from the finished call's URL, with volume
     * falling back to currentSyncData when absent; the user is the current login id.
     */
    private void updateScrapDb(Call<ScrapDataSyncResponse> call, ScrapDataSyncResponse.Result result) {
        if (result == null) {
            return;
        }
        // An empty page writes nothing.
        if (result.getScrapList().isEmpty()) {
            return;
        }

        ArrayList<PocketViewerScrap> scrapList = new ArrayList<PocketViewerScrap>();
        int contentId = Integer.valueOf(call.request().url().queryParameter("contentId"));
        String volumeParam = call.request().url().queryParameter("volume");
        int volume = volumeParam != null ? Integer.valueOf(volumeParam) : currentSyncData.getVolume();
        String serviceType = call.request().url().queryParameter("serviceType");
        String userId = LogInHelper.getInstance().getLoginUserId();

        for (ScrapDataSyncResponse.Scrap s : result.getScrapList()) {
            PocketViewerScrap.Builder builder = new PocketViewerScrap.Builder();
            builder.setContentId(contentId);
            builder.setPositionIndex(volume);
            builder.setChapterName(serviceType);
            builder.setBookmarkUri(userId);
            builder.setLastUpdate(TimeUtility.parseTimeMillis(s.lastUpdate));
            builder.setLocation(s.location);
            builder.setTocIdx(s.tocIdx);

            // Novel and ebook take the server's percent; other types parse location as an integer,
            // so location "37" gives 37, and a non-numeric location falls back to the server's
            // percent.
            if (NaverBooksServiceType.isNovelService(serviceType) || NaverBooksServiceType.isEbookService(serviceType)) {
                builder.setPercent(s.percent);
            } else {
                try {
                    builder.setPercent(Integer.valueOf(s.location));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    builder.setPercent(s.percent);
                }
            }

            // A type matching none of the three scrap types leaves the type unset on the builder.
            if (TextUtils.equals(s.type, ConfigConstants.ScrapType.BOOKMARK.toString())) {
                builder.setType(ConfigConstants.ScrapType.BOOKMARK);
                builder.setHighlightText(s.highlightText);
            } else if (TextUtils.equals(s.type, ConfigConstants.ScrapType.HIGHLIGHT.toString())) {
                builder.setType(ConfigConstants.ScrapType.HIGHLIGHT);
                builder.setHighlightText(s.highlightText);
            } else if (TextUtils.equals(s.type, ConfigConstants.ScrapType.MEMO.toString())) {
                builder.setType(ConfigConstants.ScrapType.MEMO);
                builder.setMemo(s.memo);
                builder.setHighlightText(s.highlightText);
            }

            // Delete targets are stored with REMOVE status; deleteBookmarks removes synced REMOVE
            // rows once an upload finishes.
            if (s.isDeleteTarget()) {
                builder.setStatus(ConfigConstants.EditStatus.REMOVE);
            } else {
                builder.setStatus(ConfigConstants.EditStatus.ADD);
            }

            builder.setShared(true);

            scrapList.add(builder.build());

            DebugLogger.debug("PocketViewerServerSyncService", "updateScrapList.. scrap.location=" + s.location);

        }

        if (bookmarkDb != null) {
            bookmarkDb.syncScraps(scrapList);
        }
    }

    /**
     * Passes the same filter and ordering used to build the upload, with scrapCount as limit, so
     * its arguments match the block just sent; does nothing when nothing was sent or the database
     * is not open.
     */
    private void updateNotSyncDb(int contentId, int volumn, String loginId) {

        if (bookmarkDb == null || scrapCount == 0) {
            return;
        }

        HashMap<String, Object> select = new HashMap<String, Object>();
        select.put("contentId", contentId);
        select.put("volume", volumn);
        select.put("userId", loginId);
        select.put("isSync", false);

        bookmarkDb.copyScraps(select, "tocIdx ASC, pageNum ASC", scrapCount);

    }

    /**
     * Removes the uploaded entries from the cached pending list so the next buildScrapListXml
     * starts at the next block; syncedScraps is cleared only when both lists are non-empty.
     */
    private void removeSyncedScraps() {
        if (notSyncScraps != null && notSyncScraps.isEmpty() == false && syncedScraps.isEmpty() == false) {
            notSyncScraps.removeAll(syncedScraps);
            syncedScraps.clear();
        }
    }

    /**
     * Deletes this item's rows that are synced and marked REMOVE for the user; called only after
     * the upload has finished.
     */
    private void deleteBookmarks(int contentId, int volumn, String loginId) {
        if (bookmarkDb == null) {
            return;
        }

        HashMap<String, Object> select = new HashMap<String, Object>();
        select.put("contentId", contentId);
        select.put("volume", volumn);
        select.put("userId", loginId);
        select.put("isSync", true);
        select.put("editStatus", ConfigConstants.EditStatus.REMOVE);

        bookmarkDb.deleteByConditions(select);
    }

    /**
     * Stores the time in the library item's bookmarkLastUpdate field, the value onResponse later
     * compares with the server's time.
     */
    private void updateBookmarkLastUpdate(int contentId, int volumn, long lastUpdate) {
        MyLibraryList.getInstance().updateField(contentId, volumn, "bookmarkLastUpdate", Long.valueOf(lastUpdate), true);
    }

    /**
     * Returns 0 when the item is not in the user's library.
     */
    private long getBookmarkLastUpdate(int contentId, int volumn, String loginId) {
        MyLibraryData myLibraryData = MyLibraryList.getInstance().findItem(contentId, volumn, loginId);
        if (myLibraryData == null)
            return 0;
        return myLibraryData.getBookmarkLastUpdate();
    }

    @Override
    public void onListCompleted(Call<ScrapDataSyncResponse> call, retrofit2.Response<ScrapDataSyncResponse> response) {

        // On an error answer listeners are told (subject to the type filter) and the current
        // request is abandoned for the next queued one.
        final ResponseErrorHandler<ScrapDataSyncResponse> errorHandler = new ResponseErrorHandler<>();
        boolean isError = errorHandler.handleResponse(call, response);
        if (isError) {
            notifyListenersCompleted(call, response);
            startNextSync();
        }
        else {
            // Keys are read back from the finished call's URL; volume falls back to
            // currentSyncData when the URL had none.
            ScrapDataSyncResponse.Result result = response.body().result;
            SyncType syncType = SyncType.getEnum(call.request().url().queryParameter("syncType"));
            String serviceType = call.request().url().queryParameter("serviceType");
            String contentId = call.request().url().queryParameter("contentId");
            String volume = call.request().url().queryParameter("volume");

            result.setSyncType(syncType);
            result.setServiceType(serviceType);
            result.contentId = Integer.valueOf(contentId);
            result.volume = volume != null ? Integer.valueOf(volume) : currentSyncData.getVolume();

            DebugLogger.debug("PocketViewerServerSyncService", "onListCompleted... syncType=" + syncType.toString() + ", contentId=" + result.contentId + ", volume=" + result.volume);

            if ((syncType == SyncType.SCRAP_INFO) || (syncType == SyncType.SCRAP_TERMINATION_INFO)) {
                updateScrapDb(call, result);

                int start = currentSyncData.getStart();

                // This is the last page when the last index fetched reaches total. With 1200 scraps
                // and pages of 500, start 1 returns 500 (not 1200), start 501 returns 500, and
                // start 1001 returns 200; then 200 + 1001 - 1 = 1200 ends paging. A page past the
                // total also ends it, so a total that changes between pages still finishes.
                if (result.total <= result.display + start - 1) {
                    // After the download, local unsynced scraps are uploaded within the same item
                    // by switching to the SAVE type. They are read again after the download.
                    notSyncScraps = null;
                    syncedScraps.clear();
                    String jsonXmlScrapList = buildScrapListXml(currentSyncData);
                    if (jsonXmlScrapList != null) {
                        switch (syncType) {
                            case SCRAP_INFO:
                                currentSyncData.setType(SyncType.SCRAP_SAVE);
                                break;
                            case SCRAP_TERMINATION_INFO:
                                currentSyncData.setType(SyncType.SCRAP_TERMINATION_SAVE);
                                break;
                        }
                        BooksService service = BooksApiServiceRepo.getDefaultInstance().getService();
                        Call<ScrapDataSyncResponse> apiCall = service.postScrapData(buildSyncUrl(currentSyncData), jsonXmlScrapList);
                        CallUtils.enqueueWithType(apiCall, new Callback<ScrapDataSyncResponse>() {

                            @Override
                            public void onFailure(Call<ScrapDataSyncResponse> call, Throwable t) {
                                PocketViewerServerSyncService.this.onListFailed(call, t);
                            }

                            @Override
                            public void onResponse(Call<ScrapDataSyncResponse> call, retrofit2.Response<ScrapDataSyncResponse> response) {
                                PocketViewerServerSyncService.this.onListCompleted(call, response);
                            }

                        }, RequestType.POCKETVIEWER_SCARP_DATA_SYNC);
                    } else {
                        // Download finished and nothing pending: the server's lastUpdate is
                        // recorded so the next comparison treats local data as current, then
                        // listeners are told and the queue moves on.
                        updateBookmarkLastUpdate(result.contentId, result.volume, TimeUtility.parseTimeMillis(result.lastUpdate));
                        notifyListenersCompleted(call, response);
                        startNextSync();
                    }
                } else {
                    // Next download page: start moves forward by 500, and the page is fetched with
                    // getScrapData rather than a post.
                    currentSyncData.setStart(start + LIST_LOAD_MORE_COUNT);
                    BooksService service = BooksApiServiceRepo.getDefaultInstance().getService();
                    Call<ScrapDataSyncResponse> apiCall = service.getScrapData(buildSyncUrl(currentSyncData));
                    CallUtils.enqueueWithType(apiCall, new Callback<ScrapDataSyncResponse>() {

                        @Override
                        public void onFailure(Call<ScrapDataSyncResponse> call, Throwable t) {
                            PocketViewerServerSyncService.this.onListFailed(call, t);
                        }

                        @Override
                        public void onResponse(Call<ScrapDataSyncResponse> call, retrofit2.Response<ScrapDataSyncResponse> response) {
                            PocketViewerServerSyncService.this.onListCompleted(call, response);
                        }

                    }, RequestType.POCKETVIEWER_SCARP_DATA_SYNC);
                }

            } else if (syncType == SyncType.SCRAP_SAVE || syncType == SyncType.SCRAP_TERMINATION_SAVE) {
                // Upload answered: drop the sent block from the cache, mark it in the database
                // with updateNotSyncDb, then build the next block. With 1200 pending this gives
                // posts of 500, 500 and 200, and the fourth response finds nothing left.
                removeSyncedScraps();
                updateNotSyncDb(result.contentId, result.volume, LogInHelper.getInstance().getLoginUserId());
                String jsonXmlScrapList = buildScrapListXml(currentSyncData);
                if (jsonXmlScrapList != null) {
                    BooksService service = BooksApiServiceRepo.getDefaultInstance().getService();
                    Call<ScrapDataSyncResponse> apiCall = service.postScrapData(buildSyncUrl(currentSyncData), jsonXmlScrapList);
                    CallUtils.enqueueWithType(apiCall, new Callback<ScrapDataSyncResponse>() {

                        @Override
                        public void onFailure(Call<ScrapDataSyncResponse> call, Throwable t) {
                            PocketViewerServerSyncService.this.onListFailed(call, t);
                        }

                        @Override
                        public void onResponse(Call<ScrapDataSyncResponse> call, retrofit2.Response<ScrapDataSyncResponse> response) {
                            PocketViewerServerSyncService.this.onListCompleted(call, response);
                        }

                    }, RequestType.POCKETVIEWER_SCARP_DATA_SYNC);
                }
                else {
                    // Upload finished: record the server's time, delete synced REMOVE rows, notify
                    // listeners and start the next request.
                    updateBookmarkLastUpdate(result.contentId, result.volume, TimeUtility.parseTimeMillis(result.lastUpdate));
                    deleteBookmarks(result.contentId, result.volume, LogInHelper.getInstance().getLoginUserId());
                    notifyListenersCompleted(call, response);
                    startNextSync();
                }
            } else {
                // Any other type, such as a recent-page save, is only reported before the queue
                // moves on.
                notifyListenersCompleted(call, response);
                startNextSync();
            }
        }
    }

    /**
     * The block just sent is removed from the cache, but updateNotSyncDb is not called, so its
     * rows stay unsynced in the database and are read again the next time this item is synced.
     */
    @Override
    public void onListFailed(Call<ScrapDataSyncResponse> call, Throwable t) {
        removeSyncedScraps();
        notifyListenersFailed(call);
        startNextSync();
    }

}
