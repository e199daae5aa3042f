/*
 * Downloads one audio item in two steps. First it asks the audio platform API for download info,
 * sending the bitrate and an optional codec and extra, through a RetryHmacInterceptor built from
 * the base URL, mac loader and partner-key headers. Then it streams the CDN file named in the
 * reply into destDir/fileName. download blocks its caller through both steps and turns exceptions
 * into ERROR results. cancel sets a volatile flag that the copy loop checks before each write.
 */
package com.naver.audio.download.task;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.naver.audio.service.RetryHmacInterceptor;
import com.naver.audio.service.audioplatform.AudioDownloadResponse;
import com.naver.audio.service.audioplatform.AudioPlatformApi;
import com.naver.audio.service.audioplatform.AudioPlatformMacLoader;
import com.naver.audio.service.audioplatform.AudioPlatformRequestHeader;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.utils.CookieHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * AudioPlatform 전용 다운로드 소스 클래스
 */
public class AudioPlatformDownloadSource implements Downloadable {

    /**
     * Query keys for the info request: kbps is always sent, and codec and extra only when they are
     * non-null.
     */
    public static final String KBPS = "kbps";
    public static final String CODEC = "codec";
    public static final String EXTRA = "extra";

    private String audioId;
    private String destDir;
    private String fileName;
    private int bitrate;
    private String codec;
    private String extra;
    /**
     * Volatile so that a cancel from another thread is seen by the copy loop, which checks it
     * after each read; the info request itself is not interrupted.
     */
    private volatile boolean canceled = false;

    /**
     * Defaults the bitrate to 192 with no codec or extra, so only kbps is sent.
     */
    public AudioPlatformDownloadSource(String audioId, String destDir, String fileName) {
        this.audioId = audioId;
        this.destDir = destDir;
        this.fileName = fileName;
        this.bitrate = 192;
    }

    public AudioPlatformDownloadSource(String audioId, String destDir, String fileName, int bitrate, String codec, String extra) {
        this.audioId = audioId;
        this.destDir = destDir;
        this.fileName = fileName;
        this.bitrate = bitrate;
        this.codec = codec;
        this.extra = extra;
    }

    @Override
    public DownloadResult download(final ProgressListener progressListener) {
        AudioDownloadResponse audioDownloadResponse = requestDownloadResponse();
        if (audioDownloadResponse == null) {
            return new DownloadResult(DownloadResult.State.ERROR, null, "AudioDownloadResponse == null");
        }

        return writeToFile(progressListener, audioDownloadResponse);
    }

    private AudioDownloadResponse requestDownloadResponse() {
        String baseUrl = getApiBaseUrl();
        String cookie = CookieHelper.getCookie(baseUrl);

        HashMap<String, String> headers = AudioPlatformRequestHeader.getDefaultHeader(
                AudioPlatformDownloadConfiguration.getPartnerKey(), cookie);

        RetryHmacInterceptor retryHmacInterceptor = new RetryHmacInterceptor(
                baseUrl, AudioPlatformMacLoader.getInstance(), headers
        );

        Map<String, String> params = new HashMap<>();
        params.put(KBPS, String.valueOf(bitrate));
        if (codec != null) {
            params.put(CODEC, codec);
        }
        if (extra != null) {
            params.put(EXTRA, extra);
        }

        AudioDownloadResponse audioDownloadResponse = null;
        try {
            // blockingGet waits on the calling thread, so download must run off the main thread;
            // any exception is logged and becomes a null reply.
            audioDownloadResponse = AudioPlatformApi.getAudioDownload(audioId, params, retryHmacInterceptor)
                    .blockingGet();
        } catch (Exception exception) {
            PlaybackLogger.e(Log.getStackTraceString(exception));
            return null;
        }

        return audioDownloadResponse;
    }

    private String getApiBaseUrl() {
        if (AudioPlatformDownloadConfiguration.isDevApi()) {
            return AudioPlatformDownloadApi.API_DEV_BASE_URL;
        }
        return AudioPlatformDownloadApi.API_REAL_BASE_URL;
    }

    private DownloadResult writeToFile(ProgressListener progressListener, AudioDownloadResponse audioDownloadResponse) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        HttpURLConnection connection = null;
        try {
            // A null anywhere in this chain, or a malformed URL, lands in the catch below as an
            // ERROR with no file.
            URL url = new URL(audioDownloadResponse.getResult().getProgressive().getCdnUrl());
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setRequestMethod("GET");

            final int BUFFER_SIZE = 4096;
            long downloadedSize = 0;
            File destFile = new File(destDir);
            destFile.mkdirs();
            destFile = new File(destFile.getPath() + "/" + fileName);
            destFile.createNewFile();

            // getContentLength returns -1 when the length is unknown; the space check then passes
            // and -1 / 10 truncates to a progressStep of 0, so no progress is reported. A failed
            // space check returns the empty file created above.
            long fileSize = connection.getContentLength();
            if (getAvailableStorageSize() < fileSize) {
                return new DownloadResult(DownloadResult.State.ERROR, destFile, "available storage size is less than file size");
            }

            fileOutputStream = new FileOutputStream(destFile.getPath());

            inputStream = new BufferedInputStream(connection.getInputStream());
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream, BUFFER_SIZE);
            byte buffer[] = new byte[BUFFER_SIZE];

            // progress is reported roughly every tenth of the file
            long progressStep = fileSize / 10;

            int count;
            while ((count = inputStream.read(buffer, 0, BUFFER_SIZE)) >= 0) {
                // The partly written file is returned; the finally block's close still flushes the
                // buffered bytes into it.
                if (canceled) {
                    return new DownloadResult(DownloadResult.State.CANCELED, destFile);
                }

                bufferedOutputStream.write(buffer, 0, count);
                downloadedSize += count;

                // With fileSize 1,000,000 the step is 100,000, and full 4096-byte reads report at
                // 4,096, then 102,400 (remainder 2,400), then 200,704 (remainder 704). Each
                // crossing of a step boundary leaves a remainder no larger than the last chunk, so
                // at least one report follows every tenth. When the step is 4096 or less, as for a
                // 40,000-byte file, every chunk reports.
                if (progressStep > 0 && (downloadedSize % progressStep) <= BUFFER_SIZE) {
                    progressListener.onProgress(
                            new DownloadProgress(downloadedSize, fileSize)
                    );
                    PlaybackLogger.d("downloadedSize", String.valueOf(downloadedSize));
                }
            }

            // The buffered bytes are flushed to the file before this result is built.
            bufferedOutputStream.flush();
            return new DownloadResult(DownloadResult.State.SUCCESS, destFile);
        } catch (Exception exception) {
            PlaybackLogger.e("downloadError", exception.getMessage());
            return new DownloadResult(DownloadResult.State.ERROR, null, exception.getMessage());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Throwable throwable) {
                PlaybackLogger.e("downloadError", throwable.getMessage());
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private long getAvailableStorageSize() {
        // Counts free bytes on the partition that holds the device data directory.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize;
        long availableBlocks;
        // From API 18 the long getters are used; below that, the int values are stored as long
        // before multiplying, so the product is computed in long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }

        return availableBlocks * blockSize;
    }

    /**
     * Only sets the flag; a download in progress sees it after its current read returns and then
     * returns CANCELED.
     */
    @Override
    public void cancel() {
        this.canceled = true;
    }
}
