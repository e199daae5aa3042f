package com.nhn.android.nbooks.utils;

import java.io.File;
import java.net.URL;

public class FileUtil {
    private static final String TAG = "FileUtil";

    /** The app's private data folder (licence databases live here). */
    public static final String INTERNAL_DATA_PATH = "/data/data/com.nhn.android.nbooks/";

    /** Models that keep the app's files in a folder of their own on the card (LG Optimus Big). */
    private static final String[] ANOTHER_PATH_MODELS = {"LG-LU6800", "LG-KU6800"};

    public static boolean isUseAnotherPath(String model) {
        if (model == null) {
            return false;
        }
        for (String m : ANOTHER_PATH_MODELS) {
            if (model.equalsIgnoreCase(m)) {
                return true;
            }
        }
        return false;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        return deleteFile(file, true);
    }

    /**
     * Deletes what is in a folder, and the folder itself when deleteSelf is set; a plain file is
     * deleted either way. Returns false if something could not be deleted.
     */
    public static boolean deleteFile(File file, boolean deleteSelf) {
        if (file == null || !file.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                ok &= deleteFile(child, true);
            }
        }
        if (deleteSelf || !file.isDirectory()) {
            if (!file.delete()) {
                DebugLogger.w(TAG, "deleteFile() failed: " + file.getPath());
                ok = false;
            }
        }
        return ok;
    }

    /** The last part of the URL's path, e.g. "book.epub" for http://host/files/book.epub?x=1. */
    public static String getFilename(URL url) {
        String path = url.getPath();
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }
}
