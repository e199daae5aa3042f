/*
 * Process-wide static settings for downloads: a partner key, a flag to use the development API,
 * and a logging flag. Each init overload overwrites all three, and the shorter overloads set the
 * missing flags to false. Until init runs, the key is null and both flags are false.
 */
package com.naver.audio.download.task;

/**
 * 오디오플랫폼 다운로드 설정 관리 클래스
 */
public class AudioPlatformDownloadConfiguration {

    private static String partnerKey;
    private static boolean devApi;
    private static boolean logEnabled;

    private AudioPlatformDownloadConfiguration() {}

    public static void init(String partnerKey) {
        init(partnerKey, false, false);
    }

    public static void init(String partnerKey, boolean devApi) {
        init(partnerKey, devApi, false);
    }

    public static void init(String partnerKey, boolean devApi, boolean logEnabled) {
        AudioPlatformDownloadConfiguration.partnerKey = partnerKey;
        AudioPlatformDownloadConfiguration.devApi = devApi;
        AudioPlatformDownloadConfiguration.logEnabled = logEnabled;
    }

    public static boolean isDevApi() {
        return devApi;
    }

    public static String getPartnerKey() {
        return partnerKey;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
