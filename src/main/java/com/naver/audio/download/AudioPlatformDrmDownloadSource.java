/*
 * Immutable value holding what a DRM download needs: the caller's download key, the cid, the media
 * URL, the license URL and the cookie read when the request was made. AudioPlatformDrmDownloadTask
 * builds it from the server's DRM response and strips the query string from the media URL first.
 * No field is validated, so any of them may be null.
 */
package com.naver.audio.download;

public class AudioPlatformDrmDownloadSource {

    private final String downloadKey;
    private final String cid;
    private final String url;
    private final String licenseUrl;
    private final String cookie;

    public AudioPlatformDrmDownloadSource(String downloadKey, String cid, String url, String licenseUrl, String cookie) {
        this.downloadKey = downloadKey;
        this.cid = cid;
        this.url = url;
        this.licenseUrl = licenseUrl;
        this.cookie = cookie;
    }

    public String getDownloadKey() {
        return downloadKey;
    }

    public String getCid() {
        return cid;
    }

    public String getUrl() {
        return url;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getCookie() {
        return cookie;
    }

    @Override
    public String toString() {
        return "AudioPlatformDrmDownloadSource{" +
                "downloadKey='" + downloadKey + '\'' +
                ", cid='" + cid + '\'' +
                ", url='" + url + '\'' +
                ", licenseUrl='" + licenseUrl + '\'' +
                ", cookie='" + cookie + '\'' +
                '}';
    }
}
