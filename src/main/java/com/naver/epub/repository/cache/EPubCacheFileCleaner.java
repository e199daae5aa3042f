/*
 * Deletes every cache file in the base directory whose name begins with the base name of a given
 * EPUB file name. Each matching name is checked for a media marker. A marked file first has its
 * cached media removed through CachedMediaFileCleaner, and then the file itself is deleted if it
 * is a regular file.
 */
package com.naver.epub.repository.cache;

import android.text.TextUtils;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.media.CachedMediaFileCleaner;
import com.naver.epub.repository.FilenameMaker;
import com.naver.epub.utils.FilePathUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;

public class EPubCacheFileCleaner implements CacheFileCleanable {

    private String baseDirectory;

    public EPubCacheFileCleaner(String baseDirectory) {
        this.baseDirectory = baseDirectory;
    }

    private void cleanFileAndMedia(String targetFileName) {
        if (hasMediaMarker(targetFileName)) {
            cleanMediaFiles(targetFileName);
        }
        File metadataCacheFile = new File(FilePathUtils.combinePath(baseDirectory, targetFileName));
        if (metadataCacheFile.isFile()) {
            metadataCacheFile.delete();
        }
    }

    /**
     * A missing cached-media file is ignored so the cache file itself is still deleted.
     */
    private void cleanMediaFiles(String targetFileName) {
        try {
            new CachedMediaFileCleaner(baseDirectory, targetFileName).deleteCachedFiles();
        } catch (FileNotFoundException e) {
        }
    }

    /**
     * Any name containing an uppercase X counts as having cached media.
     */
    private boolean hasMediaMarker(String targetFileName) {
        return targetFileName.contains("X");
    }

    @Override
    public void clean(final String epubFilename) {
        EPubLogger.print(":::::::::: clean epubFilename name : " + epubFilename
                + ", baseDirectory=" + baseDirectory);

        // Accepts names with the base name as prefix; an empty base name rejects everything, so a
        // blank file name never matches the whole directory.
        FilenameFilter filenameFilter = new FilenameFilter() {
            @Override
            public boolean accept(File file, String s) {
                String baseName = FilenameMaker.getBaseName(epubFilename);
                return epubFilename != null && !TextUtils.isEmpty(baseName) &&
                        s.startsWith(FilenameMaker.getBaseName(epubFilename));
            }
        };

        File epubPathDir = new File(baseDirectory);
        // File.list returns null when the base directory is missing or unreadable, in which case
        // nothing is cleaned.
        String[] targetFileNames = epubPathDir.list(filenameFilter);

        if (targetFileNames == null) {
            return;
        }
        for (String targetFileName : targetFileNames) {
            EPubLogger.print(":::::::::: clean file name : " + targetFileName);
            cleanFileAndMedia(targetFileName);
        }
    }
}
