/*
 * Runs a bound Android service that downloads preview content for a content and volume pair.
 * Clients send MSG_REQUEST_DOWNLOAD_PARAM or MSG_CANCEL_DOWNLOAD_PARAM through the Messenger
 * returned by onBind. Results come back through Messengers registered with addMessenger. A request
 * starts a license check and adds a PreviewDownloadData entry to the shared PreviewDownloadList.
 * When the check succeeds, onListCompleted copies the returned file details into that entry,
 * deletes earlier preview files through the DRM layer, and only then starts the download.
 * Downloader callbacks move the entry through waiting, started, going on and completed or failed,
 * and the entry is removed once clients are told of completion or failure.
 */
package com.nhn.android.nbooks.controller;

import old.com.nhn.android.nbooks.controller.LogInHelper;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.nhn.android.nbooks.data.PreviewDownloadData;
import com.nhn.android.nbooks.data.PreviewDownloadList;
import com.nhn.android.nbooks.drm.DRMSequences;
import com.nhn.android.nbooks.entry.LicenseCheckResult;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.listener.ILicenseCheckListener;
import com.nhn.android.nbooks.model.LicenseCheckWorker;
import com.nhn.android.nbooks.model.PreviewDownloadWorker;
import com.nhn.android.nbooks.model.downloader.Downloader;
import com.nhn.android.nbooks.request.LicenseCheckRequest;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class  PreviewDownloadService  extends Service implements IContentDownloadListener, ILicenseCheckListener {
    public static final String TAG = "PreviewDownloadService";
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null while the service is
     * not running.
     */
    public static PreviewDownloadService instance;
    /**
     * Directory whose files, and their DRM licenses, are deleted before each new preview download
     * starts.
     */
    private static final String PREVIEW_CONTENT_DOWNLOAD_ROOT_PATH = PreviewDownloadWorker.DIR_NHN_POCKET_READER_EXTERNAL + "/Android/data/com.nhn.android.nbooks/preview/";

    /**
     * Request codes carried in msg.what, with arg1 as the content id and arg2 as the volume id.
     */
    public static final int MSG_REQUEST_DOWNLOAD_PARAM = 1;
    public static final int MSG_CANCEL_DOWNLOAD_PARAM = 2;

    /**
     * Result codes sent to clients in msg.what, with arg1 and arg2 holding the content and volume
     * ids; obj carries the entry on success, the percent on progress, and the error code for 412
     * and 923 failures.
     */
    public static final int MSG_DOWNLOAD_SUCCESSED = 0;
    public static final int MSG_DOWNLOAD_FAILED = 1;
    public static final int MSG_DOWNLOAD_USER_CANCELLED = 2;
    public static final int MSG_DOWNLOAD_MEMORY_FULL = 3;
    public static final int MSG_DOWNLOAD_PROGRESS = 4;
    public static final int MSG_DOWNLOAD_FAILED_BY_NO_REG_DEVICE = 5;
    public static final int MSG_USER_PRESSES_CANCELKEY = 3;		// 사용자 의도로 다운로드를 취소하였음을 알려. UI 처리용.

    /**
     * Its binder is what onBind hands to clients, so every incoming request is dispatched through
     * IncomingHandler.
     */
    final Messenger mMessenger = new Messenger(new IncomingHandler(this));
    /**
     * Set by userCancelDownload and reset only when a new request message arrives. While it is
     * true, failures are reported as user-cancelled and a pending download is not started.
     */
    private boolean mUserCancel;
    /**
     * Changed only through setMemoryFull and never reset here, so it affects every failure
     * reported after it is set.
     */
    private boolean mIsMemoryFull;

    public static PreviewDownloadService getInstance() {
        return instance;
    }

    /**
     * Static, so it is shared by every service instance; created lazily in addMessenger and
     * dropped in onDestroy.
     */
    private static ArrayList<Messenger> mClient;
    /**
     * Fetched lazily in requestPreviewContentDownload; the other methods dereference it directly,
     * so they depend on a request having been made first.
     */
    private PreviewDownloadList previewDownloadList;

    public static final int RETRY_NONE = 1;
    public static final int RETRY_OK = 2;
    public static final int RETRY_CANCLE = 3;

    /**
     * REMOVE_BEFORE_CONTENT marks a new entry during its license check, WATING is set just before
     * the download request, and the hundreds values are set by downloader callbacks.
     */
    public static final int DOWNLOAD_STATUS_EXIT = 0;
    public static final int DOWNLOAD_STATUS_REMOVE_BEFORE_CONTENT = 1;
    public static final int DOWNLOAD_STATUS_WATING = 2;
    public static final int DOWNLOAD_STATUS_STARTED = 100;
    public static final int DOWNLOAD_STATUS_GOING_ON = 200;
    public static final int DOWNLOAD_STATUS_COMPLETED = 300;
    public static final int DOWNLOAD_STATUS_FAILED = 400;

    /**
     * The license check is asynchronous; its outcome arrives later in onListCompleted or
     * onListFailed. Failure code 412 is reported only if the check could not be sent, and the
     * entry is added in either case.
     */
    public void requestPreviewContentDownload(int contentId, int volumeId) {
        if( !requestLicenseCheck(contentId, volumeId) ) {
            downloadFailed(contentId, volumeId, 412, null);
        }

        if( previewDownloadList == null ) {
            previewDownloadList = PreviewDownloadList.getSingleton();
        }

        PreviewDownloadData d = new PreviewDownloadData();
        d.setContentId(contentId);
        d.setVolume(volumeId);
        // Holds the entry in the pre-download phase until doPreviewContentDownload moves it to
        // waiting.
        d.setDownloadStatus(DOWNLOAD_STATUS_REMOVE_BEFORE_CONTENT);
        previewDownloadList.add(d);
    }

    /**
     * Runs only after the license check has passed and the older preview files have been removed;
     * the entry must still be in the list.
     */
    private void doPreviewContentDownload(int contentId, int volumeId) {
        PreviewDownloadData findedData = previewDownloadList.get(contentId, volumeId);
        if( findedData == null ) {
            downloadFailed(contentId, volumeId, 412, null);
        } else {
            // An entry that is already queued or downloading clears the shared downloader before
            // it is queued again.
            switch(findedData.getDownloadStatus()) {
                case DOWNLOAD_STATUS_WATING:
                case DOWNLOAD_STATUS_STARTED:
                case DOWNLOAD_STATUS_GOING_ON:
                    PreviewDownloadWorker downloadWorker = PreviewDownloadWorker.getSingleton();
                    Downloader downloader = downloadWorker.getDownloader();
                    if(downloader != null) {
                        downloader.clear();
                    }
                    break;
            }

            // Set before the request so that a cancel arriving now takes the cancelWaitingRequests
            // branch in userCancelDownload.
            findedData.setDownloadStatus(DOWNLOAD_STATUS_WATING);

            boolean result = RequestHelper.requestPreviewContentDownload(contentId, volumeId,
                    findedData.getDrmType(), findedData.getPreviewDrmFileUrl(), this);

            if(result == false) {
                // 에러 처리
                previewDownloadList.remove(findedData);
                downloadFailed(contentId, volumeId, 412, null);
            }
        }
    }

    /**
     * Picks the cancel call by the entry's status: waiting cancels the queued request by its URL,
     * and started or going on cancels the running transfer. In any other status, such as during
     * the license check, only the flag is set, which stops the cleanup listener from starting the
     * download.
     */
    public void userCancelDownload(int contentId, int volumeId) {
        PreviewDownloadWorker downloadWorker = PreviewDownloadWorker.getSingleton();
        Downloader downloader = downloadWorker.getDownloader();
        if(downloader != null) {
            PreviewDownloadData previewDownloadData = previewDownloadList.get(contentId, volumeId);
            if( previewDownloadData != null ) {
                // Set before cancelling so that any downloadFailed reported afterwards sends
                // MSG_DOWNLOAD_USER_CANCELLED.
                mUserCancel = true;
                switch (previewDownloadData.getDownloadStatus()) {
                    case DOWNLOAD_STATUS_WATING:
                        downloader.cancelWaitingRequests(previewDownloadData.getPreviewDrmFileUrl());
                        break;
                    case DOWNLOAD_STATUS_STARTED:
                    case DOWNLOAD_STATUS_GOING_ON:
                        downloader.cancelDownloadingRequests(previewDownloadData.getPreviewDrmFileUrl());
                        break;
                }
            }
        }
    }

    /**
     * Sends the message to every registered client while holding the list's lock. A
     * RemoteException from any client ends the loop, so clients later in the list miss that
     * message.
     */
    private void sendMessageToClient(int msgType, int contentId, int volumeId, Object obj) {
        try {
            if(mClient != null) {
                synchronized( mClient )
                {
                    for( Messenger messenger : mClient )
                    {
                        // obj is attached only when it is non-null. For example, progress attaches
                        // the percent, while a user cancel sends only the ids.
                        if( msgType >= 0  && obj != null) {
                            messenger.send( Message.obtain( null, msgType, contentId, volumeId, obj));
                        } else {
                            messenger.send( Message.obtain( null, msgType, contentId, volumeId) );
                        }
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it can be called before the service exists; a messenger that is already
     * registered is not added twice.
     */
    public static void addMessenger( Messenger messenger ) {
        if( mClient == null ) {
            mClient = new ArrayList<Messenger>();
        }
        synchronized( mClient ) {
            if( !mClient.contains(messenger)) {
                mClient.add(messenger);
            }
        }
    }

    public static void removeMessenger( Messenger messenger ) {
        if( mClient != null ) {
            synchronized( mClient ) {
                if(mClient.contains(messenger)) {
                    mClient.remove(messenger);
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Clears the static client list and also empties the singleton PreviewDownloadList, so no
        // entries or clients carry over to a later instance.
        super.onDestroy();
        instance = null;
        if( mClient != null  ) {
            mClient.clear();
            mClient = null;
        }

        if( previewDownloadList != null ) {
            previewDownloadList.clear();
            previewDownloadList = null;
        }
    }


    /**
     * Holds the service weakly so that queued messages do not keep a destroyed service alive.
     * Messages that arrive after the service is gone go to the default Handler.
     */
    static class IncomingHandler extends Handler {
        private final WeakReference<PreviewDownloadService> mService;

        IncomingHandler(PreviewDownloadService service) {
            mService = new WeakReference<PreviewDownloadService>(service);
        }
        @Override
        public void handleMessage(Message msg) {
            PreviewDownloadService service = mService.get();
            if (service != null) {
                switch (msg.what) {
                    case MSG_REQUEST_DOWNLOAD_PARAM: {
                        int contentId = msg.arg1;
                        int volumeId = msg.arg2;
                        // Each new request clears any earlier cancel, so its failures are not
                        // misreported as cancelled.
                        service.mUserCancel = false;
                        service.requestPreviewContentDownload(contentId, volumeId);
                    }
                    break;
                    case MSG_CANCEL_DOWNLOAD_PARAM: {
                        int contentId = msg.arg1;
                        int volumeId = msg.arg2;
                        service.userCancelDownload(contentId, volumeId);
                    }
                    break;
                    default:
                        super.handleMessage(msg);
                        return;
                }
            } else {
                super.handleMessage(msg);
            }

        }
    }

    @Override
    public void downloadListLoaded() {
    }

    /**
     * The entry is sent as obj before it is removed, so clients receive its final data, including
     * the file path set by setContentPath.
     */
    @Override
    public void downloadCompleted(int contentId, int volumeId) {
        PreviewDownloadData findedData = previewDownloadList.get(contentId, volumeId);
        if( findedData != null ) {
            findedData.setDownloadStatus(DOWNLOAD_STATUS_COMPLETED);
            sendMessageToClient(MSG_DOWNLOAD_SUCCESSED, contentId, volumeId, findedData);
            previewDownloadList.remove(findedData);
        }
    }

    @Override
    public void downloadFailed(int contentId, int volumeId, int errorCode, String errorMsg) {
        PreviewDownloadData findedData = previewDownloadList.get(contentId, volumeId);
        if( findedData != null ) {
            findedData.setDownloadStatus(DOWNLOAD_STATUS_FAILED);
            if(mUserCancel) {
                sendMessageToClient(MSG_DOWNLOAD_USER_CANCELLED, contentId, volumeId, null);
            } else if( mIsMemoryFull ) {
                sendMessageToClient(MSG_DOWNLOAD_MEMORY_FULL, contentId, volumeId, null);
            } else if( errorCode == 412) {
                sendMessageToClient(MSG_DOWNLOAD_FAILED, contentId, volumeId, errorCode);
            } else if( errorCode == 923) {
                sendMessageToClient(MSG_DOWNLOAD_FAILED_BY_NO_REG_DEVICE, contentId, volumeId, errorCode);
            } else {
                sendMessageToClient(MSG_DOWNLOAD_FAILED, contentId, volumeId, null);
            }
            previewDownloadList.remove(findedData);
        }
    }

    @Override
    public void downloadProgress(int contentId, int volumeId, int percent) {
        PreviewDownloadData findedData = previewDownloadList.get(contentId, volumeId);
        if( findedData != null ) {
            // Each progress report also marks the entry as going on, so a later cancel stops the
            // running transfer instead of a queued one.
            findedData.setDownloadStatus(DOWNLOAD_STATUS_GOING_ON);
            sendMessageToClient(MSG_DOWNLOAD_PROGRESS, contentId, volumeId, percent);
        }
    }

    @Override
    public void downloadStarted(int contentId, int volumeId) {
        PreviewDownloadData findedData = previewDownloadList.get(contentId, volumeId);
        if( findedData != null ) {
            findedData.setDownloadStatus(DOWNLOAD_STATUS_STARTED);
        }
    }

    /**
     * A null path is ignored, and the path is stored only if the entry is still in the list.
     */
    public void setContentPath(int contentId, int volumeId, String filePath) {
        if( filePath != null ) {
            PreviewDownloadData findedData = previewDownloadList.get(contentId, volumeId);
            if( findedData != null ) {
                findedData.setContentFilePath(filePath);
            }
        }
    }

    public void setMemoryFull(boolean isFull) {
        mIsMemoryFull = isFull;
    }

    private static interface IRevmoeBeforePreviewContentListener {
        void onBeforePreviewContentRemoved();
    }

    /**
     * Clears earlier preview files, first initialising DRM for the given type. If initialisation
     * does not return 1, it requests a certificate and finishes later in onProgressEvent;
     * otherwise it deletes the files and calls the listener at once.
     */
    private static class RemoveBeforePreviewContent implements DRMSequences.IDownloadRequestListener {
        private IRevmoeBeforePreviewContentListener listener;

        /**
         * Any drmType other than "TALSARA" is handled as DALRINEX; a null drmType throws
         * NullPointerException here.
         */
        public void requestRemoveBeforePreviewContent(String drmType, IRevmoeBeforePreviewContentListener listener) {
            DRMSequences.DRM_TYPE content_drm_type;
            if( drmType.equals("TALSARA")) {
                content_drm_type = DRMSequences.DRM_TYPE.TALSARA;
            } else {
                content_drm_type = DRMSequences.DRM_TYPE.DALRINEX;
            }

            DRMSequences drmSequence = DRMSequences.getInstance();

            if( drmSequence.init(content_drm_type, LogInHelper.getInstance().getUserId(), "1234") != 1 ) {
                // The listener is stored only on the certificate path, because onProgressEvent
                // needs it once the certificate request reports back.
                this.listener = listener;
                DRMSequences.getInstance().requestDownloadCerticate(content_drm_type, this);
            } else {
                removeBeforePreviewContent(content_drm_type);
                listener.onBeforePreviewContentRemoved();
            }
        }

        /**
         * Deletes the license and then the file for each entry directly under the preview root. A
         * missing, non-directory or empty root does nothing.
         */
        private void removeBeforePreviewContent(DRMSequences.DRM_TYPE content_drm_type) {
            File file = new File(PREVIEW_CONTENT_DOWNLOAD_ROOT_PATH);
            if( file.isDirectory() ) {
                File[] files = file.listFiles();
                if( files != null && files.length > 0 ) {
                    for( File f : files ) {
                        DRMSequences.getInstance().deleteLicense(content_drm_type, f.getAbsolutePath());
                        f.delete();
                    }
                }
            }
        }

        @Override
        public void onProgressEvent(DRMSequences.DRM_TYPE content_drm_type, int drm_result, int drm_status_code, DRMSequences.REQUEST_TYPE drm_req_type) {
            synchronized (this) {
                if( drm_req_type == DRMSequences.REQUEST_TYPE.BOOTSTRAP && drm_status_code == 0) {
                    removeBeforePreviewContent(content_drm_type);
                    if(listener != null) {
                        listener.onBeforePreviewContentRemoved();
                    }
                }
            }
        }
    }

    @Override
    public void onListCompleted(LicenseCheckWorker worker, LicenseCheckRequest request) {
        if( request != null ) {
            final int contentId = request.contentId;
            final int volumeId = request.volume;

            if (!TextUtils.isEmpty(request.errorMsg)) {
                try {
                    downloadFailed(contentId, volumeId, Integer.valueOf(request.errorCode), request.errorMsg);
                } catch (NumberFormatException e) {
                    downloadFailed(contentId, volumeId, 412, request.errorMsg);
                }
            } else {
                // Locks the shared list while the entry is read and filled, but the file removal
                // and the download may run later through the listener, outside this block.
                synchronized (previewDownloadList) {
                    final PreviewDownloadData findedData = previewDownloadList.get(contentId, volumeId);
                    if( findedData == null ) {
                        downloadFailed(contentId, volumeId, 412, null);
                    } else {
                        LicenseCheckResult ret = (LicenseCheckResult) request.getResult();
                        if (ret == null) {
                            downloadFailed(contentId, volumeId, 412, null);
                        } else {
                            if (!ret.licenseCheckData.hasLicense) {
                                downloadFailed(contentId, volumeId, 412, null);
                            } else {
                        /*
                                만약 기존에 미리보기 파일을 받았다면 기존의 미리보기 콘텐츠를 삭제해야 한다.

                            */
                                try {
                                    // A malformed URL fails the request and returns before any
                                    // other field of the entry is changed.
                                    findedData.setPreviewDrmFileUrl(new URL(ret.contentsFileExtraInfo.previewDrmFileUrl));
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                    downloadFailed(contentId, volumeId, 412, null);
                                    return;
                                }

                                // Copies the rest of the file info; doPreviewContentDownload later
                                // reads the DRM type and URL from this entry.
                                findedData.setServiceContentsFileType(ret.contentsFileExtraInfo.serviceContentsFileType);
                                findedData.setDrmType(ret.contentsFileExtraInfo.drmType);
                                findedData.setScrollViewYn(ret.contentsFileExtraInfo.scrollViewYn);
                                findedData.setViewTypeFixed(ret.contentsFileExtraInfo.viewTypeFixedYn);
                                findedData.setViewerTypeCode(ret.contentsFileExtraInfo.viewerTypeCode);
                                findedData.setOriginalEditionContentId(ret.contentsFileExtraInfo.originalEditionContentId);

                                RemoveBeforePreviewContent remvoveBeforePreviewContent = new RemoveBeforePreviewContent();
                                IRevmoeBeforePreviewContentListener listener = new IRevmoeBeforePreviewContentListener() {
                                    @Override
                                    public void onBeforePreviewContentRemoved() {
                                        // Checked again here because a cancel may arrive during
                                        // the license check or the file cleanup.
                                        if (!mUserCancel)
                                            doPreviewContentDownload(contentId, volumeId);
                                    }
                                };
                                // The DRM type must be non-null here, since
                                // requestRemoveBeforePreviewContent calls equals on it.
                                remvoveBeforePreviewContent.requestRemoveBeforePreviewContent(findedData.getDrmType(), listener);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onListFailed(LicenseCheckWorker worker, LicenseCheckRequest request) {
        if( request != null ) {
            int errorCode = 400;
            if( mUserCancel) {
                errorCode = 404;
            } else if( request.state == 105 ) {
                errorCode = 403;
            } else if( request.state == 3 ) {
                errorCode = 404;
            }
            downloadFailed(request.contentId, request.volume, errorCode, null);
        }
    }

    private boolean requestLicenseCheck(int contentId, int volumeId) {
        return RequestHelper.requestLicenseCheck(contentId, volumeId, 10, true, this);
    }
}
