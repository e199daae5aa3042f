/*
 * Callbacks carrying touches, long-press attempts and web-side results such as selections, images
 * and search hits to the selection overlay.
 */
package com.naver.epub3.selection;

public interface SelectionListener {
    void cancel();

    boolean change(int motionEvent, float x, float y);

    void currentSelections(Selection[] selections);

    void selected(Selection selection);

    void image(String imageUrl);

    void search(Selection selection);

    void trySelect(float x, float y);
}
