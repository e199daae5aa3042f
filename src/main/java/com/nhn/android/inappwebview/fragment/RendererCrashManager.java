/*
 * Finds crash dump files in the app's files directory and deletes files in bulk, with one lazily
 * created shared instance. The array from getDumpFileList can go straight to deleteAll, which
 * accepts null.
 */
package com.nhn.android.inappwebview.fragment;

import android.content.Context;

import java.io.File;

public class RendererCrashManager {

    /**
     * Created on first getInstance call and reused afterwards.
     */
    private static RendererCrashManager mInstance;

    public static int deleteAll(File[] files) {
        if (files == null || files.length == 0) {
            return 0;
        }

        int deletedCount = 0;
        for (File file : files) {
            // isFile skips directories, and only successful deletions are counted; three files
            // where one delete fails return 2.
            if (file.isFile() && file.delete()) {
                deletedCount++;
            }
        }

        return deletedCount;
    }

    public static File[] getDumpFileList(Context context) {
        File appDataFileDir = context.getFilesDir();
        if (appDataFileDir == null) {
            // When the context reports no files directory, a fixed absolute path is listed
            // instead.
            appDataFileDir = new File("/data/data/com.nhn.android.search/files/");
        }

        return appDataFileDir.listFiles((dir, name) -> {
            int position = name.lastIndexOf('.');
            // Matches on the text after the last dot, so "a.dmp" and "a.dmpx" pass while
            // "a.dmp.gz" and "a" do not; empty files are excluded.
            return position != -1 && name.substring(position + 1).startsWith("dmp") && new File(dir, name).length() > 0L;
        });
    }

    public static RendererCrashManager getInstance() {
        // Locking on the class lets only one caller create the instance even when threads race
        // here.
        synchronized (RendererCrashManager.class) {
            if (mInstance == null) {
                mInstance = new RendererCrashManager();
            }
        }

        return mInstance;
    }
}
