/*
 * Draws an icon into a given rectangle and reports its width and height.
 */
package com.naver.epub;

public interface IconPainter {
    float getWidth();

    float getHeight();

    void draw(float x, float y, float w, float h);
}
