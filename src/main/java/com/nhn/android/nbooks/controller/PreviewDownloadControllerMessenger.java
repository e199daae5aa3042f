package com.nhn.android.nbooks.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.widget.Toast;

import com.naver.android.books.v2.BaseActivityDelegator;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.data.PreviewDownloadContentData;
import com.nhn.android.nbooks.data.PreviewDownloadData;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.ViewerUtil;

/**
 * Hears PreviewDownloadService for one preview the screen asked for: on success it opens the
 * preview in its viewer, progress goes to the listener, and a failure closes the progress and
 * tells the user. It registers itself when made and unregisters once the download has ended.
 */
public class PreviewDownloadControllerMessenger {
    private final Activity activity;
    private final BaseActivityDelegator delegator;
    private final PreviewDownloadContentData contentData;
    private PreviewDownloadControllerMessengerListener listener;
    private final Messenger messenger;

    public PreviewDownloadControllerMessenger(Activity activity, BaseActivityDelegator delegator,
                                              PreviewDownloadContentData contentData) {
        this.activity = activity;
        this.delegator = delegator;
        this.contentData = contentData;
        this.messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onMessage(msg);
            }
        });
        PreviewDownloadController.getInstance().addMessenger(messenger);
    }

    public Messenger getMessenger() {
        return messenger;
    }

    public void setPreviewDownloadControllerMessengerListener(PreviewDownloadControllerMessengerListener listener) {
        this.listener = listener;
    }

    private boolean isMine(Message msg) {
        return msg.arg1 == contentData.getContentNo() && msg.arg2 == contentData.getVolumeNo();
    }

    private void onMessage(Message msg) {
        if (!isMine(msg)) {
            return;
        }
        switch (msg.what) {
            case PreviewDownloadService.MSG_DOWNLOAD_PROGRESS:
                if (listener != null && msg.obj instanceof Integer) {
                    listener.onDownloadPreviewProgress((Integer) msg.obj);
                }
                return;
            case PreviewDownloadService.MSG_DOWNLOAD_SUCCESSED:
                finishWaiting();
                openViewer((PreviewDownloadData) msg.obj);
                if (listener != null) {
                    listener.onSuccessPreviewDownload();
                }
                return;
            case PreviewDownloadService.MSG_DOWNLOAD_MEMORY_FULL:
                finishWaiting();
                delegator.showAlertDialog(132);
                return;
            case PreviewDownloadService.MSG_DOWNLOAD_USER_CANCELLED:
                finishWaiting();
                return;
            case PreviewDownloadService.MSG_DOWNLOAD_FAILED:
            case PreviewDownloadService.MSG_DOWNLOAD_FAILED_BY_NO_REG_DEVICE:
                finishWaiting();
                Toast.makeText(activity, R.string.noti_download_fail, Toast.LENGTH_SHORT).show();
                return;
            default:
                break;
        }
    }

    private void finishWaiting() {
        ProgressDialogHelper.dismiss();
        PreviewDownloadController.getInstance().removeMessenger(messenger);
    }

    private void openViewer(PreviewDownloadData data) {
        Intent intent = new Intent(activity, ViewerUtil.getViewerActivityClass(data.getServiceContentsFileType()));
        RunBy runBy = contentData.getRunby() != null ? contentData.getRunby() : RunBy.UNKNOWN;
        intent.putExtra("run_by", runBy.toString());
        intent.putExtra("file_path", data.getContentFilePath());
        intent.putExtra("title", contentData.getTitle());
        intent.putExtra("content_Id", data.getContentId());
        intent.putExtra("volume", data.getVolume());
        intent.putExtra("volumeName", contentData.getVolumeName());
        intent.putExtra("service_type", contentData.getServiceType());
        intent.putExtra("experienceYn", contentData.isExperienceEditionYn());
        intent.putExtra("isWebtoon", data.isScrollView());
        intent.putExtra("isViewTypeFixed", data.isViewTypeFixed());
        intent.putExtra("drmType", data.getDrmType());
        intent.putExtra("originalEditionId", data.getOriginalEditionContentId());
        intent.putExtra("serviceContentsFileType", data.getServiceContentsFileType());
        intent.putExtra("gotoPrevious", contentData.getGOTO_PREVIOUS());
        intent.putExtra("open_mode", contentData.getOPEN_MODE());
        activity.startActivity(intent);
    }
}
