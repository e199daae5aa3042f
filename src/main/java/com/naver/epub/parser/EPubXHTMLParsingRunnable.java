/*
 * Contract for parsing one content file; in EPubXHTMLParsingExecutor, contents and
 * getParagraphCount give results only after execute.
 */
package com.naver.epub.parser;

import java.io.IOException;
import java.io.InputStream;

public interface EPubXHTMLParsingRunnable {
    EPubXHTMLContentsFile contents();

    void execute(String name, String[] ids, InputStream contentsStream, String template) throws IOException;

    int getParagraphCount();
}
