/*
 * Receives the new width and height after a dimension change.
 */
package com.naver.epub3.api;

public interface DimensionChangeObserver{


    void onDimensionChanged(int width, int height);
}
