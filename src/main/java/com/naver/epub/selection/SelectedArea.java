package com.naver.epub.selection;

/**
 * The selection's start and end anchors: each a point and the line height there. left, top, right
 * and bottom bound the whole selection.
 */
public class SelectedArea {
    public final float startX;
    public final float startY;
    public final float startHeight;
    public final float endX;
    public final float endY;
    public final float endHeight;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public SelectedArea(float startX, float startY, float startHeight, float endX, float endY, float endHeight) {
        this.startX = startX;
        this.startY = startY;
        this.startHeight = startHeight;
        this.endX = endX;
        this.endY = endY;
        this.endHeight = endHeight;
        this.left = Math.min(startX, endX);
        this.top = Math.min(startY, endY);
        this.right = Math.max(startX, endX);
        this.bottom = Math.max(startY + startHeight, endY + endHeight);
    }
}
