/*
 * Receives metadata events from the EPUB loader and passes only page order and completion on to a
 * PageFileLoadingListener. Queries for content flow, paths, file names and table of contents
 * return null.
 */
package com.naver.comicviewer.io;

import com.naver.epub.loader.ContentPlayOrder;
import com.naver.epub.loader.RelativePathMaker;
import com.naver.epub.loader.TableOfContentsItem;
import com.naver.epub.repository.ContentFlowItemsIntegrator;
import com.naver.epub.repository.MetadataRepository;

import java.util.List;

public class ComicMetaDataRepository implements MetadataRepository {

    private PageFileLoadingListener listener;
    /**
     * Path resolver rooted at the OPF file. It assumes content.opf until opfFile reports the real
     * path.
     */
    private RelativePathMaker pathMaker;

    public ComicMetaDataRepository(PageFileLoadingListener l) {
        this.listener = l;
        this.pathMaker = new RelativePathMaker("content.opf");
    }

    @Override
    public ContentFlowItemsIntegrator getContentFlowItems() {
        return null;
    }

    @Override
    public String[] getPathsFor(String s) {
        return null;
    }

    @Override
    public String[] getFileNames() {
        return null;
    }

    @Override
    public List<TableOfContentsItem> getItems() {
        return null;
    }

    @Override
    public void addPlayOrder(ContentPlayOrder contentPlayOrder) {
        // Each play-order item becomes the next page. The loader reports paths already resolved
        // against the OPF path.
        listener.pageFile(contentPlayOrder.getFilePath());
    }

    @Override
    public void opfFile(String path) {
        // Replaces the resolver so that it is rooted at the OPF path the loader reports.
        this.pathMaker = new RelativePathMaker(path);
    }

    /**
     * The loader's item-numbering step marks the end of metadata loading, so the listener is told
     * here that loading is complete.
     */
    @Override
    public void numberItems() {
        listener.metaLoadingCompleted();
    }
}
