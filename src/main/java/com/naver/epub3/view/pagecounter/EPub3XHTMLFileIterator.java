/*
 * Iterator of content file paths that also reports the current file and position.
 */
package com.naver.epub3.view.pagecounter;

import java.util.Iterator;

public interface EPub3XHTMLFileIterator extends Iterator<String> {

    public String getCurrentFile();

    public int index();

}
