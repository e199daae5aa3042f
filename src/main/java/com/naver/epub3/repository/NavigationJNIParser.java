/*
 * Parses a navigation XHTML document into table-of-contents callbacks. The constructor opens the
 * file, which can throw IOException. parse then streams it to XHTMLFileParser, with this object
 * supplying the relative path and the container receiving the entries.
 */
package com.naver.epub3.repository;

import com.naver.epub.jni.DirectBufferPool;
import com.naver.epub.jni.StreamDataProvider;
import com.naver.epub.jni.XHTMLFileParser;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.toc.ToCContainer;
import com.naver.epub3.toc.ToCFilePath;

import java.io.IOException;
import java.io.InputStream;

public class NavigationJNIParser implements ToCFilePath {
    private String navPath;
    private InputStream stream;

    public NavigationJNIParser (EPubEntryFileReader reader, String fullPath, String navPath) throws IOException {
        this.stream = reader.openStream(fullPath);
        this.navPath = navPath;
    }

    public void parse(ToCContainer container) {
        StreamDataProvider streamDataProvider = new StreamDataProvider(stream, new DirectBufferPool(1));
        XHTMLFileParser xhtmlFileParser = new XHTMLFileParser();
        xhtmlFileParser.parseEPub3NavigationXHTML(streamDataProvider, this, container);
    }

    @Override
    public String path() {
        // Relative path of the navigation file as given to the constructor, not the full path that
        // was opened.
        return navPath;
    }

}
