package com.naver.epub.touch;

/**
 * Reads and writes the page zoom scale as a float.
 */
public interface PageZoomSetter {
    /**
     * Sets page zoom with given scale
     *
     * @param scale page zoom scale to be applied
     */
    void setZoom(float scale);

    /**
     * Provides page zoom currently applied
     *
     * @return page zoom scale currently applied
     */
    float getZoom();

}
