/*
 * Declares a target that accepts a new width and height.
 */
package com.naver.epub3.api;

public interface EPub3Display{


    void setDimensions(int width, int height);
}
