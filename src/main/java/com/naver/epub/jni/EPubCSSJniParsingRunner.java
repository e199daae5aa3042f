/*
 * Supplies stylesheet text by path, parsing each CSS entry from the decompressed archive and
 * caching the result. cssFor records the path in processing, then gives an XHTMLFileParser a
 * StreamDataProvider over the decompressor's stream. The parser calls back generated with the CSS
 * bytes, which are decoded as UTF-8 and stored under that path. Any failure is reported to the
 * error listener, and the caller gets an empty string.
 */
package com.naver.epub.jni;

import com.naver.epub.error.ErrorListener;
import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.loader.exception.DecompressException;
import com.naver.epub.parser.CSSProvider;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Hashtable;

/**
 * xhtml 파일 안의 스타일 시트를 가져오기 위한 용도의 파서
 *
 */
public class EPubCSSJniParsingRunner implements CSSProvider, CSSContentContainer {

    private Decompressor decompressor;
    private BufferPool pool;
    private Hashtable<String, String> cssContentMap;
    private String processing;
    private ErrorListener errorListener;

    public EPubCSSJniParsingRunner(Decompressor decompressor, BufferPool pool, ErrorListener _errorListener) {
        this.cssContentMap = new Hashtable<>();
        this.decompressor = decompressor;
        this.pool = pool;
        this.processing = "";
        this.errorListener = _errorListener;
    }

    /**
     * Maps a missing entry to an empty string, so an entry cached as empty text counts as not
     * cached and is parsed again.
     */
    private String cacheFor(String path) {
        String cachedCss = cssContentMap.get(path);
        if (cachedCss != null) {
            return cachedCss;
        }

        return "";
    }

    @Override
    public String cssFor(String cssPath) {
        if (cssPath == null || cssPath.length() <= 0) {
            return "";
        }

        String cachedCss = cacheFor(cssPath);
        if (cachedCss.length() > 0) {
            return cachedCss;
        }

        XHTMLFileParser parser = new XHTMLFileParser();
        try {
            // TODO : xhtml에 css 파일이 있는거 처럼 css 파일에 css가 있을수도 있다
            this.processing = cssPath;
            // processing must be set before parsing, because generated uses it as the cache key
            // for whatever the parser emits.
            parser.parseCSS(new StreamDataProvider(decompressor.openStream(cssPath), pool), this);

            return cacheFor(cssPath);
        } catch (DecompressException e) {
            errorListener.reportError("CSSFILEERROR", e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            errorListener.reportError("CSSFILEERROR", e.getMessage());
            e.printStackTrace();
        }

        return "";
    }

    /**
     * css content를 가져와서 cssContentMap에 저장해 놓는다
     */
    @Override
    public void generated(ByteBuffer buffer) {
        // The full capacity of the buffer is taken as the length of the CSS text.
        byte[] array = new byte[buffer.capacity()];
        buffer.get(array);
        try {
            cssContentMap.put(processing, new String(array, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
