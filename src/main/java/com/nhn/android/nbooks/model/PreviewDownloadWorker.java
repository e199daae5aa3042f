/*
 * Downloads preview content into a temporary directory on external storage, reports progress,
 * moves the finished file into the preview directory and, unless the DRM type is "TALSARA",
 * obtains a DRM license for it. request() builds a PreviewDownloadRequest through getRequest(),
 * which lazily creates the shared handler and downloader, then queues it. The downloader calls
 * back handleStream() and the requestStarted/Processed/Failed methods on this singleton. License
 * outcomes arrive in onProgressEvent(), which writes the result and errorCode fields through
 * downloadThreadNotify(). handleStream() reads those fields to set the request state.
 */
package com.nhn.android.nbooks.model;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.PreviewDownloadService;
import com.nhn.android.nbooks.drm.DRMSequences;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.model.downloader.Downloader;
import com.nhn.android.nbooks.request.DownloadRequest;
import com.nhn.android.nbooks.request.PreviewDownloadRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.DiskMemoryEnvironment;
import com.nhn.android.nbooks.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Worker class for downloading preview content files
 *
 */
public class PreviewDownloadWorker implements IDownloadResponseListener, DRMSequences.IDownloadRequestListener {
    
    private static final String TAG = "PreviewDownloadWorker";
    /**
     * Size of the buffer each read from the response stream fills before its bytes are written to
     * the temp file.
     */
    private static final int DOWNLOAD_BUFFER_SIZE = 65536;  // 64k (65536 = 64 * 1024)
    
    
    /**
     * Read once when the class initializes, so every path below is rooted at the external storage
     * directory as it was then.
     */
    public static final String DIR_NHN_POCKET_READER_EXTERNAL = Environment.getExternalStorageDirectory().toString();
    /**
     * Final location of completed preview files, appended to the external root.
     */
    public static final String DIR_NHN_POCKET_READER_DOWNLOAD_PRIVIEW_CONTENT = "/Android/data/com.nhn.android.nbooks/preview/";
    /**
     * Holds partial downloads until the stream ends and the file is renamed into the preview
     * directory.
     */
    public static final String DIR_NHN_POCKET_READER_TEMP_PREIVEW_CONTENT = "/Android/data/com.nhn.android.nbooks/temp/";

    /** preview download singleton instance */
    private static PreviewDownloadWorker instance;
    /** temporary file path */
    private String tempPreviewContentPath = DIR_NHN_POCKET_READER_EXTERNAL + DIR_NHN_POCKET_READER_TEMP_PREIVEW_CONTENT;
    /** preview file path */
    private String downPreviewContentPath = DIR_NHN_POCKET_READER_EXTERNAL + DIR_NHN_POCKET_READER_DOWNLOAD_PRIVIEW_CONTENT;
    
    /** content download progress listener */
    private IContentDownloadListener downloadListener;

    /** handler instance for preview download */
    private Handler handler;
    
    /** downloader instance */
    private Downloader downloader;
    
    /**
     * Static so onProgressEvent() can reach the DRM instance that downloadLicense() started a
     * request on.
     */
    static DRMSequences drm = null;
    /**
     * Path of the file whose license is being requested; the DRM callbacks receive only a content
     * id, so the path is kept here for them.
     */
    static String contentPath;
    /**
     * Outcome of the last license step, written by downloadThreadNotify() and returned by
     * downloadLicense(); starts as true.
     */
    boolean result = true;
    /**
     * Error code of the last DRM event, read by handleStream() to choose the request state after a
     * failed license step.
     */
    int errorCode;
    
    /**
     * constructor
     */
    private PreviewDownloadWorker() {
    }

    /**
     * get singleton instance of PreviewDownloadWorker
     * @return PreviewDownloadWorker instance
     */
    public static PreviewDownloadWorker getSingleton() {
        // Lazily created on the first call; later calls return the same object, which
        // downloadThreadNotify() relies on when it locks the instance.
        if (instance == null) {
            instance = new PreviewDownloadWorker();
        }
        return instance;
    }

    /**
     * set content download listener
     * @param downloadListener listener instance
     */
    public void setPreviewContentDownloadListener(IContentDownloadListener downloadListener) {
        // May be null or replaced at any time; every callback checks it for null when it runs.
        this.downloadListener = downloadListener;
    }

    /**
     * request preview content
     * @param contentId
     * @param volume
     * @param drmType
     * @param url
     * @param headerProperty
     * @return result
     */
    public boolean request(int contentId, int volume, String drmType, URL url, HashMap<String, String> headerProperty) {
        // A null URL is rejected before any handler or downloader is created.
        if (url == null) {
            return false;
        }

        // getRequest() also creates the handler and downloader on first use, so downloader is
        // non-null by the time the request is queued.
        PreviewDownloadRequest request = getRequest(url);
        request.contentId = contentId;
        request.volume = volume;
        request.drmType = drmType;
        request.setHeaderProperty(headerProperty);
        // This worker is the request's response listener, so the downloader later drives
        // handleStream() and the request callbacks below.
        downloader.enqueue(request, 5);

        // True only means the request was queued, not that anything was downloaded.
        return true;
    }

    /**
     * get preview download request instance
     * @param url
     * @return PreviewDownloadRequest
     */
    private PreviewDownloadRequest getRequest(URL url) {
        // The handler is created once and binds to the Looper of whichever thread made the first
        // request, so progress posts run on that thread.
        if (handler == null) {
            try {
                handler = new Handler();    // throws if the current thread has no Looper
            } catch (RuntimeException e) {
                // On a thread without a Looper, a dedicated HandlerThread supplies one, and
                // progress callbacks then run on that background thread.
                handler = new Handler(getLooperForPreviewDownloadRequest());
                DebugLogger.w(TAG, "HandlerThread for PreviewDownloadRequest was created!!!");
            }
        }

        if (downloader == null) {
            downloader = new Downloader();
            downloader.processDuplicatedRequest(false);
        }
        // Each call returns a new request object, but all of them share the one handler and
        // downloader.
        return new PreviewDownloadRequest(url, this);
    }

    /**
     * make thread for download request
     * @return thread looper
     */
    private Looper getLooperForPreviewDownloadRequest() {
        HandlerThread ht = new HandlerThread("HandlerThread for PreviewDownloadRequest");
        ht.start();
        // HandlerThread.getLooper() blocks until the started thread has prepared its Looper, so
        // the handler built from it is usable at once.
        return ht.getLooper();
    }

    /**
     * get parameter file size
     * @param request
     * @param isTemp
     * @return size of the file
     */
    public int getContentFileSize(PreviewDownloadRequest request, boolean isTemp) {
        // getContentFile() also creates the parent directory if it is missing.
        File file = getContentFile(request, isTemp);
        if(file.exists()) {
            // The length is cast to int, so a file longer than Integer.MAX_VALUE bytes wraps to a
            // wrong value.
            return (int)file.length();
        }
        else {
            // A missing file counts as size 0.
            return 0;
        }
    }

    /**
     * handle download stream
     * @see com.nhn.android.nbooks.listener.IDownloadResponseListener#handleStream(int, java.io.InputStream, com.nhn.android.nbooks.request.DownloadRequest)
     */
    @Override
    public boolean handleStream(int length, InputStream is, DownloadRequest req) {
        
        if (req == null) {
            DebugLogger.w(TAG, "request is null in handleStream()");
            return false;
        }

        // Local result, separate from the field of the same name that holds the license outcome.
        boolean result = true;
        
        FileOutputStream fos = null;
        long totalReadLen;
        
        try {
            // get variables from request
            PreviewDownloadRequest downloadRequest = (PreviewDownloadRequest)req;
            int contentId = downloadRequest.contentId;
            int volume = downloadRequest.volume;
            String drmType = downloadRequest.drmType;
            
            // Progress counting starts from the size of any temp file already on disk for this URL
            // and volume.
            int contentSize = this.getContentFileSize(downloadRequest, true);
            totalReadLen = contentSize;
            
            // A non-positive length means the size is unknown; the stream's available() count is
            // used instead, and if that is also non-positive the download fails before any file is
            // opened.
            if (length <= 0) {
                length = is.available();
    
                if (length <= 0) {
                    result = false;
                    return result;
                }
            }
    
            // The final path is computed up front; the data is written to the temp file and only
            // moved here after the stream ends.
            File contentFile = getContentFile(downloadRequest, false);       
            // On failure checkDiskAvailable() has already set the request state to 4 or 5.
            if(!checkDiskAvailable(length, downloadRequest)) {
                PreviewDownloadService.getInstance().setMemoryFull(true);
                result = false;
                return result;
            }

            File tempFile = getContentFile(downloadRequest, true);
            // Opened without append, so any earlier temp file for the same URL and volume is
            // truncated.
            fos = new FileOutputStream(tempFile);

            // prePercentage starts at -1 so the first chunk always posts a progress event.
            int percentage, prePercentage = -1, megaByte, preMegaByte = 0;      
            byte[] data = new byte[DOWNLOAD_BUFFER_SIZE];
            int downloadedSize = 0;
            
            while (true) {
                
                // Cancellation is checked before and after each blocking read, so a chunk read
                // after a cancel is never written; the finally block still closes the stream.
                if (downloader.isCanceled()) {
                    return false;
                }
                
                downloadedSize = is.read(data);
    
                // read() returns -1 at the end of the stream, which ends the loop.
                if (downloadedSize < 0) {
                    break;
                }
                
                if (downloader.isCanceled()) {
                    return false;
                }
                
                fos.write(data, 0, downloadedSize);
    
                // download progress process
                totalReadLen += downloadedSize;
                // The 100L keeps the multiplication in long arithmetic; e.g. 250,000 of 1,000,000
                // bytes gives 25. A non-zero starting temp size can push the value above 100.
                percentage = (int)(100L * totalReadLen / length);
                // Counts 512 KB steps, e.g. 1,572,864 bytes / 524,288 = 3.
                megaByte = (int)(totalReadLen / (1024 * 512)); 
                
                // Posts when either the percentage or the 512 KB step changes; for a 200 MB file
                // one percent is 2 MB, so a progress event still goes out about every half
                // megabyte.
                if (prePercentage != percentage || preMegaByte != megaByte) {
                    postDownloadProgress(contentId, volume, percentage);
                    prePercentage = percentage;
                    preMegaByte = megaByte;
                }               
            }
            
            
            // if stream download is successful, rename downloaded file
            tempFile.renameTo(contentFile);
            // The service learns the final path before the license step runs, so the path is
            // registered even if licensing then fails.
            PreviewDownloadService.getInstance().setContentPath(contentId, volume, contentFile.getAbsolutePath());
            
            // "TALSARA" content skips the license step; every other type requests a DALRINEX license.
            if("TALSARA".equals(drmType)) {
                // Content of this DRM type skips the license step and counts as a success.
                result = true;
            }
            else {
                // if stream download is successful, download license
                result = downloadLicense(DRMSequences.DRM_TYPE.DALRINEX, contentId, contentFile.getAbsolutePath());
            }

            // if license download is failed, don't open file
            if(!result) {
                // Maps the errorCode field set by onProgressEvent() to a request state: -21 gives
                // 200, -23 gives 202 and any other value gives 201.
                if (errorCode == -21) {
                    // -21 : license downloaded but license is not valid
                    req.state = 200;
                } else if (errorCode == -23) {
                    req.state = 202;
                } else {
                    // license download failed
                    req.state = 201;
                }
            }
        } catch (IOException ioe) {
            // Also covers failing to open the temp file for writing.
            DebugLogger.e(TAG, "file not created!!");
            result = false;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            // Runs on every exit from the try, including cancellation and the early failure
            // returns.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ioe) {
                    DebugLogger.w(TAG, "IOException - file close");
                }
            }
        }
        
        return result;
    }
    
    /**
     * Is disk available 
     * @param length
     * @param downloadRequest
     */
    private boolean checkDiskAvailable(long length, PreviewDownloadRequest downloadRequest) {
        // Stays false unless external storage is present and has room for length bytes.
        boolean retValue = false;
        
        // check available disk space
        if(DiskMemoryEnvironment.externalMemoryAvailable()) {
            if(DiskMemoryEnvironment.isEnoughSpace(length)) {
                retValue = true;
            }
            else {
                // set extra size
                DiskMemoryEnvironment.setExtraSize(length);
                // State 5 marks too little space; setExtraSize() records the byte count that was
                // needed.
                downloadRequest.state = 5;
            }
        }
        else {
            // State 4 marks external storage as unavailable.
            downloadRequest.state = 4;
        }
        
        return retValue;
    }


    /**
     * post runnable task
     * @param runnable
     */
    private void postResult(Runnable runnable) {
        // Posts are dropped if no handler exists, which can only be before getRequest() first
        // runs.
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /**
     * get downloader instance
     */
    public Downloader getDownloader() {
        // Null until the first request has been made.
        return downloader;
    } 

    /**
     * post event - download progress
     * @param contentId
     * @param volume
     * @param percentage
     */
    private void postDownloadProgress(final int contentId, final int volume, final int percentage) {
        postResult(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the runnable runs on the handler's thread, not when it
                // is posted, so a listener swapped in between gets the event.
                if (downloadListener != null) {
                    downloadListener.downloadProgress(contentId, volume, percentage);
                }
            }
        });
    }

    /**
     * make content file path
     * @param request
     * @param isTemp
     * @return file instance
     */
    public File getContentFile(PreviewDownloadRequest request, boolean isTemp) {      
        // Both directory strings end in '/', so new File(dir, name) puts the file directly inside
        // them.
        String dirName =isTemp ?  tempPreviewContentPath : downPreviewContentPath;
        File dir = new File(dirName);
        if (!dir.exists()) {
            // Runs on each call, so a deleted directory is recreated before the next file is
            // built.
            dir.mkdirs();
        }

        // The volume is appended as an extra extension, e.g. the URL-derived name "x" with volume
        // 3 gives "x.3", so each volume of the same URL gets its own file.
        String fileNaem = FileUtil.getFilename(request.getURL());
        // set volume number for extension
        fileNaem += "." + request.volume;
        return new File(dir, fileNaem);
    }
    
    
    /**
     * Starts DRM license retrieval for a downloaded file. If the DRM service is not bootstrapped,
     * a certificate is requested first and the license request follows in onProgressEvent().
     * Returns the result field as it stands when the call returns, so the value depends on whether
     * the DRM callbacks have already run.
     */
    private boolean downloadLicense(final DRMSequences.DRM_TYPE drmType, final int contentId, final String contentPath) {
        
        drm = DRMSequences.getInstance();
        
        // Only a return value of 1 is treated as bootstrapped; any other value sends the
        // certificate request first.
        int isBootStrapped = drm.init(drmType, LogInHelper.getInstance().getUserId(), "1234");
        // Stored before either request is made, so the callbacks see this file's path.
        PreviewDownloadWorker.contentPath = contentPath;
        
        if (isBootStrapped != 1)
          {
              drm.requestDownloadCerticate(drmType, this);  /* DRM 서비스 부트스트랩핑 함수 */
              return result;
          }
        
        // A hasLicense() value of 2 is treated as a valid license, the same test onProgressEvent()
        // applies; anything else is deleted before a fresh license is requested.
        if (drm.hasLicense(drmType, contentPath) != 2)
        {
            drm.deleteLicense(drmType, contentPath);
        }           

        // The outcome of this request is delivered to onProgressEvent() with type LICENSE.
        drm.requestDownloadLicense(drmType, contentId, contentPath, null, this);  /* DRM 서비스 라이센스 받는 함수 */

        
        return result;
    }
    

    /**
     * download failed event
     */
    @Override
    public void requestFailed(DownloadRequest request) {
        // With no listener set, nothing happens here, including deletion of the temp file.
        if (downloadListener != null) {
            PreviewDownloadRequest downloadRequest = (PreviewDownloadRequest)request;

            File tempFile = getContentFile(downloadRequest, true);    
            if(tempFile != null) {
                try {
                    // Removes the partial download so the next attempt does not count its size in
                    // progress.
                    tempFile.delete();
                }
                catch(Exception e) {
                    DebugLogger.e(TAG, "requestFailed() temp file delete failed : " + e.getMessage());
                }
            }
            
            int errorCode = 400;
            // Request state 206 is reported as error 412; every other state is reported as 400.
            if (downloadRequest.state == 206) {
                errorCode = 412;
            }
            downloadListener.downloadFailed(downloadRequest.contentId, downloadRequest.volume, errorCode, null);
        }
    }

    /**
     * post download completed event
     */
    @Override
    public void requestProcessed(DownloadRequest request) {
        if (downloadListener != null) {
            PreviewDownloadRequest downloadRequest = (PreviewDownloadRequest)request;
            // Completion is only forwarded; with no listener set it is ignored.
            downloadListener.downloadCompleted(downloadRequest.contentId, downloadRequest.volume);
        }
    }

    /**
     * download start event
     */
    @Override
    public void requestStarted(DownloadRequest request) {
        if (downloadListener != null) {
            PreviewDownloadRequest downloadRequest = (PreviewDownloadRequest)request;
            // Forwarded on the downloader's calling thread, not through the handler.
            downloadListener.downloadStarted(downloadRequest.contentId, downloadRequest.volume);
        }
    }

    /**
     * notify result
     * @param _result
     * @param _errorCode
     */
    private void downloadThreadNotify(boolean _result, int _errorCode) {
        // Locks and writes the singleton, which is the same object as this because the private
        // constructor is only called from getSingleton(); notifyAll() wakes any thread waiting on
        // its monitor.
        synchronized (instance) {
            instance.result = _result;
            instance.errorCode = _errorCode;
            
            instance.notifyAll();
        }
    }

    /**
     * event handler for drm progress
     */    
    @Override
    synchronized public void onProgressEvent(DRMSequences.DRM_TYPE drmType, int contentId, int event, DRMSequences.REQUEST_TYPE type) {
        
        switch(type)
        {
         case BOOTSTRAP:
             // Bootstrap success chains the license request only when hasKeyStore() returns 1;
             // event -1 fails with error -1; other events are ignored.
             if (event == 0) {
                  if (drm.hasKeyStore(drmType) == 1) {
                      drm.requestDownloadLicense(drmType, contentId, PreviewDownloadWorker.contentPath, null, this);  /* DRM 서비스 라이센스 받는 함수 */
                  }
              } else if (event == -1) {
                  downloadThreadNotify(false, event);
              }
         break;         
         
         case LICENSE:
             // Event 0 still needs hasLicense() to return 2; otherwise the failure is recorded as
             // -21, which handleStream() maps to state 200.
             if (event == 0) {
                 if (drm.hasLicense(drmType, PreviewDownloadWorker.contentPath) == 2) {
                     downloadThreadNotify(true, event);
                 } else {
                     downloadThreadNotify(false, -21);
                 }
             } else {
                 // Any other event value becomes the error code, e.g. -23, which handleStream()
                 // maps to state 202.
                 downloadThreadNotify(false, event);
                 try {// 라이센스 다운로드 실패시 에러 처리부분.
                     // The exception is thrown and caught at once, only to print a stack trace; it
                     // never leaves this method.
                     throw new IOException("License download falied:" + event);    
                 } catch (IOException e) {
                     e.printStackTrace();
                 }
             }
         break;

         // Request types other than BOOTSTRAP and LICENSE are ignored.
         default:
         break;
        }
    }
}
