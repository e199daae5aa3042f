package com.naver.audio.track.audioplatform;

/**
 * Keys for the extras map that AudioPlatformSourceLoader fills with DRM values from the fetched
 * url info.
 */
public class AudioPlatformSourceExtras {

    // key to get license url of drm source
    public static final String KEY_DRM_LICENSE_URL = "DRM_LICENSE_URL";

    // key to get content id of drm source
    public static final String KEY_DRM_CONTENT_ID = "DRM_CONTENT_ID";

    // key to get local uri of drm content
    public static final String KEY_DRM_CONTENT_LOCAL_URI = "DRM_CONTENT_LOCAL_URI";

    // key to get content name of drm source
    public static final String KEY_DOWNLOAD_CONTENT_KEY = "DRM_CONTENT_NAME";

}
