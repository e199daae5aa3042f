/*
 * Stores the size list as a single text line of "width-height" pairs joined by '#'. For example,
 * pages of 800x1200 and 640x960 become "800-1200#640-960". Reading joins all lines back into one
 * string and refreshes the file's modification time.
 */
package com.naver.comicviewer.imageloader.imagesizeloader.cache;

import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * ComicImageSizeCacheFile을 읽기 및 쓰기를 수행하기 위한 인터페이스 구현체
 */
public class ComicImageSizeInfoCacheFileIOImpl implements ComicImageSizeInfoCacheFileIO {

    @Override
    public void writeCacheFile(String path, List<ImageInfo> sizeInfo) throws IOException {
        File cacheFile = new File(path);
        // The old file is deleted first, and FileWriter then creates a new file in its place.
        if (cacheFile.exists()) {
            this.deleteCacheFile(path);
        }

        File focacheFileder = new File(cacheFile.getParent());
        if (focacheFileder.exists() == false) {
            focacheFileder.mkdirs();
        }

        FileWriter fwriter = null;

        try {
            fwriter = new FileWriter(cacheFile);
            String serialized = serializeImageInfos(sizeInfo);
            // A null or empty list gives null here, so an empty file is still created.
            if (serialized != null) {
                fwriter.write(serialized);
            }
            fwriter.flush();
        } finally {
            if (fwriter != null) {
                fwriter.close();
            }
        }
    }

    private String serializeImageInfos(List<ImageInfo> sizeInfo) {
        String serialized = null;
        if (sizeInfo != null && sizeInfo.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (ImageInfo info : sizeInfo) {
                builder.append(info.width).append("-").append(info.height).append("#");
            }
            // Drops the '#' appended after the last pair. The size check above ensures there is at
            // least one pair to keep.
            serialized = builder.subSequence(0, builder.length() - 1).toString(); // Remove last "#"
        }
        return serialized;
    }

    @Override
    public void deleteCacheFile(String path) {
        File cacheFile = new File(path);
        cacheFile.delete();
    }

    @Override
    public String readCacheFile(String path) throws IOException {
        StringBuffer cacheDataBuffer = new StringBuffer();
        BufferedReader freader = null;
        try {
            freader = new BufferedReader( new InputStreamReader( new FileInputStream(path) ) );
            String line;
            // readLine removes line breaks, and the lines are joined with no separator.
            while((line = freader.readLine()) != null) {
                cacheDataBuffer.append(line);
            }
        } catch(IOException e) {
            e.printStackTrace();
            // Rethrown after logging so the caller can treat the file as broken.
            throw e;
        }finally {
            if (freader != null) {
                freader.close();
            }
        }
        // Runs only after a successful read. A recently read file thus sorts as newest for cleanup
        // and stays newer than its comic file.
        new File(path).setLastModified(System.currentTimeMillis()); // set last modified time to guarantee the life of the cache file.
        return cacheDataBuffer.toString();
    }

}
