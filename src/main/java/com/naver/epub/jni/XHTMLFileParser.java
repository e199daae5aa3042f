package com.naver.epub.jni;

import com.naver.epub.error.ErrorListener;
import com.naver.epub.loader.FileEntryContainer;
import com.naver.epub3.toc.ToCContainer;
import com.naver.epub3.toc.ToCFilePath;

/**
 * Entry points of the native EPUB parser. The native library is not part of this build: every
 * parse reports "NATIVEPARSER" to the error listener where there is one and produces nothing,
 * parseFlow answers false. The Java parsers (ContentBuilders.JAVA) do the work instead.
 */
public class XHTMLFileParser {
    private static final String NOT_AVAILABLE = "native EPUB parser not available";

    public boolean parseFlow(XMLDocumentProvider documentProvider, FileEntryContainer fileContainer,
                             FlowContainer flowContainer, ErrorListener errorListener) {
        if (errorListener != null) errorListener.reportError("NATIVEPARSER", NOT_AVAILABLE);
        return false;
    }

    public void parseEPub3Schema(XMLDocumentProvider documentProvider, FileEntryContainer fileContainer,
                                 FlowContainer flowContainer, ErrorListener errorListener) {
        if (errorListener != null) errorListener.reportError("NATIVEPARSER", NOT_AVAILABLE);
    }

    public void parseXHTML(DataProvider dataProvider, ContentContainer contentContainer,
                           TextListener textListener, AnchorValidator anchorValidator) {
    }

    public void parseCSS(DataProvider dataProvider, CSSContentContainer container) {
    }

    public void parseEPub3NavigationXHTML(DataProvider dataProvider, ToCFilePath filePath, ToCContainer container) {
    }
}
