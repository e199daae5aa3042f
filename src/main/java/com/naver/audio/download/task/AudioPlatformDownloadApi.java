/*
 * Holds the development and production base URLs that download requests are built from.
 */
package com.naver.audio.download.task;

public class AudioPlatformDownloadApi {
    public static final String API_DEV_BASE_URL = "https://dev.apis.audio-platform.example/audiopapp/";
    public static final String API_REAL_BASE_URL = "https://apis.audio-platform.example/audiopapp/";
}
