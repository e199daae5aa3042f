/*
 * Sends reading-state requests for one target book (content id, volume, service type) and passes
 * the outcomes to registered listeners. setTarget must be called first, since every request reads
 * those fields. The direct calls (recent page, last update, save position) enqueue their own HTTP
 * calls and report through notifyResult or notifyFailure. requestSync instead hands a SyncData
 * snapshot to the shared sync controller, which answers through the onStart and onResponse2
 * callbacks this object registered for in its constructor. With releaseOnComplete set, several
 * completion paths call release, which unregisters from the controller and drops the singleton.
 */
package old.com.nhn.android.nbooks.viewer.data;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.naver.epub.R;
import com.naver.series.SeriesApplication;
import com.naver.series.core.device.id.DeviceIdGenerator;
import com.naver.series.core.network.model.EmptyResponse;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.model.network.viewer.ReadRecordItemRequest;
import com.naver.series.data.model.network.viewer.ReadRecordsRequest;
import com.naver.series.data.model.network.viewer.ViewPositionRequest;
import com.naver.series.di.ApplicationEntryPoint;
import com.naver.series.extension.android.ContextExtensionKt;
import com.naver.series.extension.kotlin.LongExtensionKtKt;

import dagger.hilt.android.EarlyEntryPoints;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.HttpUrl;

import old.com.nhn.android.nbooks.LastUpdateResponse;
import old.com.nhn.android.nbooks.api.BooksApiServiceRepo;
import old.com.nhn.android.nbooks.api.error.ErrorNotiType;
import old.com.nhn.android.nbooks.api.error.ResponseErrorHandler;
import old.com.nhn.android.nbooks.api.model.response.RecentPageResponse;
import old.com.nhn.android.nbooks.api.model.response.ScrapDataSyncResponse;
import old.com.nhn.android.nbooks.api.service.BooksService;
import old.com.nhn.android.nbooks.api.utils.CallUtils;
import old.com.nhn.android.nbooks.api.utils.IServerSyncListenerWithRetrofit;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController.SyncType;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.utils.CommonServerErrorToastManager;
import old.com.nhn.android.nbooks.utils.DebugLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PocketViewerServerSync implements IServerSyncListenerWithRetrofit {

    private static PocketViewerServerSync instance;
    /**
     * Captured once when the singleton is built; likewise userId below is the login user at that
     * moment and is not refreshed by setTarget.
     */
    private Context context = SeriesApplication.appContext;
    private ArrayList listeners;
    private int contentId;
    private int volume;
    private String serviceType;
    private String userId = LogInHelper.getInstance().getUserId();
    private boolean releaseOnComplete;

    /**
     * Resolved through Hilt's EarlyEntryPoints since this class is constructed directly rather
     * than injected; it supplies the service used by saveViewPosition.
     */
    private final ApplicationEntryPoint entryPoint =
            EarlyEntryPoints.get(context, ApplicationEntryPoint.class);
    private final SeriesApiService seriesApiService = entryPoint.getSeriesApiService();

    private PocketViewerServerSync() {
        if (listeners == null) {
            listeners = new ArrayList();
        }

        // Registers for the controller's callbacks, so results of requestSync arrive in onStart
        // and onResponse2; release undoes this.
        PocketViewerServerSyncController.getInstance().addServerSyncListener(this);
    }

    public static PocketViewerServerSync getInstance() {
        if (instance == null)
            instance = new PocketViewerServerSync();

        return instance;
    }

    /**
     * Returns null when the library has no entry for the current content, volume and user;
     * otherwise returns the bookmark last-update time formatted by formatDate.
     */
    private String getLibraryUpdateTime() {
        MyLibraryList libraryList = MyLibraryList.getInstance();
        MyLibraryData data = libraryList.findItem(contentId, volume, userId);

        String result = null;

        if (data != null) {
            result = formatDate(data.getBookmarkLastUpdate());
        }

        return result;
    }

    private String formatDate(long time) {
        Date date = new Date(time);
        // A new formatter is built per call; it uses the device's default time zone, and the Z
        // pattern appends a numeric offset such as +0900.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",
                Locale.KOREA);

        return formatter.format(date);
    }

    /**
     * Example: volume 5 with an ebook, catalog or magazine service type becomes 1, so those types
     * are always addressed as volume 1; any other type keeps 5.
     */
    public static int adjustVolume(int volume, String serviceType) {
        int result = volume;
        if (NaverBooksServiceType.isEbookService(serviceType)
                || NaverBooksServiceType.isCatalogService(serviceType)
                || NaverBooksServiceType.isMagazineService(serviceType)) {
            result = 1;
        }

        return result;
    }

    /**
     * Returns true as soon as the call is queued; the outcome reaches listeners only through the
     * callbacks below.
     */
    public boolean requestRecentPageInfo() {
        BooksService service = BooksApiServiceRepo.getDefaultInstance().getService();
        final SyncType syncType = SyncType.RECENT_PAGE_INFO;

        int adjustedVolume = adjustVolume(volume, serviceType);
        Call<RecentPageResponse> call = service.getRecentPage(contentId,
                adjustedVolume, serviceType);

        CallUtils.enqueue(call, new Callback<RecentPageResponse>() {
            @Override
            public void onFailure(Call call, Throwable t) {
                notifyFailure(syncType);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseErrorHandler errorHandler = new ResponseErrorHandler(context, ErrorNotiType.TOAST);
                // A true isHandled means the error handler dealt with the response, so the body is
                // not read and result stays null.
                boolean isHandled = errorHandler.handleResponse(call, response);
                Object result = null;
                if (!isHandled) {
                    result = ((RecentPageResponse) response.body())
                            .result;
                }

                // isHandled is passed as notifyResult's success flag: true leads only to
                // onSyncDone, while false delivers the body result via onSyncResult and may
                // trigger release.
                notifyResult(result, syncType, isHandled, errorHandler.getErrorCode(), errorHandler.getErrorMessage()
                );
            }
        });

        return true;
    }

    /**
     * Posts a single VIEW_POSITION_UPDATE read record through the series API, using the raw volume
     * rather than adjustVolume and a Seoul-time timestamp taken now; syncFailYn is passed through
     * unchanged. Returns true once queued.
     */
    public boolean saveViewPosition(String position, final boolean syncFailYn) {

        // The device id is generated from the application context and a fixed package string, so
        // it does not depend on the current target.
        String deviceId = DeviceIdGenerator.INSTANCE.generateDeviceId(
                SeriesApplication.appContext,
                "com.nhn.android.nbooks"
        );

        String timestamp = LongExtensionKtKt.formatIsoDateTimeSeoul(System.currentTimeMillis());

        ReadRecordItemRequest readRecordItem = new ReadRecordItemRequest(
                contentId,
                volume,
                "VIEW_POSITION_UPDATE",
                false,
                timestamp,
                syncFailYn,
                new ViewPositionRequest(position, null)
        );

        ArrayList<ReadRecordItemRequest> lst = new ArrayList<ReadRecordItemRequest>();
        lst.add(readRecordItem);

        ReadRecordsRequest readRecordRequest = new ReadRecordsRequest(deviceId, lst);

        Call<EmptyResponse> call = seriesApiService.updateContentsReadRecord(readRecordRequest);
        CallUtils.enqueue(call, new Callback<EmptyResponse>() {
            @Override
            public void onFailure(Call call, Throwable throwable) {
                // A network failure ends with the generic network-error toast and onSyncDone for
                // RECENT_PAGE_SAVE.
                notifyFailure(SyncType.RECENT_PAGE_SAVE);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx reply only shows a toast. Listeners hear nothing on this path, nor on
                // success, and releaseOnComplete is not applied here.
                if (!response.isSuccessful()) {
                    ContextExtensionKt.showToastRes(context, R.string.server_error_400_message, Toast.LENGTH_LONG);
                }
            }
        });

        return true;
    }

    public boolean requestLastUpdate() {
        BooksService service = BooksApiServiceRepo.getDefaultInstance().getService();
        final SyncType syncType = SyncType.SCRAP_LAST_UPDATE;

        int adjustedVolume = adjustVolume(volume, serviceType);
        // getLibraryUpdateTime may be null here when the book is not in the local library.
        Call<LastUpdateResponse> call = service.getScrapLastUpdate(contentId,
                adjustedVolume, getLibraryUpdateTime());

        CallUtils.enqueue(call, new Callback<LastUpdateResponse>() {
            @Override
            public void onFailure(Call call, Throwable t) {
                notifyFailure(syncType);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseErrorHandler errorHandler = new ResponseErrorHandler<LastUpdateResponse>(context, ErrorNotiType.TOAST);
                boolean isHandled = errorHandler.handleResponse(call, response);
                Object result = null;
                if (!isHandled) {
                    result = ((LastUpdateResponse) response.body()).
                            result;
                }
                notifyResult(result, syncType, isHandled, errorHandler.getErrorCode(), errorHandler.getErrorMessage()
                );

            }
        });

        return true;
    }

    /**
     * Snapshots the current target, user, library update time, priority and type into a SyncData;
     * the return value is whatever the controller reports for accepting it.
     */
    public boolean requestSync(SyncType syncType, int requestPriority) {
        SyncData data = new SyncData();
        data.setContentId(contentId);
        data.setVolume(volume);
        data.setServiceType(serviceType);
        data.setUserId(userId);
        data.setScrapLastUpdate(getLibraryUpdateTime());
        data.setPriority(requestPriority);
        data.setType(syncType);

        return PocketViewerServerSyncController.getInstance().requestServerSync2(data);
    }

    public void addListener(IPocketViewerServerSyncListener syncListener) {
        // Duplicates by equals are ignored, so a listener registered twice is notified once.
        if (!listeners.contains(syncListener)) {
            listeners.add(syncListener);
        }
    }

    public void setReleaseOnComplete(boolean releaseOnComplete) {
        this.releaseOnComplete = releaseOnComplete;
    }

    public void removeListener(IPocketViewerServerSyncListener syncListener) {
        if (listeners.contains(syncListener)) {
            listeners.remove(syncListener);
        }
    }

    /**
     * Must precede any request: responses are matched against these fields, and until set they are
     * 0, 0 and null.
     */
    public void setTarget(int _contentId, int _volume, String _serviceType) {
        this.contentId = _contentId;
        this.volume = _volume;
        this.serviceType = _serviceType;
    }

    @Override
    public void onStart(Call call) {
        // The call's query parameters identify which target it belongs to, so a request for a
        // target that has since changed is not announced.
        HttpUrl httpUrl = call.request().url();

        // The Integer.valueOf results unbox for the int comparisons; TextUtils.equals treats two
        // nulls as equal.
        if (contentId == Integer.valueOf(httpUrl.queryParameter("contentId"))
                && volume == Integer.valueOf(httpUrl.queryParameter("volume"))
                && TextUtils.equals(serviceType, httpUrl.queryParameter("serviceType"))) {

            if (listeners != null) {
                for (Object listener : listeners) {
                    ((IPocketViewerServerSyncListener) listener)
                            .onSyncDone(PocketViewerServerSyncController
                                    .SyncType.getEnum(httpUrl.queryParameter
                                            ("syncType")));
                }
            }
        }

        // Release happens whether or not the request matched the current target.
        if (releaseOnComplete) {
            release();
        }
    }

    @Override
    public void onResponse2(Call call, Response response) {
        DebugLogger.verbose("PocketViewerServerSync", "onSyncCompleted() " +
                "syncListener=" + listeners);

        // Built without a context, unlike the error handlers in the direct requests.
        ResponseErrorHandler errorHandler = new ResponseErrorHandler<ScrapDataSyncResponse>();
        boolean isHandled = errorHandler.handleResponse(call, response);
        // The sync type, like the target fields below, is read back from the request URL rather
        // than from this object's state.
        SyncType syncType = SyncType.getEnum(call.request().url().queryParameter
                ("syncType"));

        String requestServiceType = call.request().url().queryParameter
                ("serviceType");
        String reqContentId = call.request().url().queryParameter("contentId");
        String reqVolume = call.request().url().queryParameter("volume");

        ScrapDataSyncResponse baseResponse = (ScrapDataSyncResponse) response.body();
        ScrapDataSyncResponse.Result result = null;

        // The result is stamped with the request's service type, sync type, content id and volume
        // so listeners can tell which request it answers.
        if (baseResponse != null) {
            result = baseResponse.result;
            if (result != null) {
                result.setServiceType(requestServiceType);
                result.setSyncType(syncType);
                result.contentId = Integer.valueOf(reqContentId);
                result.volume = Integer.valueOf(reqVolume);
            }
        }
        DebugLogger.verbose("PocketViewerServerSync", "onSyncCompleted() " +
                "isHandled=" + isHandled);

        // When the error handler took the response, every listener gets onSyncResult with success
        // true and a result that may be null, and no release follows.
        if (isHandled) {
            if (listeners != null) {
                for (Object listener : listeners) {
                    DebugLogger.verbose("PocketViewerServerSync", "onSyncCompleted() " +
                            "isHandled = true, " +
                            "syncListener=" + listeners);

                    ((IPocketViewerServerSyncListener) listener).onSyncResult
                            (syncType, result, true, errorHandler
                                    .getErrorCode(), errorHandler.getErrorMessage());
                }
            }
        } else {
            DebugLogger.verbose("PocketViewerServerSync", "onSyncCompleted" + "() " +
                    "req contentId=" + reqContentId + ", " + "volume=" + reqVolume + ", " +
                    "serviceType=" + requestServiceType);
            DebugLogger.verbose("PocketViewerServerSync", "onSyncCompleted" + "() " +
                            "cur contentId=" + contentId + ", " + "volume=" + volume +
                            ", serviceType=" + serviceType + ", syncType=" + syncType);

            // Example: a reply for content 10 volume 2 that arrives after setTarget switched to
            // volume 3 fails this check and is dropped, though release below still runs if
            // requested.
            if (result != null && contentId == result.contentId && volume == result
                    .volume && serviceType.equals(requestServiceType)) {
                DebugLogger.verbose("PocketViewerServerSync", "onSyncCompleted() " +
                        "here1");
                if (listeners != null) {
                    DebugLogger.verbose("PocketViewerServerSync", "onSyncCompleted" +
                            "() here2 syncListener=" + listeners);
                    for (Object listener : listeners) {
                        DebugLogger.verbose("PocketViewerServerSync", "onSyncCompleted" +
                                "() " + "isHandled = false, " +
                                "syncListener=" + listeners);

                        ((IPocketViewerServerSyncListener) listener).onSyncResult
                                (syncType, result, false, errorHandler.getErrorCode(),
                                        errorHandler.getErrorMessage());
                    }
                }
            }
            if (releaseOnComplete) {
                release();
            }
        }
    }


    /**
     * Always toasts the network error, then tells listeners the sync type is done without data; it
     * never releases.
     */
    private void notifyFailure(SyncType syncType) {
        new CommonServerErrorToastManager(context).showNetworkError();
        if (listeners != null) {
            for (Object listener : listeners) {
                ((IPocketViewerServerSyncListener) listener).onSyncDone(syncType);
            }
        }
    }

    /**
     * data is null whenever success is true, since callers read the body only when the handler did
     * not take the response.
     */
    private void notifyResult(Object data, SyncType syncType, boolean success, int errorCode, String errorMessage) {
        if (success) {
            if (listeners != null) {
                for (Object listener : listeners) {
                    ((IPocketViewerServerSyncListener) listener).onSyncDone(syncType);
                }
            }
        } else {
            if (listeners != null) {
                for (Object listener : listeners) {
                    ((IPocketViewerServerSyncListener) listener).onSyncResult(syncType, data, success, errorCode, errorMessage);

                }
            }

            if (releaseOnComplete) {
                release();
            }
        }
    }

    /**
     * Unlike release, keeps the list object, the controller registration and the singleton.
     */
    public void clearListeners() {
        if (!listeners.isEmpty()) {
            listeners.clear();
        }
    }

    public void release() {
        // Unregisters first so the controller stops delivering callbacks to an object whose
        // listener list is about to be nulled.
        PocketViewerServerSyncController.getInstance().removeServerSyncListener(this);

        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }

        // Only clears the static reference if it still points here, so releasing an older instance
        // cannot drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * onSyncDone signals the end of a sync type without data; onSyncResult carries the payload,
     * success flag and error details.
     */
    public interface IPocketViewerServerSyncListener {
        void onSyncDone(SyncType syncType);

        void onSyncResult(SyncType syncType, Object result, boolean success, int errorCode, String errorMessage);
    }
}
