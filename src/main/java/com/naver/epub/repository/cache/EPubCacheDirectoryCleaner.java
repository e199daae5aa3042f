/*
 * Deletes one book's cache directory. It lists the directory found by combining the base directory
 * with the key path, deletes each regular file in it, then deletes the directory itself.
 * Subdirectories are left alone, and a missing directory is a no-op.
 */
package com.naver.epub.repository.cache;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.utils.FilePathUtils;

import java.io.File;

public class EPubCacheDirectoryCleaner implements CacheFileCleanable {

    private String baseDirectory;

    @Override
    public void clean(String epubKeyPath) {
        String path = FilePathUtils.combinePath(baseDirectory, epubKeyPath);
        File epubKeyPathDir = new File(path);

        if (epubKeyPathDir.exists()) {
            File[] files = epubKeyPathDir.listFiles();
            // listFiles returns null on an I/O error, so the cleaner logs and stops without
            // deleting anything.
            if (files == null) {
                EPubLogger.print(":::::::::: clean directory IO Error: " + epubKeyPathDir.getPath());
                return;
            }

            for (File file : files) {
                if (file.isFile()) {
                    EPubLogger.print(":::::::::: clean file name : " + file.getName());
                    file.delete();
                }
            }

            if (epubKeyPathDir.isDirectory()) {
                EPubLogger.print(":::::::::: clean directory name : " + epubKeyPath);
                // File.delete removes a directory only when it is empty, so this silently fails if
                // subdirectories remain.
                epubKeyPathDir.delete();
            }
        }
    }
}
