package com.naver.playback.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

public class StorageUtils {
    
    /**
     * @param context Context instance.
     * @param cacheDirName Cache directory name on the external storage.
     *
     * @return Cache directory on the external storage.
     */
    public static File getExternalCacheDir(Context context, String cacheDirName) {
        // mkdir creates only the last path level and its result is ignored, so the returned
        // directory may not exist.
        File cacheDir = new File(context.getExternalCacheDir(), cacheDirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        return cacheDir;
    }
    
    public static File getSecondaryExternalCacheDir(Context context, String cacheDirName) {
        File[] cacheDirs = ContextCompat.getExternalCacheDirs(context);
        // Index 1 is the first secondary storage when present. Otherwise the primary cache
        // directory is used.
        File secondaryCacheHome = (cacheDirs.length > 1) ? cacheDirs[1] : cacheDirs[0];
        File cacheDir = new File(secondaryCacheHome, cacheDirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        return cacheDir;
    }
}
