/*
 * Repository contract on top of ContentsGenerator, exposing the metadata and contents
 * repositories, component file container, decompressor and path, plus readiness and validity
 * checks, an enable switch, cleanup and error reporting.
 */
package com.naver.epub.repository;

import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.media.EPubComponentFileContainer;

import java.io.IOException;

public interface RepositoryManager extends ContentsGenerator {

    MetadataRepository getMetadataRepository();

    ContentsRepository getContentsRepository();

    void cleanup() throws IOException;

    void setEnabled(boolean enabled);

    boolean hasFile(String fileName);

    EPubComponentFileContainer getComponentFileContainer();

    String getRepositoryPath();

    Decompressor getDecompressor();

    boolean isReady();

    boolean isValid();

    void onError(Exception e);
}
