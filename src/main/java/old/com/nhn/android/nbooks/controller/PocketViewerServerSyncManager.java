/*
 * Queues viewer scrap (bookmark, highlight, memo) synchronizations and runs them against the
 * server one request chain at a time. Callers queue SyncData through requestSync, and startSync
 * takes the next item and sends its first request. Termination syncs first fetch the server's
 * last-update time, and onResponse compares it with the local library time to choose between
 * fetching (INFO) and uploading (SAVE). onScrapSyncResponse drives the rest: fetched pages of 500
 * are written to the bookmark database, then unsynced local scraps are uploaded in gzip-compressed
 * batches of at most 500. Every chain ends by calling startSync again, which leaves currentSync
 * null once the queue is empty, and init must run first because the handler and database exist
 * only after it.
 */
package old.com.nhn.android.nbooks.controller;

import android.os.Handler;
import android.text.TextUtils;

import com.nhncorp.nelo2.android.NeloLog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import old.com.nhn.android.nbooks.LastUpdateResponse;
import old.com.nhn.android.nbooks.api.BooksApiServiceRepo;
import old.com.nhn.android.nbooks.api.error.ResponseErrorHandler;
import old.com.nhn.android.nbooks.api.model.response.ScrapDataSyncResponse;
import old.com.nhn.android.nbooks.api.model.response.ScrapDataSyncResponse.Scrap;
import old.com.nhn.android.nbooks.api.service.BooksService;
import old.com.nhn.android.nbooks.api.utils.CallUtils;
import old.com.nhn.android.nbooks.api.utils.IServerSyncListenerWithRetrofit;
import old.com.nhn.android.nbooks.api.utils.RequestType;
import old.com.nhn.android.nbooks.constants.ConfigConstants.EditStatus;
import old.com.nhn.android.nbooks.constants.ConfigConstants.ScrapType;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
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
import retrofit2.Response;

/**
 * Also the Retrofit callback for the last-update lookup that termination syncs start with; every
 * other request uses an anonymous callback that forwards to onScrapSyncResponse or
 * onScrapSyncFailure.
 */
public class PocketViewerServerSyncManager implements Callback<LastUpdateResponse> {

    /**
     * Single shared instance, null until init runs.
     */
    private static PocketViewerServerSyncManager instance;
    /**
     * Static listener list, created on the first addListener; its contents are read and changed
     * only while synchronized on the list itself.
     */
    private static ArrayList listeners;
    /**
     * Static queue of pending SyncData, created on the first enqueue; index 0 runs next.
     */
    private static ArrayList syncQueue;
    /**
     * The sync being processed; non-null while a request chain is in flight, which is how
     * requestSync decides whether to start one. startSync reassigns it from the queue, so it goes
     * back to null when the queue is empty.
     */
    private SyncData currentSync;
    /**
     * Unsynced local scraps of the current sync, loaded lazily by buildScrapBody; startSync and
     * the info branch reset it to null so a fresh query runs.
     */
    private ArrayList scraps;
    /**
     * Number of list entries put into the last upload body, capped at 500; resetNotSyncScraps
     * passes it to the database.
     */
    private int scrapCount;
    /**
     * Scraps sent in the last upload body; on success or failure they are removed from scraps so
     * the next batch starts after them.
     */
    private ArrayList pendingScraps = new ArrayList();
    /**
     * Created in init, so listener callbacks run on the thread that called init.
     */
    private Handler handler;
    private DBControlBookmark bookmarkDb;

    /**
     * Package-level accessor used by the posted Runnables.
     */
    static ArrayList getListeners() {
        return listeners;
    }

    /**
     * Adds a listener once; one already in the list is not added again. The list is created lazily
     * before the lock is taken.
     */
    public static void addListener(IServerSyncListenerWithRetrofit l) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        synchronized (listeners) {
            if (!listeners.contains(l)) {
                listeners.add(l);
            }
        }
    }

    /**
     * Does nothing when no listener was ever added.
     */
    public static void removeListener(IServerSyncListenerWithRetrofit l) {
        if (listeners == null) {
            return;
        }
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    /**
     * Returns null until init has been called.
     */
    public static PocketViewerServerSyncManager getInstance() {
        return instance;
    }

    /**
     * The Handler binds to the calling thread's Looper, so init has to run on a thread that has
     * one; later calls keep the first instance.
     */
    public static void init() {
        if (instance == null) {
            instance = new PocketViewerServerSyncManager();
            instance.handler = new Handler();
            instance.bookmarkDb = new DBControlBookmark();
        }
    }

    /**
     * Removes and returns the head of the queue, or null when the queue was never created or is
     * empty.
     */
    private SyncData pollSyncQueue() {
        if (syncQueue == null) {
            return null;
        }
        synchronized (syncQueue) {
            if (syncQueue.size() != 0) {
                return (SyncData)syncQueue.remove(0);
            }
        }
        return null;
    }

    /**
     * Adds the sync unless an equal one is already queued and returns false for such a duplicate.
     * Two entries are equal when contentId, volume, userId and scrapLastUpdate all match, with
     * TextUtils.equals treating two nulls as equal; priority and type are not compared.
     */
    private boolean enqueueSync(SyncData data) {
        if (syncQueue == null) {
            syncQueue = new ArrayList();
        }
        synchronized (syncQueue) {
            for (Iterator iter = syncQueue.iterator(); iter.hasNext(); ) {
                SyncData element = (SyncData)iter.next();
                if (data.getContentId() == element.getContentId()
                        && data.getVolume() == element.getVolume()
                        && TextUtils.equals(data.getUserId(), element.getUserId())
                        && TextUtils.equals(data.getScrapLastUpdate(), element.getScrapLastUpdate())) {
                    return false;
                }
            }
            // priority 10 goes to the head of the queue
            if (data.getPriority() == 10) {
                syncQueue.add(0, data);
            } else {
                // Any other priority appends to the tail, keeping first-in-first-out order.
                syncQueue.add(data);
            }
        }
        return true;
    }

    /**
     * Returns true only when this call started processing. False means null input or that a chain
     * is already in flight, in which case the sync waits in the queue until that chain calls
     * startSync. A duplicate is dropped without notice because the enqueue result is not checked.
     */
    public boolean requestSync(SyncData data) {
        if (data == null) {
            return false;
        }
        enqueueSync(data);

        if (currentSync == null) {
            DebugLogger.debug("PocketViewerServerSyncService", "[requestServerSync] startSync is called.");
            startSync();
            return true;
        } else {
            DebugLogger.debug("PocketViewerServerSyncService", "[requestServerSync] startSync is not called.");
            return false;
        }
    }

    public static interface IScrapServerSyncServiceListener {
    }

    /**
     * The response handlers read syncType (written with the type's toString value), contentId,
     * volume and serviceType back from this URL. Example: a comic with contentId 42, volume 3 and
     * type SCRAP_INFO at start 1 gives ?contentId=42&volume=3&start=1&display=500, followed by
     * serviceType, syncType and reqcompress=true, with scrapLastUpdate inserted before start when
     * it is set.
     */
    private String buildSyncUrl(SyncData sync) {
        StringBuilder url = new StringBuilder("https://api.books.example/api/scrapDataSync");

        url.append("?"
                + String.format("contentId=%d",
                        sync.getContentId()));
        // Comic and novel services send the real volume.
        if (NaverBooksServiceType.isComicService(sync.getServiceType())
                || NaverBooksServiceType.isNovelService(sync.getServiceType())) {
            url.append("&"
                    + String.format("volume=%d",
                            sync.getVolume()));
        } else if (NaverBooksServiceType.isEbookService(sync.getServiceType())
                || NaverBooksServiceType.isCatalogService(sync.getServiceType())
                || NaverBooksServiceType.isMagazineService(sync.getServiceType())) {
            // Ebook, catalog and magazine services always send volume 1; any other service sends
            // no volume, and the handlers then fall back to currentSync's volume.
            url.append("&"
                    + String.format("volume=%d",
                            1));
        }

        // Only info (fetch) requests carry paging and the client's last scrap timestamp.
        if (sync.getType() == SyncType.SCRAP_INFO || sync.getType() == SyncType.SCRAP_TERMINATION_INFO) {
            // A null or empty scrapLastUpdate is left out rather than sent blank.
            if (!TextUtils.isEmpty(sync.getScrapLastUpdate())) {
                url.append("&"
                        + String.format("scrapLastUpdate=%s",
                                URLEncoder.encode(sync.getScrapLastUpdate())));
            }

            // start is 1-based and onScrapSyncResponse advances it by 500 per page.
            url.append("&"
                    + String.format("start=%d",
                            sync.getStart()));
            url.append("&"
                    + String.format("display=%d",
                            sync.getDisplay()));
        }

        url.append("&serviceType=" + sync.getServiceType());
        url.append("&syncType=" + sync.getType().toString());

        // Asks the server for a compressed response.
        url.append("&reqcompress=true");

        return url.toString();
    }

    /**
     * Queries this content, volume and user's scraps still flagged isSync false, ordered by tocIdx
     * then pageNum, so upload batches follow reading order. Returns null without data or before
     * init.
     */
    private ArrayList getNotSyncScraps(SyncData data) {
        DebugLogger
                .verbose("PocketViewerServerSyncService",
                        "getNotSyncScrapList...data111=" + data);
        if (data != null && bookmarkDb != null) {
            DebugLogger
                    .verbose("PocketViewerServerSyncService",
                            "getNotSyncScrapList...data22="
                                    + data.toString());
            HashMap map = new HashMap();
            map.clear();
            map.put("contentId", data.getContentId());
            map.put("volume", data.getVolume());
            map.put("userId", data.getUserId());
            map.put("isSync", false);
            return bookmarkDb.selectScraps(map, "tocIdx ASC, pageNum ASC", 0);
        }
        return null;
    }

    /**
     * After a successful upload, passes the unsynced-scrap conditions and scrapCount, the size of
     * the batch just sent, to copyScraps; skipped when nothing was sent.
     */
    private void resetNotSyncScraps(int contentId, int volume, String userId) {
        if (bookmarkDb != null && scrapCount != 0) {
            HashMap map = new HashMap();
            map.put("contentId", contentId);
            map.put("volume", volume);
            map.put("userId", userId);
            map.put("isSync", false);
            bookmarkDb.copyScraps(map, "tocIdx ASC, pageNum ASC", scrapCount);
            bookmarkDb.clear();
        }
    }

    /**
     * Drops the last body's scraps from the in-memory list so the next buildScrapBody starts with
     * the following ones. Returns early, leaving pendingScraps as it is, when scraps is null or
     * empty.
     */
    private void removePendingScraps() {
        if (scraps == null || scraps.isEmpty() || pendingScraps.isEmpty()) {
            return;
        }
        scraps.removeAll(pendingScraps);
        pendingScraps.clear();
    }

    /**
     * Called after the last upload batch: deletes this content, volume and user's entries that are
     * flagged synced and have edit status REMOVE.
     */
    private void markScrapsSynced(int contentId, int volume, String userId) {
        if (bookmarkDb == null) {
            return;
        }
        HashMap map = new HashMap();
        map.put("contentId", contentId);
        map.put("volume", volume);
        map.put("userId", userId);
        map.put("isSync", true);
        map.put("editStatus", EditStatus.REMOVE);
        bookmarkDb.deleteByConditions(map);
        bookmarkDb.clear();
    }

    /**
     * Returns the compressed XML body for the next upload batch, or null when nothing is left. The
     * list is queried only when scraps is null, so successive calls walk one loaded list. Example:
     * 1200 unsynced scraps give batches of 500, 500 and 200, each removed by removePendingScraps
     * after its response; the fourth call finds the list empty and returns null.
     */
    private String buildScrapBody(SyncData data) {
        if (data == null) {
            return null;
        }
        if (scraps == null) {
            scraps = getNotSyncScraps(data);
        }
        if (scraps == null) {
            scrapCount = 0;
        } else {
            final int SCRAP_PACKET_LIMIT = 500;
            scrapCount = scraps.size();
            // One request carries at most 500 scraps; the rest go in later calls.
            if (scrapCount > SCRAP_PACKET_LIMIT) {
                scrapCount = SCRAP_PACKET_LIMIT;
            }
        }
        if (scrapCount == 0) {
            return null;
        }

        StringBuffer scrapBody = new StringBuffer();
        scrapBody.append("<scrapList>");
        PocketViewerScrap scrap;
        for (int i = 0; i < scrapCount; i++) {
            scrap = (PocketViewerScrap)scraps.get(i);
            // Null entries still count toward scrapCount, so a batch can hold fewer than 500
            // scraps.
            if (scrap == null) {
                continue;
            }
            // Recorded so the response handlers can drop exactly these from scraps.
            pendingScraps.add(scrap);
            // Each scrap's toString supplies its XML fragment.
            scrapBody.append(scrap.toString());
        }
        scrapBody.append("</scrapList>");

        return GZIPStringUtil.compress2(scrapBody.toString());
    }

    /**
     * Posts the notification to the handler thread with the original call, so listeners can read
     * its URL. Termination and recent-page syncs are not reported. With no listener registered an
     * error is logged and any showing progress dialog is dismissed.
     */
    private void notifySyncCompleted(final Call call, final Response response) {
        this.post(new Runnable() {
            @Override
            public void run() {
                if (getListeners() == null) return;
                DebugLogger.verbose("PocketViewerServerSyncService",
                        "postSyncCompleted() Runnable run() here..1");

                // The type comes from the request URL, not currentSync, because startSync runs
                // right after this post and may already have moved currentSync to the next sync.
                SyncType syncType = SyncType.getEnum(call.request().url().queryParameter("syncType"));
                DebugLogger.verbose("PocketViewerServerSyncService",
                        "postSyncCompleted() Runnable run() syncType=" + syncType);

                switch (syncType) {
                case SCRAP_TERMINATION_SAVE:
                case SCRAP_TERMINATION_INFO:
                case RECENT_PAGE_SAVE:
                    return;
                }

                DebugLogger.verbose("PocketViewerServerSyncService",
                        "postSyncCompleted() Runnable run() here..2");

                // Holding the list's lock keeps addListener and removeListener from changing it
                // during iteration.
                synchronized (getListeners()) {
                    DebugLogger.verbose("PocketViewerServerSyncService",
                            "postSyncCompleted() Runnable run() here..3");
                    if (getListeners() == null) {
                        NeloLog.error(new Exception("pocketviewerServerSync Listener is null."),
                                "", "loginId = " + LogInHelper.getInstance().getLoginUserId());
                        if (ProgressDialogHelper.isDialogShowing()) {
                            ProgressDialogHelper.dismiss();
                        }
                    } else if (getListeners().isEmpty()) {
                        NeloLog.error(new Exception("pocketviewerServerSync Listener size is 0."), "",
                                "loginId = " + LogInHelper.getInstance().getLoginUserId());
                        if (ProgressDialogHelper.isDialogShowing()) {
                            ProgressDialogHelper.dismiss();
                        }
                    }

                    // Runs after the empty-list logging too; with no listeners the loop simply
                    // does nothing.
                    for (IServerSyncListenerWithRetrofit l : (ArrayList<IServerSyncListenerWithRetrofit>)getListeners()) {
                        DebugLogger.verbose("PocketViewerServerSyncService",
                                "postSyncCompleted() Runnable run() listener : " + l);
                        l.onResponse2(call, response);
                    }
                }
            }
        });
    }

    /**
     * Failure counterpart of notifySyncCompleted: on the handler thread it calls onStart with the
     * failed call on each listener, skipping termination and recent-page types, which it compares
     * here by their string form.
     */
    private void notifySyncFailed(final Call call) {
        this.post(new Runnable() {
            @Override
            public void run() {
                if (getListeners() == null) {
                    return;
                }

                String syncTypeString = call.request().url().queryParameter("syncType");

                // Termination and recent-page syncs do not notify listeners on failure.
                if (SyncType.SCRAP_TERMINATION_INFO.toString().equals(syncTypeString)
                        || SyncType.SCRAP_TERMINATION_SAVE.toString().equals(syncTypeString)
                        || SyncType.RECENT_PAGE_SAVE.toString().equals(syncTypeString)) {
                    return;
                }

                synchronized (getListeners()) {
                    for (IServerSyncListenerWithRetrofit l : (ArrayList<IServerSyncListenerWithRetrofit>)getListeners()) {
                        l.onStart(call);
                    }
                }
            }
        });

    }

    /**
     * Returns the library item's bookmarkLastUpdate, or 0 when the item is not in the library, so
     * any later server time counts as newer.
     */
    private long getLocalLastUpdate(int contentId, int volumeOrder, String userId) {
        MyLibraryData item = MyLibraryList.getInstance().findItem(contentId, volumeOrder, userId);

        if (item == null) {
            return 0;
        }
        return item.getBookmarkLastUpdate();
    }

    /**
     * Takes the next queued sync and sends its first request; with an empty queue currentSync
     * becomes null and nothing is sent, which stops processing until requestSync is called again.
     */
    private void startSync() {
        DebugLogger.verbose("PocketViewerServerSyncService", "startSync...");
        DebugLogger.verbose("PocketViewerServerSyncService", "startSync...do while..");

        currentSync = pollSyncQueue();
        if (currentSync != null) {
            String postBody = null;
            // Cleared so this sync queries its own unsynced scraps.
            scraps = null;
            switch (currentSync.getType()) {
            case SCRAP_SAVE:
            case SCRAP_TERMINATION_SAVE:
                // Null when there is nothing to upload; the request is still sent.
                postBody = buildScrapBody(currentSync);
                break;
            case SCRAP_INFO:
            case SCRAP_TERMINATION_INFO:
                // First page: 500 items starting at position 1.
                currentSync.setDisplay(500);
                currentSync.setStart(1);
                break;
            }
            BooksService service = BooksApiServiceRepo.getDefaultInstance().getService();
            switch (currentSync.getType()) {
            // Termination syncs first fetch only the server's last-update time; onResponse uses it
            // to choose between fetching and uploading.
            case SCRAP_TERMINATION_SAVE:
            case SCRAP_TERMINATION_INFO:
                int volumeOrder = currentSync.getVolume();
                if (NaverBooksServiceType.isEbookService(currentSync.getServiceType())
                        || NaverBooksServiceType.isCatalogService(currentSync.getServiceType())
                        || NaverBooksServiceType.isMagazineService(currentSync.getServiceType())) {
                    // Same volume rule as buildSyncUrl.
                    volumeOrder = 1;
                }
                CallUtils.enqueue(service.getScrapLastUpdate(currentSync.getContentId(),
                        volumeOrder, currentSync.getScrapLastUpdate()),
                        this);
                break;
            default:
                // Other types go straight to the scrap sync endpoint.
                String url = buildSyncUrl(currentSync);
                CallUtils.enqueueWithType(service.postScrapData(url, postBody),
                        new Callback<ScrapDataSyncResponse>() {
                            @Override
                            public void onFailure(Call call, Throwable t) {
                                PocketViewerServerSyncManager.this.onScrapSyncFailure(call, t);
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                PocketViewerServerSyncManager.this.onScrapSyncResponse(call, response);
                            }
                        },
                        RequestType.POCKETVIEWER_SCARP_DATA_SYNC);
                break;
            }
        }

        DebugLogger.verbose("PocketViewerServerSyncService", "startSync...do while..exit!");
    }

    /**
     * True when at least one scrap for this content, volume and user is still flagged unsynced;
     * false without data or before init.
     */
    public boolean hasNotSyncScraps(SyncData data) {
        if (data == null || bookmarkDb == null) {
            return false;
        }
        HashMap map = new HashMap();
        map.put("contentId", data.getContentId());
        map.put("volume", data.getVolume());
        map.put("userId", data.getUserId());
        map.put("isSync", false);
        int count = bookmarkDb.countByConditions(map);
        return count > 0;
    }

    /**
     * Converts one page of server scraps into local entries and writes them with syncScraps.
     * contentId, volume and serviceType come from the request URL, and volume falls back to
     * currentSync when the URL had none. A null result or an empty page writes nothing.
     */
    private void saveScrapList(Call call, ScrapDataSyncResponse.Result result) {
        if (result == null || result.getScrapList().isEmpty()) {
            return;
        }

        ArrayList scraps = new ArrayList();
        int contentId = Integer.valueOf(call.request().url().queryParameter("contentId"));
        String volumeParam = call.request().url().queryParameter("volume");
        int volumeOrder = volumeParam != null ? Integer.valueOf(volumeParam) : currentSync.getVolume();
        String serviceType = call.request().url().queryParameter("serviceType");
        String userId = LogInHelper.getInstance().getUserId();

        for (Scrap scrap : result.getScrapList()) {
            PocketViewerScrap.Builder scrapBuilder = new PocketViewerScrap.Builder();
            scrapBuilder.setContentId(contentId);
            scrapBuilder.setPositionIndex(volumeOrder);
            scrapBuilder.setChapterName(serviceType);
            scrapBuilder.setBookmarkUri(userId);
            scrapBuilder.setLastUpdate(TimeUtility.parseTimeMillis(scrap.lastUpdate));
            scrapBuilder.setLocation(scrap.location);
            scrapBuilder.setTocIdx(scrap.tocIdx);
            // Novel and ebook scraps keep the server percent. For other services the location
            // string is parsed as the percent, so "37" gives 37, and a non-numeric location falls
            // back to the server percent.
            if (NaverBooksServiceType.isNovelService(serviceType)
                    || NaverBooksServiceType.isEbookService(serviceType)) {
                scrapBuilder.setPercent(scrap.percent);
            } else {
                try {
                    int percent = Integer.valueOf(scrap.location);
                    scrapBuilder.setPercent(percent);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    scrapBuilder.setPercent(scrap.percent);
                }
            }
            // A scrap whose type matches none of the three keeps the builder's default type.
            if (TextUtils.equals(scrap.type, ScrapType.BOOKMARK.toString())) {
                scrapBuilder.setType(ScrapType.BOOKMARK);
                scrapBuilder.setHighlightText(scrap.highlightText);
            } else if (TextUtils.equals(scrap.type, ScrapType.HIGHLIGHT.toString())) {
                scrapBuilder.setType(ScrapType.HIGHLIGHT);
                scrapBuilder.setHighlightText(scrap.highlightText);
            } else if (TextUtils.equals(scrap.type, ScrapType.MEMO.toString())) {
                scrapBuilder.setType(ScrapType.MEMO);
                scrapBuilder.setMemo(scrap.memo);
                scrapBuilder.setHighlightText(scrap.highlightText);
            }
            // Server-side deletions are stored with REMOVE status, all others as ADD.
            if (scrap.isDeleteTarget()) {
                scrapBuilder.setStatus(EditStatus.REMOVE);
            } else {
                scrapBuilder.setStatus(EditStatus.ADD);
            }
            scrapBuilder.setShared(true);
            scraps.add(scrapBuilder.build());
            DebugLogger.verbose("PocketViewerServerSyncService",
                    "updateScrapList.. scrap.location=" + scrap.location);
        }

        if (bookmarkDb != null) {
            bookmarkDb.syncScraps(scraps);
            bookmarkDb.clear();
        }
    }

    /**
     * Stores the server time as the library item's bookmarkLastUpdate, the value
     * getLocalLastUpdate compares against on the next termination sync.
     */
    private void saveLastUpdate(int contentId, int volumeOrder, long lastUpdate) {
        MyLibraryList myLibList = MyLibraryList.getInstance();
        myLibList.updateField(contentId, volumeOrder, "bookmarkLastUpdate", lastUpdate, true);
    }

    /**
     * Drops the Runnable when init has not run.
     */
    private void post(Runnable r) {
        if (handler == null) {
            return;
        }
        handler.post(r);
    }

    /**
     * A failed lookup skips this sync and moves on to the next queued one without notifying
     * listeners.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        startSync();
    }

    /**
     * Handles the last-update lookup of a termination sync. When the error handler consumes the
     * response, or there is no result or current sync, it moves on to the next sync.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ResponseErrorHandler errorHandler = new ResponseErrorHandler();
        if (errorHandler.handleResponse(call, response)) {
            startSync();
            return;
        }

        LastUpdateResponse responseData = (LastUpdateResponse)response.body();
        LastUpdateResponse.Result result = responseData.result;

        if (result == null || currentSync == null) {
            startSync();
            return;
        }
        // Server newer than local means fetch first, so a SAVE type becomes the matching INFO
        // type. Example: server 2000 ms against local 1500 gives INFO; equal times take the else
        // branch.
        if (TimeUtility.parseTimeMillis(result.lastUpdate) > getLocalLastUpdate(currentSync.getContentId(),
                currentSync.getVolume(), currentSync.getUserId())) {
            if (currentSync.getType() == PocketViewerServerSyncController.SyncType.SCRAP_SAVE) {
                currentSync
                        .setType(PocketViewerServerSyncController.SyncType.SCRAP_INFO);
            } else if (currentSync
                    .getType() == PocketViewerServerSyncController.SyncType.SCRAP_TERMINATION_SAVE) {
                currentSync
                        .setType(PocketViewerServerSyncController.SyncType.SCRAP_TERMINATION_INFO);
            }
        } else {
            // Local is current or newer: with nothing unsynced there is nothing to do, otherwise
            // an INFO type becomes the matching SAVE type so it uploads.
            if (!hasNotSyncScraps(currentSync)) {
                startSync();
                return;
            }
            if (currentSync.getType() == PocketViewerServerSyncController.SyncType.SCRAP_INFO) {
                currentSync
                        .setType(PocketViewerServerSyncController.SyncType.SCRAP_SAVE);
            } else if (currentSync
                    .getType() == PocketViewerServerSyncController.SyncType.SCRAP_TERMINATION_INFO) {
                currentSync
                        .setType(PocketViewerServerSyncController.SyncType.SCRAP_TERMINATION_SAVE);
            }
        }
        // Same preparation as in startSync, redone for the type that may have just changed.
        String postBody = null;
        switch (currentSync.getType()) {
        case SCRAP_SAVE:
        case SCRAP_TERMINATION_SAVE:
            postBody = buildScrapBody(currentSync);
            break;
        case SCRAP_INFO:
        case SCRAP_TERMINATION_INFO:
            currentSync.setDisplay(500);
            currentSync.setStart(1);
            break;
        }

        BooksService service = BooksApiServiceRepo.getDefaultInstance().getService();
        String reqUrl = buildSyncUrl(currentSync);
        CallUtils.enqueueWithType(service.postScrapData(reqUrl, postBody),
                new Callback<ScrapDataSyncResponse>() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        PocketViewerServerSyncManager.this.onScrapSyncFailure(call, t);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        PocketViewerServerSyncManager.this.onScrapSyncResponse(call, response);
                    }
                },
                RequestType.POCKETVIEWER_SCARP_DATA_SYNC);
    }

    /**
     * The sync type read from the request URL picks the info or save branch, and each branch
     * either sends the next request of the chain or finishes it and calls startSync.
     */
    public void onScrapSyncResponse(Call call, Response response) {
        ResponseErrorHandler errorHandler = new ResponseErrorHandler();
        // A response consumed by the error handler still notifies listeners as completed and moves
        // on.
        if (errorHandler.handleResponse(call, response)) {
            notifySyncCompleted(call, response);
            startSync();
            return;
        }

        ScrapDataSyncResponse responseData = (ScrapDataSyncResponse)response.body();
        ScrapDataSyncResponse.Result result = responseData.result;
        SyncType syncType = SyncType.getEnum(call.request().url().queryParameter("syncType"));
        String serviceType = call.request().url().queryParameter("serviceType");
        String contentId = call.request().url().queryParameter("contentId");
        String volumeOrder = call.request().url().queryParameter("volume");

        // Tags the result with the request's type, service, content and volume so listeners
        // receive them with the response.
        result.setSyncType(syncType);
        result.setServiceType(serviceType);
        result.contentId = Integer.valueOf(contentId);
        result.volume = volumeOrder != null ? Integer.valueOf(volumeOrder) : currentSync.getVolume();

        DebugLogger.verbose("PocketViewerServerSyncService",
                "onListCompleted... syncType=" + syncType.toString() + ", contentId="
                        + result.contentId
                        + ", volume=" + result.volume);

        boolean isScrapInfo = (syncType == SyncType.SCRAP_INFO
                || syncType == SyncType.SCRAP_TERMINATION_INFO);
        if (isScrapInfo) {
            saveScrapList(call, result);
            // for pagination
            if (result.total > (result.display + currentSync.getStart() - 1)) {
                // Another page remains while total exceeds the last position received, display +
                // start - 1. Example: total 1200 with pages of 500 gives starts 1, 501 and 1001;
                // if the third page reports display 200, 200 + 1001 - 1 = 1200 is not below total
                // and paging stops.
                currentSync.setStart(currentSync.getStart() + 500);
                BooksService service = BooksApiServiceRepo.getDefaultInstance().getService();
                String reqUrl = buildSyncUrl(currentSync);
                CallUtils.enqueueWithType(service.getScrapData(reqUrl),
                        new Callback<ScrapDataSyncResponse>() {
                            @Override
                            public void onFailure(Call call, Throwable t) {
                                PocketViewerServerSyncManager.this.onScrapSyncFailure(call, t);
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                PocketViewerServerSyncManager.this.onScrapSyncResponse(call, response);
                            }
                        },
                        RequestType.POCKETVIEWER_SCARP_DATA_SYNC);
                return;
            }
            // Forces a fresh database query for unsynced scraps now that all fetched pages are
            // stored.
            scraps = null;
            pendingScraps.clear();
            String postBody = buildScrapBody(currentSync);
            // Nothing local to send: the sync ends here with the server time saved.
            if (postBody == null) {
                saveLastUpdate(result.contentId, result.volume,
                        TimeUtility.parseTimeMillis(result.lastUpdate));
                notifySyncCompleted(call, response);
                startSync();
                return;
            }
            // Switches to the matching SAVE type so the upload's URL, and therefore its response,
            // follows the save branch.
            switch (syncType) {
            case SCRAP_INFO:
                currentSync.setType(SyncType.SCRAP_SAVE);
                break;
            case SCRAP_TERMINATION_INFO:
                currentSync.setType(SyncType.SCRAP_TERMINATION_SAVE);
                break;
            }
            BooksService service = BooksApiServiceRepo.getDefaultInstance().getService();
            String reqUrl = buildSyncUrl(currentSync);
            CallUtils.enqueueWithType(service.postScrapData(reqUrl, postBody),
                    new Callback<ScrapDataSyncResponse>() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            PocketViewerServerSyncManager.this.onScrapSyncFailure(call, t);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            PocketViewerServerSyncManager.this.onScrapSyncResponse(call, response);
                        }
                    },
                    RequestType.POCKETVIEWER_SCARP_DATA_SYNC);
        } else if (syncType == SyncType.SCRAP_SAVE || syncType == SyncType.SCRAP_TERMINATION_SAVE) {
            // Upload accepted: the sent batch leaves the in-memory list and the database is
            // updated for it before the next batch is built.
            removePendingScraps();
            resetNotSyncScraps(result.contentId, result.volume,
                    LogInHelper.getInstance().getUserId());
            String postBody = buildScrapBody(currentSync);
            // Keeps posting batches of up to 500 until the list is exhausted.
            if (postBody != null) {
                BooksService service = BooksApiServiceRepo.getDefaultInstance().getService();
                String reqUrl = buildSyncUrl(currentSync);
                CallUtils.enqueueWithType(service.postScrapData(reqUrl, postBody),
                        new Callback<ScrapDataSyncResponse>() {
                            @Override
                            public void onFailure(Call call, Throwable t) {
                                PocketViewerServerSyncManager.this.onScrapSyncFailure(call, t);
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                PocketViewerServerSyncManager.this.onScrapSyncResponse(call, response);
                            }
                        },
                        RequestType.POCKETVIEWER_SCARP_DATA_SYNC);
            } else {
                // Last batch done: record the server time, delete synced removals, notify, then
                // continue with the queue.
                saveLastUpdate(result.contentId, result.volume,
                        TimeUtility.parseTimeMillis(result.lastUpdate));
                markScrapsSynced(result.contentId, result.volume,
                        LogInHelper.getInstance().getUserId());
                notifySyncCompleted(call, response);
                startSync();
            }
        } else {
            // Other sync types only notify and move on.
            notifySyncCompleted(call, response);
            startSync();
        }
    }

    /**
     * Drops the in-flight batch from memory without touching the database, notifies listeners of
     * the failure and starts the next queued sync, so this sync is abandoned rather than retried.
     */
    public void onScrapSyncFailure(Call call, Throwable t) {
        removePendingScraps();
        notifySyncFailed(call);
        startSync();
    }
}
