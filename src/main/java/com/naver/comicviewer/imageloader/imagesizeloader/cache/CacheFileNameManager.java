package com.naver.comicviewer.imageloader.imagesizeloader.cache;

import android.content.Context;

import com.naver.epub.utils.FilePathUtils;

import java.io.File;
import java.io.FilenameFilter;

public class CacheFileNameManager {
    public static final String FILENAME_EXTENSION = ".cmi";
    private String sourceKey;
    /**
     * Shared by all instances and reassigned by every constructor.
     */
    private static String cacheRootFolder;

    public CacheFileNameManager(Context context, String sourceKey) {
        this.sourceKey = sourceKey;

        // The folder is created up front so later writes and listings find it.
        cacheRootFolder = FilePathUtils.combinePath(context.getFilesDir().getPath(), "imageSizeCache");

        File file = new File(cacheRootFolder);
        if (file.exists() == false) {
            file.mkdirs();
        }
    }

    public String getFileName() {
        return cacheRootFolder + "/" + makeKey() + FILENAME_EXTENSION;
    }

    public String getRootFolderPath() {
        return cacheRootFolder;
    }

    /**
     * source로부터 cache key를 만들어낸다.
     * @return cacheKey
     */
    public String makeKey() {
        // The key is the last path segment of the source followed by a hash of the whole source,
        // e.g. "/a/b/vol1.zip" gives "vol1.zip_<hash>" and the file "vol1.zip_<hash>.cmi". With no
        // '/', lastIndexOf gives -1 and the whole string is used as the name part. Sources with the
        // same file name in different folders get different cache files.
        String fileKey = sourceKey;
        int lastIndex = fileKey.lastIndexOf('/');
        return fileKey.substring(lastIndex+1) + "_" + Integer.toHexString(fileKey.hashCode());
    }

    /**
     * Filter to reduce Cache File List
     */
    public static class CacheFileNameFilter implements FilenameFilter {

        @Override
        public boolean accept(File dir, String filename) {
            return filename.endsWith(FILENAME_EXTENSION);
        }
    }
}
