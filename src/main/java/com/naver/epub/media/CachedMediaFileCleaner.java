/*
 * Deletes the converted media files recorded in a mapping list: the mappings are read from a
 * stream, and each mapping's target path is passed to a FileRemove. Only target paths are removed;
 * source paths are left alone. The file-based constructor opens the mapping file under rootDir and
 * deletes through java.io.File, while the other constructor takes any stream and remover.
 */
package com.naver.epub.media;

import com.naver.epub.io.FileRemove;
import com.naver.epub.model.EPubContentsMediaFileMapping;
import com.naver.epub.repository.MediaConversionMappingCacheHandler;
import com.naver.epub.utils.FilePathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

public class CachedMediaFileCleaner {

    private InputStream mappingStream;
    private FileRemove fileRemover;

    public CachedMediaFileCleaner(String rootDir, String mappingFile) throws FileNotFoundException {
        this(new FileInputStream(FilePathUtils.combinePath(rootDir, mappingFile)), new FileRemove() {
            @Override
            public void delete(String file) {
                // The boolean result of File.delete is ignored, so a file that can't be deleted is
                // skipped silently.
                new File(file).delete();
            }
        });
    }

    public CachedMediaFileCleaner(InputStream mappingStream, FileRemove remover) {
        this.mappingStream = mappingStream;
        this.fileRemover = remover;
    }

    public void deleteCachedFiles() {
        MediaConversionMappingCacheHandler handler = new MediaConversionMappingCacheHandler();
        List<EPubContentsMediaFileMapping> mappings = handler.readMappings(mappingStream);
        for(EPubContentsMediaFileMapping mapping : mappings) {
            fileRemover.delete(mapping.getTargetPath());
        }
    }
}
