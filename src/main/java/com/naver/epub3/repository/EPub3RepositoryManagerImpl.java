/*
 * Loads an unpacked book. openBook derives the content root directory from the root file name,
 * parses the OPF into an OPFPackage, hands it to the shared EPub3Navigator, and parses the
 * navigation document. The navigation parser calls tocItem on this object, so tocItems fills
 * during parseOpfAndNavigation. A viewport is extracted only for fixed-layout books, and the
 * readers such as getMimeType assume openBook has run.
 */
package com.naver.epub3.repository;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.opf.OPFPackage;
import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.toc.ToCContainer;
import com.naver.epub3.toc.ToCItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class EPub3RepositoryManagerImpl implements EPub3RepositoryManager, ToCContainer {

    private SystemPath pathProvider;

    private String contentRootDir;
    private EPubEntryFileReader reader;

    private OPFPackage opfPackage;

    private EPub3Navigator navigator;
    private ViewPort viewPort;

    private ArrayList tocItems;
    private EPub3ViewerListener viewerListener;

    public EPub3RepositoryManagerImpl(SystemPath path, EPubEntryFileReader entryReader, EPub3Navigator navigator, EPub3ViewerListener listener) {
        this.pathProvider = path;
        this.navigator = navigator;
        this.reader = entryReader;
        tocItems = new ArrayList();
        this.viewerListener = listener;
    }


    private void extractViewPort() {
        ViewPortExtractor extractor = new ViewPortExtractor(contentRootDir, navigator, reader);

        try {
            viewPort = extractor.extractViewPort();

            EPubLogger.debug("setViewPort", "viewport info : w=" + viewPort.getWidth() + ", h=" + viewPort.getHeight());
        } catch (IOException e) {
            // On IOException a default ViewPort is used, so viewPort is non-null after this method
            // runs.
            viewPort = new ViewPort();

        }
    }

    private void parseOpfAndNavigation() {
        opfPackage = new OPFPackage();
        FlatFiledXMLDocumentProvider opfDocumentProvider = new FlatFiledXMLDocumentProvider(reader, contentRootDir);
        OPFParserJNIImpl opfParser = new OPFParserJNIImpl(opfPackage, opfDocumentProvider);
        // parse fills opfPackage through its callbacks and must finish before the navigator takes
        // the package, since setOpfPackage copies the spine.
        opfParser.parse();
        viewerListener.onLoadingChanged(opfPackage.getMetadata().isFixedLayout());

        // This must precede the navigation lookup below, because getNavigationPath reads the
        // manifest the navigator takes from this package.
        navigator.setOpfPackage(opfPackage);

        try {
            // Cleared first so that reopening a book does not append a second copy of the
            // contents.
            tocItems.clear();

            PathGenerator pathGenerator = new PathGenerator(contentRootDir);
            String navigationRelativePath = pathGenerator.getRelativePath(navigator.getNavigationPath());
            String navigationFullPath = contentRootDir + navigationRelativePath;

            NavigationJNIParser navigationParser = new NavigationJNIParser(reader, navigationFullPath, navigationRelativePath);
            navigationParser.parse(this);

        } catch (IOException e) {
            // If the navigation file cannot be opened, the error is printed and tocItems stays
            // empty.
            e.printStackTrace();
        }

    }

    @Override
    public ViewPort getViewPort() {
        return viewPort;
    }


    @Override
    public ToCItem[] getToCItems() {
        return (ToCItem[]) tocItems.toArray(new ToCItem[0]);
    }

    @Override
    public String getMimeType(String fileName) {
        return opfPackage.getMimeType(fileName);
    }

    @Override
    public void cleanup() {
        // For reflowable books, each ToC item's page number is reset to -1 while its HTML index is
        // kept; the reset runs in the for header after each item is read.
        if(!navigator.isFixedLayout()) {
            ToCItem item;
            for ( Iterator iterator = tocItems.iterator(); iterator.hasNext(); item.updatePageNo(item.getHtmlIndex(), -1))
                item = (ToCItem) iterator.next();
        }

    }

    @Override
    public int openBook(String rootFilePath) {
        // e.g. "dir/novel.epub" gives the file name "novel.epub" and the content root path() +
        // "novel.epub" + separator.
        navigator.setFileName(rootFilePath.substring(rootFilePath.lastIndexOf('/') + 1));
        contentRootDir = pathProvider.path() + navigator.getFileName() + File.separator;

        parseOpfAndNavigation();

        if(navigator.isFixedLayout()) {
            extractViewPort();
        }
        // Returns 1 in every case.
        return 1;
    }

    @Override
    public String getContentRootDir() { return contentRootDir; }

    @Override
    public void tocItem(int level, String title, String url, int order) {
        // Title and url are trimmed; items keep callback order and are not sorted by level or
        // order.
        title = title.trim();
        url = url.trim();
        ToCItem tocItem = new ToCItem(level, title, url, order);
        tocItems.add(tocItem);
    }
}
