/*
 * Walks every spine item in order and yields its href. index counts the files returned so far, so
 * getCurrentFile and index() refer to the last one; next must be called first, since before that
 * index() is -1. With three items, hasNext turns false after the third next; remove does nothing.
 */
package com.naver.epub3.view.pagecounter;

import com.naver.epub3.opf.Item;
import com.naver.epub3.repository.EPub3Navigator;

public class EPub3XHTMLFileAllSpinedIterator implements EPub3XHTMLFileIterator {

    private EPub3Navigator navigator;
    private int index;

    public EPub3XHTMLFileAllSpinedIterator(EPub3Navigator navigator) {
        this.navigator = navigator;
        index = 0;
    }

    @Override
    public String next() {
        index++;
        return getCurrentFile();
    }

    @Override
    public String getCurrentFile() {
        return ((Item) navigator.getSpineItems().get(index - 1)).getHref();
    }

    @Override
    public boolean hasNext() {
        return index != navigator.getSpineItems().size();
    }

    @Override
    public void remove() {

    }

    @Override
    public int index() {
        return index - 1;
    }
}
