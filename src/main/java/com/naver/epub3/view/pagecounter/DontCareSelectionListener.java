/*
 * Selection listener that ignores every event: all callbacks are empty and change always returns
 * false. The hidden page-count view passes it to its configurator so text selection there has no
 * effect.
 */
package com.naver.epub3.view.pagecounter;

import com.naver.epub3.selection.Selection;
import com.naver.epub3.selection.SelectionListener;

public class DontCareSelectionListener implements SelectionListener {

    @Override
    public void currentSelections(Selection[] selections) {

    }

    @Override
    public void search(Selection selection) {

    }

    @Override
    public void trySelect(float clientX, float clientY) {

    }

    @Override
    public boolean change(int direction, float clientX, float clientY) {
        return false;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void selected(Selection selection) {

    }

    @Override
    public void image(String src) {

    }
}
