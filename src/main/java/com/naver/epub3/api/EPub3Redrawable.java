/*
 * Declares one redraw operation that returns whether it succeeded.
 */
package com.naver.epub3.api;

public interface EPub3Redrawable {

    public boolean redraw();
}
