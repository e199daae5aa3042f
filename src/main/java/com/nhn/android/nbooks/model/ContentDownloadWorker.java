/*
 * Streams content files from the download queue to disk, then fetches a DRM license for each one,
 * and reports progress, completion and failure to a single IContentDownloadListener. request()
 * builds a ContentDownloadRequest with this worker as its response listener and queues it on a
 * Downloader that is created on first use. The Downloader then calls handleStream, which either
 * reuses a finished file or writes a temp file, resuming from its current size, renames it and
 * runs the license step. License work goes through the shared DRMSequences instance. Its
 * onProgressEvent callbacks record the outcome in result and errorCode, which doDownloadLicense
 * returns and which the failure paths turn into request states. requestFailed then maps those
 * states to listener error codes.
 */
package com.nhn.android.nbooks.model;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.naver.api.security.client.MACManager;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.ContentDownloadService;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import com.nhn.android.nbooks.controller.HttpHeader;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.data.DownloadedContentList;
import com.nhn.android.nbooks.drm.DRMSequences;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.model.downloader.Downloader;
import com.nhn.android.nbooks.request.ContentDownloadRequest;
import com.nhn.android.nbooks.request.DownloadRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.DiskMemoryEnvironment;
import com.nhn.android.nbooks.utils.FileUtil;
import old.com.nhn.android.nbooks.utils.ViewerUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class ContentDownloadWorker implements IDownloadResponseListener,
        DRMSequences.IDownloadRequestListener {
    private static final String TAG = "ContentDownloadWorker";

    /**
     * Created lazily by getSingleton; downloadThreadNotify locks this instance and writes its
     * fields.
     */
    private static ContentDownloadWorker instance = null;

    /**
     * Default external-storage root. Every content and temp path is built from this root or the
     * alternate one below, chosen per device model by FileUtil.isUseAnotherPath.
     */
    public static final String DIR_EXTERNAL = Environment.getExternalStorageDirectory()
            .toString() + "/Android/data/com.nhn.android.nbooks/";
    public static final String DIR_EXTERNAL_OPTIMUS_BIG = Environment.getExternalStorageDirectory()
            .toString() + "/NaverBooks/";
    public static final String DIR_DOWNLOAD_CONTENT = "download/";
    public static final String DIR_TEMP_CONTENT = "temp/";
    public static final String DOWN_CONTENT_PATH = DIR_EXTERNAL
            + DIR_DOWNLOAD_CONTENT;
    public static final String DOWN_CONTENT_PATH_OPTIMUS_BIG = DIR_EXTERNAL_OPTIMUS_BIG
            + DIR_DOWNLOAD_CONTENT;

    /**
     * Partial downloads stay here until they are complete and then get renamed into the download
     * directory, so the temp file's length is the resume offset.
     */
    private final String tempContentPath = DIR_EXTERNAL
            + DIR_TEMP_CONTENT;
    private final String tempContentPathOptimusBig = DIR_EXTERNAL_OPTIMUS_BIG
            + DIR_TEMP_CONTENT;

    /**
     * Shared with onProgressEvent, which calls back into the instance that doDownloadLicense set
     * up.
     */
    static DRMSequences drm = null;

    private IContentDownloadListener downloadListener;

    private Downloader downloader;

    private static final int DOWNLOAD_BUFFER_SIZE = 65536;

    private Handler handler;

    /**
     * Last DRM code from downloadThreadNotify. alreadyBeenDownloaded and downloadLicense read it
     * to pick the failure state: -21 maps to 200, -23 maps to 202, and anything else maps to 201.
     */
    int errorCode;
    /**
     * Path of the file whose license is being fetched. doDownloadLicense sets it, and the
     * BOOTSTRAP and LICENSE callbacks read it.
     */
    static String contentPath;

    /**
     * Outcome of the latest license sequence, starting as true. doDownloadLicense returns whatever
     * value it holds when the DRM calls return.
     */
    boolean result = true;

    private ContentDownloadWorker() {
    }

    public static ContentDownloadWorker getSingleton() {
        if (instance == null) {
            instance = new ContentDownloadWorker();
        }
        return instance;
    }

    public void setContentDownloadListener(IContentDownloadListener listener) {
        this.downloadListener = listener;
    }

    public Downloader getDownloader() {
        return downloader;
    }

    /**
     * Returns false only for a null URL. Otherwise the request is queued and true is returned, and
     * the download itself is reported later through the listener callbacks.
     */
    public boolean request(int contentId, int volume, String serviceType,
            String pid, URL url, HashMap<String, String> header, int priority) {

        if (url == null) {
            return false;
        }

        // getRequest must run first because it creates the Downloader used by the enqueue call
        // below.
        ContentDownloadRequest req = getRequest(url);
        req.contentId = contentId;
        req.volume = volume;
        req.purchaseSequence = pid;
        req.serviceType = serviceType;
        req.setHeaderProperty(header);
        downloader.enqueue(req, priority);

        return true;
    }

    /**
     * The length is cast to int. A missing file counts as 0, which downloadFile reads as a fresh
     * start rather than a resume.
     */
    public int getContentFileSize(ContentDownloadRequest req, boolean temp) {
        File f = getContentFile(req, temp);

        if (f.exists()) {
            return (int) f.length();
        } else {
            return 0;
        }
    }

    /**
     * Picks one of four directories from the temp flag and the device model, and creates it if
     * absent. The file is named after the URL plus a dot and the volume, so volume 3 gives
     * "<name>.3". The temp and final files for one request therefore share a name and differ only
     * by directory.
     */
    public File getContentFile(ContentDownloadRequest req, boolean temp) {
        String modelName = Build.MODEL;
        String path;
        if (temp) {
            if (FileUtil.isUseAnotherPath(modelName)) {
                path = tempContentPathOptimusBig;
            } else {
                path = tempContentPath;
            }
        } else if (FileUtil.isUseAnotherPath(modelName)) {
            path = DOWN_CONTENT_PATH_OPTIMUS_BIG;
        } else {
            path = DOWN_CONTENT_PATH;
        }

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        StringBuilder file = new StringBuilder();
        file.append(FileUtil.getFilename(req.getURL()));
        file.append(".").append(req.volume);

        return new File(dir, file.toString());
    }

    /**
     * On false, the request state records why: 1001 when external storage lacks length bytes
     * (length is also handed to setExtraSize), and 1002 when external storage is unavailable.
     * requestFailed turns these into 401 and 402.
     */
    public static boolean checkDiskAvailable(long length, DownloadRequest req) {
        if (DiskMemoryEnvironment.externalMemoryAvailable()) {
            if (!DiskMemoryEnvironment.isEnoughSpace(length)) {
                DiskMemoryEnvironment.setExtraSize(length);
                req.state = 1001;
                return false;
            }
        } else {
            req.state = 1002;
            return false;
        }

        return true;
    }

    private ContentDownloadRequest getRequest(URL url) {

        // new Handler() binds to the calling thread's Looper, so the first request has to come
        // from a thread that has one.
        if (handler == null) {
            handler = new Handler();
        }

        // The Downloader is created on the first request only, so getDownloader, cancel and
        // cancelAll see null before then.
        if (downloader == null) {
            downloader = new Downloader();
            downloader.processDuplicatedRequest(false);
        }
        ContentDownloadRequest request = new ContentDownloadRequest(url, this);

        return request;
    }

    /**
     * A URL that fails to parse is only logged, and nothing is cancelled.
     */
    public void cancel(String contentUrl) {
        if (downloader != null) {
            try {
                downloader.cancel(new URL(contentUrl));
            } catch (MalformedURLException e) {
                DebugLogger.w(TAG, "MalformedURLException-" + contentUrl);
            }
        }
    }

    public void cancelAll() {
        if (downloader != null) {
            downloader.clear();
        }
    }

    /**
     * Called by the Downloader with the response body. It returns false without touching disk when
     * the request or the service instance is missing. An existing final file means the bytes are
     * already there, so only the bookkeeping and license steps run.
     */
    @Override
    public boolean handleStream(int contentLength, InputStream is,
            DownloadRequest req) {

        if (req == null) {
            DebugLogger.w(TAG, "request is null in handleStream()");
            return false;
        }

        ContentDownloadService service = ContentDownloadService.getInstance();
        if (service == null) {
            return false;
        }
        ContentDownloadRequest request = (ContentDownloadRequest) req;

        boolean ret = false;

        File downloadedFile = getContentFile(request, false);

        DownloadedContentList.DownloadItemData downloadedContentItem = service.get(request.contentId, request.volume);

        if (downloadedFile.exists()) {
            ret = alreadyBeenDownloaded(request, downloadedFile,
                    downloadedContentItem);
        } else {
            ret = handleDownload(contentLength, is, request, downloadedFile,
                    downloadedContentItem);
        }

        return ret;
    }

    /**
     * Records the existing file's length as both download size and content length, and stores its
     * path. It then refetches the license with deleteLicense set, so the old license is removed
     * first. Items with DRM type NONE succeed at once without a 100% progress post. A null item
     * leaves ret false and falls through to the failure states.
     */
    private boolean alreadyBeenDownloaded(ContentDownloadRequest request,
            File downloadedFile, DownloadedContentList.DownloadItemData downloadedContentItem) {
        ContentDownloadService service = ContentDownloadService.getInstance();
        if (service == null) {
            return false;
        }
        boolean ret = false;

        final int contentId = request.contentId;
        final int volume = request.volume;

        try {
            int totLen = (int) downloadedFile.length();
            service.setDownloadSize(contentId, volume, totLen);
            service.setContentLength(contentId, volume, totLen);
            service.setDownloadDate(contentId, volume, CurrentTimeHelper
                    .getInstance().getCurrentMillis());

            String downloadedPath = downloadedFile.getAbsolutePath();

            if (downloadedContentItem != null
                    && downloadedContentItem.getData() != null
                    && TextUtils.equals(downloadedContentItem.getData()
                            .getServiceContentsFileType(),
                            ViewerUtil.ServiceContentsFileType.CDBX.toString())) {
                // CDBX paths are stored with a trailing separator, just as downloadLicense does.
                downloadedPath += File.separator;
            }
            service.setContentPath(contentId, volume, downloadedPath);
            if (downloadedContentItem != null) {
                String drmType = downloadedContentItem.getData().getDrmType();
                if (TextUtils.equals("NONE", drmType)) {
                    return true;
                }
                // Any DRM type other than TALSARA is handled as DALRINEX.
                ret = doDownloadLicense(
                        (TextUtils.equals("TALSARA", drmType) ? DRMSequences.DRM_TYPE.TALSARA
                                : DRMSequences.DRM_TYPE.DALRINEX),
                        contentId, downloadedFile.getAbsolutePath(),
                        request.purchaseSequence, true,
                        downloadedContentItem.isIncreaseDownloadCountYn());
            }

            if (ret) {
                postDownloadProgress(contentId, volume, 100);
            } else {
                if (errorCode == -21) {
                    request.state = 200;
                } else if (errorCode == -23) {
                    request.state = 202;
                } else {
                    request.state = 201;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }

        return ret;
    }

    /**
     * Runs the disk check, the streaming and the license step in that order; a failed step stops
     * the chain. Any exception is logged and becomes false.
     */
    private boolean handleDownload(int contentLength, InputStream is,
            ContentDownloadRequest request, File downloadedFile,
            DownloadedContentList.DownloadItemData downloadedContentItem) {

        boolean ret;

        ContentDownloadService service = ContentDownloadService.getInstance();
        if (service == null) {
            // true 는 성공, false 는 실패의 의미.
            return false;
        }

        if (request == null) {
            return false;
        }

        try {
            if (contentLength <= 0) {
                // When the server gives no length, is.available() is used instead. If that is also
                // zero or less, the download fails without a state being set here.
                contentLength = is.available();

                if (contentLength <= 0) {
                    return false;
                }
            }

            // Bytes already in the temp file from an earlier attempt, which become the resume
            // offset passed to downloadFile.
            int downSize = getContentFileSize(request, true);

            // CDBX content needs extra room beyond the downloaded size
            int length = contentLength;
            if (downloadedContentItem != null
                    && downloadedContentItem.getData() != null
                    && TextUtils.equals(downloadedContentItem.getData()
                            .getServiceContentsFileType(),
                            ViewerUtil.ServiceContentsFileType.CDBX.toString())) {
                // For example, a 1000-byte CDBX stream requires 2300 free bytes, while other types
                // require exactly contentLength.
                length = (int) (contentLength * 2.3);
            }

            if (!checkDiskAvailable(length, request)) {
                ret = false;
            } else {
                if (!downloadFile(service, contentLength,
                        downSize, is, request, downloadedFile,
                        downloadedContentItem)) {
                    ret = false;
                } else {
                    ret = downloadLicense(
                            service,
                            contentLength,
                            downSize, is, request,
                            downloadedFile, downloadedContentItem);
                }
            }
        } catch (IOException ioe) {
            DebugLogger.e(TAG, "file not created : " + ioe.getMessage());
            ret = false;
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * Points the service at the final file (with a trailing separator for CDBX) and stamps the
     * download time. It then fetches the license with deleteLicense false, using the same DRM-type
     * and failure-state rules as alreadyBeenDownloaded.
     */
    private boolean downloadLicense(ContentDownloadService service,
            int contentLength, int exist, InputStream is,
            ContentDownloadRequest request, File downloadedFile,
            DownloadedContentList.DownloadItemData downloadedContentItem) {

        final int contentId = request.contentId;
        final int volume = request.volume;

        String downloadedPath = downloadedFile.getAbsolutePath();
        if (downloadedContentItem != null
                && downloadedContentItem.getData() != null
                && TextUtils.equals(downloadedContentItem.getData()
                        .getServiceContentsFileType(),
                        ViewerUtil.ServiceContentsFileType.CDBX.toString())) {
            downloadedPath += File.separator;
        }

        service.setContentPath(contentId, volume, downloadedPath);
        service.setDownloadDate(contentId, volume, CurrentTimeHelper
                .getInstance().getCurrentMillis());

        boolean ret = false;
        if (downloadedContentItem != null) {
            String drmType = downloadedContentItem.getData().getDrmType();
            if (TextUtils.equals(drmType, "NONE")) {
                return true;
            }
            ret = doDownloadLicense(
                    (TextUtils.equals(drmType, "TALSARA") ? DRMSequences.DRM_TYPE.TALSARA
                            : DRMSequences.DRM_TYPE.DALRINEX),
                    contentId, downloadedFile.getAbsolutePath(),
                    request.purchaseSequence, false,
                    downloadedContentItem.isIncreaseDownloadCountYn());
        }
        if (ret) {
            postDownloadProgress(contentId, volume, 100);
        } else {
            if (errorCode == -21) {
                request.state = 200;
            } else if (errorCode == -23) {
                request.state = 202;
            } else {
                request.state = 201;
            }
        }
        return ret;
    }

    private boolean downloadFile(ContentDownloadService service,
            int contentLength, int exist, InputStream is,
            ContentDownloadRequest request, File downloadedFile,
            DownloadedContentList.DownloadItemData downloadedContentItem) {

        // Appends when the temp file already holds bytes, so a retried request resumes where it
        // stopped. contentLength is treated as the bytes still to come, and contentLength + exist
        // as the total.
        File tempFile = getContentFile(request, true);

        boolean append = (exist > 0);
        long downSize = exist;

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tempFile, append);

            byte[] buf = new byte[DOWNLOAD_BUFFER_SIZE];
            int len = 0;
            boolean downloadable = true;
            int downRate = -1;

            final int contentId = request.contentId;
            final int volume = request.volume;
            // While streaming, the service points at the temp file; it is repointed at the final
            // file only in the license step.
            service.setContentLength(contentId, volume, contentLength
                    + exist);
            service.setContentPath(contentId, volume,
                    tempFile.getAbsolutePath());

            while (downloadable) {
                // Cancellation is checked before and after each blocking read, so a chunk read
                // after a cancel is never written.
                if (downloader.isCanceled()) {
                    return false;
                }

                len = is.read(buf);

                if (len < 0) {
                    break;
                }

                if (downloader.isCanceled()) {
                    return false;
                }

                fos.write(buf, 0, len);
                downSize += len;

                // Progress stops at 99 here, and only the license step posts 100. Example with a
                // total of 1000 bytes: 500 written gives 49, which is odd and not posted; 510
                // written gives 50, which updates the size and is posted. downSize is a long, so
                // the multiplication stays in long arithmetic.
                int tmp = (int) (99 * downSize / (contentLength + exist));
                if (downRate != tmp) {
                    downRate = tmp;
                    if (downRate % 2 == 0) {

                        service.setDownloadSize(contentId, volume,
                                downSize);
                        postDownloadProgress(contentId, volume, downRate);
                    }
                }
            }

            // store the final written size if it differs from the recorded one
            if (downloadedContentItem != null
                    && downSize != downloadedContentItem.getDownloadSize()) {
                service.setDownloadSize(contentId, volume, downSize);
            }

            // A stream that ends early leaves the temp file in place for resuming and sets state
            // 205, which requestFailed reports as 411.
            if (downSize < (contentLength + exist)) {
                request.state = 205;

                return false;
            }

            // Only a complete temp file reaches the final name, which is why handleStream treats
            // an existing final file as finished.
            boolean rename = tempFile.renameTo(downloadedFile);
            if (!rename) {
                return false;
            }

        } catch (IOException ioe) {
            DebugLogger.e(TAG, "file not created : " + ioe.getMessage());
            printDownloadDataInfo(downSize, contentLength, exist);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    DebugLogger.w(TAG, "IOException - file close");
                }
            }
        }

        return true;
    }

    private void printDownloadDataInfo(long downSize, int contentLength,
            int exist) {
    }

    /**
     * Publishes the license outcome on the shared instance and wakes any thread waiting on its
     * monitor.
     */
    private void downloadThreadNotify(boolean success, int error) {
        synchronized (instance) {
            instance.result = success;
            instance.errorCode = error;
            instance.notifyAll();
        }
    }

    /**
     * Initialises the DRM for the logged-in user id, attaches the pid as extra data and stores
     * path in contentPath for the callbacks. If init does not return 1, a certificate download
     * starts and its BOOTSTRAP callback continues to the license. Otherwise a license is requested
     * only when hasLicense does not return 2. In every case the current result field is returned.
     */
    private boolean doDownloadLicense(DRMSequences.DRM_TYPE drmType, int contentId,
            String path, String pid, boolean deleteLicense,
            boolean increaseDownloader) {
        int ret = 0;
        drm = DRMSequences.getInstance();

        String standardNaverId = LogInHelper.getInstance().getUserId();

        ret = drm.init(drmType, standardNaverId, "1234");

        String[] extdatas = { pid, "true" };

        drm.setExtData(drmType, extdatas);
        contentPath = path;

        if (deleteLicense) {
            drm.deleteLicense(drmType, contentPath);
        }

        if (ret != 1) {
            drm.requestDownloadCerticate(drmType, this);
            return result;
        }

        ret = drm.hasLicense(drmType, path);
        if (ret != 2) {
            drm.requestDownloadLicense(drmType, contentId, path,
                    pid, this);
        }
        return result;
    }

    /**
     * Progress is dropped, with a warning, when no listener is set.
     */
    private void postDownloadProgress(int contentId, int volume, int downRate) {
        if (downloadListener == null) {
            DebugLogger.w(TAG, "downloadListener is null");
            return;
        }
        downloadListener.downloadProgress(contentId, volume, downRate);
    }

    /**
     * A failure after an irregular exit is swallowed once, and the flag is cleared. A user cancel
     * is reported as 404 before any state is checked and skips requestClear; every other failure
     * calls requestClear first. The remaining states map one to one to listener codes, with 400
     * for any state not listed.
     */
    @Override
    public void requestFailed(DownloadRequest req) {
        if (downloadListener == null) {
            return;
        }
        ContentDownloadService service = ContentDownloadService.getInstance();
        if (service == null) {
            // true 는 성공, false 는 실패의 의미.
            return;
        }

        if (service.getIsIrregularExited()) {
            service.setIsIrregularExited(false);
            return;
        }

        boolean byUserCanceled = service.getByUserCanceled();

        if (!byUserCanceled) {
            downloader.requestClear();
        }

        int errorCode = 0;

        ContentDownloadRequest request = (ContentDownloadRequest) req;

        if (byUserCanceled) {
            errorCode = 404;
        } else if (request.state == 1001) {
            errorCode = 401;
        } else if (request.state == 1002) {
            errorCode = 402;
        } else if (request.state == 105) {
            errorCode = 403;
        } else if (request.state == 201) { // DRM License Download failed.
            errorCode = 405;
        } else if (request.state == 200) { // DRM License not valid.
            errorCode = 407;
        } else if (request.state == 204) {
            errorCode = 410;
        } else if (request.state == 202) {
            errorCode = 408;
        } else if (request.state == 203) {
            errorCode = 409;
        } else if (request.state == 205) {
            errorCode = 411;
        } else if (request.state == 206) {
            errorCode = 412;
        } else {
            errorCode = 400;
        }

        downloadListener.downloadFailed(request.contentId, request.volume,
                errorCode, null);
    }

    /**
     * Completion is reported before the count-add call is queued, so a failure while building that
     * call, which is only logged, never changes what the listener saw. The call carries contentId,
     * volume and pid as query parameters, goes through getEncryptUrl, and is queued at priority 5
     * with its own listener.
     */
    @Override
    public void requestProcessed(DownloadRequest req) {
        if (downloadListener == null) {
            return;
        }
        ContentDownloadRequest request = (ContentDownloadRequest) req;
        downloadListener.downloadCompleted(request.contentId, request.volume);

        try {
            String reqUrl = ServerAPIConstants
                    .getUrl(ServerAPIConstants.APItype.downloadCountAdd);
            reqUrl += "?"
                    + String.format("contentId=%d", request.contentId);
            reqUrl += "&" + String.format("volume=%d", request.volume);
            reqUrl += "&" + String.format("pid=%s", request.purchaseSequence);

            reqUrl = MACManager.getEncryptUrl(reqUrl);
            URL downloadCountUpdateUrl = new URL(reqUrl);

            DownloadRequest downloadCountUpdateRequest = new DownloadRequest(
                    downloadCountUpdateUrl, new DownloadAddCounterListener());
            downloadCountUpdateRequest.setHeaderProperty(HttpHeader
                    .getProperty());
            downloader.enqueue(downloadCountUpdateRequest, 5);
        } catch (Exception e) {
            DebugLogger.i(TAG, "downloadCountAdd request fail");
        }
    }

    /**
     * downloadStarted fires only while retryCount is at most maxRetries.
     */
    @Override
    public void requestStarted(DownloadRequest req) {
        if (downloadListener == null) {
            return;
        }
        ContentDownloadRequest request = (ContentDownloadRequest) req;
        if (request.retryCount <= req.maxRetries()) {
            downloadListener
                    .downloadStarted(request.contentId, request.volume);
        }
    }

    /**
     * Runs under this instance's lock. BOOTSTRAP success moves on to the license request only when
     * a key store exists, reusing contentPath with a null pid; otherwise nothing is reported. Any
     * nonzero event is stored as the error code with result false. LICENSE success still counts as
     * failure with -21 unless hasLicense then returns 2.
     */
    @Override
    public void onProgressEvent(DRMSequences.DRM_TYPE drmType, int contentId, int event,
            DRMSequences.REQUEST_TYPE type) {
        synchronized (this) {
            switch (type) {
            case BOOTSTRAP:
                if (event == 0) {
                    boolean hasKeyStore = drm.hasKeyStore(drmType) == 1;
                    if (hasKeyStore) {
                        drm.requestDownloadLicense(drmType, contentId,
                                ContentDownloadWorker.contentPath, null, this);
                    }
                } else {
                    downloadThreadNotify(false, event);
                }
                break;
            case LICENSE:
                if (event == 0) {
                    int ret = drm.hasLicense(drmType,
                            ContentDownloadWorker.contentPath);
                    if (ret == 2) {
                        downloadThreadNotify(true, event);
                    } else {
                        downloadThreadNotify(false, -21);
                    }
                } else {
                    downloadThreadNotify(false, event);
                    try {
                        // The exception is thrown and caught on the spot only to print a stack
                        // trace that carries the event code.
                        throw new IOException("License download falied:"
                                + event);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
            }
        }
    }
}
