/*
 * Bridges WebView file-input requests to Android pickers and to the camera, camcorder and sound
 * recorder. A request enters through onShowFileChooser or uploadFile, which asks for camera or
 * microphone permission and then calls openChooser. openChooser parses the accept string and
 * capture source and uses reflection through MEDIA_TYPE_MAP to call a select method, which starts
 * an activity for FILECHOOSER_RESULT_CODE. The host must forward its activity result to onResult,
 * which answers the pending single-Uri or Uri-array callback and falls back to the camera output
 * file when the picker returns no data.
 */
package com.nhn.android.inappwebview.plugins;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nhn.android.system.RuntimePermissions;
import com.nhn.android.webviewcore.R;
import com.nhn.webkit.FileChooserParams;
import com.nhn.webkit.WebView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * - SDK의 WebView를 사용하는 앱에서 File Upload(Attachment)를 수행하기 위한 기능.
 */
public class InAppFileUploader {
    /**
     * 파일 업로드시 startActivityForResult()로 첨부시,
     * Activity.onActivityResult()의 request code로 사용.
     */
    private static final int FILECHOOSER_RESULT_CODE = 128;

    /**
     * 웹에서 미디어 업로드 기능(Audio/Video/Image Upload) 제공시 유형을 구분하기 위한 키.
     * (capture 값이 전달되면 직접 미디어 촬영 가능하도록)
     */
    static final String MEDIA_SOURCE_KEY = "capture";

    /**
     * Capture source values compared against mediaSource to decide whether to launch a capture app
     * directly instead of offering a chooser.
     */
    static final String MEDIA_SOURCE_CAMERA = "camera";
    static final String MEDIA_SOURCE_CAM = "camcorder";
    static final String MEDIA_SOURCE_MIC = "microphone";
    static final String MEDIA_SOURCE_FILE = "filesystem";

    /** 웹에서 첨부 기능 제공시 accept 속성값에 따라 유형별 첨부를 위한 구분. */
    static Map<String, String> MEDIA_TYPE_MAP = new HashMap<>();

    static {
        // 모든 유형 첨부시에는 별도 제한 미수행.
        MEDIA_TYPE_MAP.put("*/*", "selectAll");

        MEDIA_TYPE_MAP.put("image/*", "selectImage");
        MEDIA_TYPE_MAP.put("video/*", "selectVideo");
        MEDIA_TYPE_MAP.put("audio/*", "selectAudio");
    }

    /** WebView에서 File 선택 창 호출 액션을 처리한 경우에 대한 콜백 처리를 위한 listener. */
    public interface FileChooserListener {
        /**
         * Called with the Uri-array callback from the newer WebView file-chooser path.
         */
        boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams);

        /**
         * Takes the single-Uri callback together with the raw accept and capture values.
         */
        void uploadFile(ValueCallback<Uri> callback, String acceptType,
                String capture);
    }

    /**
     * Must be an Activity whenever no fragment is given, because launches and permission requests
     * cast it.
     */
    Context mContext;
    /**
     * When set, activities are started from the fragment, so the result arrives in the fragment's
     * onActivityResult.
     */
    Fragment mFragment = null;
    /**
     * Path of the file the camera was told to write; onResult uses it when the picker returns no
     * data and then clears it.
     */
    String mCameraFilePath = null;
    /**
     * At most one of these two callbacks is answered per result, and mUploadMsg is checked first.
     */
    ValueCallback<Uri> mUploadMsg = null;
    ValueCallback<Uri[]> mUploadMsgs = null;

    public InAppFileUploader(Context context) {
        mContext = context;
    }

    public InAppFileUploader(Context context, Fragment fragment) {
        mFragment = fragment;
        mContext = context;
    }

    /**
     * Delivers null to the pending array callback and drops it; the single-Uri callback is left as
     * is.
     */
    private void cancelUpload() {
        if (mUploadMsgs != null) {
            mUploadMsgs.onReceiveValue(null);
            mUploadMsgs = null;
        }
    }

    /** 카메라 관련 액션 지원용 Intent 생성. */
    @SuppressLint("NewApi")
    private Intent createCameraIntent() {
        // Defaults to the public DCIM directory. Without storage permission it uses the parent of
        // the app's external files directory, or the parent of the internal files directory when
        // external storage is unavailable.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!RuntimePermissions.hasStoragePermission(mContext)) {
            File files = mContext.getExternalFilesDir(null);
            if (files != null) {
                externalDataDir = files.getParentFile();
            } else {
                externalDataDir = mContext.getFilesDir().getParentFile();
            }
        }

        File cameraDataDir = new File(externalDataDir.getAbsolutePath() +
                File.separator + "browser-photos");

        // Creates the browser-photos folder if it is missing, so the camera app has a place to
        // write.
        cameraDataDir.mkdirs();
        // Overwrites mCameraFilePath on every call, so only the most recently built camera intent
        // can supply a fallback result; the file name is the current time in milliseconds with
        // ".jpg".
        mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator +
                System.currentTimeMillis() + ".jpg";
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        return cameraIntent;
    }

    /**
     * The given intents appear as extra choices; callers add EXTRA_INTENT to set the main picker.
     */
    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "Select File");

        return chooser;
    }

    private Intent createDefaultOpenableIntent() {
        // Create and return a chooser with the default OPENABLE
        // actions including the camera, camcorder and sound
        // recorder source intents.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        Intent chooser = null;

        boolean hascamera = RuntimePermissions.hasCameraPermission(mContext);
        boolean hasmic = RuntimePermissions.hasMicPermission(mContext);

        if (hascamera && !hasmic) {
            chooser = createChooserIntent(createCameraIntent(), new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
        } else if(!hascamera && hasmic) {
            chooser = createChooserIntent(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
        } else if(hascamera && hasmic) {
            chooser = createChooserIntent(createCameraIntent(), new Intent(MediaStore.ACTION_VIDEO_CAPTURE), new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
        } else {
            return createOpenableIntent("*/*");
        }

        // chooser intent의 EXTRA_INTENT로 실제 파일 선택 intent 전달
        chooser.putExtra(Intent.EXTRA_INTENT,  i);

        return chooser;
    }

    /** 파일 업로드 관련 Intent 생성. */
    private Intent createOpenableIntent(String type) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(type);

        return i;
    }

    /**
     * The uri argument is replaced by the camera file's own Uri before the scan broadcast is sent.
     */
    private void rescanMediaFiles(Uri uri) {
        File cameraFile = new File(mCameraFilePath);

        // if the file is valid, notify the media
        // scanner about the new file so that it is immediately available
        // to the user.
        if (cameraFile.exists()) {
            uri = Uri.fromFile(cameraFile);
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
    }

    /**
     * A failing launch is retried once with the default openable intent, and the flag records that
     * retry for onResult. If the retry also finds no activity, only a toast is shown. Any other
     * exception answers the array callback with null.
     */
    private void startActivity(Intent intent) {
        try {
            if(mFragment != null) {
                mFragment.startActivityForResult(intent, FILECHOOSER_RESULT_CODE);
            } else {
                ((Activity)mContext).startActivityForResult(intent, FILECHOOSER_RESULT_CODE);
            }
        } catch (ActivityNotFoundException e) {
            try {
                mCaughtActivityNotFoundException = true;
                Intent defaultIntent = createDefaultOpenableIntent();
                if (mFragment != null) {
                    mFragment.startActivityForResult(defaultIntent, FILECHOOSER_RESULT_CODE);
                } else {
                    ((Activity)mContext).startActivityForResult(defaultIntent, FILECHOOSER_RESULT_CODE);
                }
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(mContext, R.string.appcore_msg_error_upload_file_failed, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            cancelUpload();
        }
    }

    /**
     * Clears the context and fragment, so no launch or permission request should start on this
     * instance afterwards.
     */
    public void finish() {
        mContext = null;
        mFragment = null;
        mUploadMsg = null;
        mCaughtActivityNotFoundException = false;
    }

    /**
     * Set when the fallback picker was launched, and reset after the next result is handled.
     */
    boolean mCaughtActivityNotFoundException = false;

    @SuppressLint("NewApi")
    public void onResult(int requestCode, int resultCode, Intent intent) {

        // ActivityNotFoundException 이후 기본 intent로 재시도한 요청이 취소된 경우 결과를 적용하지 않도록 처리.
        if (resultCode == Activity.RESULT_CANCELED && mCaughtActivityNotFoundException) {
            mCaughtActivityNotFoundException = false;
            cancelUpload();
            return;
        }

        // Ignores results for other request codes and results that arrive with no callback
        // pending.
        if (requestCode == FILECHOOSER_RESULT_CODE
                && (mUploadMsg != null || mUploadMsgs != null)) {
            Uri result = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result = intent.getData();
            }

            // A camera app that wrote to EXTRA_OUTPUT can return no data. In that case the file at
            // mCameraFilePath is used if it exists: a photo taken gives a file Uri, while a
            // cancelled shot with no file leaves null.
            if (mCameraFilePath != null && result == null) {
                File cameraFile = new File(mCameraFilePath);
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile);
                    rescanMediaFiles(result);
                }
            }
            // Cleared so a later picker result cannot pick up this capture's file.
            mCameraFilePath = null;

            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(result);
                mUploadMsg = null;
            } else if (mUploadMsgs != null){
                // The array callback gets a one-element array, or null when nothing was chosen.
                mUploadMsgs.onReceiveValue((result != null) ? new Uri[] { result } : null);
                mUploadMsgs = null;
            }

            mCaughtActivityNotFoundException = false;
        }
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {

        mUploadMsgs = filePathCallback;
        if (fileChooserParams.isCaptureEnabled() == false) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            String strAccept = "*/*";
            if (null != acceptTypes && acceptTypes.length != 0) {
                strAccept = acceptTypes[0];
            }
            uploadFile(null, strAccept, null);
        } else {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();

            String strAccept = "*/*";
            if (null != acceptTypes && acceptTypes.length != 0) {
                strAccept = acceptTypes[0];
            }

            String strMediaSource = null;
            if (strAccept.startsWith("image")) {
                strMediaSource = MEDIA_SOURCE_CAMERA;
            } else if (strAccept.startsWith("video")) {
                strMediaSource = MEDIA_SOURCE_CAM;
            } else if (strAccept.startsWith("audio")) {
                strMediaSource = MEDIA_SOURCE_MIC;
            } else {
                strMediaSource = MEDIA_SOURCE_FILE;
            }

            uploadFile(null, strAccept, strMediaSource);
        }
        return true; // return true if processed
    }

    /**
     * When reached through a permission callback, this runs whether or not the permission was
     * granted.
     */
    public void openChooser(ValueCallback<Uri> valueCallback, String acceptType, String mediaSource) {
        // openFileChooser 호출시 관련 파라메터로 accept, capture 값들이 전달되는 케이스가 존재.
        // content 속성값에 따라 관련 업로드 기능을 제공.

        if(acceptType == null && mediaSource == null) { // normal file upload
            mUploadMsg = valueCallback;

            Intent i = createOpenableIntent("*/*");
            startActivity(Intent.createChooser(i, "Select File"));
            return;
        }

        if(acceptType == null || acceptType.trim().length() == 0) {
            acceptType = "*/*";
        }

        String[] params = acceptType.split(";");    // i.e. acceptType="image/*;capture=camera", mediaSource=filesystem
        acceptType = params[0];                     // i.e. "image/*"

        String requestedSource = mediaSource;

        // 지정되지 않으면 filesystem으로 처리
        if (mediaSource == null || mediaSource.length() <= 0) {
            mediaSource = MEDIA_SOURCE_FILE;
        }

        // client에서 filesystem을 지정한 경우 accept 값의 capture 지정자를 확인
        if( requestedSource != null && requestedSource.equals(MEDIA_SOURCE_FILE) ) {
            for(String item : params) {
                String[] sub = item.split("=");         // i.e. "capture=camera"
                if(sub.length == 2 && MEDIA_SOURCE_KEY.equals(sub[0])) {
                    mediaSource = sub[1];             // mediaType="media_src"
                }
            }
        }

        // 웹의 accept 속성과 capture 속성에 따라 제한적인 파일 업로드 기능 지원(ref: MEDIA_TYPE_MAP)
        String method = MEDIA_TYPE_MAP.get(acceptType);     // method="selectImage"

        if (method != null) {
            try {
                // getDeclaredMethod also finds these package-private methods. Reflection failures
                // are only printed, and no picker starts in that case.
                Method m = getClass().getDeclaredMethod(method, String.class, String.class);
                m.invoke(this, acceptType, mediaSource);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            selectAll(acceptType, mediaSource);
        }

        // Stored after the launch; the result comes back later through onResult, which needs this
        // callback or mUploadMsgs to be non-null.
        mUploadMsg = valueCallback;
    }

    /**
     * Asks for camera permission, then opens the chooser with the original arguments.
     */
    void requestAttachPermission(final ValueCallback<Uri> valueCallback, final String acceptType, final String mediaSource) {
        RuntimePermissions.requestCameraPermission((Activity)mContext, new RuntimePermissions.OnPermissionResult() {
            @Override
            public void onResult(int requestCode, boolean granted, String[] permissions) {
                openChooser(valueCallback, acceptType, mediaSource);
            }
        });
    }

    /**
     * Ignores both arguments and offers the permission-dependent default picker.
     */
    void selectAll(String acceptType, String mediaSource) {
        Intent i = createDefaultOpenableIntent();
        startActivity(i);
    }

    /**
     * With the microphone source the recorder starts directly. Otherwise a chooser offers the
     * recorder alongside a content picker for the accept type.
     */
    void selectAudio(String acceptType, String mediaSource) {
        Intent i = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);

        // 웹에서 capture 속성값까지 제공하는 경우는 audio 파일 용 intent를 별도 추가하지 않도록 처리.
        if (!(mediaSource != null && mediaSource.equals(MEDIA_SOURCE_MIC))) {
            i = createChooserIntent(i);
            i.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(acceptType));
        }

        startActivity(i);
    }

    /**
     * Without camera permission only a content picker is offered. With it, the camera starts
     * directly for the camera source, and otherwise a chooser offers the camera alongside the
     * content picker.
     */
    void selectImage(String acceptType, String mediaSource) {
        if (!RuntimePermissions.hasCameraPermission(mContext)) {
            // only run content action
            Intent i = createOpenableIntent(acceptType);
            startActivity(i);
            return;
        }

        Intent i = createCameraIntent();

        // 웹에서 capture 속성값까지 제공하는 경우는 image 파일 용 intent를 별도 추가하지 않도록 처리.
        if (!(mediaSource != null && mediaSource.equals(MEDIA_SOURCE_CAMERA))) {
            i = createChooserIntent(i);
            i.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(acceptType));
        }

        startActivity(i);
    }

    /**
     * Same rule as selectImage, but with video capture and the camcorder source.
     */
    void selectVideo(String acceptType, String mediaSource) {
        if (!RuntimePermissions.hasCameraPermission(mContext)) {
            // only run content action
            Intent i = createOpenableIntent(acceptType);
            startActivity(i);
            return;
        }

        Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        // 웹에서 capture 속성값까지 제공하는 경우는 video 파일 용 intent를 별도 추가하지 않도록 처리.
        if (!(mediaSource != null && mediaSource.equals(MEDIA_SOURCE_CAM))) {
            i = createChooserIntent(i);
            i.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(acceptType));
        }

        startActivity(i);
    }

    public void uploadFile(final ValueCallback<Uri> uploadMsg, final String acceptType, final String mediaSource) {
        // The cast requires mContext to be an Activity even when a fragment was given.
        final Activity activity = (Activity) mContext;

        if (acceptType == null || acceptType.length() == 0) {
            requestAttachPermission(uploadMsg, acceptType, mediaSource);

        } else if( (acceptType.equals("audio/*") || (mediaSource != null && mediaSource.equals(MEDIA_SOURCE_MIC))) ) {
            RuntimePermissions.requestMicPermission(activity, new RuntimePermissions.OnPermissionResult() {
                @Override
                public void onResult(int requestCode, boolean granted, String[] permissions) {
                    openChooser(uploadMsg, acceptType, mediaSource);
                }
            });

        } else if( (acceptType.equals("video/*") || acceptType.equals("image/*") || (mediaSource != null && (mediaSource.equals(MEDIA_SOURCE_CAMERA) || (mediaSource.equals(MEDIA_SOURCE_CAM)))) ) ) {
            RuntimePermissions.requestCameraPermission(activity, new RuntimePermissions.OnPermissionResult() {
                @Override
                public void onResult(int requestCode, boolean granted, String[] permissions) {
                    openChooser(uploadMsg, acceptType, mediaSource);
                }
            });

        } else if( (acceptType.equals("*/*")) ) {
            requestAttachPermission(uploadMsg, acceptType, mediaSource);

        } else {
            requestAttachPermission(uploadMsg, acceptType, mediaSource);
        }
    }



}
