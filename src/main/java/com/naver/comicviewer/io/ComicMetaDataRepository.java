package com.naver.comicviewer.io;

import com.naver.epub.loader.ContentPlayOrder;
import com.naver.epub.loader.RelativePathMaker;
import com.naver.epub.loader.TableOfContentsItem;
import com.naver.epub.repository.ContentFlowItemsIntegrator;
import com.naver.epub.repository.MetadataRepository;

import java.util.List;

/**
 * Passes only page order on to the listener. The other queries return null.
 */
public class ComicMetaDataRepository implements MetadataRepository {

    private PageFileLoadingListener listener;
    private RelativePathMaker pathMaker;

    public ComicMetaDataRepository(PageFileLoadingListener l) {
        this.listener = l;
        // Default OPF location until opfFile reports the real one. Page paths are resolved
        // relative to it.
        this.pathMaker = new RelativePathMaker("content.opf");
    }

    @Override
    public ContentFlowItemsIntegrator getContentFlowItemsIntegrator() {
        return null;
    }

    @Override
    public String[] listOfAnchorsWithSameFilename(String s) {
        return null;
    }

    @Override
    public String[] listOfContentsFiles() {
        return null;
    }

    @Override
    public List<TableOfContentsItem> listOfTableOfContents() {
        return null;
    }

    @Override
    public void markPlayOrder(ContentPlayOrder contentPlayOrder) {
        // Each play-order item becomes the next page, with its path resolved against the current
        // OPF path.
        listener.pageFile(pathMaker.path(contentPlayOrder.sourceFilename()));
    }

    @Override
    public void opfFile(String path) {
        this.pathMaker = new RelativePathMaker(path);
    }

    @Override
    public void reOrder() {
        listener.metaLoadingCompleted();
    }
}
