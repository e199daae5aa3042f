package com.naver.epub3.selection;

/**
 * Where a selection bar is drawn: the x and y of its anchor point (the top-left of the first line
 * for the begin bar, the bottom-right of the last line for the end bar) and the line height h.
 */
public class BarLocator {
    public final int x;
    public final int y;
    public final int h;

    public BarLocator(int x, int y, int h) {
        this.x = x;
        this.y = y;
        this.h = h;
    }
}
